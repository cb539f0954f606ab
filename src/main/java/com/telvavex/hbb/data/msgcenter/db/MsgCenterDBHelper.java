/*
 * Reads and updates the ActiveAndroid PushMessageModel table for the message center. Generic
 * static queries filter on service_type, operate_type and is_readed, order by operated_at
 * descending where order matters, and convert models through PushMessagerMapper. Feature methods
 * for family activity, daily exercise, home news and the contact book only supply a
 * PushMsgConstants service type to these. Unread counts load the matching rows and return the list
 * size. Writes catch any exception and report it as false, so callers see only success or failure.
 */
package com.telvavex.hbb.data.msgcenter.db;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.activeandroid.query.Delete;
import com.activeandroid.query.Select;
import com.activeandroid.query.Update;
import com.telvavex.hbb.data.classmoment.entity.PushMessageModel;
import com.telvavex.hbb.data.classmoment.mapper.PushMessagerMapper;
import com.telvavex.hbb.data.msg.constant.PushMsgConstants;
import com.telvavex.hbb.domain.classmoment.models.PushMessageEntity;

import java.util.Collections;
import java.util.List;

public class MsgCenterDBHelper {
    public static final long TRIM_PUSH_MSG_DURATION = 2134720512L;

    /**
     * 删除给定item_id的考勤消息
     *
     * @param item_id 消息ID
     * @return 删除成功返回真，出错返回假
     */
    @NonNull
    public static boolean deleteAttendanceByPushId(String item_id) {
        // deletePushMsgById filters on item_id alone, so rows of any service type with this id are
        // removed, not only attendance ones.
        return deletePushMsgById(item_id);
    }

    /**
     * 获取最近一条家庭活动消息
     *
     * @return 最近一条家庭活动消息
     */
    @Nullable
    public static PushMessageEntity getLastFamilyActivity() {
        // The newest row is chosen by operated_at, not by insertion order.
        return getLastPushMsgByServiceType(PushMsgConstants.SERVICE_TYPE_FAMILY_ACTIVITY);
    }

    /**
     * 获取家庭活动的未读消息数
     *
     * @return 未读家庭活动消息的数量
     */
    @Nullable
    public static int getUnreadFamilyActivity() {
        // Counts only rows with is_readed 0, across every operate type of the service type.
        return getUnreadPushMsgByServiceType(PushMsgConstants.SERVICE_TYPE_FAMILY_ACTIVITY);
    }

    /**
     * 获取家庭频道的未读消息数
     *
     * @return 未读家庭频道消息的数量
     */
    @Nullable
    public static int getUnreadHomeNews() {
        return getUnreadPushMsgByServiceType(PushMsgConstants.SERVER_HOME_NEWS);
    }

    /**
     * 获取家庭联系本的未读数
     *
     * @return 联系本的未读数
     */
    @Nullable
    public static int getUnreadHomeContactBook() {
        return getUnreadPushMsgByServiceType(PushMsgConstants.SERVICE_TYPE_CONTACT_BOOK);
    }

    /**
     * 获取最近一条家庭频道消息
     *
     * @return 最近一条家庭频道消息
     */
    @Nullable
    public static PushMessageEntity getLastHomeNews() {
        return getLastPushMsgByServiceType(PushMsgConstants.SERVER_HOME_NEWS);
    }

    /**
     * 获取最近一条家庭联系本消息
     *
     * @return 最近一条家庭联系本消息
     */
    @Nullable
    public static PushMessageEntity getLastHomeContactBook() {
        return getLastPushMsgByServiceType(PushMsgConstants.SERVICE_TYPE_CONTACT_BOOK);
    }

    /**
     * 获取所有家庭活动消息
     *
     * @return 所有家庭活动消息
     */
    @NonNull
    public static List<PushMessageEntity> getFamilyActivity() {
        // Uses the single-argument overload, so every operate type of the service type is
        // returned, newest first; no rows gives an immutable empty list.
        return getAllPushMsgByServiceTypeOperateType(PushMsgConstants.SERVICE_TYPE_FAMILY_ACTIVITY);
    }


