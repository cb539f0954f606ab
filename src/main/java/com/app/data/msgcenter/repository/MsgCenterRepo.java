/*
 * Declares the message-center data operations: delete, list, latest-entry and mark-read calls for
 * general push messages, attendance, family activity, business exercise and principal check
 * records, plus per-group latest-message and unread-count queries. Every method returns a raw
 * Observable, so this contract does not fix the emitted element type, and callers must cast to
 * whatever the implementation emits.
 */
package com.app.data.msgcenter.repository;

import rx.Observable;

public interface MsgCenterRepo {

    /**
     * 根据ItemId删除某一消息
     */
    Observable deletePushMsgById(String itemId);

    /**
     * 根据ServiceType和OperateType获得列表数据
     */
    Observable getAllPushMsgByServiceType(int serviceType);

    /**
     * 根据Service Type 设置所有的消息为已读
     */
    Observable setAllReadedByServiceType(int serviceType);

    /**
     * 获得未读消息主页面的总个数
     */
    Observable getUnreadMsgCenterInfo();

    /**
     * 获得最新的一条考勤数据
     */
    Observable getLastAttendance();

    /**
     * 获得所有考勤列表数据
     */
    Observable getAttendances();

    /**
     * 根据pushId删除考勤数据
     */
    Observable deleteAttendanceByPushId(String itemId);

    /**
     * 设置所有的考勤都已读
     */
    Observable setAllAttendanceReaded();

    /**
     * 根据ServiceType设置所有考勤已读
     */
    Observable setAllAttendanceReadedByServiceType(int serviceType);

    /**
     * 获得最新的一条家庭活动数据
     */
    Observable getLastFamilyActivity();

    /**
     * 获得家庭活动列表数据
     */
    Observable getFamilyActivity();

    /**
     * 获得业务锻炼数据
     */
    Observable getBusinessExeciseActivity();

    /**
     * 根据pushId删除选择的数据
     */
    Observable deleteFamilyActivityByPushId(String itemId, String operatorId);

    /**
     * 设置所有的家庭活动，状态为已读
     */
    Observable setAllFamilyActivityReaded();

    /**
     * 根据ItemId设置家庭活动为已读
     */
    Observable setFamilyActivityReaded(String itemId);

    /**
     * Takes only itemId, unlike deleteFamilyActivityByPushId, which also needs an operatorId.
     */
    Observable deleteBusinessExeciseActivity(String itemId);

    /**
     * Has no arguments, so the read update is not narrowed to one item or service type.
     */
    Observable setAllBusinessExeciseActivityReaded();

    /**
     * Single-item counterpart of the bulk call above, selected by itemId.
     */
    Observable setBusinessExeciseActivityReaded(String itemId);

    /**
     * 获得最新的一条监测数据
     */
    Observable getLastPrincipalCheck();

    /**
     * 获得所有监测推送数据
     */
    Observable getPrincipalCheck();

    /**
     * 根据pushId删除监测数据
     */
    Observable deletePrincipalCheckByPushId(String itemId);

    /**
     * 设置监测全部已读
     */
    Observable setAllPrincipalCheckReaded();

    /**
     * 通过serviceType列表中Group顺序返回最新一条消息
     */
    Observable getLastGroupPushMsgByServiceType();

    /**
     * 通过serviceType列表中Group顺序返回未读消息总数
     */
    Observable getUnreadPushMsgGroupCountByServiceType();

}
