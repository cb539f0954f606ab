package com.app.android.parents.msgcenter.viewinterface;

import com.app.data.im.responseentity.IMSaveEntity;

import java.util.List;

/**
 * Pulled save entities arrive as a list, pushed ones one at a time.
 */
public interface IIMSaveCallback {
    void onPullSuccess(List<IMSaveEntity> data);

    //推消息进行展示
    void onPushMsg(IMSaveEntity entity);
}
