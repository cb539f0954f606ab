/*
 * Declares push-message storage as calls that return Observables: one reads grouped messages for a
 * list of parameters, and one deletes the messages of a single service type.
 */
package com.telvavex.hbb.data.msgcenter.repository;

import com.telvavex.hbb.data.msgcenter.requestentity.GroupPushMsgParam;

import java.util.List;

import rx.Observable;

/**
 * // Description: 云推送消息本地存储
 **/

public interface PushMsgRepo {

    Observable getGroupPushMsg(List<GroupPushMsgParam> params);

    Observable deletePushMsg(int service_type);
}
