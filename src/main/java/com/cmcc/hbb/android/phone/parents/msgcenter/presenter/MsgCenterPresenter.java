/*
 * Runs the message center's data operations: listing, deleting and marking read push messages,
 * attendance records, family activities, business exercises and contact book entries. Every method
 * builds a new use case, runs it with the transformer given to the constructor and turns the
 * result into calls on the given callback. Most use cases share the one repository made in the
 * constructor, while the contact book ones take none. Some methods start a second request after
 * success, such as marking a list read once it has been delivered, or fetching the latest group
 * messages once unread counts arrive.
 */
package com.cmcc.hbb.android.phone.parents.msgcenter.presenter;

import com.cmcc.hbb.android.phone.common_data.FeedSubscriber;
import com.cmcc.hbb.android.phone.parents.msgcenter.viewinterface.IBusinessExeciseView;
import com.cmcc.hbb.android.phone.parents.msgcenter.viewinterface.IMsgCenterCallback;
import com.cmcc.hbb.android.phone.parents.msgcenter.viewinterface.IMsgCenterListCallback;
import com.cmcc.hbb.android.phone.parents.msgcenter.viewinterface.IMsgOptCallback;
import com.telvavex.hbb.data.msgcenter.interactors.AttendancesAllReadedUseCase;
import com.telvavex.hbb.data.msgcenter.interactors.AttendancesDeleteUseCase;
import com.telvavex.hbb.data.msgcenter.interactors.AttendancesGetUseCase;
import com.telvavex.hbb.data.msgcenter.interactors.BusinessExeciseAcitivityReadedUseCase;
import com.telvavex.hbb.data.msgcenter.interactors.BusinessExeciseActivityAllReadedUseCase;
import com.telvavex.hbb.data.msgcenter.interactors.BusinessExeciseGetUseCase;
import com.telvavex.hbb.data.msgcenter.interactors.ContactBookAllReadedUseCase;
import com.telvavex.hbb.data.msgcenter.interactors.ContactBookDeleteUsecase;
import com.telvavex.hbb.data.msgcenter.interactors.ContactBookGetUseCase;
import com.telvavex.hbb.data.msgcenter.interactors.ContactBookReadUseCase;
import com.telvavex.hbb.data.msgcenter.interactors.DeletePushMsgUseCase;
import com.telvavex.hbb.data.msgcenter.interactors.FamilyActivityAllReadedUseCase;
import com.telvavex.hbb.data.msgcenter.interactors.FamilyActivityDeleteUseCase;
import com.telvavex.hbb.data.msgcenter.interactors.FamilyActivityGetUseCase;
import com.telvavex.hbb.data.msgcenter.interactors.FamilyActivityReadedUseCase;
import com.telvavex.hbb.data.msgcenter.interactors.LastGroupPushMsgUseCase;
import com.telvavex.hbb.data.msgcenter.interactors.MsgCenterUnreadCountUseCase;
import com.telvavex.hbb.data.msgcenter.interactors.PushMsgAllReadedUseCase;
import com.telvavex.hbb.data.msgcenter.interactors.PushMsgListUseCase;
import com.telvavex.hbb.data.msgcenter.interactors.UnreadPushMsgGroupCountUseCase;
import com.telvavex.hbb.data.msgcenter.repository.MsgCenterRepo;
import com.telvavex.hbb.data.msgcenter.repository.impl.MsgCenterRepoImpl;
import com.telvavex.hbb.domain.classmoment.models.BusinessExeciseEntity;
import com.telvavex.hbb.domain.classmoment.models.PushMessageEntity;

import java.util.List;

import rx.Observable;

public class MsgCenterPresenter {
    /**
     * Passed to every execute call, so all operations here run under the same transformer.
     */
    private Observable.Transformer mTransformer;
    /**
     * Created once per presenter and shared by every use case that takes a repository.
     */
    private MsgCenterRepo mRepo;
    //app消息数据presenter部分

    public MsgCenterPresenter(Observable.Transformer schedulers) {
        mTransformer = schedulers;
        mRepo = new MsgCenterRepoImpl();
    }

    /**
     * 根据服务类型查询推送消息列表.
     *
     * @param serviceType      服务类型
     * @param isUpdate         为 true 时在查询成功后将该类型消息全部标记为已读
     * @param callback         列表回调
     */
    public void getAllPushMsgByServiceType(final int serviceType, final boolean isUpdate, final IMsgCenterListCallback callback) {
        new PushMsgListUseCase(mRepo, serviceType).execute(
                new FeedSubscriber<List<PushMessageEntity>>() {
                    @Override
                    public void onSuccess(List<PushMessageEntity> entity) {
                        callback.onSuccess(entity);
                        if(isUpdate){
                            setAllReadedByServiceType(serviceType, null);
                        }
                    }
                }, mTransformer);
    }

