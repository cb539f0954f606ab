/*
 * Hands the message string given at construction to PushMessageRepo.savePushMessage and returns
 * that call's raw Observable unchanged.
 */
package com.app.domain.classmoment.interactors;

import com.app.domain.UseCase;
import com.app.domain.classmoment.repository.PushMessageRepo;

import rx.Observable;

/**
 * 类功能描述：保存一条推送消息
 */
public class AddPushMessageUseCase extends UseCase {
  private PushMessageRepo repo;
  private String message;

  public AddPushMessageUseCase(PushMessageRepo repo, String message) {
    this.repo = repo;
    this.message = message;
  }

  @Override
  protected Observable buildUseCaseObservable() {
    return repo.savePushMessage(message);
  }
}
