/*
 * Implements MsgCenterRepo by wrapping each static database helper call in a deferred RxJava 1
 * Observable that emits one value and then completes. Nothing runs until subscription, and no
 * scheduler is applied here, so each query executes on the subscribing thread unless the caller
 * adds one. MsgCenterDBHelper serves the role-independent operations, while
 * ParentMsgCenterDBHelper or TeacherMsgCenterDBHelper is chosen when GlobalConstants.client_role
 * is "1" or "0"; some operations always go to the teacher helper. The business exercise query also
 * parses each message's extend JSON into BusinessExeciseEntity objects and signals an error when
 * no rows exist. The class holds no state of its own.
 */
package com.app.data.msgcenter.repository.impl;

import com.app.cmandroid.commondata.constant.GlobalConstants;
import com.app.cmandroid.commondata.utils.JsonParser;
import com.app.data.msgcenter.db.MsgCenterDBHelper;
import com.app.data.msgcenter.db.ParentMsgCenterDBHelper;
import com.app.data.msgcenter.db.TeacherMsgCenterDBHelper;
import com.app.data.msgcenter.repository.MsgCenterRepo;
import com.app.domain.classmoment.models.BusinessExeciseEntity;
import com.app.domain.classmoment.models.PushMessageEntity;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.Subscriber;

public class MsgCenterRepoImpl implements MsgCenterRepo {

    /**
     * 根据ItemId删除某一消息
     */
    @Override
    public Observable deletePushMsgById(final String itemId) {
        // Observable.create defers the delete until subscription, and each subscription runs it
        // again, so subscribing twice issues two deletes and emits two results.
        Observable<Boolean> observable = Observable.create(new Observable.OnSubscribe<Boolean>() {
            @Override
            public void call(Subscriber<? super Boolean> subscriber) {
                // Emits whatever Boolean the helper returns, then completes; this stream never
                // carries more than one item.
                subscriber.onNext(MsgCenterDBHelper.deletePushMsgById(itemId));
                subscriber.onCompleted();
            }
        });
        return observable;
    }

    /**
     * 根据ServiceType和OperateType获得列表数据
     */
    @Override
    public Observable getAllPushMsgByServiceType(final int serviceType) {
        Observable<List<PushMessageEntity>> observable = Observable.create(new Observable.OnSubscribe<List<PushMessageEntity>>() {
            @Override
            public void call(Subscriber<? super List<PushMessageEntity>> subscriber) {
                // Only serviceType is passed to a helper whose name also mentions an operate type;
                // the returned list is emitted unchanged as a single item.
                subscriber.onNext(MsgCenterDBHelper.getAllPushMsgByServiceTypeOperateType(serviceType));
                subscriber.onCompleted();
            }
        });
        return observable;
    }

    /**
     * 根据Service Type 设置所有的消息为已读
     */
    @Override
    public Observable setAllReadedByServiceType(final int serviceType) {
        Observable<Boolean> observable = Observable.create(new Observable.OnSubscribe<Boolean>() {
            @Override
            public void call(Subscriber<? super Boolean> subscriber) {
                // The Boolean goes straight to subscribers without interpretation, so a false
                // result is an ordinary value, not an error.
                subscriber.onNext(MsgCenterDBHelper.setAllReadedByServiceType(serviceType));
                subscriber.onCompleted();
            }
        });
        return observable;
    }

    /**
     * 获得未读消息主页面的总个数
     */
    @Override
    public Observable getUnreadMsgCenterInfo() {
        // Emits a single Integer total for the main message-center screen, computed by the helper
        // that matches the client role.
        Observable<Integer> observable = Observable.create(new Observable.OnSubscribe<Integer>() {
            @Override
            public void call(Subscriber<? super Integer> subscriber) {
                // client_role is read at subscription time, not when the Observable is built, so a
                // role change between creation and subscribe changes which helper runs; "1"
                // selects the parent helper and "0" the teacher helper.
                if ("1".equals(GlobalConstants.client_role)) {
                    subscriber.onNext(ParentMsgCenterDBHelper.getUnreadMsgCenterInfo());
                } else if ("0".equals(GlobalConstants.client_role)) {
                    subscriber.onNext(TeacherMsgCenterDBHelper.getUnreadMsgCenterInfo());
                }
                // Completion is sent even when client_role is neither "1" nor "0". For example, a
                // null role gives onCompleted with no onNext: an empty stream rather than an
                // error.
                subscriber.onCompleted();
            }
        });
        return observable;
    }

