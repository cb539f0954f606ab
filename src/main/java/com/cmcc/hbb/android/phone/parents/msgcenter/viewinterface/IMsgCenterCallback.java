/*
 * Receives unread push-message counts as a list of integers and, separately, a list of push
 * message entities.
 */
package com.cmcc.hbb.android.phone.parents.msgcenter.viewinterface;

import com.telvavex.hbb.domain.classmoment.models.PushMessageEntity;

import java.util.List;

public interface IMsgCenterCallback {
    void onUnreadPushMsgCount(List<Integer> list);

    void onLastGroupPushMsgSuccess(List<PushMessageEntity> list);
}
