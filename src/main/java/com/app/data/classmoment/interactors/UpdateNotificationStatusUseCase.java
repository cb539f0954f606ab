/*
 * Sets a moment's push status by forwarding the stored MomentParam to updateNotificationStatus on
 * a new ClassGroupRepositoryImpl.
 */
package com.app.data.classmoment.interactors;

import com.app.cmandroid.commondata.interactors.BaseUseCase;
import com.app.data.classmoment.repository.impl.ClassGroupRepositoryImpl;
import com.app.data.classmoment.requestentity.MomentParam;

import rx.Observable;

/**
 * 设置该帖子的推送状态
 */
public class UpdateNotificationStatusUseCase extends BaseUseCase {

    public UpdateNotificationStatusUseCase(MomentParam param) {
        this.param = param;
    }

    private MomentParam param;

    @Override
    protected Observable buildUseCaseObservable() {
        // Nothing is checked here; a null param is passed straight on to the repository.
        return new ClassGroupRepositoryImpl().updateNotificationStatus(param);
    }
}
