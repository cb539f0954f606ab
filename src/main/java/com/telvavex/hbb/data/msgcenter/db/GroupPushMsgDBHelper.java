/*
 * Builds per-group unread counts and latest messages from the greenDAO PushMsgModel table. Each
 * GroupPushMsgParam names a service type and a comma-separated operate type list. Both the unread
 * lookup and the latest-message lookup go through one query builder that filters on these,
 * optionally on read state, and sorts by operated_at newest first. The list overload maps params
 * to entities one for one, in order.
 */
package com.telvavex.hbb.data.msgcenter.db;

import android.text.TextUtils;

import com.telvavex.hbb.data.DataDbInit;
import com.telvavex.hbb.data.greendaodb.PushMsgModel;
import com.telvavex.hbb.data.greendaodb.PushMsgModelDao;
import com.telvavex.hbb.data.msgcenter.requestentity.GroupPushMsgParam;
import com.telvavex.hbb.data.msgcenter.responseentity.GroupPushMsgEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.greenrobot.greendao.query.QueryBuilder;
import org.greenrobot.greendao.query.WhereCondition;

public class GroupPushMsgDBHelper {
    /**
     * Null or empty input returns an immutable empty list; otherwise the result has one entity per
     * param, in the same order.
     */
    public static List<GroupPushMsgEntity> getGroupPushMsg(List<GroupPushMsgParam> msgParamList) {
        if (msgParamList == null || msgParamList.isEmpty()) return Collections.emptyList();

        final List<GroupPushMsgEntity> result = new ArrayList<>();

        for (GroupPushMsgParam param : msgParamList) {
           result.add(getGroupPushMsg(param));
        }
        return result;
    }

    public static GroupPushMsgEntity getGroupPushMsg(GroupPushMsgParam param) {
        GroupPushMsgEntity entity = new GroupPushMsgEntity(param.tagId);
        List<PushMsgModel> result = getUnreadPushMsg(param);
        // The count is the size of the loaded unread list, so every unread row is read in to be
        // counted.
        entity.unReadMsgCount = result.size();
        // The latest message is fetched only on request and ignores read state, so it can be a
        // read message while the count covers unread ones only.
        if (param.needLastPushMsg)
            entity.lastPushMsgEntity = getLastPushMsg(param);
        return entity;
    }

    public static List<PushMsgModel> getUnreadPushMsg(GroupPushMsgParam param) {
        // Passing 0 keeps only rows whose is_readed equals 0.
        List<PushMsgModel> result = buildSqlWhereParamByOperateType(param.service_type, param.operate_type, 0).list();
        if (result == null) return Collections.emptyList();
        return result;
    }

    public static PushMsgModel getLastPushMsg(GroupPushMsgParam param) {
        // Passing -1 drops the read filter; limit(1) keeps at most one row, so unique() cannot
        // throw for several matches and yields null when none match.
        return buildSqlWhereParamByOperateType(param.service_type, param.operate_type, -1).limit(1).unique();
    }

    /**
     * is_readed 为 -1 时不按已读状态过滤；operate_type 为逗号分隔的类型列表
     */
    private static QueryBuilder<PushMsgModel> buildSqlWhereParamByOperateType(int service_type, String operate_type,int is_readed) {
        QueryBuilder<PushMsgModel> queryBuilder = DataDbInit.getInstance().getPushMsgModelDao().queryBuilder();
        queryBuilder.where(PushMsgModelDao.Properties.Service_type.eq(service_type));

        // Each where call adds an AND condition; -1 skips the read filter entirely.
        if(is_readed!=-1){
            queryBuilder.where(PushMsgModelDao.Properties.Is_readed.eq(is_readed));
        }

        if (!TextUtils.isEmpty(operate_type)) {
            String[] operateTypes = operate_type.split(",");
            int size = operateTypes.length;
            // Guards against a string made only of commas, which split turns into an empty array
            // because trailing empty strings are dropped; ",," gives size 0 and adds no operate
            // type filter.
            if (size > 0) {
                if (size == 1) {
                    queryBuilder.where(PushMsgModelDao.Properties.Operate_type.eq(operateTypes[0]));
                } else if (size == 2) {
                    queryBuilder.whereOr(PushMsgModelDao.Properties.Operate_type.eq(operateTypes[0]),
                            PushMsgModelDao.Properties.Operate_type.eq(operateTypes[1]));
                } else {
                    // whereOr takes two conditions plus varargs, so entries from the third on go
                    // in the extra array: for "3,5,7" size is 3 and the array holds only the
                    // condition for "7".
                    WhereCondition[] moreConditions = new WhereCondition[size - 2];
                    for (int i = 2; i < size; i++) {
                        moreConditions[i - 2] = PushMsgModelDao.Properties.Operate_type.eq(operateTypes[i]);
                    }
                    queryBuilder.whereOr(PushMsgModelDao.Properties.Operate_type.eq(operateTypes[0]),
                            PushMsgModelDao.Properties.Operate_type.eq(operateTypes[1]),
                            moreConditions);
                }
            }

        }
        // Newest first, which makes limit(1) in getLastPushMsg return the latest message.
        queryBuilder.orderDesc(PushMsgModelDao.Properties.Operated_at);
        return queryBuilder;
    }
}
