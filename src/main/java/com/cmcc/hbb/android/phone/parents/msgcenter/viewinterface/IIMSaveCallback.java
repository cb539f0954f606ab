/*
 * Receives IMSaveEntity data two ways: a whole list from a pull, or one entity at a time.
 */
package com.cmcc.hbb.android.phone.parents.msgcenter.viewinterface;

import com.telvavex.hbb.data.im.responseentity.IMSaveEntity;

import java.util.List;

public interface IIMSaveCallback {
    void onPullSuccess(List<IMSaveEntity> data);

    //推消息进行展示
    void onPushMsg(IMSaveEntity entity);
}