    /**
     * 获取所有每日一练消息
     *
     * @return 每日一练消息列表
     */
    @NonNull
    public static List<PushMessageEntity> getBusinessExeciseActivity() {
        return getAllPushMsgByServiceTypeOperateType(PushMsgConstants.SERVER_BUSINESS_EXECISE);
    }

    /**
     * 删除给定item_id和operatorId的家庭活动消息
     *
     * @param item_id 消息ID
     * @return 删除成功返回真，出错返回假
     */
    @NonNull
    public static boolean deleteFamilyActivityByPushId(String item_id, String operatorId) {
        // Both item_id and operator_id must match; a row with the same id from another operator is
        // kept.
        return deletePushMsgById(item_id, operatorId);
    }

    /**
     * 设置所有家庭活动为已读状态
     *
     * @return 成功返回true, 否则false
     */
    @NonNull
    public static boolean setAllFamilyActivityReaded() {
        // Marks every row of the service type read, whatever its operate type.
        return setAllReadedByServiceType(PushMsgConstants.SERVICE_TYPE_FAMILY_ACTIVITY);
    }

    /**
     * 设置对应的家庭活动为已读状态
     *
     * @param item_id 消息ID
     * @return 设置成功返回true, 否则false
     */
    @NonNull
    public static boolean setFamilyActivityReaded(String item_id) {
        // setPushMsgReaded matches on item_id only, so any row with this id is marked read,
        // whatever its service type.
        return setPushMsgReaded(item_id);
    }


    /**
     * 删除给定item_id的每日一练消息
     *
     * @param item_id 消息ID
     * @return 删除成功返回真，出错返回假
     */
    @NonNull
    public static boolean deleteBusinessExeciseByPushId(String item_id) {
        // Same item_id-only delete as deleteAttendanceByPushId.
        return deletePushMsgById(item_id);
    }

    /**
     * 设置所有每日一练为已读状态
     *
     * @return 成功返回true, 否则false
     */
    @NonNull
    public static boolean setAllBusinessExeciseActivityReaded() {
        return setAllReadedByServiceType(PushMsgConstants.SERVER_BUSINESS_EXECISE);
    }

    /**
     * 设置对应的每日一练项目为已读状态
     *
     * @param item_id 消息ID
     * @return 设置成功返回true, 否则false
     */
    @NonNull
    public static boolean setBusinessExeciseActivityReaded(String item_id) {
        return setPushMsgReaded(item_id);
    }

    public static PushMessageEntity getLastContactBook() {
        // Runs the same query as getLastHomeContactBook.
        return MsgCenterDBHelper.getLastPushMsgByServiceType(PushMsgConstants.SERVICE_TYPE_CONTACT_BOOK);
    }

    /**
     * 获取所有家庭联系本消息
     *
     * @return 所有家庭联系本消息
     */
    @NonNull
    public static List<PushMessageEntity> getContactBook() {
        return MsgCenterDBHelper.getAllPushMsgByServiceTypeOperateType(PushMsgConstants.SERVICE_TYPE_CONTACT_BOOK);
    }

    @NonNull
    public static int getUnreadContactBook() {
        // Runs the same count as getUnreadHomeContactBook.
        return MsgCenterDBHelper.getUnreadPushMsgByServiceType(PushMsgConstants.SERVICE_TYPE_CONTACT_BOOK);
    }

    /**
     * 删除给定item_id和operatorId的家庭联系本
     *
     * @param item_id 消息ID
     * @return 删除成功返回真，出错返回假
     */
    @NonNull
    public static boolean deleteCotactBookByPushId(String item_id, String operatorId) {
        // Delegates to the same two-column delete as deleteFamilyActivityByPushId.
        return deletePushMsgById(item_id, operatorId);
    }

