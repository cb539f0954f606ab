/*
 * Single-method callback that receives a loaded list of push message entities.
 */
package com.cmcc.hbb.android.phone.parents.msgcenter.viewinterface;

import com.telvavex.hbb.domain.classmoment.models.PushMessageEntity;

import java.util.List;

public interface IMsgCenterListCallback {
    void onSuccess(List<PushMessageEntity> pushMessageEntities);
}
