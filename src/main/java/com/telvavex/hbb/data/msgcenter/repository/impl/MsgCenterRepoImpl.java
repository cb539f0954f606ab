/*
 * Exposes the message center's locally stored push messages as RxJava 1 Observables, one per query
 * or update. Each public method wraps one static call on MsgCenterDBHelper,
 * ParentMsgCenterDBHelper or TeacherMsgCenterDBHelper in Observable.create. No database work
 * happens until something subscribes, and each new subscription runs the call again. Where parent
 * and teacher data sit in separate helpers, the method picks one by reading the shared
 * GlobalConstants.client_role string when it is subscribed. Business-exercise activities take one
 * extra step: each stored message's extend JSON is parsed into a BusinessExeciseEntity.
 */
package com.telvavex.hbb.data.msgcenter.repository.impl;

import com.cmcc.hbb.android.phone.common_data.constant.GlobalConstants;
import com.cmcc.hbb.android.phone.common_data.utils.JsonParser;
import com.telvavex.hbb.data.msgcenter.db.MsgCenterDBHelper;
import com.telvavex.hbb.data.msgcenter.db.ParentMsgCenterDBHelper;
import com.telvavex.hbb.data.msgcenter.db.TeacherMsgCenterDBHelper;
import com.telvavex.hbb.data.msgcenter.repository.MsgCenterRepo;
import com.telvavex.hbb.domain.classmoment.models.BusinessExeciseEntity;
import com.telvavex.hbb.domain.classmoment.models.PushMessageEntity;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.Subscriber;

/**
 * The class has no fields, so every emitted value comes straight from a helper. All methods return
 * a raw Observable, so callers must know the element type each one emits; it is the type argument
 * of its OnSubscribe.
 */
public class MsgCenterRepoImpl implements MsgCenterRepo {
//"1"家长；"0"老师。

    /**
     * 删除指定Id的消息
     * @param itemId
     * @return
     */
    @Override
    public Observable deletePushMsgById(final String itemId) {
        // The helper is called inside call, so the delete runs on the subscribing thread and runs
        // again on every subscription. No scheduler is set here.
        return Observable.create(new Observable.OnSubscribe<Boolean>() {
            @Override
            public void call(Subscriber<? super Boolean> subscriber) {
                subscriber.onNext(MsgCenterDBHelper.deletePushMsgById(itemId));
                subscriber.onCompleted();
            }
        });
    }

    /**
     * 根据业务类型获取所有的消息
     * @return
     */
    @Override
    public Observable getAllPushMsgByServiceType(final int serviceType) {
        // Emits the helper's list as a single item, unchanged. An empty list is passed on as is
        // and does not become an error, unlike in getBusinessExeciseActivity.
        return Observable.create(new Observable.OnSubscribe<List<PushMessageEntity>>() {
            @Override
            public void call(Subscriber<? super List<PushMessageEntity>> subscriber) {
                subscriber.onNext(MsgCenterDBHelper.getAllPushMsgByServiceTypeOperateType(serviceType));
                subscriber.onCompleted();
            }
        });
    }

    /**
     * 将该类型所有的消息标为已读
     * @param serviceType
     * @return
     */
    @Override
    public Observable setAllReadedByServiceType(final int serviceType) {
        // Emits the Boolean returned by the helper once, then completes.
        return Observable.create(new Observable.OnSubscribe<Boolean>() {
            @Override
            public void call(Subscriber<? super Boolean> subscriber) {
                subscriber.onNext(MsgCenterDBHelper.setAllReadedByServiceType(serviceType));
                subscriber.onCompleted();
            }
        });
    }

    /**
     * 获取消息面板的数目
     * @return
     */
    @Override
    public Observable getUnreadMsgCenterInfo() {
        // The helper is chosen by role when the Observable is subscribed, not when it is built. If
        // client_role changes between creation and subscription, the value at subscription decides
        // which helper is read.
        return Observable.create(new Observable.OnSubscribe<Integer>() {
            @Override
            public void call(Subscriber<? super Integer> subscriber) {
                // Putting the literal first means a null client_role matches neither branch. For
                // any role other than "1" or "0" no onNext is sent and the subscriber sees only
                // onCompleted, so callers must handle a stream that ends without a count.
                if ("1".equals(GlobalConstants.client_role)){ //家长
                    subscriber.onNext(ParentMsgCenterDBHelper.getUnreadMsgCenterInfo());
                } else if("0".equals(GlobalConstants.client_role)){ //老师
                    subscriber.onNext(TeacherMsgCenterDBHelper.getUnreadMsgCenterInfo());
                }
                // onCompleted sits outside the if chain, so the stream ends even when neither role
                // matched.
                subscriber.onCompleted();
            }
        });
    }

