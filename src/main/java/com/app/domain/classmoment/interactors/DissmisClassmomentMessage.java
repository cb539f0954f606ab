/*
 * Passes the type string given at construction to PushMessageRepo.setClassMomentMessageReaded and
 * returns that raw Observable. The executor and post-execution thread go to UseCase, and the type
 * is stored unchanged.
 */
package com.app.domain.classmoment.interactors;

import com.app.domain.UseCase;
import com.app.domain.classmoment.repository.PushMessageRepo;
import com.app.domain.executor.PostExecutionThread;
import com.app.domain.executor.ThreadExecutor;

import rx.Observable;

public class DissmisClassmomentMessage extends UseCase {
  private PushMessageRepo repo;
  private String type;

  public DissmisClassmomentMessage(PushMessageRepo repo, ThreadExecutor executor,
                                   PostExecutionThread postExecutionThread, String type) {
    super(executor, postExecutionThread);
    this.repo = repo;
    this.type=type;
  }

  @Override
  protected Observable buildUseCaseObservable() {
    return repo.setClassMomentMessageReaded(type);
  }

}
