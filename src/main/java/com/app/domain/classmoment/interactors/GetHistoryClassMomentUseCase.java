/*
 * Fetches older class moments by passing the query map plus a position bound and a time bound to
 * ClassMomentRepo.getOldClassMomentList. All inputs are fixed at construction and the repository
 * field is final.
 */
package com.app.domain.classmoment.interactors;

import com.app.domain.UseCase;
import com.app.domain.classmoment.repository.ClassMomentRepo;
import com.app.domain.executor.PostExecutionThread;
import com.app.domain.executor.ThreadExecutor;

import java.util.Map;

import rx.Observable;

public class GetHistoryClassMomentUseCase extends UseCase {
  private Map<String, String> params;
  private final ClassMomentRepo repo;
  private long minTime;
  private long minPositon;

  /**
   * Argument order is position then time, the same order used in the repository call; both are
   * long, so swapping them compiles without warning.
   */
  public GetHistoryClassMomentUseCase(Map<String, String> params, ClassMomentRepo repo, long minPositon, long minTime) {
    this(params, repo, null, null, minPositon, minTime);
  }

  public GetHistoryClassMomentUseCase(Map<String, String> params, ClassMomentRepo repo,
                                      ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread,
                                      long minPositon, long minTime) {
    super(threadExecutor, postExecutionThread);
    this.params = params;
    this.repo = repo;
    this.minPositon = minPositon;
    this.minTime = minTime;
  }

  @Override
  protected Observable buildUseCaseObservable() {
    return repo.getOldClassMomentList(params, minPositon, minTime);
  }
}
