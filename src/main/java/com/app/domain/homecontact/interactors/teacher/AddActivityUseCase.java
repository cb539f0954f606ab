/*
 * Adds an activity record on the teacher side by sending a request object, fixed at construction,
 * to addActivitiesRecord.
 */
package com.app.domain.homecontact.interactors.teacher;

import com.app.domain.UseCase;
import com.app.domain.classmoment.models.ResponseEntity;
import com.app.domain.homecontact.repository.HomeContactRepository;
import com.app.domain.homecontact.requestentity.ActivityRecordRqEn;

import rx.Observable;

public class AddActivityUseCase extends UseCase {

  private ActivityRecordRqEn activityRecordRqEn;
  private HomeContactRepository homeContactRepository;

  /**
   * Has no executor overload, so UseCase is always built through its no-argument constructor.
   */
  public AddActivityUseCase(ActivityRecordRqEn activityRecordRqEn,HomeContactRepository homeContactRepository) {
    this.activityRecordRqEn=activityRecordRqEn;
    this.homeContactRepository=homeContactRepository;
  }

  /**
   * Each build issues a new add call with the same request object.
   */
  @Override
  protected Observable<ResponseEntity> buildUseCaseObservable() {
    return homeContactRepository.addActivitiesRecord(activityRecordRqEn);
  }
}
