/*
 * Gives message-center views access to push-message operations. Each public method builds a new
 * use case over the one repository created in the constructor. It runs the use case with the
 * caller's Transformer and passes the result to a callback. Some methods chain further work on
 * success: loading push messages by service type can then mark that type read, and loading
 * attendances always marks attendances read. Fetching unread group counts then fetches the last
 * group messages. Whether a callback may be null differs per method.
 */
package com.app.android.parents.msgcenter.presenter;

import com.app.android.parents.msgcenter.viewinterface.IBusinessExeciseView;
import com.app.android.parents.msgcenter.viewinterface.IMsgCenterCallback;
import com.app.android.parents.msgcenter.viewinterface.IMsgCenterListCallback;
import com.app.android.parents.msgcenter.viewinterface.IMsgOptCallback;
import com.app.cmandroid.commondata.FeedSubscriber;
import com.app.data.msgcenter.interactors.AttendancesAllReadedUseCase;
import com.app.data.msgcenter.interactors.AttendancesDeleteUseCase;
import com.app.data.msgcenter.interactors.AttendancesGetUseCase;
import com.app.data.msgcenter.interactors.BusinessExeciseAcitivityReadedUseCase;
import com.app.data.msgcenter.interactors.BusinessExeciseActivityAllReadedUseCase;
import com.app.data.msgcenter.interactors.BusinessExeciseGetUseCase;
import com.app.data.msgcenter.interactors.DeletePushMsgUseCase;
import com.app.data.msgcenter.interactors.FamilyActivityAllReadedUseCase;
import com.app.data.msgcenter.interactors.FamilyActivityDeleteUseCase;
import com.app.data.msgcenter.interactors.FamilyActivityGetUseCase;
import com.app.data.msgcenter.interactors.FamilyActivityReadedUseCase;
import com.app.data.msgcenter.interactors.LastGroupPushMsgUseCase;
import com.app.data.msgcenter.interactors.MsgCenterUnreadCountUseCase;
import com.app.data.msgcenter.interactors.PushMsgAllReadedUseCase;
import com.app.data.msgcenter.interactors.PushMsgListUseCase;
import com.app.data.msgcenter.interactors.UnreadPushMsgGroupCountUseCase;
import com.app.data.msgcenter.repository.MsgCenterRepo;
import com.app.data.msgcenter.repository.impl.MsgCenterRepoImpl;
import com.app.domain.classmoment.models.BusinessExeciseEntity;
import com.app.domain.classmoment.models.PushMessageEntity;

import java.util.List;

import rx.Observable;

public class MsgCenterPresenter {

    /**
     * Created once per presenter and passed to every use case, so all operations here go through
     * the same repository instance.
     */
    private MsgCenterRepo mRepo;

    /**
     * Supplied by the caller and handed unchanged to every execute call.
     */
    private Observable.Transformer mTransformer;

    public MsgCenterPresenter(Observable.Transformer transformer) {
        this.mTransformer = transformer;
        this.mRepo = new MsgCenterRepoImpl();
    }

    /**
     * Deletes one push message; a true result calls onSuccess and false calls onFailed. The
     * callback is used without a null check, so it must be non-null. No onError override here, so
     * errors get only FeedSubscriber's own handling.
     */
    public void deletePushMsgById(String pushMsgId, final IMsgOptCallback iMsgOptCallback) {
        DeletePushMsgUseCase deletePushMsgUseCase = new DeletePushMsgUseCase(mRepo, pushMsgId);
        deletePushMsgUseCase.execute(new FeedSubscriber<Boolean>() {
            @Override
            public void onSuccess(Boolean isSuccess) {
                if (isSuccess) {
                    iMsgOptCallback.onSuccess();
                } else {
                    iMsgOptCallback.onFailed();
                }
            }
        }, mTransformer);
    }

    /**
     * Delivers the messages of one service type first. Then, only if isAllReaded is true, it
     * starts a separate mark-all-read for the same type whose outcome is not reported.
     */
    public void getAllPushMsgByServiceType(final int serviceType, final boolean isAllReaded, final IMsgCenterListCallback iMsgCenterListCallback) {
        PushMsgListUseCase pushMsgUseCase = new PushMsgListUseCase(mRepo, serviceType);
        pushMsgUseCase.execute(new FeedSubscriber<List<PushMessageEntity>>() {
            @Override
            public void onSuccess(List<PushMessageEntity> datas) {
                iMsgCenterListCallback.onSuccess(datas);
                if (isAllReaded) {
                    // Passing null is allowed because setAllReadedByServiceType checks its
                    // callback before using it.
                    setAllReadedByServiceType(serviceType, null);
                }
            }
        }, mTransformer);
    }

