/*
 * Declares the push-message repository that use cases call; each method returns a raw rx
 * Observable, so its element type is not fixed here. Several methods pick messages by one service
 * type plus a varargs list of operate types.
 */
package com.telvavex.hbb.data.msg.repository;

import com.telvavex.hbb.data.msgcenter.requestentity.GroupPushMsgParam;

import java.util.List;

import rx.Observable;

public interface PushMsgRepo {
    Observable getAllMsgByServiceTypeOperateTypes(int serviceType, int... operateTypes);

    Observable getPushMsgServiceTypesOperateTypes(int[] mServiceTypes, int[] mOperateTypes);

    Observable setAllReadedByServiceTypeOperateTypes(int serviceType, int... operateTypes);

    Observable setReadedByItemId(String itemId, int serviceType, int... operateTypes);

    Observable delMsgItemById(String itemId, int serviceType, int... operateTypes);

    /**
     * The String second argument is what separates this overload from the one above, so that
     * argument decides which one a call binds to.
     */
    Observable delMsgItemById(String itemId, String operatorId, int serviceType, int... operateTypes);

    Observable delMsgByServiceTypeAndOperateTypes(int serviceType, int... operateTypes);

    Observable getGroupPushMsg(List<GroupPushMsgParam> paramList);

    Observable deletePushMsg(String item_id, long operate_at);

    Observable setPushMsgReaded(String item_id, long operate_at);

    /**
     * Overloads deletePushMsg on a single int type rather than an item id and operate time.
     */
    Observable deletePushMsg(int type);
}