    /**
     * 获取最新一条考勤
     * @return
     */
    @Override
    public Observable getLastAttendance() {
        // Uses the same role switch as getUnreadMsgCenterInfo: parents read from
        // ParentMsgCenterDBHelper and teachers from TeacherMsgCenterDBHelper. Any other role gets
        // a stream that completes without emitting.
        return Observable.create(new Observable.OnSubscribe<PushMessageEntity>() {
            @Override
            public void call(Subscriber<? super PushMessageEntity> subscriber) {
                if ("1".equals(GlobalConstants.client_role)){ //家长
                    subscriber.onNext(ParentMsgCenterDBHelper.getLastAttendance());
                } else if("0".equals(GlobalConstants.client_role)){ //老师
                    subscriber.onNext(TeacherMsgCenterDBHelper.getLastAttendance());
                }
                subscriber.onCompleted();
            }
        });
    }

    /**
     * 获取考勤信息
     * @return
     */
    @Override
    public Observable getAttendances() {
        // Returns the whole attendance list for the current role in one emission. An unmatched
        // role behaves as in the methods above.
        return Observable.create(new Observable.OnSubscribe<List<PushMessageEntity>>() {
            @Override
            public void call(Subscriber<? super List<PushMessageEntity>> subscriber) {
                if ("1".equals(GlobalConstants.client_role)){ //家长
                    subscriber.onNext(ParentMsgCenterDBHelper.getAttendances());
                }else if("0".equals(GlobalConstants.client_role)){ //老师
                    subscriber.onNext(TeacherMsgCenterDBHelper.getAttendances());
                }
                subscriber.onCompleted();
            }
        });
    }

    /**
     * 删除指定Id的考勤信息
     * @param itemId
     */
    @Override
    public Observable deleteAttendanceByPushId(final String itemId) {
        // The attendance reads are split by role, but this delete goes through the shared
        // MsgCenterDBHelper with no role check.
        return Observable.create(new Observable.OnSubscribe<Boolean>() {
            @Override
            public void call(Subscriber<? super Boolean> subscriber) {
                subscriber.onNext(MsgCenterDBHelper.deleteAttendanceByPushId(itemId));
                subscriber.onCompleted();
            }
        });
    }

    /**
     * 将所有考勤标为已读
     */
    @Override
    public Observable setAllAttendanceReaded() {
        // Marks attendance as read in the helper for the current role. For an unmatched role no
        // Boolean is emitted, so a caller waiting for true or false receives neither.
        return Observable.create(new Observable.OnSubscribe<Boolean>() {
            @Override
            public void call(Subscriber<? super Boolean> subscriber) {
                if ("1".equals(GlobalConstants.client_role)){ //家长
                    subscriber.onNext(ParentMsgCenterDBHelper.setAllAttendanceReaded());
                }else if("0".equals(GlobalConstants.client_role)){ //老师
                    subscriber.onNext(TeacherMsgCenterDBHelper.setAllAttendanceReaded());
                }
                subscriber.onCompleted();
            }
        });
    }

    /**
     * 根据业务类型设置消息面板已读
     * @return
     */
    @Override
    public Observable setAllAttendanceReadedByServiceType(final int serviceType) {
        // Always calls TeacherMsgCenterDBHelper, whatever client_role holds, and passes
        // serviceType through unchanged.
        return Observable.create(new Observable.OnSubscribe<Boolean>() {
            @Override
            public void call(Subscriber<? super Boolean> subscriber) {
                subscriber.onNext(TeacherMsgCenterDBHelper.setAllAttendanceReadedByServiceType(serviceType));
                subscriber.onCompleted();
            }
        });
    }

    /**
     * 获取家庭活动：最近一条
     * @return
     */
    @Override
    public Observable getLastFamilyActivity() {
        // Reads the latest family activity from the shared helper, with no role check.
        return Observable.create(new Observable.OnSubscribe<PushMessageEntity>() {
            @Override
            public void call(Subscriber<? super PushMessageEntity> subscriber) {
                subscriber.onNext(MsgCenterDBHelper.getLastFamilyActivity());
                subscriber.onCompleted();
            }
        });
    }

