/*
 * Callback that delivers a list of GroupPushMsgEntity results, with no failure method.
 */
package com.cmcc.hbb.android.phone.parents.base;

import com.telvavex.hbb.data.msgcenter.responseentity.GroupPushMsgEntity;

import java.util.List;

public interface IGroupPushMsgCallback {
    void onSuccess(List<GroupPushMsgEntity> list);
}
