/*
 * Hands a push message and the moments the screen already holds to updateClassGroupByPushMsg on a
 * new ClassGroupRepositoryImpl, returning that observable as is.
 */
package com.telvavex.hbb.data.classmoment.interactors;

import com.cmcc.hbb.android.phone.common_data.interactors.BaseUseCase;
import com.telvavex.hbb.data.classmoment.repository.impl.ClassGroupRepositoryImpl;
import com.telvavex.hbb.domain.classmoment.models.MomentEntity;
import com.telvavex.hbb.domain.classmoment.models.PushMessageEntity;

import java.util.List;

import rx.Observable;

public class UpdateClassGroupByPushMsgUseCase extends BaseUseCase {
    private PushMessageEntity pushMessageEntity;
    private List<MomentEntity> uiOldDatas;

    public UpdateClassGroupByPushMsgUseCase(PushMessageEntity pushMessageEntity,
                                            List<MomentEntity> uiOldDatas) {
        this.pushMessageEntity = pushMessageEntity;
        // Stored by reference, not copied, so changes the caller makes to the list before the
        // build are seen by the repository.
        this.uiOldDatas = uiOldDatas;
    }
    @Override
    protected Observable buildUseCaseObservable() {
        return new ClassGroupRepositoryImpl()
                .updateClassGroupByPushMsg(pushMessageEntity, uiOldDatas);
    }
}
