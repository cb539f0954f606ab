/*
 * Use case that loads the message box list, passing the stored minPos cursor unchanged to the
 * repository's getMessageBoxList when the base class builds the observable.
 */
package com.app.data.mine.interactors;

import com.app.cmandroid.commondata.interactors.BaseUseCase;
import com.app.data.mine.repository.MessageBoxRepo;

import rx.Observable;

public class MessageBoxListUseCase extends BaseUseCase {
    private MessageBoxRepo mRepo;

    private String mMinPos;

    public MessageBoxListUseCase(MessageBoxRepo repo, String minPos) {
        mRepo = repo;
        mMinPos = minPos;
    }

    @Override
    protected Observable buildUseCaseObservable() {
        return mRepo.getMessageBoxList(mMinPos);
    }
}
