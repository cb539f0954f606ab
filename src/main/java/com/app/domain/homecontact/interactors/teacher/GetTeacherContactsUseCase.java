/*
 * Fetches a teacher's contacts by sending a request object, fixed at construction, to the
 * request-taking teacherGetAllContact overload. The result type is ParentGetAllContactRespEn, the
 * same one the parent-side contact query returns.
 */
package com.app.domain.homecontact.interactors.teacher;

import com.app.domain.UseCase;
import com.app.domain.executor.PostExecutionThread;
import com.app.domain.executor.ThreadExecutor;
import com.app.domain.homecontact.repository.HomeContactRepository;
import com.app.domain.homecontact.requestentity.TeacherGetContactsReq;
import com.app.domain.homecontact.responseentity.ParentGetAllContactRespEn;

import rx.Observable;

public class GetTeacherContactsUseCase extends UseCase {
  private HomeContactRepository homeContactRepository;
  /**
   * Sent by reference on every build, so it must be complete before the use case is built.
   */
  private TeacherGetContactsReq teacherGetContactsReq;

  public GetTeacherContactsUseCase(HomeContactRepository homeContactRepository, TeacherGetContactsReq teacherGetContactsReq) {
    this.homeContactRepository = homeContactRepository;
    this.teacherGetContactsReq = teacherGetContactsReq;
  }

  /**
   * Hands the executors to UseCase, while the two-argument overload relies on the no-argument
   * UseCase constructor.
   */
  public GetTeacherContactsUseCase(ThreadExecutor threadExecutor,
      PostExecutionThread postExecutionThread,
      HomeContactRepository homeContactRepository, TeacherGetContactsReq teacherGetContactsReq) {
    super(threadExecutor, postExecutionThread);
    this.homeContactRepository = homeContactRepository;
    this.teacherGetContactsReq = teacherGetContactsReq;
  }

  /**
   * Returns the repository Observable with no mapping, so subscribers get the parent-side response
   * type.
   */
  @Override
  protected Observable<ParentGetAllContactRespEn> buildUseCaseObservable() {
    return homeContactRepository.teacherGetAllContact(teacherGetContactsReq);
  }
}