    /**
     * 获取家庭活动列表
     * @return
     */
    @Override
    public Observable getFamilyActivity() {
        // Emits the full family-activity list from the shared helper as one item.
        return Observable.create(new Observable.OnSubscribe<List<PushMessageEntity>>() {
            @Override
            public void call(Subscriber<? super List<PushMessageEntity>> subscriber) {
                subscriber.onNext(MsgCenterDBHelper.getFamilyActivity());
                subscriber.onCompleted();
            }
        });
    }

    /**
     * 获取活动的列表信息
     * @return
     */
    @Override
    public Observable getBusinessExeciseActivity() {
        // This is the only method here that reports an empty result as an error instead of
        // emitting it.
        return Observable.create(new Observable.OnSubscribe<List<BusinessExeciseEntity>>() {
            @Override
            public void call(Subscriber<? super List<BusinessExeciseEntity>> subscriber) {
                // The stored rows are PushMessageEntity objects, and the extend field of each
                // holds the JSON that becomes a BusinessExeciseEntity.
                List<PushMessageEntity> activity = MsgCenterDBHelper.getBusinessExeciseActivity();
                // A null list and a list of size 0 both end the stream with onError and no onNext.
                // The return that follows stops onCompleted from being sent after the error.
                if (null == activity || activity.size() <= 0){
                    subscriber.onError(new NullPointerException());
                    return;
                }
                // Conversion runs after the emptiness check, so this can still emit an empty list.
                // For example, two stored rows whose extend JSON both fail to parse give an empty
                // list, not an error.
                subscriber.onNext(paramsBusinessExeciseEntity(activity));
                subscriber.onCompleted();
            }
        });
    }

    /**
     * Builds one BusinessExeciseEntity for each entry whose extend JSON parses to a non-null
     * object, keeping the input order. Entries that fail are dropped, so the result can be shorter
     * than the input. For example, with three entries where parsing the second throws, the result
     * holds the first and third, so its size is 2. The caller has already checked that activity is
     * non-null and non-empty.
     */
    private List<BusinessExeciseEntity> paramsBusinessExeciseEntity(List<PushMessageEntity> activity) {
        List<BusinessExeciseEntity> result = new ArrayList<>();
        // The size is read once, which holds because the input list is not changed inside the
        // loop.
        int size = activity.size();
        for (int i = 0; i < size; i++){
            // getExtend is called before the try block, so only exceptions thrown while parsing
            // are swallowed.
            String extend = activity.get(i).getExtend();
            // business is set to null on each pass, so a failed parse never carries over the
            // previous entry's object.
            BusinessExeciseEntity business = null;
            try {
                business = JsonParser.parse(extend, BusinessExeciseEntity.class);
                // A null parse result is skipped just like a thrown exception, so the result list
                // never contains null.
                if (null != business){
                    result.add(business);
                }
            } catch (Exception e){
                //ignore
            }
        }
        // Returns a new list, which may be empty; the caller emits it as is.
        return result;
    }

    /**
     * 删除指定Id的家庭活动
     * @param itemId
     * @param operatorId
     * @return
     */
    @Override
    public Observable deleteFamilyActivityByPushId(final String itemId,final String operatorId) {
        // Passes both itemId and operatorId to the helper and emits its Boolean unchanged.
        return Observable.create(new Observable.OnSubscribe<Boolean>() {
            @Override
            public void call(Subscriber<? super Boolean> subscriber) {
                subscriber.onNext(MsgCenterDBHelper.deleteFamilyActivityByPushId(itemId,operatorId));
                subscriber.onCompleted();
            }
        });
    }

    /**
     * 设置家庭活动消息面板为已读
     * @return
     */
    @Override
    public Observable setAllFamilyActivityReaded() {
        // Marks every family activity as read through the shared helper, regardless of role.
        return Observable.create(new Observable.OnSubscribe<Boolean>() {
            @Override
            public void call(Subscriber<? super Boolean> subscriber) {
                subscriber.onNext(MsgCenterDBHelper.setAllFamilyActivityReaded());
                subscriber.onCompleted();
            }
        });
    }

