/*
 * Passes a long id to ClassMomentRepo.deleteUncompleteData and returns that raw Observable
 * unchanged. The executor and post-execution thread come first in the constructor and go straight
 * to UseCase, followed by the repository and the id.
 */
package com.app.domain.classmoment.interactors;

import com.app.domain.UseCase;
import com.app.domain.classmoment.repository.ClassMomentRepo;
import com.app.domain.executor.PostExecutionThread;
import com.app.domain.executor.ThreadExecutor;

import rx.Observable;

public class DeletePublishErrorData extends UseCase {
  private ClassMomentRepo repo;
  private long id;

  public DeletePublishErrorData(ThreadExecutor threadExecutor,
                                PostExecutionThread postExecutionThread,
                                ClassMomentRepo repo, long id) {
    super(threadExecutor, postExecutionThread);
    this.repo = repo;
    this.id = id;
  }

  @Override
  protected Observable buildUseCaseObservable() {

    return repo.deleteUncompleteData(id);
  }
}
