/*
 * Static helpers with no state, like the parent message center's, that send queries to
 * MsgCenterDBHelper. The teacher's GROUP_SERVICE_TYPES adds attendance warnings and the principal
 * message box and leaves out home news. The attendance calls pass both the attendance and
 * attendance-warning types, while the group loops still treat warnings as a group of their own.
 * trimPushMessage narrows its delete by operate type as well as service type.
 */
package com.telvavex.hbb.data.msgcenter.db;

import com.activeandroid.query.Delete;
import com.telvavex.hbb.data.classmoment.entity.PushMessageModel;
import com.telvavex.hbb.data.msg.constant.PushMsgConstants;
import com.telvavex.hbb.domain.classmoment.models.PushMessageEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * The teachers' message center over the stored push messages: attendance notices, the principal's
 * checks, and the groups the center lists.
 */
public class TeacherMsgCenterDBHelper {

    /** Service types of the message center's groups, in the order they are listed. */
    static final int[] GROUP_SERVICE_TYPES = {
            PushMsgConstants.SERVICE_TYPE_ATTENDANCE,
            PushMsgConstants.SERVICE_ATTENDANCE_WARNING,
            PushMsgConstants.SERVICE_TYPE_FAMILY_ACTIVITY,
            PushMsgConstants.SERVICE_TYPE_CONTACT_BOOK,
            PushMsgConstants.SERVER_BUSINESS_EXECISE,
            PushMsgConstants.SERVICE_TYPE_PRINCIPAL_MSGBOX};

    public static Integer getUnreadMsgCenterInfo() {
        // Totals the unread counts of all six groups; the result is 0 when nothing is unread.
        int count = 0;
        for (int serviceType : GROUP_SERVICE_TYPES) {
            count += MsgCenterDBHelper.getUnreadPushMsgByServiceType(serviceType);
        }
        return count;
    }

    /** Attendance notices include the attendance warnings. */
    public static PushMessageEntity getLastAttendance() {
        return MsgCenterDBHelper.getLastPushMsgByServiceType(PushMsgConstants.SERVICE_TYPE_ATTENDANCE,
                PushMsgConstants.SERVICE_ATTENDANCE_WARNING);
    }

    public static List<PushMessageEntity> getAttendances() {
        // Lists both types in one call, the same pair that getLastAttendance and
        // setAllAttendanceReaded use.
        return MsgCenterDBHelper.getAllPushMsgByServiceTypeOperateType(PushMsgConstants.SERVICE_TYPE_ATTENDANCE,
                PushMsgConstants.SERVICE_ATTENDANCE_WARNING);
    }

    public static Boolean setAllAttendanceReaded() {
        return MsgCenterDBHelper.setAllReadedByServiceType(PushMsgConstants.SERVICE_TYPE_ATTENDANCE,
                PushMsgConstants.SERVICE_ATTENDANCE_WARNING);
    }

    /**
     * Marks all messages read for whatever single service type the caller passes, unlike
     * setAllAttendanceReaded, whose types are fixed.
     */
    public static Boolean setAllAttendanceReadedByServiceType(int serviceType) {
        return MsgCenterDBHelper.setAllReadedByServiceType(serviceType);
    }

    public static PushMessageEntity getLastPrincipalCheck() {
        // The principal's checks form one group, read by the single principal message box type.
        return MsgCenterDBHelper.getLastPushMsgByServiceType(PushMsgConstants.SERVICE_TYPE_PRINCIPAL_MSGBOX);
    }

    public static List<PushMessageEntity> getPrincipalCheck() {
        return MsgCenterDBHelper.getAllPushMsgByServiceTypeOperateType(PushMsgConstants.SERVICE_TYPE_PRINCIPAL_MSGBOX);
    }

    public static Boolean deletePrincipalCheckByPushId(String itemId) {
        // Deletes by item id alone; no service type is passed to limit it to principal messages.
        return MsgCenterDBHelper.deletePushMsgById(itemId);
    }

    public static Boolean setAllPrincipalCheckReaded() {
        return MsgCenterDBHelper.setAllReadedByServiceType(PushMsgConstants.SERVICE_TYPE_PRINCIPAL_MSGBOX);
    }

    public static List<PushMessageEntity> getLastPushMsgGroupByServiceType() {
        List<PushMessageEntity> result = new ArrayList<>();
        for (int serviceType : GROUP_SERVICE_TYPES) {
            PushMessageEntity entity = MsgCenterDBHelper.getLastPushMsgByServiceType(serviceType);
            // Groups with no message are skipped, so positions in the list need not match
            // GROUP_SERVICE_TYPES.
            if (entity != null) {
                result.add(entity);
            }
        }
        return result;
    }

    public static List<Integer> getUnreadPushMsgGroupCountByServiceType() {
        List<Integer> result = new ArrayList<>();
        for (int serviceType : GROUP_SERVICE_TYPES) {
            // One entry per group, six in all, so index i matches GROUP_SERVICE_TYPES[i].
            result.add(MsgCenterDBHelper.getUnreadPushMsgByServiceType(serviceType));
        }
        return result;
    }

    /** Drops the messages of the service and operate type older than the kept duration. */
    public static void trimPushMessage(int serviceType, int operateType, long operatedAt) {
        // Removes only rows matching both types with operated_at before operatedAt minus
        // TRIM_PUSH_MSG_DURATION. For example, operatedAt 500 with a duration of 200 deletes a row
        // at 299 and keeps one at 300.
        new Delete().from(PushMessageModel.class)
                .where("service_type=? and operate_type=? and operated_at<?", serviceType, operateType,
                        operatedAt - MsgCenterDBHelper.TRIM_PUSH_MSG_DURATION)
                .execute();
    }
}
