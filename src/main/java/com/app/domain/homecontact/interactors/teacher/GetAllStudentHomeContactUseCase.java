/*
 * Fetches all students' home-contact data for a teacher through the no-argument repository query.
 */
package com.app.domain.homecontact.interactors.teacher;

import com.app.domain.UseCase;
import com.app.domain.homecontact.repository.HomeContactRepository;
import com.app.domain.homecontact.responseentity.TeacherGetAllContactResEn;

import rx.Observable;

public class GetAllStudentHomeContactUseCase extends UseCase {
  private HomeContactRepository homeContactRepository;

  public GetAllStudentHomeContactUseCase(HomeContactRepository homeContactRepository) {
    this.homeContactRepository = homeContactRepository;
  }

  /**
   * Uses the no-argument teacherGetAllContact, unlike GetTeacherContactsUseCase, which uses the
   * overload that takes a request.
   */
  @Override
  protected Observable<TeacherGetAllContactResEn> buildUseCaseObservable() {
    return homeContactRepository.teacherGetAllContact();
  }
}
