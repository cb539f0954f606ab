/*
 * Teacher login use case: its Observable comes from AuthRepo.teacherLogin with the username and
 * password stored at construction, typed as AuthTeacherEntity, and nothing changes them later.
 */
package com.app.domain.auth.interactors;

import com.app.cmandroid.commondata.responseentity.AuthTeacherEntity;
import com.app.domain.UseCase;
import com.app.domain.auth.AuthRepo;
import com.app.domain.executor.PostExecutionThread;
import com.app.domain.executor.ThreadExecutor;

import rx.Observable;

public class TeacherLoginUseCase extends UseCase {
  private AuthRepo authRepo;
  private String username;
  private String password;

  /**
   * Takes the repository first, whereas ParentLoginUseCase takes it last; username and password
   * are both String, so swapping them still compiles.
   */
  public TeacherLoginUseCase(AuthRepo authRepo, String username, String password) {
    this.authRepo = authRepo;
    this.username = username;
    this.password = password;
  }

  public TeacherLoginUseCase(ThreadExecutor threadExecutor,
                             PostExecutionThread postExecutionThread,
                             AuthRepo authRepo, String username, String password) {
    super(threadExecutor,postExecutionThread);
    this.authRepo = authRepo;
    this.username = username;
    this.password = password;
  }

  @Override
  protected Observable<AuthTeacherEntity> buildUseCaseObservable() {
    return authRepo.teacherLogin(username, password);
  }
}