    /**
     * 将指定Id的家庭活动设为已读
     * @param itemId
     * @return
     */
    @Override
    public Observable setFamilyActivityReaded(final String itemId) {
        // Only the family activity whose push id equals itemId is marked as read, and the helper's
        // Boolean is emitted once.
        return Observable.create(new Observable.OnSubscribe<Boolean>() {
            @Override
            public void call(Subscriber<? super Boolean> subscriber) {
                subscriber.onNext(MsgCenterDBHelper.setFamilyActivityReaded(itemId));
                subscriber.onCompleted();
            }
        });
    }

    /**
     * 删除指定Id的活动
     * @param itemId
     * @return
     */
    @Override
    public Observable deleteBusinessExeciseActivity(final String itemId) {
        // Deletes the stored business-exercise row by push id through
        // deleteBusinessExeciseByPushId. It works on the stored row and does not parse it.
        return Observable.create(new Observable.OnSubscribe<Boolean>() {
            @Override
            public void call(Subscriber<? super Boolean> subscriber) {
                subscriber.onNext(MsgCenterDBHelper.deleteBusinessExeciseByPushId(itemId));
                subscriber.onCompleted();
            }
        });
    }

    /**
     * 设置所有业务运营面板为已读
     * @return
     */
    @Override
    public Observable setAllBusinessExeciseActivityReaded() {
        // Marks all business-exercise activities as read through the shared helper, with no role
        // check.
        return Observable.create(new Observable.OnSubscribe<Boolean>() {
            @Override
            public void call(Subscriber<? super Boolean> subscriber) {
                subscriber.onNext(MsgCenterDBHelper.setAllBusinessExeciseActivityReaded());
                subscriber.onCompleted();
            }
        });
    }

    /**
     * 将指定Id的活动设为已读
     * @param itemId
     * @return
     */
    @Override
    public Observable setBusinessExeciseActivityReaded(final String itemId) {
        // Marks one business-exercise activity as read by itemId and emits the helper's Boolean.
        return Observable.create(new Observable.OnSubscribe<Boolean>() {
            @Override
            public void call(Subscriber<? super Boolean> subscriber) {
                subscriber.onNext(MsgCenterDBHelper.setBusinessExeciseActivityReaded(itemId));
                subscriber.onCompleted();
            }
        });
    }

    /**
     * 获取的园长考勤检查最新一条消息
     * @return
     */
    @Override
    public Observable getLastPrincipalCheck() {
        // Principal-check data are read only through TeacherMsgCenterDBHelper, with no role check,
        // whatever client_role holds.
        return Observable.create(new Observable.OnSubscribe<PushMessageEntity>() {
            @Override
            public void call(Subscriber<? super PushMessageEntity> subscriber) {
                subscriber.onNext(TeacherMsgCenterDBHelper.getLastPrincipalCheck());
                subscriber.onCompleted();
            }
        });
    }

    /**
     * 获取园长考勤列表
     * @return
     */
    @Override
    public Observable getPrincipalCheck() {
        // Emits the full principal-check list from the teacher helper in a single item.
        return Observable.create(new Observable.OnSubscribe<List<PushMessageEntity>>() {
            @Override
            public void call(Subscriber<? super List<PushMessageEntity>> subscriber) {
                subscriber.onNext(TeacherMsgCenterDBHelper.getPrincipalCheck());
                subscriber.onCompleted();
            }
        });
    }

    /**
     * 删除指定园长考勤检查
     * @return
     */
    @Override
    public Observable deletePrincipalCheckByPushId(final String itemId) {
        // Deletes a principal-check entry by push id, again only through the teacher helper.
        return Observable.create(new Observable.OnSubscribe<Boolean>() {
            @Override
            public void call(Subscriber<? super Boolean> subscriber) {
                subscriber.onNext(TeacherMsgCenterDBHelper.deletePrincipalCheckByPushId(itemId));
                subscriber.onCompleted();
            }
        });
    }

    /**
     * 设置该考勤检查进入为全部已读
     * @return
     */
    @Override
    public Observable setAllPrincipalCheckReaded() {
        // Marks every principal-check entry as read through the teacher helper and emits its
        // Boolean.
        return Observable.create(new Observable.OnSubscribe<Boolean>() {
            @Override
            public void call(Subscriber<? super Boolean> subscriber) {
                subscriber.onNext(TeacherMsgCenterDBHelper.setAllPrincipalCheckReaded());
                subscriber.onCompleted();
            }
        });
    }

