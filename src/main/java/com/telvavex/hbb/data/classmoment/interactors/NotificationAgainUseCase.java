/*
 * Passes its MomentParam unchanged to notificationAgain on a ClassGroupRepositoryImpl created anew
 * each time buildUseCaseObservable runs, and returns that observable as is.
 */
package com.telvavex.hbb.data.classmoment.interactors;

import com.cmcc.hbb.android.phone.common_data.interactors.BaseUseCase;
import com.telvavex.hbb.data.classmoment.repository.impl.ClassGroupRepositoryImpl;
import com.telvavex.hbb.data.classmoment.requestentity.MomentParam;

import rx.Observable;

public class NotificationAgainUseCase extends BaseUseCase {
    private MomentParam param;

    public NotificationAgainUseCase(MomentParam param) {
        this.param = param;
    }

    @Override
    protected Observable buildUseCaseObservable() {
        return new ClassGroupRepositoryImpl().notificationAgain(param);
    }
}
