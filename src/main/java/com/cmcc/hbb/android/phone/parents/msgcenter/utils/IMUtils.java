/*
 * Builds notification content from chat messages and copies string-keyed maps into objects by
 * reflection. createNotificationEntity reads the message's conversation, fills an
 * IMExtraDataEntity from the message's ext map, and derives a one-line preview and an unread
 * count.
 */
package com.cmcc.hbb.android.phone.parents.msgcenter.utils;

import android.support.annotation.NonNull;

import com.cmcc.hbb.android.phone.parents.base.model.IMNotificationEntity;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMTextMessageBody;
import com.telvavex.hbb.data.im.responseentity.IMExtraDataEntity;

import java.lang.reflect.Field;
import java.util.Map;

public class IMUtils {

    @NonNull
    public static IMNotificationEntity createNotificationEntity(EMMessage emMessage) {
        EMConversation conversation = EMClient.getInstance().chatManager().getConversation(emMessage.conversationId());
        IMExtraDataEntity imExtraDataEntity = new IMExtraDataEntity();
        convertMapToEntity(emMessage.ext(), imExtraDataEntity);
        String message = "";
        if (emMessage.getType() == EMMessage.Type.VOICE) {
            message = "[语音]";
        } else if (emMessage.getType() == EMMessage.Type.IMAGE) {
            message = "[图片]";
        } else if (emMessage.getType() == EMMessage.Type.TXT) {
            message = ((EMTextMessageBody) emMessage.getBody()).getMessage();
        }
        int unreadMsgCount = conversation.getUnreadMsgCount();
        if (conversation.getType() == EMConversation.EMConversationType.GroupChat) {
            if (unreadMsgCount > 1) {
                message = "[" + unreadMsgCount + "条]" + imExtraDataEntity.currentChatUser + "：" + message;
            } else {
                message = imExtraDataEntity.currentChatUser + "：" + message;
            }
        } else {
            if (unreadMsgCount > 1) {
                message = "[" + unreadMsgCount + "条]" + imExtraDataEntity.currentChatUser + "：" + message;
            }
        }
        // The conversation type is passed as its enum ordinal.
        return new IMNotificationEntity(conversation.getType().ordinal(), emMessage.conversationId(), imExtraDataEntity.currentChatUser, imExtraDataEntity.currentChatUserAvatar, imExtraDataEntity.relation, message, conversation.getUnreadMsgCount());
    }

    /**
     * Walks the entity's class and each superclass up to Object. Every declared field is set to
     * the map value with the same name, and a missing key sets the field to null. If a field
     * rejects its value, for instance a primitive given null, the exception is caught and printed,
     * and any remaining fields are left unset.
     */
    public static <T> void convertMapToEntity(Map<String, Object> map, T entity) {
        // With a null map the entity is left unchanged.
        if (map == null) {
            return;
        }
        Class clazz = entity.getClass();
        try {
            do {
                if (clazz != Object.class) {
                    for (Field field : clazz.getDeclaredFields()) {
                        field.setAccessible(true);
                        field.set(entity, map.get(field.getName()));
                    }
                    clazz = clazz.getSuperclass();
                } else {
                    return;
                }
            } while (true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
