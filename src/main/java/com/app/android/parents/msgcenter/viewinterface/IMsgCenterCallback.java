/*
 * Callback with two results: a list of integer unread push-message counts, and the latest
 * PushMessageEntity for each group.
 */
package com.app.android.parents.msgcenter.viewinterface;

import com.app.domain.classmoment.models.PushMessageEntity;

import java.util.List;

public interface IMsgCenterCallback {
    void onUnreadPushMsgCount(List<Integer> data);
    void onLastGroupPushMsgSuccess(List<PushMessageEntity> data);
}