    /**
     * Marks every push message of serviceType as read; with a null callback the true/false result
     * is simply dropped.
     */
    public void setAllReadedByServiceType(final int serviceType, final IMsgOptCallback iMsgOptCallback) {
        PushMsgAllReadedUseCase allReadedUseCase = new PushMsgAllReadedUseCase(mRepo, serviceType);
        allReadedUseCase.execute(new FeedSubscriber<Boolean>() {
            @Override
            public void onSuccess(Boolean isSuccuess) {
                if (iMsgOptCallback != null) {
                    if (isSuccuess) {
                        iMsgOptCallback.onSuccess();
                    } else {
                        iMsgOptCallback.onFailed();
                    }
                }
            }
        }, mTransformer);
    }

    public void getUnreadMsgCenterInfo(final IMsgCenterCallback iMsgCenterCallback) {
        MsgCenterUnreadCountUseCase msgCenterUnreadCountUseCase = new MsgCenterUnreadCountUseCase(mRepo);
        msgCenterUnreadCountUseCase.execute(new FeedSubscriber<Integer>() {
            @Override
            public void onSuccess(Integer unreadMsgCount) {
            }
        }, mTransformer);
    }

    /**
     * Each successful fetch hands the list to the callback and then marks all attendances read, so
     * a load always clears attendance unread state.
     */
    public void getAttendances(final IMsgCenterListCallback iMsgCenterListCallback) {
        AttendancesGetUseCase attendancesGetUseCase = new AttendancesGetUseCase(mRepo);
        attendancesGetUseCase.execute(new FeedSubscriber<List<PushMessageEntity>>() {
            @Override
            public void onSuccess(List<PushMessageEntity> attendances) {
                iMsgCenterListCallback.onSuccess(attendances);
                // Null is accepted because setAllAttendanceReaded never reads its callback.
                setAllAttendanceReaded(null);
            }
        }, mTransformer);
    }

    /**
     * Same true/false to onSuccess/onFailed mapping as deletePushMsgById; the callback must be
     * non-null.
     */
    public void deleteAttendanceByPushId(String pushMsgId, final IMsgOptCallback iMsgOptCallback) {
        AttendancesDeleteUseCase attendancesDeleteUseCase = new AttendancesDeleteUseCase(mRepo, pushMsgId);
        attendancesDeleteUseCase.execute(new FeedSubscriber<Boolean>() {
            @Override
            public void onSuccess(Boolean isSuccess) {
                if (isSuccess) {
                    iMsgOptCallback.onSuccess();
                } else {
                    iMsgOptCallback.onFailed();
                }
            }
        }, mTransformer);
    }

    public void setAllAttendanceReaded(IMsgOptCallback iMsgOptCallback) {
        AttendancesAllReadedUseCase attendancesAllReadedUseCase = new AttendancesAllReadedUseCase(mRepo);
        attendancesAllReadedUseCase.execute(new FeedSubscriber<Boolean>() {
            @Override
            public void onSuccess(Boolean isSuccuess) {

            }
        }, mTransformer);
    }

    /**
     * Unlike getAttendances, this only delivers the list and does not mark family activity
     * messages read.
     */
    public void getFamilyActivity(final IMsgCenterListCallback iMsgCenterListCallback) {
        FamilyActivityGetUseCase familyActivityGetUseCase = new FamilyActivityGetUseCase(mRepo);
        familyActivityGetUseCase.execute(new FeedSubscriber<List<PushMessageEntity>>() {
            @Override
            public void onSuccess(List<PushMessageEntity> datas) {
                iMsgCenterListCallback.onSuccess(datas);
            }
        }, mTransformer);
    }

    /**
     * This is the only getter that overrides onError: the throwable's message, which may be null,
     * is passed to the view's onFailed. super is called first in both overrides so
     * FeedSubscriber's own handling still runs.
     */
    public void getBusinessExeciseActivity(final IBusinessExeciseView iBusinessExeciseView) {
        BusinessExeciseGetUseCase iGetBusinessExecisePush = new BusinessExeciseGetUseCase(mRepo);
        iGetBusinessExecisePush.execute(new FeedSubscriber<List<BusinessExeciseEntity>>() {

            @Override
            public void onError(Throwable throwable) {
                super.onError(throwable);
                String errorMsg = throwable.getMessage();
                iBusinessExeciseView.onFailed(errorMsg);
            }

            @Override
            public void onSuccess(List<BusinessExeciseEntity> infos) {
                super.onSuccess(infos);
                iBusinessExeciseView.onSuccess(infos);
            }
        }, mTransformer);


    }


    /**
     * Delete needs both the push id and the log id; a true result calls onSuccess, false calls
     * onFailed, and the callback must be non-null.
     */
    public void deleteFamilyActivityByPushId(String pushMsgId, String logId, final IMsgOptCallback iMsgOptCallback) {
        FamilyActivityDeleteUseCase familyActivityDeleteUseCase = new FamilyActivityDeleteUseCase(mRepo, pushMsgId, logId);
        familyActivityDeleteUseCase.execute(new FeedSubscriber<Boolean>() {
            @Override
            public void onSuccess(Boolean isSuccess) {
                if (isSuccess) {
                    iMsgOptCallback.onSuccess();
                } else {
                    iMsgOptCallback.onFailed();
                }
            }
        }, mTransformer);
    }

