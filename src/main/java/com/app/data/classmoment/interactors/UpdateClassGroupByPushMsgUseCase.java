/*
 * Applies one incoming push message to the class group data by passing both the message and the
 * list currently shown in the UI to the repository, then returns the repository's Observable.
 */
package com.app.data.classmoment.interactors;

import com.app.cmandroid.commondata.interactors.BaseUseCase;
import com.app.data.classmoment.repository.impl.ClassGroupRepositoryImpl;
import com.app.domain.classmoment.models.MomentEntity;
import com.app.domain.classmoment.models.PushMessageEntity;

import java.util.List;

import rx.Observable;

public class UpdateClassGroupByPushMsgUseCase extends BaseUseCase {

    private PushMessageEntity pushMessageEntity;

    /**
     * The list is held by reference, not copied, so the repository sees whatever the UI list
     * contains when the observable is built.
     */
    private List<MomentEntity> uiOldDatas;

    public UpdateClassGroupByPushMsgUseCase(PushMessageEntity pushMessageEntity, List<MomentEntity> uiOldDatas) {
        this.pushMessageEntity = pushMessageEntity;
        this.uiOldDatas = uiOldDatas;
    }

    @Override
    protected Observable buildUseCaseObservable() {
        return new ClassGroupRepositoryImpl().updateClassGroupByPushMsg(pushMessageEntity, uiOldDatas);
    }
}