    /**
     * 将指定服务类型的推送消息全部标记为已读.
     *
     * @param serviceType    服务类型
     * @param callback       结果回调，可为 null
     */
    public void setAllReadedByServiceType(final int serviceType, final IMsgOptCallback callback) {
        // Only the success path is overridden: true calls onSuccess, false calls onFailed, and an
        // error never reaches the callback, because the base subscriber holds no reference to it.
        new PushMsgAllReadedUseCase(mRepo, serviceType).execute(new FeedSubscriber<Boolean>() {
            @Override
            public void onSuccess(Boolean entity) {
                if (callback != null) {
                    if (entity) {
                        callback.onSuccess();
                    } else {
                        callback.onFailed();
                    }
                }
            }
        }, mTransformer);
    }

    /**
     * Chains two loads: the unread counts go to the callback, then the latest message per group is
     * requested with the same callback. In this chain, onLastGroupPushMsgSuccess always comes
     * after onUnreadPushMsgCount and never runs if the count load fails.
     */
    public void getUnreadPushMsgGroupCountByServiceType(final IMsgCenterCallback callback) {
        new UnreadPushMsgGroupCountUseCase(mRepo).execute(new FeedSubscriber<List<Integer>>() {
            @Override
            public void onSuccess(List<Integer> entity) {
                callback.onUnreadPushMsgCount(entity);
                getLastGroupPushMsgByServiceType(callback);
            }
        }, mTransformer);
    }

    /**
     * Can also be called on its own; the callback gets only the success result.
     */
    public void getLastGroupPushMsgByServiceType(final IMsgCenterCallback callback) {
        new LastGroupPushMsgUseCase(mRepo).execute(new FeedSubscriber<List<PushMessageEntity>>() {
            @Override
            public void onSuccess(List<PushMessageEntity> entity) {
                callback.onLastGroupPushMsgSuccess(entity);
            }
        }, mTransformer);
    }

    /**
     * The callback must not be null: true calls onSuccess, false calls onFailed, and neither call
     * is null-checked.
     */
    public void deletePushMsgById(String id, final IMsgOptCallback callback) {
        new DeletePushMsgUseCase(mRepo, id).execute(new FeedSubscriber<Boolean>() {
            @Override
            public void onSuccess(Boolean entity) {
                if (entity) {
                    callback.onSuccess();
                } else {
                    callback.onFailed();
                }
            }
        }, mTransformer);
    }

    public void getUnreadMsgCenterInfo(final IMsgCenterCallback callback){
        new MsgCenterUnreadCountUseCase(mRepo).execute(new FeedSubscriber<Integer>() {
            @Override
            public void onSuccess(Integer entity) {
            }
        }, mTransformer);
    }

    /**
     * After the list reaches the callback, a mark-all-read request follows for attendance records
     * with no callback, so each successful load also sends that update.
     */
    public void getAttendances(final IMsgCenterListCallback callback) {
        new AttendancesGetUseCase(mRepo).execute(new FeedSubscriber<List<PushMessageEntity>>() {
            @Override
            public void onSuccess(List<PushMessageEntity> entity) {
                callback.onSuccess(entity);
                setAllAttendanceReaded(null);
            }
        }, mTransformer);
    }

    /**
     * Uses the same true/false mapping as deletePushMsgById, and the callback must not be null.
     */
    public void deleteAttendanceByPushId(String id, final IMsgOptCallback callback) {
        new AttendancesDeleteUseCase(mRepo, id).execute(new FeedSubscriber<Boolean>() {
            @Override
            public void onSuccess(Boolean entity) {
                if (entity) {
                    callback.onSuccess();
                } else {
                    callback.onFailed();
                }
            }
        }, mTransformer);
    }

    public void setAllAttendanceReaded(IMsgOptCallback callback) {
        new AttendancesAllReadedUseCase(mRepo).execute(new FeedSubscriber<Boolean>() {
            @Override
            public void onSuccess(Boolean entity) {
            }
        }, mTransformer);
    }

    /**
     * Only a successful result reaches the callback; nothing here overrides the empty or failure
     * outcomes.
     */
    public void getFamilyActivity(final IMsgCenterListCallback callback){
        new FamilyActivityGetUseCase(mRepo).execute(new FeedSubscriber<List<PushMessageEntity>>() {
            @Override
            public void onSuccess(List<PushMessageEntity> entity) {
                callback.onSuccess(entity);
            }
        },mTransformer);
    }

