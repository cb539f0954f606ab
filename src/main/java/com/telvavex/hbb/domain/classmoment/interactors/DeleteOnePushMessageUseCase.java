/*
 * Deletes one push message by passing its id string to PushMessageRepo.deleteMsgById. The result
 * is typed as a Boolean.
 */
package com.telvavex.hbb.domain.classmoment.interactors;

import com.telvavex.hbb.domain.UseCase;
import com.telvavex.hbb.domain.classmoment.repository.PushMessageRepo;

import rx.Observable;

public class DeleteOnePushMessageUseCase extends UseCase {
    private PushMessageRepo repo;
    private String id;

    /**
     * Uses UseCase's no-argument constructor implicitly, and the id stays fixed for this instance.
     */
    public DeleteOnePushMessageUseCase(PushMessageRepo repo,String id) {
        this.repo = repo;
        this.id = id;
    }
    @Override
    protected Observable<Boolean> buildUseCaseObservable() {
        return repo.deleteMsgById(id);
    }
}
