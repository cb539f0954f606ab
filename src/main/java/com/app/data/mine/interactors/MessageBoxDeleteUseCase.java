/*
 * Use case that deletes one message box entry: the repository and mail id given at construction
 * are passed to deleteMessageBox each time the base class builds the observable.
 */
package com.app.data.mine.interactors;

import com.app.cmandroid.commondata.interactors.BaseUseCase;
import com.app.data.mine.repository.MessageBoxRepo;

import rx.Observable;

public class MessageBoxDeleteUseCase extends BaseUseCase {
    private MessageBoxRepo mRepo;

    private String mail_id;

    public MessageBoxDeleteUseCase(MessageBoxRepo repo, String mail_id) {
        mRepo = repo;
        this.mail_id = mail_id;
    }

    @Override
    protected Observable buildUseCaseObservable() {
        return mRepo.deleteMessageBox(mail_id);
    }
}
