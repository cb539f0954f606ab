/*
 * Declares the message center's store operations as calls that return Observables. Readers fetch
 * the latest, full or unread data per category, writers mark single items or whole categories
 * read, and deletes remove items by push id. The use cases above each wrap one of these calls.
 * Every method returns a raw Observable, so the emitted type is set by the implementation and is
 * not checked at compile time.
 */
package com.telvavex.hbb.data.msgcenter.repository;

import rx.Observable;

/**
 * // Description:消息中心本地存储接口
 **/
public interface MsgCenterRepo {
    Observable getUnreadMsgCenterInfo();//获取消息中心角标

    Observable getAllPushMsgByServiceType(int serviceType);//获取消息中心推送的list

    Observable setAllReadedByServiceType(int serviceType);//设置所有为已读

    Observable setAllAttendanceReadedByServiceType(int serviceType);//设置所有为已读
    Observable getLastPrincipalCheck(); //查询最新一条园长查班的数据

    Observable getPrincipalCheck();

    Observable getContactBook();

    Observable setAllContactBookReaded();

    Observable getBusinessExeciseActivity();

    Observable setAllBusinessExeciseActivityReaded();

    Observable getFamilyActivity();

    Observable setAllFamilyActivityReaded();

    Observable getAttendances(); // 来园离园消息

    Observable setAllPrincipalCheckReaded();

    Observable getLastGroupPushMsgByServiceType();

    Observable setAllAttendanceReaded();

    Observable deleteAttendanceByPushId(String itemId); // 删除离园/来校数据通知

    Observable getUnreadPushMsgGroupCountByServiceType();

    Observable deletePushMsgById(String id);

    Observable getLastAttendance();

    Observable getLastContactBook();

    Observable getLastFamilyActivity();

    /**
     * Besides the push id, takes a teacher id, which the other single-id deletes do not need.
     */
    Observable deleteContactBookByPushId(String id,String teacher_id);

    Observable setContactBookReaded(String id);

    Observable deleteBusinessExeciseActivity(String id);

    Observable setBusinessExeciseActivityReaded(String id);

    /**
     * Besides the push id, takes a class id.
     */
    Observable deleteFamilyActivityByPushId(String id,String class_id);

    Observable setFamilyActivityReaded(String id);

    Observable deletePrincipalCheckByPushId(String id);


}
