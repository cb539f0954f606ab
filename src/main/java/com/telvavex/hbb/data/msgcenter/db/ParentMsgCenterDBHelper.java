/*
 * Static helpers with no state of their own that send the parent message center's queries to
 * MsgCenterDBHelper. They loop over GROUP_SERVICE_TYPES for the total, the per-group counts and
 * the per-group latest messages. The attendance calls pass a single service type. trimPushMessage
 * is the only method that queries PushMessageModel directly, through an ActiveAndroid Delete.
 */
package com.telvavex.hbb.data.msgcenter.db;

import com.activeandroid.query.Delete;
import com.telvavex.hbb.data.classmoment.entity.PushMessageModel;
import com.telvavex.hbb.data.msg.constant.PushMsgConstants;
import com.telvavex.hbb.domain.classmoment.models.PushMessageEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * The parents' message center over the stored push messages: attendance notices and the groups
 * the center lists (attendance, family activity, contact book, business exercise, home news).
 */
public class ParentMsgCenterDBHelper {

    /** Service types of the message center's groups, in the order they are listed. */
    static final int[] GROUP_SERVICE_TYPES = {
            PushMsgConstants.SERVICE_TYPE_ATTENDANCE,
            PushMsgConstants.SERVICE_TYPE_FAMILY_ACTIVITY,
            PushMsgConstants.SERVICE_TYPE_CONTACT_BOOK,
            PushMsgConstants.SERVER_BUSINESS_EXECISE,
            PushMsgConstants.SERVER_HOME_NEWS};

    /** Unread messages of all groups together. */
    public static Integer getUnreadMsgCenterInfo() {
        // Adds up every group's count; when nothing is unread the result is 0, boxed into the
        // Integer return.
        int count = 0;
        for (int serviceType : GROUP_SERVICE_TYPES) {
            count += MsgCenterDBHelper.getUnreadPushMsgByServiceType(serviceType);
        }
        return count;
    }

    public static PushMessageEntity getLastAttendance() {
        return MsgCenterDBHelper.getLastPushMsgByServiceType(PushMsgConstants.SERVICE_TYPE_ATTENDANCE);
    }

    public static List<PushMessageEntity> getAttendances() {
        return MsgCenterDBHelper.getAllPushMsgByServiceTypeOperateType(PushMsgConstants.SERVICE_TYPE_ATTENDANCE);
    }

    public static Boolean setAllAttendanceReaded() {
        return MsgCenterDBHelper.setAllReadedByServiceType(PushMsgConstants.SERVICE_TYPE_ATTENDANCE);
    }

    /** The newest message of each group that has one. */
    public static List<PushMessageEntity> getLastPushMsgGroupByServiceType() {
        List<PushMessageEntity> result = new ArrayList<>();
        for (int serviceType : GROUP_SERVICE_TYPES) {
            PushMessageEntity entity = MsgCenterDBHelper.getLastPushMsgByServiceType(serviceType);
            // A group with no stored message gives null and is skipped, so the list can be shorter
            // than GROUP_SERVICE_TYPES and its positions need not match it.
            if (entity != null) {
                result.add(entity);
            }
        }
        return result;
    }

    /** Unread count of each group, in GROUP_SERVICE_TYPES order. */
    public static List<Integer> getUnreadPushMsgGroupCountByServiceType() {
        List<Integer> result = new ArrayList<>();
        for (int serviceType : GROUP_SERVICE_TYPES) {
            // Each group adds exactly one entry, even a zero count, so index i always matches
            // GROUP_SERVICE_TYPES[i].
            result.add(MsgCenterDBHelper.getUnreadPushMsgByServiceType(serviceType));
        }
        return result;
    }

    /** Drops the service type's messages that are older than the kept duration before operatedAt. */
    public static void trimPushMessage(int serviceType, long operatedAt) {
        // Deletes rows whose operated_at is strictly below operatedAt minus
        // TRIM_PUSH_MSG_DURATION. For example, with operatedAt 1000 and a duration of 300 in the
        // same unit, a row at 699 is deleted and a row at 700 is kept.
        new Delete().from(PushMessageModel.class)
                .where("service_type=? and operated_at<?", serviceType,
                        operatedAt - MsgCenterDBHelper.TRIM_PUSH_MSG_DURATION)
                .execute();
    }
}
