/*
 * Passes one momentId to sendCheckNotification on a ClassGroupRepositoryImpl created each time
 * buildUseCaseObservable runs; the id is fixed at construction.
 */
package com.telvavex.hbb.data.classmoment.interactors;

import com.cmcc.hbb.android.phone.common_data.interactors.BaseUseCase;
import com.telvavex.hbb.data.classmoment.repository.impl.ClassGroupRepositoryImpl;

import rx.Observable;

public class SendCheckNotificationUseCase extends BaseUseCase {

    private String momentId;

    public SendCheckNotificationUseCase(String momentId) {
        this.momentId = momentId;
    }

    @Override
    protected Observable buildUseCaseObservable() {
        return new ClassGroupRepositoryImpl().sendCheckNotification(momentId);
    }
}
