/*
 * Use case for the message-box list: the position string given to the constructor is passed to
 * getMessageBoxList each time the observable is built.
 */
package com.telvavex.hbb.data.mine.interactors;

import com.cmcc.hbb.android.phone.common_data.interactors.BaseUseCase;
import com.telvavex.hbb.data.mine.repository.MessageBoxRepo;

import rx.Observable;

public class MessageBoxListUseCase extends BaseUseCase {
    private MessageBoxRepo mRepo;
    private String mMinPos;

    public MessageBoxListUseCase(MessageBoxRepo repo, String pos) {
        mRepo = repo;
        mMinPos = pos;
    }

    @Override protected Observable buildUseCaseObservable() {
        return mRepo.getMessageBoxList(mMinPos);
    }
}
