/*
 * Use case that wraps the repository's clearCZDAPushMessage call; it keeps only the repository and
 * adds no logic.
 */
package com.telvavex.hbb.domain.teaching.interactors.parent;

import com.telvavex.hbb.domain.UseCase;
import com.telvavex.hbb.domain.teaching.TeachingRepo;

import rx.Observable;

/**
 * Marks the growth record (CZDA) push messages read.
 */
public class CZDAMessageClearUseCase extends UseCase {
    private TeachingRepo teachingRepo;

    public CZDAMessageClearUseCase(TeachingRepo teachingRepo) {
        this.teachingRepo = teachingRepo;
    }

    /**
     * Returns the Boolean Observable as given; the repository decides what true or false means.
     */
    @Override
    protected Observable buildUseCaseObservable() {
        return teachingRepo.clearCZDAPushMessage();
    }
}