    /**
     * 获得最新的一条考勤数据
     */
    @Override
    public Observable getLastAttendance() {
        Observable<PushMessageEntity> observable = Observable.create(new Observable.OnSubscribe<PushMessageEntity>() {
            @Override
            public void call(Subscriber<? super PushMessageEntity> subscriber) {
                // Uses the same role dispatch as getUnreadMsgCenterInfo; the selected helper alone
                // decides which attendance record counts as newest.
                if ("1".equals(GlobalConstants.client_role)) {
                    subscriber.onNext(ParentMsgCenterDBHelper.getLastAttendance());
                } else if ("0".equals(GlobalConstants.client_role)) {
                    subscriber.onNext(TeacherMsgCenterDBHelper.getLastAttendance());
                }
                subscriber.onCompleted();
            }
        });
        return observable;
    }

    /**
     * 获得所有考勤列表数据
     */
    @Override
    public Observable getAttendances() {
        Observable<List<PushMessageEntity>> observable = Observable.create(new Observable.OnSubscribe<List<PushMessageEntity>>() {
            @Override
            public void call(Subscriber<? super List<PushMessageEntity>> subscriber) {
                // The role picks which helper builds the attendance list; an unrecognised role
                // produces no list at all, not an empty one.
                if ("1".equals(GlobalConstants.client_role)) {
                    subscriber.onNext(ParentMsgCenterDBHelper.getAttendances());
                } else if ("0".equals(GlobalConstants.client_role)) {
                    subscriber.onNext(TeacherMsgCenterDBHelper.getAttendances());
                }
                subscriber.onCompleted();
            }
        });
        return observable;
    }

    /**
     * 根据pushId删除考勤数据
     */
    @Override
    public Observable deleteAttendanceByPushId(final String itemId) {
        Observable<Boolean> observable = Observable.create(new Observable.OnSubscribe<Boolean>() {
            @Override
            public void call(Subscriber<? super Boolean> subscriber) {
                // Deletion goes through the shared MsgCenterDBHelper whatever client_role is,
                // unlike the role-dispatched attendance reads around it.
                subscriber.onNext(MsgCenterDBHelper.deleteAttendanceByPushId(itemId));
                subscriber.onCompleted();
            }
        });
        return observable;
    }

    /**
     * 设置所有的考勤都已读
     */
    @Override
    public Observable setAllAttendanceReaded() {
        Observable<Boolean> observable = Observable.create(new Observable.OnSubscribe<Boolean>() {
            @Override
            public void call(Subscriber<? super Boolean> subscriber) {
                // Marking all attendance read uses the same "1" parent / "0" teacher dispatch; any
                // other role emits nothing before completing.
                if ("1".equals(GlobalConstants.client_role)) {
                    subscriber.onNext(ParentMsgCenterDBHelper.setAllAttendanceReaded());
                } else if ("0".equals(GlobalConstants.client_role)) {
                    subscriber.onNext(TeacherMsgCenterDBHelper.setAllAttendanceReaded());
                }
                subscriber.onCompleted();
            }
        });
        return observable;
    }

    /**
     * 根据ServiceType设置所有考勤全部已读
     */
    @Override
    public Observable setAllAttendanceReadedByServiceType(final int serviceType) {
        Observable<Boolean> observable = Observable.create(new Observable.OnSubscribe<Boolean>() {
            @Override
            public void call(Subscriber<? super Boolean> subscriber) {
                // Always calls the teacher helper without checking client_role, and passes
                // serviceType through as given.
                subscriber.onNext(TeacherMsgCenterDBHelper.setAllAttendanceReadedByServiceType(serviceType));
                subscriber.onCompleted();
            }
        });
        return observable;
    }

    /**
     * 获得最新的一条家庭活动数据
     */
    @Override
    public Observable getLastFamilyActivity() {
        Observable<PushMessageEntity> observable = Observable.create(new Observable.OnSubscribe<PushMessageEntity>() {
            @Override
            public void call(Subscriber<? super PushMessageEntity> subscriber) {
                // Every family activity read and write in this class uses MsgCenterDBHelper with
                // no role check.
                subscriber.onNext(MsgCenterDBHelper.getLastFamilyActivity());
                subscriber.onCompleted();
            }
        });
        return observable;
    }

    /**
     * 获得家庭活动列表数据
     */
    @Override
    public Observable getFamilyActivity() {
        Observable<List<PushMessageEntity>> observable = Observable.create(new Observable.OnSubscribe<List<PushMessageEntity>>() {
            @Override
            public void call(Subscriber<? super List<PushMessageEntity>> subscriber) {
                subscriber.onNext(MsgCenterDBHelper.getFamilyActivity());
                subscriber.onCompleted();
            }
        });
        return observable;
    }

