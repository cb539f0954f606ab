/*
 * Forwards its MomentParam to updateNotificationStatus on a ClassGroupRepositoryImpl created on
 * each build and returns that observable as is; the param is set once in the constructor.
 */
package com.telvavex.hbb.data.classmoment.interactors;

import com.cmcc.hbb.android.phone.common_data.interactors.BaseUseCase;
import com.telvavex.hbb.data.classmoment.repository.impl.ClassGroupRepositoryImpl;
import com.telvavex.hbb.data.classmoment.requestentity.MomentParam;

import rx.Observable;

public class UpdateNotificationStatusUseCase extends BaseUseCase {
    private MomentParam param;

    public UpdateNotificationStatusUseCase(MomentParam param) {
        this.param = param;
    }

    @Override
    protected Observable buildUseCaseObservable() {
        return new ClassGroupRepositoryImpl().updateNotificationStatus(param);
    }
}
