/*
 * Contract for class moment group operations: receipt lists, unsent moments, push-driven list
 * updates, approvals, notification status and re-notification. Every method returns a raw
 * Observable, so the emitted types are fixed by the implementation.
 */
package com.telvavex.hbb.data.classmoment.repository;

import com.telvavex.hbb.data.classmoment.requestentity.MomentParam;
import com.telvavex.hbb.domain.classmoment.models.MomentEntity;
import com.telvavex.hbb.domain.classmoment.models.PushMessageEntity;

import java.util.List;
import java.util.Map;

import rx.Observable;

public interface ClassGroupRepository {



    Observable getReadedAndUnReadListNL(String momentId);

    Observable getReadedAndUnReadListL(String momentid);

    Observable getUnSendMomentEntities(int status);

    Observable updateClassGroupByPushMsg(PushMessageEntity pushMessageEntity,List<MomentEntity> list);

    Observable getApprovalDatas(Map<String, String> params);

    Observable updateNotificationStatus(MomentParam momentParam);

    Observable notificationAgain(MomentParam momentParam);

    Observable sendCheckNotification(String momentId);



}
