/*
 * Contract for messages within one conversation: paged loading from a msgId, deleting one message,
 * updating status and clearing all, each as an Observable.
 */
package com.telvavex.hbb.data.im.repository;

import com.telvavex.hbb.data.im.requestentity.IMMessageParam;

import rx.Observable;

public interface IMRepo {
    //获取会话内聊天内容
    Observable getIMMessageDatas(String currentChatUser, long msgId, int pageLength);

    //删除会话内id为msgId的那条消息
    Observable deleteMsg(long msgId, String currentChatUser);
    //更新会话内聊天消息
    Observable updateMsgStatus(IMMessageParam param);

    //清空会话内聊天信息
    Observable clearMsg(String currentChatUser);


}
