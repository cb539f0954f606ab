/*
 * Parent login use case that builds its Observable by passing the stored username and password to
 * AuthRepo.parentLogin, typed as AuthParentEntity. Credentials and repository are set only in the
 * constructors, so a different login needs a new instance.
 */
package com.app.domain.auth.interactors;

import com.app.cmandroid.commondata.responseentity.AuthParentEntity;
import com.app.domain.UseCase;
import com.app.domain.auth.AuthRepo;
import com.app.domain.executor.PostExecutionThread;
import com.app.domain.executor.ThreadExecutor;

import rx.Observable;

/**
 * 类功能描述：家长登录ParentLoginUseCase
 */
public class ParentLoginUseCase extends UseCase{
  private String username;
  private String password;
  private AuthRepo authRepo;

  /**
   * Calls UseCase's no-argument constructor; the other constructor also passes an executor and
   * post-execution thread.
   */
  public ParentLoginUseCase(String username,String password,AuthRepo authRepo) {
    this.username=username;
    this.password=password;
    this.authRepo=authRepo;
  }

  public ParentLoginUseCase(ThreadExecutor threadExecutor,
                            PostExecutionThread postExecutionThread,
                            String username, String password, AuthRepo authRepo) {
    super(threadExecutor,postExecutionThread);
    this.username=username;
    this.password=password;
    this.authRepo=authRepo;
  }
  @Override
  protected Observable<AuthParentEntity> buildUseCaseObservable() {
    return authRepo.parentLogin(username,password);
  }
}