    /**
     * 获得业务锻炼数据，没有数据时发出错误
     */
    @Override
    public Observable getBusinessExeciseActivity() {
        Observable<List<BusinessExeciseEntity>> observable = Observable.create(new Observable.OnSubscribe<List<BusinessExeciseEntity>>() {
            @Override
            public void call(Subscriber<? super List<BusinessExeciseEntity>> subscriber) {
                // Raw push messages are fetched first; their extend field holds the JSON converted
                // below.
                List<PushMessageEntity> list = MsgCenterDBHelper.getBusinessExeciseActivity();
                // Only a non-null, non-empty list is parsed. For example, three stored messages go
                // on to parsing, while null or zero rows take the error branch.
                if (list != null && list.size() > 0) {
                    List<BusinessExeciseEntity> result = paramsBusinessExeciseEntity(list);
                    subscriber.onNext(result);
                    // A non-empty input can still yield an empty result if every extend fails to
                    // parse; that empty list is emitted as a normal value.
                    subscriber.onCompleted();
                } else {
                    // No data is reported through onError with a NullPointerException instead of
                    // an empty list, so subscribers must handle onError to detect it; onCompleted
                    // is not called on this path.
                    subscriber.onError(new NullPointerException());
                }
            }
        });
        return observable;
    }

    /**
     * 将推送消息的extend解析为业务锻炼实体，解析失败的跳过
     */
    private List<BusinessExeciseEntity> paramsBusinessExeciseEntity(List<PushMessageEntity> list) {
        // Input order is kept, minus skipped items: messages whose extend texts parse as A, fail,
        // then parse as B give [A, B].
        List<BusinessExeciseEntity> extend = new ArrayList<>();
        BusinessExeciseEntity entity;
        for (int i = 0, size = list.size(); i < size; ++i) {
            String text = list.get(i).getExtend();
            try {
                // Any exception thrown by JsonParser.parse is caught and only that item is
                // skipped, so one bad entry does not fail the whole list.
                entity = JsonParser.parse(text, BusinessExeciseEntity.class);
                // A null parse result is skipped as well, so the returned list never holds null
                // entities.
                if (entity == null) {
                    continue;
                }
            } catch (Exception e) {
                continue;
            }
            // Reached only after a successful, non-null parse.
            extend.add(entity);
        }
        return extend;
    }

    /**
     * 根据pushId删除选择的数据
     */
    @Override
    public Observable deleteFamilyActivityByPushId(final String itemId, final String operatorId) {
        Observable<Boolean> observable = Observable.create(new Observable.OnSubscribe<Boolean>() {
            @Override
            public void call(Subscriber<? super Boolean> subscriber) {
                // Both itemId and operatorId are forwarded; this is the only delete in the class
                // that takes an operator id.
                subscriber.onNext(MsgCenterDBHelper.deleteFamilyActivityByPushId(itemId, operatorId));
                subscriber.onCompleted();
            }
        });
        return observable;
    }

    /**
     * 设置所有的家庭活动，状态为已读
     */
    @Override
    public Observable setAllFamilyActivityReaded() {
        Observable<Boolean> observable = Observable.create(new Observable.OnSubscribe<Boolean>() {
            @Override
            public void call(Subscriber<? super Boolean> subscriber) {
                subscriber.onNext(MsgCenterDBHelper.setAllFamilyActivityReaded());
                subscriber.onCompleted();
            }
        });
        return observable;
    }

    /**
     * 根据ItemId设置家庭活动为已读
     */
    @Override
    public Observable setFamilyActivityReaded(final String itemId) {
        Observable<Boolean> observable = Observable.create(new Observable.OnSubscribe<Boolean>() {
            @Override
            public void call(Subscriber<? super Boolean> subscriber) {
                // Marks one family activity read by itemId and emits the helper's Boolean.
                subscriber.onNext(MsgCenterDBHelper.setFamilyActivityReaded(itemId));
                subscriber.onCompleted();
            }
        });
        return observable;
    }

    /**
     * 根据pushId删除业务锻炼
     */
    @Override
    public Observable deleteBusinessExeciseActivity(final String itemId) {
        Observable<Boolean> observable = Observable.create(new Observable.OnSubscribe<Boolean>() {
            @Override
            public void call(Subscriber<? super Boolean> subscriber) {
                // The interface name has no "ByPushId", but the helper called here takes itemId as
                // the push id.
                subscriber.onNext(MsgCenterDBHelper.deleteBusinessExeciseByPushId(itemId));
                subscriber.onCompleted();
            }
        });
        return observable;
    }

    /**
     * 设置所有的业务锻炼为已读
     */
    @Override
    public Observable setAllBusinessExeciseActivityReaded() {
        Observable<Boolean> observable = Observable.create(new Observable.OnSubscribe<Boolean>() {
            @Override
            public void call(Subscriber<? super Boolean> subscriber) {
                // Bulk read update for business exercise entries, with no role check or argument.
                subscriber.onNext(MsgCenterDBHelper.setAllBusinessExeciseActivityReaded());
                subscriber.onCompleted();
            }
        });
        return observable;
    }

