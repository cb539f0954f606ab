/*
 * Passes the ThumbupRequestEntity given at construction to ClassMomentRepo.addMomentThumbup and
 * returns that Observable of JSONObject unchanged. No executor or post-execution thread is given
 * to UseCase.
 */
package com.app.domain.classmoment.interactors;

import com.app.domain.UseCase;
import com.app.domain.classmoment.repository.ClassMomentRepo;
import com.app.domain.classmoment.requestentity.ThumbupRequestEntity;

import org.json.JSONObject;

import rx.Observable;

public class AddThumbupUseCase extends UseCase {
  private ThumbupRequestEntity thumbupRequestEntity;
  private ClassMomentRepo repo;

  public AddThumbupUseCase(ThumbupRequestEntity thumbupRequestEntity, ClassMomentRepo repo) {
    this.thumbupRequestEntity = thumbupRequestEntity;
    this.repo = repo;
  }

  @Override
  protected Observable<JSONObject> buildUseCaseObservable() {
    return repo.addMomentThumbup(thumbupRequestEntity);
  }

}
