/*
 * Sends a repeat notification for a moment by passing the stored MomentParam unchanged to a new
 * ClassGroupRepositoryImpl.
 */
package com.app.data.classmoment.interactors;

import com.app.cmandroid.commondata.interactors.BaseUseCase;
import com.app.data.classmoment.repository.impl.ClassGroupRepositoryImpl;
import com.app.data.classmoment.requestentity.MomentParam;

import rx.Observable;

/**
 * 再次推送
 */
public class NotificationAgainUseCase extends BaseUseCase {

    public NotificationAgainUseCase(MomentParam param) {
        this.param = param;
    }

    private MomentParam param;

    @Override
    protected Observable buildUseCaseObservable() {
        // A new repository instance is created on each build, so no repository state carries over
        // between builds.
        return new ClassGroupRepositoryImpl().notificationAgain(param);
    }
}
