package com.telvavex.hbb.data.msg.db;

import com.telvavex.hbb.data.DataDbInit;
import com.telvavex.hbb.data.greendaodb.PushMsgModel;
import com.telvavex.hbb.data.greendaodb.PushMsgModelDao;
import com.telvavex.hbb.data.msg.constant.PushMsgConstants;
import com.telvavex.hbb.data.msg.entity.OperateTypesEntity;
import com.telvavex.hbb.data.msg.entity.PushLastMsgBackEntity;

import java.util.List;

import org.greenrobot.greendao.query.QueryBuilder;
import org.greenrobot.greendao.query.WhereCondition;

/**
 * 描述: 推送消息数据库操作
 */

public class PushMsgDBHelper {

    /**
     * 保存推送到数据库
     *
     * @param mPushMsgModel
     */
    public static void savePushMsgData(PushMsgModel mPushMsgModel) {
        DataDbInit.getInstance().getPushMsgModelDao().insertOrReplace(mPushMsgModel);
    }

    /**
     * 修剪消息保留duration = TRIM_PUSH_MSG_DURATION
     *
     * @param serviceType
     * @param operatedAt
     * @param operateTypes
     */
    public static void trimPushMessage(int serviceType, long operatedAt, int... operateTypes) {
        QueryBuilder<PushMsgModel> queryBuilder = getDataByServiceTypeAndOperateTypes(serviceType, operateTypes);
        queryBuilder.where(PushMsgModelDao.Properties.Operated_at.lt(operatedAt - PushMsgConstants.TRIM_PUSH_MSG_DURATION));
        queryBuilder.buildDelete().executeDeleteWithoutDetachingEntities();
    }

    /***
     * 组合推送消息公共方法, 获取最新的一条消息
     * @param serviceTypes
     * @param operateTypes
     */
    public static PushLastMsgBackEntity[] getLastMsgByServiceTypesOperateTypes(int[] serviceTypes, int[] operateTypes) {
        final int len = serviceTypes.length;
        PushLastMsgBackEntity[] pushLastMsgs = new PushLastMsgBackEntity[len];
        for (int i = 0; i < len; i++) {
            PushLastMsgBackEntity pushLastMsg = new PushLastMsgBackEntity();
            pushLastMsgs[i] = pushLastMsg;
            int serviceType = serviceTypes[i];
            int operateType = operateTypes[i];
            if (operateType == -1) {
                //非组合类型(特殊意义)
                pushLastMsg.setUnReadN(getUnreadMsgCenterInfoByServiceType(serviceType));
                pushLastMsg.setMsgModel(getLastMsgEntityByServiceType(serviceType));
            } else {//组合类型
                pushLastMsg.setUnReadN(getUnreadMsgCenterInfoByServiceTypeOperateType(serviceType, operateType));
                pushLastMsg.setMsgModel(getLastMsgEntityByServiceTypeOprateType(serviceType, operateType));
            }
        }
        return pushLastMsgs;
    }

    /***
     * 组合推送消息列表公共方法, 获取最新的一条消息
     * @param serviceTypes
     * @param operateTypesEntities
     */
    public static PushLastMsgBackEntity[] getLastMsgByServiceTypesOperateTypes(int[] serviceTypes, OperateTypesEntity[] operateTypesEntities) {
        final int len = serviceTypes.length;
        PushLastMsgBackEntity[] pushLastMsgs = new PushLastMsgBackEntity[len];
        for (int i = 0; i < len; i++) {
            PushLastMsgBackEntity pushLastMsg = new PushLastMsgBackEntity();
            pushLastMsgs[i] = pushLastMsg;
            int serviceType = serviceTypes[i];
            OperateTypesEntity operateTypesEntity = operateTypesEntities[i];
            List<Integer> operateTypes = null;
            boolean isHasOperateType = operateTypesEntity != null && (operateTypes = operateTypesEntity.getOperateTypes()) != null && operateTypes.size() > 0;
            if (!isHasOperateType) {
                //非组合类型(特殊意义)
                pushLastMsg.setUnReadN(getUnreadMsgCenterInfoByServiceType(serviceType));
                pushLastMsg.setMsgModel(getLastMsgEntityByServiceType(serviceType));
            } else {//组合类型
                pushLastMsg.setUnReadN(getUnreadMsgCenterInfoByServiceTypeOperateTypesEntity(serviceType, operateTypesEntity));
                pushLastMsg.setMsgModel(getLastMsgEntityByServiceTypeOprateTypesEntity(serviceType, operateTypesEntity));
            }
        }
        return pushLastMsgs;
    }

