/*
 * Fetches a student's activity record for a parent by passing a request object, fixed at
 * construction, to the home-contact repository. buildUseCaseObservable makes that single call and
 * returns the repository's Observable without adding operators.
 */
package com.app.domain.homecontact.interactors;

import com.app.domain.UseCase;
import com.app.domain.executor.PostExecutionThread;
import com.app.domain.executor.ThreadExecutor;
import com.app.domain.homecontact.repository.HomeContactRepository;
import com.app.domain.homecontact.requestentity.ParentGetContactRqEn;
import com.app.domain.homecontact.responseentity.StudentActivitiesRecordRespEn;

import rx.Observable;

public class GetStudentActivitiesRecordUseCase extends UseCase {
  private HomeContactRepository homeContactRepository;
  /**
   * Held by reference and sent as is on every build, so changes made to this object after
   * construction show up in the next request.
   */
  private ParentGetContactRqEn parentGetContactRqEn;

  public GetStudentActivitiesRecordUseCase(HomeContactRepository homeContactRepository,
      ParentGetContactRqEn parentGetContactRqEn) {
    this.homeContactRepository = homeContactRepository;
    this.parentGetContactRqEn = parentGetContactRqEn;
  }

  /**
   * Same fields as the first constructor, but the executors go to UseCase instead of its
   * no-argument constructor running.
   */
  public GetStudentActivitiesRecordUseCase(ThreadExecutor threadExecutor,
      PostExecutionThread postExecutionThread,
      HomeContactRepository homeContactRepository, ParentGetContactRqEn parentGetContactRqEn) {
    super(threadExecutor, postExecutionThread);
    this.homeContactRepository = homeContactRepository;
    this.parentGetContactRqEn = parentGetContactRqEn;
  }

  /**
   * Nothing is checked here, so a null repository fails at build time, while a null request is
   * passed straight to the repository.
   */
  @Override
  protected Observable<StudentActivitiesRecordRespEn> buildUseCaseObservable() {
    return homeContactRepository.getStudentActivitiesRecord(parentGetContactRqEn);
  }
}
