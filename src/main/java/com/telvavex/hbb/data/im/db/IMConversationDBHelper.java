package com.telvavex.hbb.data.im.db;

import android.support.annotation.NonNull;

import com.activeandroid.ActiveAndroid;
import com.activeandroid.query.Delete;
import com.activeandroid.query.Select;
import com.activeandroid.query.Update;
import com.cmcc.hbb.android.phone.common_data.DataConvertorUtils;
import com.telvavex.hbb.data.im.model.IMConversationModel;
import com.telvavex.hbb.data.im.model.IMMessageModel;
import com.telvavex.hbb.data.im.requestentity.IMMessageParam;
import com.telvavex.hbb.data.im.responseentity.IMConversationEntity;
import com.telvavex.hbb.data.im.responseentity.IMMessageEntity;
import com.telvavex.hbb.data.im.responseentity.IMSaveEntity;

import java.util.ArrayList;
import java.util.List;

public class IMConversationDBHelper {
    @NonNull
    public static List<IMConversationEntity> getIMConversationDatas() {
        List<IMConversationEntity> results = new ArrayList<>();
        List<IMConversationModel> models = null;

        try {
            ActiveAndroid.beginTransaction();
            models = new Select()
                    .from(IMConversationModel.class)
                    .orderBy("dataOrder desc,localTime desc")
                    .execute();
            ActiveAndroid.setTransactionSuccessful();
        } finally {
            ActiveAndroid.endTransaction();
        }

        if (models != null && models.size() > 0) {
            for (IMConversationModel model : models) {
                IMConversationEntity entity = new IMConversationEntity();
                DataConvertorUtils.convertModelToEntity(model, entity);
                results.add(entity);
            }
        }

        return results;
    }

    /**
     * Saves each message and its conversation in one transaction. The result keeps one entry per
     * identifier, so with two messages for the same identifier the later one overwrites the
     * earlier and its unread count is the one kept. If any save throws, the whole batch is rolled
     * back and the exception propagates.
     */
    public static List<IMSaveEntity> saveIMMessageList(List<IMMessageParam> params) {
        List<IMSaveEntity> results = new ArrayList<>();
        try {
            ActiveAndroid.beginTransaction();

            for (IMMessageParam param : params) {
                // The conversation must be saved before the message so that the unread count
                // returned here already includes this message.
                int unReadMsgCount = saveIMConversation(param);
                saveIMMessageInfo(param);

                boolean isInResults = false;
                for (IMSaveEntity imSaveEntity : results) {
                    if (imSaveEntity.identifier.equals(param.identifier)) {
                        imSaveEntity.senderId = param.senderId;
                        imSaveEntity.groupId = param.groupId;
                        imSaveEntity.groupType = param.groupType;
                        imSaveEntity.unReadMsgCount = unReadMsgCount;
                        imSaveEntity.displayAvatar = param.displayAvatar;
                        imSaveEntity.displayTitle = param.displayTitle;
                        imSaveEntity.currentChatUser = param.currentChatUser;
                        imSaveEntity.content = param.content;
                        imSaveEntity.extra = param.extra;

                        isInResults = true;

                        break;
                    }
                }

                if (!isInResults) {
                    IMSaveEntity imSaveEntity = new IMSaveEntity();
                    imSaveEntity.identifier = param.identifier;
                    imSaveEntity.senderId = param.senderId;
                    imSaveEntity.groupId = param.groupId;
                    imSaveEntity.groupType = param.groupType;
                    imSaveEntity.unReadMsgCount = unReadMsgCount;
                    imSaveEntity.displayAvatar = param.displayAvatar;
                    imSaveEntity.displayTitle = param.displayTitle;
                    imSaveEntity.currentChatUser = param.currentChatUser;
                    imSaveEntity.content = param.content;
                    imSaveEntity.extra = param.extra;

                    results.add(imSaveEntity);
                }
            }

            ActiveAndroid.setTransactionSuccessful();
        } finally {
            ActiveAndroid.endTransaction();
        }

        return results;
    }

    /**
     * Saves a single message. Any exception is caught and the transaction is rolled back, and the
     * returned entity then still shows unReadMsgCount 0.
     */
    public static IMSaveEntity saveIMMessage(IMMessageParam param) {
        IMSaveEntity imSaveEntity = new IMSaveEntity();
        imSaveEntity.identifier = param.identifier;
        imSaveEntity.senderId = param.senderId;
        imSaveEntity.groupId = param.groupId;
        imSaveEntity.groupType = param.groupType;
        imSaveEntity.unReadMsgCount = 0;
        imSaveEntity.displayAvatar = param.displayAvatar;
        imSaveEntity.displayTitle = param.displayTitle;
        imSaveEntity.currentChatUser = param.currentChatUser;
        imSaveEntity.content = param.content;
        imSaveEntity.extra = param.extra;

        try {
            ActiveAndroid.beginTransaction();

            imSaveEntity.unReadMsgCount = saveIMConversation(param);

            // Refreshes the display info on this identifier's earlier messages before the new
            // message row is inserted.
            updateIMMessageExtraInfo(param);
            saveIMMessageInfo(param);

            ActiveAndroid.setTransactionSuccessful();

        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            ActiveAndroid.endTransaction();
        }

        return imSaveEntity;
    }

    /**
     * Clears the conversation's unread count and resets isUnread on its messages that have
     * contentType 1. Other content types are not changed.
     */
    public static boolean setIMMessageReadedByIdentifier(String identifier) {
        boolean flag = false;

        try {
            ActiveAndroid.beginTransaction();

            new Update(IMConversationModel.class)
                    .set("unReadMsgCount=0")
                    .where("identifier=?", identifier)
                    .execute();

            new Update(IMMessageModel.class)
                    .set("isUnread=0")
                    .where("identifier=? and contentType=?", identifier, 1)
                    .execute();

            ActiveAndroid.setTransactionSuccessful();

            flag = true;
        } finally {
            ActiveAndroid.endTransaction();
        }

        return flag;
    }