    /**
     * 根据推送的ServiceType获取未读消息数量
     *
     * @param serviceType
     * @return
     */
    public static int getUnreadMsgCenterInfoByServiceType(int serviceType) {
        return (int) DataDbInit.getInstance().getPushMsgModelDao().queryBuilder()
                .where(PushMsgModelDao.Properties.Service_type.eq(serviceType),
                        PushMsgModelDao.Properties.Is_readed.eq("0"))
                .count();
    }

    /**
     * 根据推送的ServiceType和OperateType获取未读消息数量
     *
     * @param serviceType
     * @param operateType
     * @return
     */
    public static int getUnreadMsgCenterInfoByServiceTypeOperateType(int serviceType, int operateType) {
        return (int) DataDbInit.getInstance().getPushMsgModelDao().queryBuilder()
                .where(PushMsgModelDao.Properties.Service_type.eq(serviceType),
                        PushMsgModelDao.Properties.Operate_type.eq(operateType),
                        PushMsgModelDao.Properties.Is_readed.eq("0"))
                .count();
    }


    /**
     * 根据推送的ServiceType和OperateTypes获取未读消息数量 --> 重载
     *
     * @param serviceType
     * @param operateTypes
     * @return
     */
    public static int getUnreadMsgCenterInfoByServiceTypeOperateTypesEntity(int serviceType, OperateTypesEntity operateTypes) {
        QueryBuilder<PushMsgModel> queryBuilder = DataDbInit.getInstance().getPushMsgModelDao().queryBuilder()
                .where(PushMsgModelDao.Properties.Service_type.eq(serviceType),
                        PushMsgModelDao.Properties.Is_readed.eq("0"));
        List<Integer> mOperateTypeEntityList = operateTypes.getOperateTypes();
        final int length = mOperateTypeEntityList == null ? 0 : mOperateTypeEntityList.size();
        if (mOperateTypeEntityList != null && length > 0) {
            if (length == 1) {
                queryBuilder = queryBuilder.where(PushMsgModelDao.Properties.Operate_type.eq(mOperateTypeEntityList.get(0)));
            } else if (length == 2) {
                queryBuilder = queryBuilder.whereOr(PushMsgModelDao.Properties.Operate_type.eq(mOperateTypeEntityList.get(0)),
                        PushMsgModelDao.Properties.Operate_type.eq(mOperateTypeEntityList.get(1)));
            } else {
                //length > 2, 所有operateType放在同一个或条件中
                WhereCondition[] moreConditions = new WhereCondition[length - 2];
                for (int i = 2; i < length; i++) {
                    moreConditions[i - 2] = PushMsgModelDao.Properties.Operate_type.eq(mOperateTypeEntityList.get(i));
                }
                queryBuilder = queryBuilder.whereOr(PushMsgModelDao.Properties.Operate_type.eq(mOperateTypeEntityList.get(0)),
                        PushMsgModelDao.Properties.Operate_type.eq(mOperateTypeEntityList.get(1)),
                        moreConditions);
            }
        }
        return (int) queryBuilder.count();
    }

    /**
     * @param serviceType
     * @param operateTypes 为空时按serviceType统计全部未读消息
     * @return
     */
    public static int getUnreadMsgCenterInfoByServiceTypeOperateTypes(int serviceType, int[] operateTypes) {
        int count = 0;
        final int len = operateTypes == null ? 0 : operateTypes.length;
        for (int i = 0; i < len; i++) {
            count += getUnreadMsgCenterInfoByServiceTypeOperateType(serviceType, operateTypes[i]);
        }
        if (len == 0) {
            count += getUnreadMsgCenterInfoByServiceType(serviceType);
        }
        return count;
    }

    /**
     * 获取最新的消息
     * 根据推送的ServiceType获取最新
     *
     * @param serviceType
     * @return
     */
    public static PushMsgModel getLastMsgEntityByServiceType(int serviceType) {
        List<PushMsgModel> mPushMsgEntities = DataDbInit.getInstance().
                getPushMsgModelDao().
                queryBuilder().
                orderDesc(PushMsgModelDao.Properties.Operated_at).
                where(PushMsgModelDao.Properties.Service_type.eq(serviceType)).
                list();

        if (mPushMsgEntities != null && mPushMsgEntities.size() > 0) {
            return mPushMsgEntities.get(0);
        }
        return null;
    }

