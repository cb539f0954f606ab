/*
 * Saves one push message string through PushMessageRepo.savePushMessage when the base UseCase
 * builds the observable.
 */
package com.telvavex.hbb.domain.classmoment.interactors;

import com.telvavex.hbb.domain.UseCase;
import com.telvavex.hbb.domain.classmoment.repository.PushMessageRepo;

import rx.Observable;

public class AddPushMessageUseCase extends UseCase {
    private PushMessageRepo repo;
    private String message;

    /**
     * The message is fixed at construction, and the raw Observable type leaves the result untyped.
     */
    public AddPushMessageUseCase(PushMessageRepo repo, String message) {
        this.repo = repo;
        this.message = message;
    }


    @Override
    protected Observable buildUseCaseObservable() {
        return repo.savePushMessage(message);
    }
}