    /**
     * 根据pushId设置业务锻炼状态已读
     */
    @Override
    public Observable setBusinessExeciseActivityReaded(final String itemId) {
        Observable<Boolean> observable = Observable.create(new Observable.OnSubscribe<Boolean>() {
            @Override
            public void call(Subscriber<? super Boolean> subscriber) {
                // Per-item form of the call above, keyed by itemId.
                subscriber.onNext(MsgCenterDBHelper.setBusinessExeciseActivityReaded(itemId));
                subscriber.onCompleted();
            }
        });
        return observable;
    }

    /**
     * 获得最新的一条监测数据
     */
    @Override
    public Observable getLastPrincipalCheck() {
        Observable<PushMessageEntity> observable = Observable.create(new Observable.OnSubscribe<PushMessageEntity>() {
            @Override
            public void call(Subscriber<? super PushMessageEntity> subscriber) {
                // Every principal check operation calls only TeacherMsgCenterDBHelper, with no
                // client_role check, so it behaves the same for every role.
                subscriber.onNext(TeacherMsgCenterDBHelper.getLastPrincipalCheck());
                subscriber.onCompleted();
            }
        });
        return observable;
    }

    /**
     * 监测的列表数据
     */
    @Override
    public Observable getPrincipalCheck() {
        Observable<List<PushMessageEntity>> observable = Observable.create(new Observable.OnSubscribe<List<PushMessageEntity>>() {
            @Override
            public void call(Subscriber<? super List<PushMessageEntity>> subscriber) {
                // The list comes from the teacher helper as is; unlike getBusinessExeciseActivity,
                // an empty result is not turned into an error.
                subscriber.onNext(TeacherMsgCenterDBHelper.getPrincipalCheck());
                subscriber.onCompleted();
            }
        });
        return observable;
    }

    /**
     * 根据pushId删除监测数据
     */
    @Override
    public Observable deletePrincipalCheckByPushId(final String itemId) {
        Observable<Boolean> observable = Observable.create(new Observable.OnSubscribe<Boolean>() {
            @Override
            public void call(Subscriber<? super Boolean> subscriber) {
                // Deletion by push id also goes through the teacher helper only.
                subscriber.onNext(TeacherMsgCenterDBHelper.deletePrincipalCheckByPushId(itemId));
                subscriber.onCompleted();
            }
        });
        return observable;
    }

    /**
     * 设置监测全部已读
     */
    @Override
    public Observable setAllPrincipalCheckReaded() {
        Observable<Boolean> observable = Observable.create(new Observable.OnSubscribe<Boolean>() {
            @Override
            public void call(Subscriber<? super Boolean> subscriber) {
                // Marks every principal check entry read in the teacher helper and emits its
                // Boolean.
                subscriber.onNext(TeacherMsgCenterDBHelper.setAllPrincipalCheckReaded());
                subscriber.onCompleted();
            }
        });
        return observable;
    }

    /**
     * 通过serviceType列表中Group顺序返回最新一条消息
     */
    @Override
    public Observable getLastGroupPushMsgByServiceType() {
        Observable<List<PushMessageEntity>> observable = Observable.create(new Observable.OnSubscribe<List<PushMessageEntity>>() {
            @Override
            public void call(Subscriber<? super List<PushMessageEntity>> subscriber) {
                // The list is emitted in the order the selected helper returns it; nothing here
                // sorts, filters or trims it.
                if ("1".equals(GlobalConstants.client_role)) {
                    subscriber.onNext(ParentMsgCenterDBHelper.getLastPushMsgGroupByServiceType());
                } else if ("0".equals(GlobalConstants.client_role)) {
                    subscriber.onNext(TeacherMsgCenterDBHelper.getLastPushMsgGroupByServiceType());
                }
                subscriber.onCompleted();
            }
        });
        return observable;
    }

    /**
     * 通过serviceType列表中Group顺序返回未读消息总数
     */
    @Override
    public Observable getUnreadPushMsgGroupCountByServiceType() {
        // Emits one List<Integer> of unread counts; it reaches subscribers in exactly the selected
        // helper's order, with no remapping here.
        Observable<List<Integer>> observable = Observable.create(new Observable.OnSubscribe<List<Integer>>() {
            @Override
            public void call(Subscriber<? super List<Integer>> subscriber) {
                if ("1".equals(GlobalConstants.client_role)) {
                    subscriber.onNext(ParentMsgCenterDBHelper.getUnreadPushMsgGroupCountByServiceType());
                } else if ("0".equals(GlobalConstants.client_role)) {
                    subscriber.onNext(TeacherMsgCenterDBHelper.getUnreadPushMsgGroupCountByServiceType());
                }
                // As in the other role-dispatched methods, completion is sent even when no role
                // matched and no list was emitted.
                subscriber.onCompleted();
            }
        });
        return observable;
    }

}
