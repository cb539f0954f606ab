// Stand-in for the Hyphenate (Easemob) chat SDK, which no registry serves: one chat message, sent
// by the user or received from the chat server, with its string attributes ("ext").
package com.hyphenate.chat;

import com.hyphenate.EMCallBack;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class EMMessage {

    public enum Type {
        TXT, IMAGE, VOICE
    }

    public enum ChatType {
        Chat, GroupChat
    }

    public enum Direct {
        SEND, RECEIVE
    }

    public enum Status {
        SUCCESS, FAIL, INPROGRESS, CREATE
    }

    String msgId;
    String from;
    String to;
    final Type type;
    final EMMessageBody body;
    ChatType chatType = ChatType.Chat;
    final Direct direct;
    Status status;
    long msgTime;
    long localTime;
    boolean unread;
    final Map<String, Object> attributes = new HashMap<>();
    EMCallBack messageStatusCallback;

    EMMessage(Type type, EMMessageBody body, Direct direct) {
        this.type = type;
        this.body = body;
        this.direct = direct;
    }

    private static EMMessage createSendMessage(Type type, EMMessageBody body, String to) {
        EMMessage message = new EMMessage(type, body, Direct.SEND);
        message.msgId = UUID.randomUUID().toString();
        message.from = EMClient.getInstance().getCurrentUser();
        message.to = to;
        message.status = Status.CREATE;
        message.msgTime = System.currentTimeMillis();
        message.localTime = message.msgTime;
        return message;
    }

    public static EMMessage createTxtSendMessage(String content, String username) {
        return createSendMessage(Type.TXT, new EMTextMessageBody(content), username);
    }

    /** length: the clip's length in seconds. */
    public static EMMessage createVoiceSendMessage(String filePath, int length, String username) {
        return createSendMessage(Type.VOICE, new EMVoiceMessageBody(filePath, length, null), username);
    }

    /** sendOriginalImage is kept for the SDK's signature; the file is always sent as it is. */
    public static EMMessage createImageSendMessage(String filePath, boolean sendOriginalImage,
            String username) {
        return createSendMessage(Type.IMAGE, new EMImageMessageBody(filePath, null, null), username);
    }

    public String getMsgId() {
        return msgId;
    }

    public String getFrom() {
        return from;
    }

    public String getTo() {
        return to;
    }

    /** A one-to-one chat is named after the other user, a group chat after the group. */
    public String conversationId() {
        if (chatType == ChatType.GroupChat || direct == Direct.SEND) {
            return to;
        }
        return from;
    }

    public Type getType() {
        return type;
    }

    public EMMessageBody getBody() {
        return body;
    }

    public ChatType getChatType() {
        return chatType;
    }

    public void setChatType(ChatType chatType) {
        this.chatType = chatType;
    }

    public Direct direct() {
        return direct;
    }

    public Status status() {
        return status;
    }

    public void setStatus(Status status) {
        this.status = status;
    }

    public long getMsgTime() {
        return msgTime;
    }

    public void setMsgTime(long msgTime) {
        this.msgTime = msgTime;
    }

    public long localTime() {
        return localTime;
    }

    public void setAttribute(String attribute, String value) {
        attributes.put(attribute, value);
    }

    public String getStringAttribute(String attribute, String defaultValue) {
        Object value = attributes.get(attribute);
        return value instanceof String ? (String) value : defaultValue;
    }

    public Map<String, Object> ext() {
        return attributes;
    }

    public void setMessageStatusCallback(EMCallBack callback) {
        this.messageStatusCallback = callback;
    }
}
