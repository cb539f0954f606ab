/*
 * Deletes one activity record by id through delActivitiesRecord, using an id fixed at
 * construction.
 */
package com.app.domain.homecontact.interactors.teacher;

import com.app.domain.UseCase;
import com.app.domain.classmoment.models.ResponseEntity;
import com.app.domain.homecontact.repository.HomeContactRepository;

import rx.Observable;

public class DelActivityUseCase extends UseCase {
  /**
   * Passed unchecked, so a null or empty id goes straight to the repository.
   */
  private String activityId;
  private HomeContactRepository homeContactRepository;

  public DelActivityUseCase(String activityId,HomeContactRepository homeContactRepository) {
    this.activityId=activityId;
    this.homeContactRepository=homeContactRepository;
  }

  /**
   * A new delete call is made every time this is built.
   */
  @Override
  protected Observable<ResponseEntity> buildUseCaseObservable() {
    return homeContactRepository.delActivitiesRecord(activityId);
  }
}
