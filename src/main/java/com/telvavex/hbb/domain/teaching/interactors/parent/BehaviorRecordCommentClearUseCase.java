/*
 * Use case that, when built, returns the repository's clearBehaviorRecordComment Observable of
 * Boolean unchanged; it holds no state besides the repository.
 */
package com.telvavex.hbb.domain.teaching.interactors.parent;

import com.telvavex.hbb.domain.UseCase;
import com.telvavex.hbb.domain.teaching.TeachingRepo;

import rx.Observable;

/**
 * Marks the behavior record comments read.
 */
public class BehaviorRecordCommentClearUseCase extends UseCase {
    private TeachingRepo teachingRepo;

    public BehaviorRecordCommentClearUseCase(TeachingRepo teachingRepo) {
        this.teachingRepo = teachingRepo;
    }

    /**
     * Starts a new repository call on each build, and nothing is cached in this class.
     */
    @Override
    protected Observable buildUseCaseObservable() {
        return teachingRepo.clearBehaviorRecordComment();
    }
}
