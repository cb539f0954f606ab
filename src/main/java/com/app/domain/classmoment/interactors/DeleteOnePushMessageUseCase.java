/*
 * Passes the id given at construction to PushMessageRepo.deleteMsgById, whose Observable of
 * Boolean is returned as is.
 */
package com.app.domain.classmoment.interactors;

import com.app.domain.UseCase;
import com.app.domain.classmoment.repository.PushMessageRepo;

import rx.Observable;

/**
 * 类功能描述：按id删除一条推送消息
 */
public class DeleteOnePushMessageUseCase extends UseCase {
  private PushMessageRepo repo;
  private String id;

  public DeleteOnePushMessageUseCase(PushMessageRepo repo, String id) {
    this.repo = repo;
    this.id = id;
  }

  @Override
  protected Observable<Boolean> buildUseCaseObservable() {
    return repo.deleteMsgById(id);
  }

}
