/*
 * Adds a thumbs-up to a class moment by passing the stored ThumbupRequestEntity to
 * ClassMomentRepo.addMomentThumbup when the observable is built. The result is typed as a
 * JSONObject.
 */
package com.telvavex.hbb.domain.classmoment.interactors;

import com.telvavex.hbb.domain.UseCase;
import com.telvavex.hbb.domain.classmoment.repository.ClassMomentRepo;
import com.telvavex.hbb.domain.classmoment.requestentity.ThumbupRequestEntity;

import org.json.JSONObject;

import rx.Observable;

public class AddThumbupUseCase extends UseCase{
    private ThumbupRequestEntity thumbupRequestEntity;
    private ClassMomentRepo repo;

    /**
     * Takes no executors, so UseCase's no-argument constructor runs implicitly, and the request
     * stays fixed for this instance.
     */
    public AddThumbupUseCase(ThumbupRequestEntity thumbupRequestEntity,ClassMomentRepo repo){
        this.thumbupRequestEntity=thumbupRequestEntity;
        this.repo=repo;
    }

    @Override
    protected Observable<JSONObject> buildUseCaseObservable() {
        return repo.addMomentThumbup(thumbupRequestEntity);
    }
}
