/*
 * Use case that deletes one message-box mail: the mail id captured at construction is handed to
 * deleteMessageBox, and that stream is returned.
 */
package com.telvavex.hbb.data.mine.interactors;

import com.cmcc.hbb.android.phone.common_data.interactors.BaseUseCase;
import com.telvavex.hbb.data.mine.repository.MessageBoxRepo;

import rx.Observable;

public class MessageBoxDeleteUseCase extends BaseUseCase {
    private MessageBoxRepo mRepo;
    private String mail_id;

    public MessageBoxDeleteUseCase(MessageBoxRepo repo, String id) {
        mRepo = repo;
        mail_id = id;
    }

    @Override protected Observable buildUseCaseObservable() {
        return mRepo.deleteMessageBox(mail_id);
    }
}