    /**
     * 获取每个pushMsgGroup中最后一条
     * @return
     */
    @Override
    public Observable getLastGroupPushMsgByServiceType() {
        // Emits one list holding the newest message of each push-message group, taken from the
        // helper for the current role. An unmatched role completes without a list.
        return Observable.create(new Observable.OnSubscribe<List<PushMessageEntity>>() {
            @Override
            public void call(Subscriber<? super List<PushMessageEntity>> subscriber) {
                if ("1".equals(GlobalConstants.client_role)) { //家长
                    subscriber.onNext(ParentMsgCenterDBHelper.getLastPushMsgGroupByServiceType());
                } else if ("0".equals(GlobalConstants.client_role)) { //老师
                    subscriber.onNext(TeacherMsgCenterDBHelper.getLastPushMsgGroupByServiceType());
                }
                subscriber.onCompleted();
            }
        });
    }

    /**
     * 获取每个消息面板的未读数目，按ServiceType
     * @return
     */
    @Override
    public Observable getUnreadPushMsgGroupCountByServiceType(){
        // Emits a List<Integer> of unread counts per group from the helper for the current role.
        // As with the other role-switched reads, an unknown role yields only onCompleted.
        return Observable.create(new Observable.OnSubscribe<List<Integer>>() {
            @Override
            public void call(Subscriber<? super List<Integer>> subscriber) {
                if ("1".equals(GlobalConstants.client_role)) { //家长
                    subscriber.onNext(ParentMsgCenterDBHelper. getUnreadPushMsgGroupCountByServiceType());
                } else if ("0".equals(GlobalConstants.client_role)) { //老师
                    subscriber.onNext(TeacherMsgCenterDBHelper.getUnreadPushMsgGroupCountByServiceType());
                }
                subscriber.onCompleted();
            }
        });
    }

//    region 联系簿
    /**
     *获取最新一条沟通簿信息
     * @return
     */
    @Override
    public Observable getLastContactBook() {
        // All contact-book methods below use the shared MsgCenterDBHelper with no role check.
        return Observable.create(new Observable.OnSubscribe<PushMessageEntity>() {
            @Override
            public void call(Subscriber<? super PushMessageEntity> subscriber) {
                subscriber.onNext(MsgCenterDBHelper.getLastContactBook());
                subscriber.onCompleted();
            }
        });
    }

    /**
     * 获取沟通簿信息列表
     * @return
     */
    @Override
    public Observable getContactBook() {
        // Emits the whole contact-book list from the shared helper as one item.
        return Observable.create(new Observable.OnSubscribe<List<PushMessageEntity>>() {
            @Override
            public void call(Subscriber<? super List<PushMessageEntity>> subscriber) {
                subscriber.onNext(MsgCenterDBHelper.getContactBook());
                subscriber.onCompleted();
            }
        });
    }

    /**
     * 删除沟通簿
     * @param itemId
     * @param operatorId
     * @return
     */
    @Override
    public Observable deleteContactBookByPushId(final String itemId,final String operatorId) {
        return Observable.create(new Observable.OnSubscribe<Boolean>() {
            @Override
            public void call(Subscriber<? super Boolean> subscriber) {
                // The helper method is named deleteCotactBookByPushId and takes itemId and
                // operatorId in that order.
                subscriber.onNext(MsgCenterDBHelper.deleteCotactBookByPushId(itemId,operatorId));
                subscriber.onCompleted();
            }
        });
    }

    /**
     * 将所有沟通簿标为已读
     * @return
     */
    @Override
    public Observable setAllContactBookReaded() {
        // Marks every contact-book entry as read and emits the helper's Boolean once.
        return Observable.create(new Observable.OnSubscribe<Boolean>() {
            @Override
            public void call(Subscriber<? super Boolean> subscriber) {
                subscriber.onNext(MsgCenterDBHelper.setAllContactBookReaded());
                subscriber.onCompleted();
            }
        });
    }

    /**
     * 指定Id的沟通簿设置为已读
     * @param itemId
     * @return
     */
    @Override
    public Observable setContactBookReaded(final String itemId) {
        // Marks one contact-book entry as read by itemId and then completes.
        return Observable.create(new Observable.OnSubscribe<Boolean>() {
            @Override
            public void call(Subscriber<? super Boolean> subscriber) {
                subscriber.onNext(MsgCenterDBHelper.setContactBookReaded(itemId));
                subscriber.onCompleted();
            }
        });
    }
//    endregion
}
