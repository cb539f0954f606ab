/*
 * Marks one push message, identified by item id and operate time, as read by returning the
 * repository's setPushMsgReaded observable for the two stored values.
 */
package com.telvavex.hbb.data.msg.interactors;

import com.cmcc.hbb.android.phone.common_data.interactors.BaseUseCase;
import com.telvavex.hbb.data.msg.repository.PushMsgRepo;

import rx.Observable;

public class ReadedPushMsgByItemIdAndOperateAtUseCase extends BaseUseCase {
    private PushMsgRepo mRepo;

    private String item_id;
    private long operate_at;


    public ReadedPushMsgByItemIdAndOperateAtUseCase(PushMsgRepo repo, String item_id, long operate_at) {
        mRepo = repo;

        this.item_id = item_id;
        this.operate_at = operate_at;
    }

    @Override
    protected Observable buildUseCaseObservable() {
        return mRepo.setPushMsgReaded(item_id, operate_at);
    }
}
