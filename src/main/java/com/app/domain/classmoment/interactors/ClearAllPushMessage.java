/*
 * Takes no input: its Observable is PushMessageRepo.clearAllPushMessage as is. The repository
 * comes first in the constructor, before the executor and post-execution thread that go straight
 * to UseCase.
 */
package com.app.domain.classmoment.interactors;

import com.app.domain.UseCase;
import com.app.domain.classmoment.repository.PushMessageRepo;
import com.app.domain.executor.PostExecutionThread;
import com.app.domain.executor.ThreadExecutor;

import rx.Observable;

/**
 * 类功能描述：清除所有
 */
public class ClearAllPushMessage extends UseCase {
  private static final String TAG = "ClearAllPushMessage";
  private PushMessageRepo repo;


  public ClearAllPushMessage(PushMessageRepo repo,
                             ThreadExecutor executor,
                             PostExecutionThread postExecutionThread) {
    super(executor, postExecutionThread);
    this.repo = repo;
  }

  @Override
  protected Observable buildUseCaseObservable() {
    return repo.clearAllPushMessage();
  }
}