    /**
     * 获取最新的消息
     * 根据推送的ServiceType和OperateType获取最新
     *
     * @param serviceType
     * @param operateType
     * @return
     */
    public static PushMsgModel getLastMsgEntityByServiceTypeOprateType(int serviceType, int operateType) {
        List<PushMsgModel> mPushMsgEntities = DataDbInit.getInstance().
                getPushMsgModelDao().
                queryBuilder().
                orderDesc(PushMsgModelDao.Properties.Operated_at).
                where(PushMsgModelDao.Properties.Service_type.eq(serviceType),
                        PushMsgModelDao.Properties.Operate_type.eq(operateType)).
                list();

        if (mPushMsgEntities != null && mPushMsgEntities.size() > 0) {
            return mPushMsgEntities.get(0);
        }
        return null;
    }

    /**
     * 获取最新的消息 -- > 重载
     * 根据推送的ServiceType和OperateTypes获取最新
     *
     * @param serviceType
     * @param operateTypes
     * @return
     */
    public static PushMsgModel getLastMsgEntityByServiceTypeOprateTypesEntity(int serviceType, OperateTypesEntity operateTypes) {
        QueryBuilder<PushMsgModel> queryBuilder =  DataDbInit.getInstance().
                getPushMsgModelDao().
                queryBuilder().
                orderDesc(PushMsgModelDao.Properties.Operated_at).
                where(PushMsgModelDao.Properties.Service_type.eq(serviceType));

        List<Integer> mOperateTypeEntityList = operateTypes.getOperateTypes();
        final int length = mOperateTypeEntityList == null ? 0 : mOperateTypeEntityList.size();
        if (mOperateTypeEntityList != null && length > 0) {
            if (length == 1) {
                queryBuilder = queryBuilder.where(PushMsgModelDao.Properties.Operate_type.eq(mOperateTypeEntityList.get(0)));
            } else if (length == 2) {
                queryBuilder = queryBuilder.whereOr(PushMsgModelDao.Properties.Operate_type.eq(mOperateTypeEntityList.get(0)),
                        PushMsgModelDao.Properties.Operate_type.eq(mOperateTypeEntityList.get(1)));
            } else {
                //length > 2, 所有operateType放在同一个或条件中
                WhereCondition[] moreConditions = new WhereCondition[length - 2];
                for (int i = 2; i < length; i++) {
                    moreConditions[i - 2] = PushMsgModelDao.Properties.Operate_type.eq(mOperateTypeEntityList.get(i));
                }
                queryBuilder = queryBuilder.whereOr(PushMsgModelDao.Properties.Operate_type.eq(mOperateTypeEntityList.get(0)),
                        PushMsgModelDao.Properties.Operate_type.eq(mOperateTypeEntityList.get(1)),
                        moreConditions);
            }
        }
        List<PushMsgModel> mPushMsgEntities = queryBuilder.list();
        if (mPushMsgEntities != null && mPushMsgEntities.size() > 0) {
            return mPushMsgEntities.get(0);
        }
        return null;
    }

    /**
     * 根据推送的ServiceType和OperateType设置所有都已经被读
     *
     * @param serviceType
     * @param operateTypes
     */
    public static void setAllReadedByServiceTypeAndOperateType(int serviceType, int... operateTypes) {
        List<PushMsgModel> list = getDataByServiceTypeAndOperateTypes(serviceType, operateTypes).list();
        for (PushMsgModel pushMsgModel : list) {
            pushMsgModel.setIs_readed(1);
        }
        DataDbInit.getInstance().getPushMsgModelDao().updateInTx(list);
    }

    /**
     * 改变状态为已读
     *
     * @param itemId
     * @return
     */
    public static boolean setReadedByItemId(String itemId) {
        boolean isSuccess = true;
        try {
            PushMsgModel pushMsgModel =
                    DataDbInit.getInstance().getPushMsgModelDao().queryBuilder()
                            .where(PushMsgModelDao.Properties.Item_id.eq(itemId)).unique();
            pushMsgModel.setIs_readed(1);
            DataDbInit.getInstance().getPushMsgModelDao().insertOrReplace(pushMsgModel);
        } catch (Exception e) {
            isSuccess = false;
        }
        return isSuccess;
    }

    /**
     * 获取所有消息
     *
     * @param serviceType
     * @param operateTypes
     * @return
     */
    public static List<PushMsgModel> getAllMsgEntityByServiceTypeAndOperateTypes(int serviceType, int... operateTypes) {
        return getDataByServiceTypeAndOperateTypes(serviceType, operateTypes).list();
    }

