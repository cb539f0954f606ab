/*
 * Builds the observable that sends an unfinished moment again, found by its numeric id.
 */
package com.telvavex.hbb.domain.classmoment.interactors;

import com.telvavex.hbb.domain.UseCase;
import com.telvavex.hbb.domain.classmoment.repository.ClassMomentRepo;

import rx.Observable;

/**
 * Sends again a moment that failed to publish, found by its local id.
 */
public class ResendMomentUseCase extends UseCase {
    private final ClassMomentRepo repo;
    private final long id;

    /**
     * Relies on the base no-argument constructor, so work runs on the io scheduler and results
     * arrive on the Android main thread.
     */
    public ResendMomentUseCase(ClassMomentRepo repo, long id) {
        this.repo = repo;
        this.id = id;
    }

    @Override
    protected Observable buildUseCaseObservable() {
        return repo.sendUnCompleteMoment(id);
    }
}
