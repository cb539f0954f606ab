/*
 * Fetches all home-contact entries for a parent by sending a request object, fixed at
 * construction, to parentGetAllContact. The two constructors differ only in whether the executors
 * reach UseCase.
 */
package com.app.domain.homecontact.interactors;

import com.app.domain.UseCase;
import com.app.domain.executor.PostExecutionThread;
import com.app.domain.executor.ThreadExecutor;
import com.app.domain.homecontact.repository.HomeContactRepository;
import com.app.domain.homecontact.requestentity.ParentGetContactRqEn;
import com.app.domain.homecontact.responseentity.ParentGetAllContactRespEn;

import rx.Observable;

public class GetStudentHomeContactUseCase extends UseCase {
  private HomeContactRepository homeContactRepository;
  /**
   * Sent by reference on each build, so a caller that mutates it between builds changes what is
   * requested.
   */
  private ParentGetContactRqEn parentGetContactRqEn;

  public GetStudentHomeContactUseCase(HomeContactRepository homeContactRepository,
      ParentGetContactRqEn parentGetContactRqEn) {
    this.homeContactRepository = homeContactRepository;
    this.parentGetContactRqEn = parentGetContactRqEn;
  }

  /**
   * Forwards the executors to UseCase, while the two-argument overload leaves UseCase on its
   * no-argument constructor.
   */
  public GetStudentHomeContactUseCase(ThreadExecutor threadExecutor,
      PostExecutionThread postExecutionThread,
      HomeContactRepository homeContactRepository, ParentGetContactRqEn parentGetContactRqEn) {
    super(threadExecutor, postExecutionThread);
    this.homeContactRepository = homeContactRepository;
    this.parentGetContactRqEn = parentGetContactRqEn;
  }

  /**
   * Returns the repository Observable directly, so any errors it raises reach the subscriber
   * unchanged.
   */
  @Override
  protected Observable<ParentGetAllContactRespEn> buildUseCaseObservable() {
    return homeContactRepository.parentGetAllContact(parentGetContactRqEn);
  }
}