    /**
     * 根据itemId删除消息
     *
     * @param itemId
     * @return
     */
    public static boolean delMsgItemById(String itemId) {
        try {
            DataDbInit.getInstance().getPushMsgModelDao().queryBuilder().where(PushMsgModelDao.Properties.Item_id.eq(itemId)).buildDelete().executeDeleteWithoutDetachingEntities();
            return true;
        } catch (Exception e) {

        }
        return false;
    }

    /**
     * 根据itemId和operatorId删除消息
     */
    public static boolean delMsgItemById(String itemId, String operatorId) {
        try {
            DataDbInit.getInstance().getPushMsgModelDao().queryBuilder().where(PushMsgModelDao.Properties.Item_id.eq(itemId),
                    PushMsgModelDao.Properties.Operator_id.eq(operatorId)).buildDelete().executeDeleteWithoutDetachingEntities();
            return true;
        } catch (Exception e) {

        }
        return false;
    }

    /**
     * 删除消息
     *
     * @param serviceType
     * @param operateTypes
     */
    public static void delMsgByServiceTypeAndOperateTypes(int serviceType, int... operateTypes) {
        getDataByServiceTypeAndOperateTypes(serviceType, operateTypes).buildDelete().executeDeleteWithoutDetachingEntities();
    }

    /**
     * 按时间逆序获取消息
     *
     * @param serviceTypes
     * @param operateTypes
     * @return
     */
    public static List<PushMsgModel> getPushMsgServiceTypesOperateTypes(int[] serviceTypes, int[] operateTypes) {
        QueryBuilder<PushMsgModel> queryBuilder = DataDbInit.getInstance().getPushMsgModelDao().queryBuilder();
        final int length = Math.min(serviceTypes.length, operateTypes.length);
        WhereCondition anyPair = null;
        for (int i = 0; i < length; i++) {
            WhereCondition pair = queryBuilder.and(PushMsgModelDao.Properties.Service_type.eq(serviceTypes[i]),
                    PushMsgModelDao.Properties.Operate_type.eq(operateTypes[i]));
            anyPair = anyPair == null ? pair : queryBuilder.or(anyPair, pair);
        }
        if (anyPair != null) {
            queryBuilder.where(anyPair);
        }
        queryBuilder.orderDesc(PushMsgModelDao.Properties.Operated_at);
        return queryBuilder.list();
    }

    /**
     * 根据serviceType和operateTypes获取其下的所有消息, 按时间逆序
     *
     * @param serviceType
     * @param operateTypes
     * @return QueryBuilder
     */
    private static QueryBuilder<PushMsgModel> getDataByServiceTypeAndOperateTypes(int serviceType, int... operateTypes) {
        QueryBuilder<PushMsgModel> queryBuilder = DataDbInit.getInstance().getPushMsgModelDao().queryBuilder();
        queryBuilder.where(PushMsgModelDao.Properties.Service_type.eq(serviceType));
        final int length = operateTypes.length;
        if (length > 0) {
            if (length == 1) {
                queryBuilder.where(PushMsgModelDao.Properties.Operate_type.eq(operateTypes[0]));
            } else if (length == 2) {
                queryBuilder.whereOr(PushMsgModelDao.Properties.Operate_type.eq(operateTypes[0]),
                        PushMsgModelDao.Properties.Operate_type.eq(operateTypes[1]));
            } else {
                //length > 2, 所有operateType放在同一个或条件中
                WhereCondition[] moreConditions = new WhereCondition[length - 2];
                for (int i = 2; i < length; i++) {
                    moreConditions[i - 2] = PushMsgModelDao.Properties.Operate_type.eq(operateTypes[i]);
                }
                queryBuilder.whereOr(PushMsgModelDao.Properties.Operate_type.eq(operateTypes[0]),
                        PushMsgModelDao.Properties.Operate_type.eq(operateTypes[1]),
                        moreConditions);
            }

        }
        queryBuilder.orderDesc(PushMsgModelDao.Properties.Operated_at);
        return queryBuilder;
    }

    //----------------------------------以下为已废弃的方法-------------------------------

    /**
     * 获取所有消息, 第一条是最早的数据
     * 根据推送的ServiceType获取所有
     *
     * @param serviceType
     * @return
     */
    @Deprecated
    public static List<PushMsgModel> getAllMsgEntityByServiceType(int serviceType) {
        return DataDbInit.getInstance().
                getPushMsgModelDao().
                queryBuilder().
                orderAsc(PushMsgModelDao.Properties.Operated_at).
                where(PushMsgModelDao.Properties.Service_type.eq(serviceType)).
                list();
    }