    /**
     * Unlike the other loads, this one also overrides onError and passes only the exception
     * message to the view, which is null for an exception built without one. The super calls let
     * the base subscriber run its own handling before the view is told.
     */
    public void getBusinessExeciseActivity(final IBusinessExeciseView iBusinessExeciseView){
        new BusinessExeciseGetUseCase(mRepo).execute(new FeedSubscriber<List<BusinessExeciseEntity>>() {

            @Override
            public void onSuccess(List<BusinessExeciseEntity> businessExeciseEntities) {
                super.onSuccess(businessExeciseEntities);
                iBusinessExeciseView.onSuccess(businessExeciseEntities);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                iBusinessExeciseView.onFailed(e.getMessage());
            }
        },mTransformer);
    }

    /**
     * status goes to the use case unchanged; the callback must not be null for either result.
     */
    public void deleteFamilyActivityByPushId(String id, String status, final IMsgOptCallback callback){
        new FamilyActivityDeleteUseCase(mRepo, id, status).execute(new FeedSubscriber<Boolean>() {
            @Override
            public void onSuccess(Boolean entity) {
                if (entity) {
                    callback.onSuccess();
                } else {
                    callback.onFailed();
                }
            }
        }, mTransformer);
    }

    /**
     * The callback is used here without a null check, unlike in
     * setAllBusinessExeciseActivityReaded, so callers must pass one.
     */
    public void setAllFamilyActivityReaded(final IMsgOptCallback callback){
        new FamilyActivityAllReadedUseCase(mRepo).execute(new FeedSubscriber<Boolean>() {
            @Override
            public void onSuccess(Boolean entity) {
                if (entity) {
                    callback.onSuccess();
                } else {
                    callback.onFailed();
                }
            }
        }, mTransformer);
    }

    public void setFamilyActivityReaded(String id, IMsgOptCallback callback){
        new FamilyActivityReadedUseCase(mRepo, id).execute(new FeedSubscriber<Boolean>() {
            @Override
            public void onSuccess(Boolean entity) {
            }
        }, mTransformer);
    }


    /**
     * The raw subscriber type leaves the result untyped and its value is ignored: any success
     * calls onSuccess, an error calls onFailed, and a null callback is allowed on both paths.
     */
    public void setAllBusinessExeciseActivityReaded(final IMsgOptCallback callback){
        new BusinessExeciseActivityAllReadedUseCase(mRepo).execute(new FeedSubscriber() {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                if(callback!=null){
                    callback.onFailed();
                }
            }

            @Override
            public void onSuccess(Object o) {
                super.onSuccess(o);
                if(callback!=null){
                    callback.onSuccess();
                }
            }
        },mTransformer);
    }

    /**
     * Uses the same null-tolerant mapping as the mark-all version. The use case takes the id
     * before the repository, the reverse order of the other id-based use cases.
     */
    public void setBusinessExeciseActivityReaded(String id, final IMsgOptCallback callback){
        new BusinessExeciseAcitivityReadedUseCase(id,mRepo).execute(new FeedSubscriber<Boolean>(){

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                if(callback!=null){
                    callback.onFailed();
                }
            }

            @Override
            public void onSuccess(Boolean aBoolean) {
                super.onSuccess(aBoolean);
                if(callback!=null){
                    callback.onSuccess();
                }
            }
        },mTransformer);
    }



    /**
     * The contact book use cases take no repository from this presenter, so mRepo plays no part in
     * them.
     */
    public void getContactBook(final IMsgCenterListCallback callback) {
        new ContactBookGetUseCase().execute(new FeedSubscriber<List<PushMessageEntity>>() {
            @Override
            public void onSuccess(List<PushMessageEntity> entity) {
                callback.onSuccess(entity);
            }
        }, mTransformer);
    }

    /**
     * onSuccess is called for any Boolean result, true or false, and the callback must not be
     * null.
     */
    public void setContactBookAllReaded(final IMsgOptCallback callback) {
        new ContactBookAllReadedUseCase().execute(new FeedSubscriber<Boolean>() {
            @Override
            public void onSuccess(Boolean entity) {
                callback.onSuccess();
            }
        }, mTransformer);
    }

    /**
     * Same mapping for a single entry by id: any Boolean result calls onSuccess.
     */
    public void setContactBookReaded(String id, final IMsgOptCallback callback) {
        new ContactBookReadUseCase(id).execute(new FeedSubscriber<Boolean>() {
            @Override
            public void onSuccess(Boolean entity) {
                callback.onSuccess();
            }
        }, mTransformer);
    }

    /**
     * Passes id and status through unchanged; as with the other contact book calls, onSuccess runs
     * for either Boolean value.
     */
    public void deleteContactBookMsgByPushId(String id, String status, final IMsgOptCallback callback) {
        new ContactBookDeleteUsecase(id, status).execute(new FeedSubscriber<Boolean>() {
            @Override
            public void onSuccess(Boolean entity) {
                callback.onSuccess();
            }
        }, mTransformer);
    }


}
