/*
 * Pushes a moment by id: each time the observable is built, the stored momentId is handed to
 * sendCheckNotification on a new ClassGroupRepositoryImpl.
 */
package com.app.data.classmoment.interactors;

import com.app.cmandroid.commondata.interactors.BaseUseCase;
import com.app.data.classmoment.repository.impl.ClassGroupRepositoryImpl;

import rx.Observable;

/**
 * 推送帖子
 */
public class SendCheckNotificationUseCase extends BaseUseCase {

    public SendCheckNotificationUseCase(String momentId) {
        this.momentId = momentId;
    }

    private String momentId;

    @Override
    protected Observable buildUseCaseObservable() {
        return new ClassGroupRepositoryImpl().sendCheckNotification(momentId);
    }
}
