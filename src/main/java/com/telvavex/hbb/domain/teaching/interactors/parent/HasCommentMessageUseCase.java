/*
 * Use case that returns the repository's hasUnreadBehaviorRecordComment Observable;
 * BehaviorRecordCommentClearUseCase calls the matching clear method.
 */
package com.telvavex.hbb.domain.teaching.interactors.parent;

import com.telvavex.hbb.domain.UseCase;
import com.telvavex.hbb.domain.teaching.TeachingRepo;

import rx.Observable;

/**
 * Whether a comment on a behavior record is unread.
 */
public class HasCommentMessageUseCase extends UseCase {
    private TeachingRepo teachingRepo;

    public HasCommentMessageUseCase(TeachingRepo teachingRepo) {
        this.teachingRepo = teachingRepo;
    }

    /**
     * Adds nothing to the repository's answer and holds no state of its own.
     */
    @Override
    protected Observable buildUseCaseObservable() {
        return teachingRepo.hasUnreadBehaviorRecordComment();
    }
}
