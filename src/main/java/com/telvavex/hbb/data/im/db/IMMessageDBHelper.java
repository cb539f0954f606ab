/*
 * Static helpers keep two ActiveAndroid tables in step: the message table holds every message, and
 * the conversation table has one row per identifier that mirrors that conversation's latest
 * message. Each helper except the in-progress reset wraps its statements in a transaction.
 * setTransactionSuccessful is reached only after every statement succeeds, and endTransaction in
 * finally then commits or rolls back. An exception therefore leaves both tables as they were and
 * propagates to the caller.
 */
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
import com.telvavex.hbb.data.im.responseentity.IMMessageEntity;

import java.util.ArrayList;
import java.util.List;

public class IMMessageDBHelper {
    /**
     * Marks every in-progress row in both tables as failed. Any exception is printed and reported
     * only through a false result.
     */
    public static boolean updateIMMsgStatusToFailWhenProgress(){
        boolean ret = true;
        try {
            //消息表和会话表中发送中(2)的消息都改为失败(1)
            new Update(IMMessageModel.class)
                    .set("msgStatus=?", IMMessageEntity.MSG_STATUS_FAIL)
                    .where("msgStatus=?", IMMessageEntity.MSG_STATUS_INPROGRESS).execute();
            new Update(IMConversationModel.class)
                    .set("msgStatus=?", IMMessageEntity.MSG_STATUS_FAIL)
                    .where("msgStatus=? ", IMMessageEntity.MSG_STATUS_INPROGRESS).execute();
        }catch (Exception e){
            e.printStackTrace();
            ret = false;
        }
        return ret;
    }

    /**
     * 加载更多信息
     */
    @NonNull
    public static List<IMMessageEntity> getIMMessageDatas(String identifier, long maxLocalTime, int pageSize) {
        List<IMMessageModel> models = null;
        try {
            ActiveAndroid.beginTransaction();
            // Fetches one page older than maxLocalTime, newest first, so callers page back by
            // passing the oldest localTime already shown. Example: stored times 10, 20, 30 and 40
            // with maxLocalTime 35 and pageSize 2 return 30 and 20, which the loop below turns
            // into 20, 30.
            models = new Select().from(IMMessageModel.class)
                    .where("identifier=? and localTime<?", identifier, maxLocalTime)
                    .limit(pageSize)
                    .orderBy("localTime desc").execute();
            ActiveAndroid.setTransactionSuccessful();
        } finally {
            ActiveAndroid.endTransaction();
        }
        // Never null: with no matching rows, or a null query result, the caller gets an empty
        // list.
        List<IMMessageEntity> entities = new ArrayList<>();
        if (models != null && models.size() > 0) {
            int size = models.size();
            //按时间倒序查询,反向遍历得到正序列表
            for (int i = size - 1; i >= 0; i--) {
                IMMessageModel model = models.get(i);
                IMMessageEntity entity = new IMMessageEntity();
                DataConvertorUtils.convertModelToEntity(model, entity);
                entities.add(entity);
            }
        }
        return entities;
    }

    /**
     * 单个消息体状态更新
     */
    public static boolean updateMsgStatus(IMMessageParam msgParam) {
        boolean ret = true;
        try {
            ActiveAndroid.beginTransaction();
            // Both tables are matched by clientMsgId, the id the message has before the server
            // answers. Only a success status also stores the server msgId and createTime.
            if (msgParam.msgStatus == IMMessageEntity.MSG_STATUS_SUCCESS) {
                //发送成功时同时更新服务端消息id和时间
                new Update(IMConversationModel.class)
                        .set("msgStatus=?,msgId=?,createTime=?", msgParam.msgStatus, msgParam.msgId, msgParam.createTime)
                        .where("clientMsgId=?", msgParam.clientMsgId).execute();
                new Update(IMMessageModel.class)
                        .set("msgStatus=?,msgId=?,createTime=?", msgParam.msgStatus, msgParam.msgId, msgParam.createTime)
                        .where("clientMsgId=?", msgParam.clientMsgId).execute();
            } else {
                new Update(IMConversationModel.class)
                        .set("msgStatus=?", msgParam.msgStatus)
                        .where("clientMsgId=?", msgParam.clientMsgId).execute();
                new Update(IMMessageModel.class)
                        .set("msgStatus=?", msgParam.msgStatus)
                        .where("clientMsgId=?", msgParam.clientMsgId).execute();
            }
            ActiveAndroid.setTransactionSuccessful();
        } finally {
            ActiveAndroid.endTransaction();
        }
        // ret is never changed, so true comes back whenever the method completes; a failure
        // surfaces as an exception instead.
        return ret;
    }

    /**
     * 删除消息
     */
    public static boolean deleteMsg(long clientMsgId, String identifier) {
        boolean ret = true;
        try {
            ActiveAndroid.beginTransaction();
            new Delete().from(IMMessageModel.class).where("clientMsgId=?", clientMsgId).execute();
            //重新读取最新一条消息更新会话,没有消息则删除会话
            List<IMMessageModel> models = new Select().from(IMMessageModel.class)
                    .where("identifier=?", identifier)
                    .limit(1)
                    .orderBy("localTime desc").execute();
            // The conversation row is overwritten column by column with the newest remaining
            // message. Example: with messages at localTime 10, 20 and 30, deleting the one at 30
            // leaves the conversation showing the message at 20, including its status and
            // direction.
            if (models != null && models.size() > 0) {
                IMMessageModel model = models.get(0);
                new Update(IMConversationModel.class)
                        .set("clientMsgId=?,msgId=?,createTime=?,content=?,contentType=?,senderId=?,groupId=?,groupType=?,receiverId=?,msgType=?,msgStatus=?,direct=?,localTime=?",
                                model.clientMsgId
                                , model.msgId
                                , model.createTime
                                , model.content
                                , model.contentType
                                , model.senderId
                                , model.groupId
                                , model.groupType
                                , model.receiverId
                                , model.msgType
                                , model.msgStatus
                                , model.direct
                                , model.localTime)
                        .where("identifier=?", identifier)
                        .execute();
            } else {
                // Deleting the last message removes the conversation itself, so no empty
                // conversation stays behind.
                new Delete().from(IMConversationModel.class).where("identifier=?", identifier).execute();
            }

            ActiveAndroid.setTransactionSuccessful();
        } finally {
            ActiveAndroid.endTransaction();
        }
        return ret;
    }

    /**
     * 清空消息
     */
    public static boolean clearMsg(String identifier) {
        boolean ret = true;
        try {
            ActiveAndroid.beginTransaction();
            // Both deletes share one transaction, so if the second delete fails the first is
            // rolled back as well.
            new Delete().from(IMMessageModel.class).where("identifier=?", identifier).execute();
            new Delete().from(IMConversationModel.class).where("identifier=?", identifier).execute();
            ActiveAndroid.setTransactionSuccessful();
        } finally {
            ActiveAndroid.endTransaction();
        }
        return ret;
    }
}