    /**
     * 获取所有消息, 第一条是最早的数据
     * 根据推送的ServiceType和OperateType获取所有
     *
     * @param serviceType
     * @param operateType
     * @return
     */
    @Deprecated
    public static List<PushMsgModel> getAllMsgEntityByServiceTypeAndOperateType(int serviceType, int operateType) {
        return DataDbInit.getInstance().
                getPushMsgModelDao().
                queryBuilder().
                orderAsc(PushMsgModelDao.Properties.Operated_at).
                where(PushMsgModelDao.Properties.Service_type.eq(serviceType),
                        PushMsgModelDao.Properties.Operate_type.eq(operateType)).
                list();
    }

    /**
     * 获取最新的消息
     * 根据推送的ServiceType获取最新
     *
     * @param serviceTypes
     * @return
     */
    @Deprecated
    public static PushMsgModel[] getMsgEntityByServiceTypes(int... serviceTypes) {
        final int len = serviceTypes.length;
        PushMsgModel[] pushMsgModels = new PushMsgModel[len];
        for (int i = 0; i < len; i++) {
            pushMsgModels[i] = getLastMsgEntityByServiceType(serviceTypes[i]);
        }
        return pushMsgModels;
    }

    /***
     * 组合推送消息公共方法, 获取最新的一条消息
     * @param serviceTypes
     */
    @Deprecated
    public static PushLastMsgBackEntity[] getFirstMsgByServiceTypes(int... serviceTypes) {
        final int len = serviceTypes.length;
        PushLastMsgBackEntity[] pushLastMsgs = new PushLastMsgBackEntity[len];
        for (int i = 0; i < len; i++) {
            PushLastMsgBackEntity pushLastMsg = new PushLastMsgBackEntity();
            int serviceType = serviceTypes[i];
            pushLastMsg.setUnReadN(getUnreadMsgCenterInfoByServiceType(serviceType));
            pushLastMsg.setMsgModel(getLastMsgEntityByServiceType(serviceType));
            pushLastMsgs[i] = pushLastMsg;
        }
        return pushLastMsgs;
    }

    /**
     * 获取一堆消息的未读数量
     *
     * @param serviceTypes
     * @return
     */
    @Deprecated
    public static int[] getUnreadMsgCenterInfoByServiceTypes(int... serviceTypes) {
        final int len = serviceTypes.length;
        int[] ints = new int[len];
        for (int i = 0; i < len; i++) {
            ints[i] = getUnreadMsgCenterInfoByServiceType(serviceTypes[i]);
        }
        return ints;
    }

    /**
     * 删除serviceType类型下所有推送消息
     *
     * @param serviceType
     * @return
     */
    public static boolean deletePushMsg(int serviceType) {
        try {
            DataDbInit.getInstance().getPushMsgModelDao().queryBuilder().where(PushMsgModelDao.Properties.Service_type.eq(serviceType))
                    .buildDelete().executeDeleteWithoutDetachingEntities();
            return true;
        } catch (Exception e) {

        }
        return false;
    }

    /**
     * 设置推送消息已读
     */
    public static boolean setPushMsgReaded(String itemId, long operatedAt) {
        try {
            PushMsgModel pushMsgModel =
                    DataDbInit.getInstance().getPushMsgModelDao().queryBuilder()
                            .where(PushMsgModelDao.Properties.Item_id.eq(itemId), PushMsgModelDao.Properties.Operated_at.eq(operatedAt))
                            .unique();
            if (pushMsgModel != null) {
                pushMsgModel.setIs_readed(1);
                DataDbInit.getInstance().getPushMsgModelDao().update(pushMsgModel);
            }
            return true;
        } catch (Exception e) {

        }
        return false;
    }

    /**
     * 根据itemId和operatedAt删除消息
     *
     * @param itemId
     * @param operatedAt
     * @return
     */
    public static boolean deletePushMsg(String itemId, long operatedAt) {
        try {
            DataDbInit.getInstance().getPushMsgModelDao().queryBuilder().where(PushMsgModelDao.Properties.Item_id.eq(itemId), PushMsgModelDao.Properties.Operated_at.eq(operatedAt)).buildDelete().executeDeleteWithoutDetachingEntities();
            return true;
        } catch (Exception e) {

        }
        return false;
    }

}