    /**
     * 设置所有家庭联系本为已读状态
     *
     * @return 成功返回true, 否则false
     */
    @NonNull
    public static boolean setAllContactBookReaded() {
        return setAllReadedByServiceType(PushMsgConstants.SERVICE_TYPE_CONTACT_BOOK);
    }

    /**
     * 设置对应的家庭联系本为已读状态
     *
     * @param item_id 消息ID
     * @return 设置成功返回true, 否则false
     */
    @NonNull
    public static boolean setContactBookReaded(String item_id) {
        return setPushMsgReaded(item_id);
    }

    @NonNull
    public static List<PushMessageEntity> getAllPushMsgByServiceTypeOperateType(int service_type) {
        // The service type is bound to the ? placeholder and rows come back newest operated_at
        // first.
        List<PushMessageModel> list = new Select().from(PushMessageModel.class)
                .where("service_type=?", service_type)
                .orderBy("operated_at desc")
                .execute();

        // A null or empty result becomes Collections.emptyList(), which is immutable, so callers
        // must copy it before adding.
        if(list != null && list.size() > 0) {
            return PushMessagerMapper.modelToEntity(list);
        }

        return Collections.emptyList();
    }

    @NonNull
    public static List<PushMessageEntity> getAllPushMsgByServiceTypeOperateType(int service_type, int operate_type2) {
        // The second argument is matched against the service_type column, so this returns rows of
        // either service type in one newest-first list; (3, 4) returns rows with service_type 3 or
        // 4.
        List<PushMessageModel> list = new Select().from(PushMessageModel.class)
                .where("service_type=? or service_type=?", service_type, operate_type2)
                .orderBy("operated_at desc")
                .execute();

        if(list != null && list.size() > 0) {
            return PushMessagerMapper.modelToEntity(list);
        }

        return Collections.emptyList();
    }

    @NonNull
    public static List<PushMessageEntity> getAllPushMsgByServiceTypeOperateType(int service_type, int operate_type1, int operate_type2) {
           // The parentheses keep the OR inside the service type filter; without them SQL's
           // AND-before-OR precedence would also return every row whose operate_type equals the
           // second value, whatever its service type. For (5, 1, 2) only service_type 5 rows with
           // operate_type 1 or 2 match.
           List<PushMessageModel> list = new Select().from(PushMessageModel.class)
                .where("service_type=? and (operate_type=? or operate_type=?)", service_type, operate_type1, operate_type2)
                .orderBy("operated_at desc")
                .execute();

        if(list != null && list.size() > 0) {
            return PushMessagerMapper.modelToEntity(list);
        }

        return Collections.emptyList();

    }

    @Nullable
    public static PushMessageEntity getLastPushMsgByServiceType(int service_type) {
        // limit(1) on the newest-first order picks the latest row, which executeSingle returns as
        // one model.
        PushMessageModel model = new Select().from(PushMessageModel.class)
                .where("service_type=?", service_type)
                .orderBy("operated_at desc")
                .limit(1)
                .executeSingle();

        // A null model, meaning no matching row, is returned as null instead of being mapped.
        if(model != null) {
            return PushMessagerMapper.modelToEntity(model);
        }

        return null;
    }

    @Nullable
    public static int getUnreadPushMsgByServiceType(int service_type) {

        // No ordering is needed since only the row count is used; a null list counts as 0.
        List<PushMessageModel> list = new Select().from(PushMessageModel.class)
                .where("service_type=? and is_readed=0", service_type)
                .execute();

        if(list != null) {
            return list.size();
        }

        return 0;
    }

    @Nullable
    public static PushMessageEntity getLastPushMsgByServiceType(int service_type1, int service_type2) {
        // Latest row across two service types; either type may supply it.
        PushMessageModel model = new Select().from(PushMessageModel.class)
                .where("service_type=? or service_type=?", service_type1, service_type2)
                .orderBy("operated_at desc")
                .limit(1)
                .executeSingle();

        if(model != null) {
            return PushMessagerMapper.modelToEntity(model);
        }

        return null;
    }