    /**
     * The callback is called without a null check here, unlike the business-exercise read methods,
     * so callers must pass one.
     */
    public void setAllFamilyActivityReaded(final IMsgOptCallback iMsgOptCallback) {
        FamilyActivityAllReadedUseCase familyActivityAllReadedUseCase = new FamilyActivityAllReadedUseCase(mRepo);
        familyActivityAllReadedUseCase.execute(new FeedSubscriber<Boolean>() {
            @Override
            public void onSuccess(Boolean isSuccess) {
                if (isSuccess) {
                    iMsgOptCallback.onSuccess();
                } else {
                    iMsgOptCallback.onFailed();
                }
            }
        }, mTransformer);
    }

    /**
     * Marks one family activity message read; the outcome is not passed back, so the callback
     * argument may be null.
     */
    public void setFamilyActivityReaded(String pushId, IMsgOptCallback iMsgOptCallback) {
        FamilyActivityReadedUseCase familyActivityReadedUseCase = new FamilyActivityReadedUseCase(mRepo, pushId);
        familyActivityReadedUseCase.execute(new FeedSubscriber<Boolean>() {
            @Override
            public void onSuccess(Boolean isSuccuess) {

            }
        }, mTransformer);
    }

    /**
     * Uses a raw FeedSubscriber, so the success value is an Object and is not inspected. Any
     * success calls onSuccess and any error calls onFailed, and both are skipped when the callback
     * is null.
     */
    public void setAllBusinessExeciseActivityReaded(final IMsgOptCallback iMsgOptCallback) {
        BusinessExeciseActivityAllReadedUseCase businessExeciseActivityAllReadedUseCase = new BusinessExeciseActivityAllReadedUseCase(mRepo);
        businessExeciseActivityAllReadedUseCase.execute(new FeedSubscriber() {
            @Override
            public void onError(Throwable throwable) {
                super.onError(throwable);
                if (iMsgOptCallback != null) {
                    iMsgOptCallback.onFailed();
                }
            }

            @Override
            public void onSuccess(Object data) {
                super.onSuccess(data);
                if (iMsgOptCallback != null) {
                    iMsgOptCallback.onSuccess();
                }
            }
        }, mTransformer);

    }

    /**
     * The Boolean result is not checked: a false value still reaches onSuccess, and only an error
     * calls onFailed. The use case takes pushId before the repository, the reverse of the other
     * constructors here.
     */
    public void setBusinessExeciseActivityReaded(String pushId, final IMsgOptCallback iMsgOptCallback) {
        BusinessExeciseAcitivityReadedUseCase businessExeciseAcitivityReadedUseCase = new BusinessExeciseAcitivityReadedUseCase(pushId, mRepo);
        businessExeciseAcitivityReadedUseCase.execute(new FeedSubscriber<Boolean>() {
            @Override
            public void onError(Throwable throwable) {
                super.onError(throwable);
                if (iMsgOptCallback != null) {
                    iMsgOptCallback.onFailed();
                }
            }

            @Override
            public void onSuccess(Boolean data) {
                super.onSuccess(data);
                if (iMsgOptCallback != null) {
                    iMsgOptCallback.onSuccess();
                }
            }
        }, mTransformer);
    }

    /**
     * Takes no service type. Unread counts reach the callback first, and then the last group
     * messages are requested with the same callback, so the view receives the counts before those
     * messages.
     */
    public void getUnreadPushMsgGroupCountByServiceType(final IMsgCenterCallback iMsgCenterCallback) {
        UnreadPushMsgGroupCountUseCase unreadPushMsgGroupCountUseCase = new UnreadPushMsgGroupCountUseCase(mRepo);
        unreadPushMsgGroupCountUseCase.execute(new FeedSubscriber<List<Integer>>() {
            @Override
            public void onSuccess(List<Integer> datas) {
                iMsgCenterCallback.onUnreadPushMsgCount(datas);
                // Started only from the success path, so if the count fetch fails, the last
                // messages are never requested by this chain.
                getLastGroupPushMsgByServiceType(iMsgCenterCallback);
            }
        }, mTransformer);
    }

    /**
     * Can also be called on its own. It passes the use case's message list straight to
     * onLastGroupPushMsgSuccess, and the callback must be non-null.
     */
    public void getLastGroupPushMsgByServiceType(final IMsgCenterCallback iMsgCenterCallback) {
        LastGroupPushMsgUseCase lastGroupPushMsgUseCase = new LastGroupPushMsgUseCase(mRepo);
        lastGroupPushMsgUseCase.execute(new FeedSubscriber<List<PushMessageEntity>>() {
            @Override
            public void onSuccess(List<PushMessageEntity> datas) {
                iMsgCenterCallback.onLastGroupPushMsgSuccess(datas);
            }
        }, mTransformer);
    }
}
