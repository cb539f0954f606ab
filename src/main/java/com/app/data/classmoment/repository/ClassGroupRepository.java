/*
 * Declares the repository contract for group moments: approval data, updating shown moments from a
 * push message, unsent moments, read-receipt reporting, read and unread lists, repeated pushes and
 * the unread check.
 */
package com.app.data.classmoment.repository;

import com.app.data.classmoment.requestentity.MomentParam;
import com.app.domain.classmoment.models.MomentEntity;
import com.app.domain.classmoment.models.PushMessageEntity;

import java.util.List;
import java.util.Map;

import rx.Observable;

/**
 * Every method returns a raw Observable, so the type of each emitted value is fixed only by the
 * implementing class and must be known by subscribers.
 */
public interface ClassGroupRepository {
    /**
     * 加载审批数据
     *
     * @param params
     * @return
     */
    Observable getApprovalDatas(final Map<String, String> params);

    /**
     * 根据推送消息更新动态数据
     *
     * @param pushMessageEntity
     * @param uiOldDatas
     * @return
     */
    Observable updateClassGroupByPushMsg(final PushMessageEntity pushMessageEntity, final List<MomentEntity> uiOldDatas);

    /**
     * 获取未发出去的班级动态
     *
     * @return
     */
    Observable getUnSendMomentEntities();

    /**
     * 发送已读状态
     *
     * @return
     */
    Observable updateNotificationStatus(final MomentParam params);

    /**
     * 获取已读未读列表
     *
     * @return
     */
    Observable getReadedAndUnReadListL(final String momentId);

    /**
     * 获取已读未读列表
     *
     * @return
     */
    Observable getReadedAndUnReadListNL(final String momentId);

    /**
     * 再次推送
     *
     * @return
     */
    Observable notificationAgain(final MomentParam params);

    /**
     * 这里要向服务端判断是否有未读消息
     */
    Observable sendCheckNotification(final String momentId);

}