    @Nullable
    public static int getUnreadPushMsgCount(int service_type1, int service_type2) {

        // The parentheses make is_readed=0 apply to both service types; without them read rows of
        // the first type would be counted too.
        List<PushMessageModel> list = new Select().from(PushMessageModel.class)
                .where("(service_type=? or service_type=?) and is_readed=0", service_type1, service_type2)
                .execute();

        if(list != null) {
            return list.size();
        }

        return 0;
    }

    @Nullable
    public static PushMessageEntity getLastPushMsgByServiceTypeOperateType(int service_type, int operate_type1, int operate_type2) {
        // Same grouping as the list overload, reduced to the single newest row or null.
        PushMessageModel model = new Select().from(PushMessageModel.class)
                .where("service_type=? and (operate_type=? or operate_type=?)", service_type, operate_type1, operate_type2)
                .orderBy("operated_at desc")
                .limit(1)
                .executeSingle();

        if(model != null) {
            return PushMessagerMapper.modelToEntity(model);
        }

        return null;
    }

    @Nullable
    public static int getUnreadPushMsgByServiceTypeOperateType(int service_type, int operate_type1, int operate_type2) {

        // The outer parentheses group the service and operate filters before is_readed=0 is ANDed
        // on; (5, 1, 2) counts unread rows of service type 5 with operate_type 1 or 2.
        List<PushMessageModel> list = new Select().from(PushMessageModel.class)
                .where("(service_type=? and (operate_type=? or operate_type=?)) and is_readed=0", service_type, operate_type1, operate_type2)
                .execute();

        if(list != null) {
            return list.size();
        }

        return 0;
    }

    public static boolean setPushMsgReaded(String item_id) {
        // Success means only that no exception occurred: an item_id matching no row still returns
        // true.
        try {
            new Update(PushMessageModel.class)
                    .set("is_readed=1")
                    .where("item_id=?", item_id)
                    .execute();
            return true;
        } catch (Exception ex) {
            return false;
        }
    }

    public static boolean deletePushMsgById(String item_id) {
        try {
            // Removes every row with this item_id, whatever its service type or operator.
            new Delete()
                    .from(PushMessageModel.class)
                    .where("item_id=?", item_id)
                    .execute();
            return true;
        } catch (Exception ex) {
            return false;
        }
    }

    public static boolean deletePushMsgById(String item_id, String operatorId) {
        try {
            // Both columns must match; if operatorId differs nothing is deleted and true is still
            // returned.
            new Delete()
                    .from(PushMessageModel.class)
                    .where("item_id=? and operator_id=?", item_id, operatorId)
                    .execute();
            return true;
        } catch (Exception ex) {
            return false;
        }
    }

    public static boolean setAllReadedByServiceType(int serviceType) {
        try {
            // Sets is_readed=1 on all rows of the service type, including ones already read.
            new Update(PushMessageModel.class)
                    .set("is_readed=1")
                    .where("service_type=?" , serviceType)
                    .execute();
            return true;
        } catch (Exception ex) {
            return false;
        }
    }

    public static boolean setAllReadedByServiceType(int serviceType1, int serviceType2) {
        try {
            // Rows of either service type are updated; the catch turns any database error into
            // false.
            new Update(PushMessageModel.class)
                    .set("is_readed=1")
                    .where("service_type=? or service_type=?" , serviceType1, serviceType2)
                    .execute();
            return true;
        } catch (Exception ex) {
            return false;
        }
    }

    public static boolean setAllReadedByServiceTypeOperateType(int serviceType, int operate_type1, int operate_type2) {
        try {
            // The parentheses keep the operate type OR within serviceType, so only that service
            // type's rows change.
            new Update(PushMessageModel.class)
                    .set("is_readed=1")
                    .where("service_type=? and (operate_type=? or operate_type=?)"
                            , serviceType, operate_type1, operate_type2)
                    .execute();
            return true;
        } catch (Exception ex) {
            return false;
        }
    }

}
