/*
 * Contract for conversation storage: listing conversations, saving sent or received messages,
 * marking messages read by identifier, and deleting a conversation, each returned as an untyped
 * Observable.
 */
package com.telvavex.hbb.data.im.repository;

import com.telvavex.hbb.data.im.requestentity.IMMessageParam;

import java.util.List;

import rx.Observable;

public interface IMConversationRepo {
    //获取IM会话列表（最新的消息展示）
    Observable getIMConversationDatas();

    //保存IM发送消息
    Observable saveIMMessage(IMMessageParam param);
    //按identifier设为已读
    Observable setIMMessageReadedByIdentifier(String identifier);
    //保存IM收到的消息
    Observable saveIMMessageList(List<IMMessageParam> params);
    //删除IM会话
    Observable deleteIMConversation(String currentChatUser);
}
