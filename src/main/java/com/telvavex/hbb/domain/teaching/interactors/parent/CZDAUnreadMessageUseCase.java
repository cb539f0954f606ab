/*
 * Use case that returns the repository's hasUnreadCZDA Observable; CZDAMessageClearUseCase calls
 * the matching clear method.
 */
package com.telvavex.hbb.domain.teaching.interactors.parent;

import com.telvavex.hbb.domain.UseCase;
import com.telvavex.hbb.domain.teaching.TeachingRepo;

import rx.Observable;

/**
 * Whether a growth record (CZDA) push message is unread.
 */
public class CZDAUnreadMessageUseCase extends UseCase {
    private TeachingRepo teachingRepo;

    public CZDAUnreadMessageUseCase(TeachingRepo teachingRepo) {
        this.teachingRepo = teachingRepo;
    }

    /**
     * Takes no parameters, so every build asks the repository the same question.
     */
    @Override
    protected Observable buildUseCaseObservable() {
        return teachingRepo.hasUnreadCZDA();
    }
}