    /**
     * Upserts the conversation row for param.identifier and returns its new unread count. Example:
     * a stored count of 3 plus an unread message gives 4, and any read message resets it to 0.
     */
    private static int saveIMConversation(IMMessageParam param) {
        int unReadMsgCount = 0;

        IMConversationModel conversationModel = new Select()
                .from(IMConversationModel.class)
                .where("identifier=?", param.identifier)
                .executeSingle();

        // contentType is set only when the row is first created and is not overwritten on later
        // messages.
        if (conversationModel != null) {
            conversationModel.clientMsgId = param.clientMsgId;
            conversationModel.msgId = param.msgId;
            conversationModel.createTime = param.createTime;
            conversationModel.content = param.content;
            conversationModel.senderId = param.senderId;
            conversationModel.groupId = param.groupId;
            conversationModel.groupType = param.groupType;
            conversationModel.receiverId = param.receiverId;
            conversationModel.msgType = param.msgType;
            conversationModel.localTime = param.localTime;
            conversationModel.displayAvatar = param.displayAvatar;
            conversationModel.displayTitle = param.displayTitle;
            conversationModel.currentChatUser = param.currentChatUser;
            conversationModel.deviceType = param.deviceType;

            if (param.isUnread) {
                conversationModel.unReadMsgCount += 1;
            } else {
                conversationModel.unReadMsgCount = 0;
            }

            conversationModel.msgStatus = param.msgStatus;
            conversationModel.direct = param.direct;

            conversationModel.save();

            unReadMsgCount = conversationModel.unReadMsgCount;
        } else {
            IMConversationModel imConversationModel = new IMConversationModel();

            imConversationModel.identifier = param.identifier;
            imConversationModel.clientMsgId = param.clientMsgId;
            imConversationModel.msgId = param.msgId;
            imConversationModel.createTime = param.createTime;
            imConversationModel.content = param.content;
            imConversationModel.contentType = param.contentType;
            imConversationModel.senderId = param.senderId;
            imConversationModel.groupId = param.groupId;
            imConversationModel.groupType = param.groupType;
            imConversationModel.receiverId = param.receiverId;
            imConversationModel.msgType = param.msgType;
            imConversationModel.localTime = param.localTime;
            imConversationModel.displayAvatar = param.displayAvatar;
            imConversationModel.displayTitle = param.displayTitle;
            imConversationModel.currentChatUser = param.currentChatUser;
            imConversationModel.deviceType = param.deviceType;

            if (param.isUnread) {
                imConversationModel.unReadMsgCount = 1;
            } else {
                imConversationModel.unReadMsgCount = 0;
            }

            imConversationModel.msgStatus = param.msgStatus;
            imConversationModel.direct = param.direct;
            imConversationModel.save();

            unReadMsgCount = imConversationModel.unReadMsgCount;
        }

        return unReadMsgCount;
    }

    /**
     * Always inserts a new row, with no check for a duplicate clientMsgId or msgId, so saving the
     * same message twice stores it twice.
     */
    private static void saveIMMessageInfo(IMMessageParam param) {
        IMMessageModel imMessageModel = new IMMessageModel();
        imMessageModel.clientMsgId = param.clientMsgId;
        imMessageModel.identifier = param.identifier;
        imMessageModel.msgId = param.msgId;
        imMessageModel.createTime = param.createTime;
        imMessageModel.content = param.content;
        imMessageModel.contentType = param.contentType;
        imMessageModel.senderId = param.senderId;
        imMessageModel.groupId = param.groupId;
        imMessageModel.groupType = param.groupType;
        imMessageModel.receiverId = param.receiverId;
        imMessageModel.msgType = param.msgType;
        // The stored value is the inverse of param.isUnread: true is stored as 0 and false as 1.
        imMessageModel.isUnread = param.isUnread ? 0 : 1;
        imMessageModel.msgStatus = param.msgStatus;
        imMessageModel.direct = param.direct;
        imMessageModel.localTime = param.localTime;
        imMessageModel.displayAvatar = param.displayAvatar;
        imMessageModel.displayTitle = param.displayTitle;
        imMessageModel.currentChatUser = param.currentChatUser;
        imMessageModel.deviceType = param.deviceType;
        imMessageModel.save();
    }

    private static void updateIMMessageExtraInfo(IMMessageParam param) {
        // messages with direct == 1 leave the stored display info untouched
        if (param.direct == IMMessageEntity.DIRECT_SEND) {
            return;
        }

        new Update(IMMessageModel.class)
                .set("displayAvatar=?,displayTitle=?,currentChatUser=?", param.displayAvatar, param.displayTitle, param.currentChatUser)
                .where("identifier=?", param.identifier)
                .execute();
    }

    /**
     * Messages are deleted before their conversation, and both deletes share one transaction, so
     * either both are removed or neither is.
     */
    public static boolean deleteIMConversation(String identifier) {
        boolean flag = false;

        try {
            ActiveAndroid.beginTransaction();

            new Delete()
                    .from(IMMessageModel.class)
                    .where("identifier=?", identifier)
                    .execute();

            new Delete()
                    .from(IMConversationModel.class)
                    .where("identifier=?", identifier)
                    .execute();

            ActiveAndroid.setTransactionSuccessful();
            flag = true;
        } finally {
            ActiveAndroid.endTransaction();
        }

        return flag;
    }
}
