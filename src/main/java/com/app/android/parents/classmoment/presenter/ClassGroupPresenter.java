/*
 * Drives the class-moment feed and the actions on its items. getDataLocalAndNet reads stored
 * moments, shows them, then calls getRemoteData with those moments as the old UI data.
 * loadMoreData fetches history from given positions, and updateMomentContent and
 * updateClassGroupByPushMsg refresh the shown list. Item actions (delete, like, comment, resend,
 * removing failed posts, entering a notice) and push-message read state report to a view passed
 * per call. One GetClassMomentCollection instance is kept across getRemoteData calls, and every
 * use case is composed with the constructor's Transformer.
 */
package com.app.android.parents.classmoment.presenter;

import com.app.android.parents.base.MainUI;
import com.app.android.parents.classmoment.view.IClassGroupOptView;
import com.app.android.parents.classmoment.view.IClassGroupView;
import com.app.android.parents.classmoment.viewinterface.IUnSendMoments;
import com.app.cmandroid.commondata.FeedSubscriber;
import com.app.cmandroid.commondata.ParentConstant;
import com.app.cmandroid.commondata.constant.GlobalConstants;
import com.app.cmandroid.commondata.exception.EmptyException;
import com.app.cmandroid.commondata.responseentity.BaseResponse;
import com.app.data.classmoment.interactors.DelCommentUseCase;
import com.app.data.classmoment.interactors.GetUnSendMomentListUseCase;
import com.app.data.classmoment.interactors.UpdateClassGroupByPushMsgUseCase;
import com.app.data.classmoment.interactors.UpdateNotificationStatusUseCase;
import com.app.data.classmoment.repository.ClassGroupRepository;
import com.app.data.classmoment.repository.ClassMomentRepoImpl;
import com.app.data.classmoment.repository.PushMessageRepoImpl;
import com.app.data.classmoment.repository.impl.ClassGroupRepositoryImpl;
import com.app.data.classmoment.requestentity.MomentParam;
import com.app.data.executor.JobExecutor;
import com.app.domain.DefaultSubscriber;
import com.app.domain.classmoment.interactors.AddCommentUseCase;
import com.app.domain.classmoment.interactors.AddThumbupUseCase;
import com.app.domain.classmoment.interactors.DelClassMomentUseCase;
import com.app.domain.classmoment.interactors.DeletePublishErrorData;
import com.app.domain.classmoment.interactors.DissmisClassmomentMessage;
import com.app.domain.classmoment.interactors.GetClassMomentCollection;
import com.app.domain.classmoment.interactors.GetHistoryClassMomentUseCase;
import com.app.domain.classmoment.interactors.GetLocalMomentUseCase;
import com.app.domain.classmoment.interactors.QueryPushMessageUseCase;
import com.app.domain.classmoment.interactors.ResendMomentUseCase;
import com.app.domain.classmoment.interactors.UpdateMomentContenUseCase;
import com.app.domain.classmoment.models.ClassMomentCollection;
import com.app.domain.classmoment.models.MomentEntity;
import com.app.domain.classmoment.models.PushMessageCollection;
import com.app.domain.classmoment.models.PushMessageEntity;
import com.app.domain.classmoment.repository.ClassMomentRepo;
import com.app.domain.classmoment.repository.PushMessageRepo;
import com.app.domain.classmoment.requestentity.CommentRequestEntity;
import com.app.domain.classmoment.requestentity.ThumbupRequestEntity;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import rx.Observable;

public class ClassGroupPresenter {

    /**
     * Created lazily and then reused: setParamData overwrites its parameters before each execute,
     * so every getRemoteData call on one presenter goes through this single instance.
     */
    GetClassMomentCollection getClassMomentCollection = null;

    private Observable.Transformer mTransformer;

    /**
     * Used only by getUnSendMomentEntities; every other method builds a ClassMomentRepoImpl or
     * PushMessageRepoImpl per call.
     */
    private ClassGroupRepository mRepository;

    public ClassGroupPresenter(Observable.Transformer transformer) {
        mTransformer = transformer;
        mRepository = new ClassGroupRepositoryImpl();
    }

    /**
     * 从远端拉取数据。合并本地数据
     */
    public void getRemoteData(String count, final String label_type, List<MomentEntity> uiOldDatas, boolean isFilter, final IClassGroupView iClassGroupView) {
        Map<String, String> param = new HashMap<>();
        param.put("label_type", label_type);
        ClassMomentRepo repo = new ClassMomentRepoImpl();
        if (this.getClassMomentCollection == null) {
            this.getClassMomentCollection = new GetClassMomentCollection();
        }
        // uiOldDatas and isFilter go to the use case along with the label_type map, and the merged
        // collection comes back through onSuccess.
        this.getClassMomentCollection.setParamData(param, uiOldDatas, isFilter, repo);
        getClassMomentCollection.execute(new FeedSubscriber<ClassMomentCollection>() {
            @Override
            public void onFailed(Throwable e) {
                iClassGroupView.onFail(e);
            }

            @Override
            public void onSuccess(ClassMomentCollection s) {
                // return_code 0 forwards the moments to onNetworkDataSuccess. Any other code, for
                // example 1, becomes a failure with a generic server-error message through onFail.
                if (s.getReturn_code() == 0) {
                    List<MomentEntity> momentEntities = s.getMoments();
                    iClassGroupView.onNetworkDataSuccess(momentEntities);
                } else {
                    iClassGroupView.onFail(new Exception("服务器返回错误"));
                }
            }

            // An empty result calls no view method, so the view keeps whatever it showed before.
            @Override
            public void onEmpty() {

            }
        }, mTransformer);
    }

    public void loadMoreData(String label_type, long minPosition, long min, final IClassGroupView iClassGroupView) {
        Map<String, String> param = new HashMap<>();
        param.put("label_type", label_type);
        ClassMomentRepo repo = new ClassMomentRepoImpl();
        // minPosition and min are passed to the history use case unchanged, together with the
        // label_type map and a fresh repository.
        GetHistoryClassMomentUseCase getClassMomentCollection = new GetHistoryClassMomentUseCase(param, repo, minPosition, min);
        getClassMomentCollection.execute(new FeedSubscriber<ClassMomentCollection>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onFailed(Throwable e) {
                iClassGroupView.onFail(e);
            }

            // Unlike getRemoteData, an empty page is reported as an EmptyException through onFail,
            // so the view can tell it apart from other failures by type.
            @Override
            public void onEmpty() {
                super.onEmpty();
                iClassGroupView.onFail(new EmptyException());
            }

            @Override
            public void onSuccess(ClassMomentCollection s) {
                if (s.getReturn_code() == 0) {
                    List<MomentEntity> momentEntities = s.getMoments();
                    iClassGroupView.onLoadMoreSuccess(momentEntities);
                } else {
                    iClassGroupView.onFail(new Exception("服务器返回错误"));
                }
            }
        }, mTransformer);
    }

    /**
     * 从本地获取数据
     * @param label_type
     * @param classGroupView
     */
    public void getDataLocal(String label_type, final IClassGroupView classGroupView) {
        Map<String, String> param = new HashMap<>();
        param.put("label_type", label_type);
        ClassMomentRepo repo = new ClassMomentRepoImpl();
        // Both position arguments are -1L, as in getDataLocalAndNet.
        GetLocalMomentUseCase getLocalMomentUseCase = new GetLocalMomentUseCase(param, repo, JobExecutor.getInstance(),
                new MainUI(), -1L, -1L);
        getLocalMomentUseCase.execute(new DefaultSubscriber<ClassMomentCollection>() {
            @Override
            public void onNext(ClassMomentCollection s) {
                // A non-zero return_code calls no view method, and errors fall to
                // DefaultSubscriber because onError is not overridden.
                if (s.getReturn_code() == 0) {
                    s.getMoments();
                    classGroupView.onLocalDataSuccess(s.getMoments());
                }
            }
        }, mTransformer);
    }

    /**
     * 删除班级圈
     */
    public void deleteClassGroup(String moment_id, final IClassGroupOptView iClassGroupOptView) {
        ClassMomentRepo classMomentRepo = new ClassMomentRepoImpl();
        DelClassMomentUseCase delClassMomentUseCase = new DelClassMomentUseCase(classMomentRepo, GlobalConstants.userId, GlobalConstants.schoolId, moment_id);
        // An empty response is swallowed; only onSuccess and onFailed reach the view.
        delClassMomentUseCase.execute(new FeedSubscriber<JSONObject>() {

            @Override
            public void onFailed(Throwable throwable) {
                iClassGroupOptView.onFail(throwable);
            }

            @Override
            public void onEmpty() {


            }

            // Only return_code 0 reaches onSuccess; any other code, or a missing field, falls
            // through to onFail, as in addThumbup.
            @Override
            public void onSuccess(JSONObject o) {
                try {
                    int return_code = o.getInt("return_code");
                    if (return_code == 0) {
                        iClassGroupOptView.onSuccess();
                        return;
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                iClassGroupOptView.onFail(new Exception("操作失败"));
            }
        }, mTransformer);
    }

    /**
     * ParentConstant.currentActiveStudent must be set before this call: every request field except
     * moment_id is read from it, and a null student throws a NullPointerException before any
     * request is made.
     */
    public void addThumbup(final String moment_id, final IClassGroupOptView iClassGroupOptView) {
        ThumbupRequestEntity entity = new ThumbupRequestEntity();
        entity.setMoment_id(moment_id);
        entity.setUser_display_name(ParentConstant.currentActiveStudent.getUser_display_name());
        entity.setUser_avatar(ParentConstant.currentActiveStudent.getUser_avatar());
        entity.setUser_id(ParentConstant.currentActiveStudent.getUser_id());
        entity.setClass_id(ParentConstant.currentActiveStudent.getClass_id());
        entity.setSchool_id(ParentConstant.currentActiveStudent.getSchool_id());
        ClassMomentRepo repo = new ClassMomentRepoImpl();
        AddThumbupUseCase addThumbupUseCase = new AddThumbupUseCase(entity, repo);
        addThumbupUseCase.execute(new FeedSubscriber<JSONObject>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onFailed(Throwable e) {
                iClassGroupOptView.onFail(e);
            }

            // Empty and failed results both end in onFail; success needs return_code 0 in the
            // JSON.
            @Override
            public void onEmpty() {
                super.onEmpty();
                iClassGroupOptView.onFail(new EmptyException());
            }

            @Override
            public void onSuccess(JSONObject jsonObject) {
                try {
                    int return_code = jsonObject.getInt("return_code");
                    if (return_code == 0) {
                        iClassGroupOptView.onSuccess();
                        return;
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                iClassGroupOptView.onFail(new Exception("操作失败"));
            }
        }, mTransformer);
    }


    public void loadUnreadMessage(final IClassGroupOptView iClassGroupOptView) {
        PushMessageRepo repo = new PushMessageRepoImpl();
        // Builds the same query as ClassGroupAlertPresenter.loadAllUnreadMessage, but here an
        // empty result is turned into an EmptyException through onFail.
        QueryPushMessageUseCase queryPushMessageUseCase = new QueryPushMessageUseCase(repo, JobExecutor.getInstance(), new MainUI(), 1);
        queryPushMessageUseCase.execute(new FeedSubscriber<PushMessageCollection>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onFailed(Throwable e) {
                iClassGroupOptView.onFail(e);
            }

            @Override
            public void onEmpty() {
                super.onEmpty();
                iClassGroupOptView.onFail(new EmptyException());
            }

            @Override
            public void onSuccess(PushMessageCollection o) {
                iClassGroupOptView.unreadMessageDataSucess(o);
            }
        }, mTransformer);
    }

    public void setClassmomentMessageReaded(String type, final IClassGroupOptView iClassGroupOptView) {
        PushMessageRepo pushMessageRepo = new PushMessageRepoImpl();

        // Chains two requests: after the messages of this type are marked read, loadUnreadMessage
        // runs again so the view gets the refreshed collection via unreadMessageDataSucess. A
        // failed or empty mark-read ends the chain without any view callback.
        DissmisClassmomentMessage dissmisClassmomentMessage = new DissmisClassmomentMessage(pushMessageRepo, JobExecutor.getInstance(), new MainUI(), type);
        dissmisClassmomentMessage.execute(new FeedSubscriber() {
            @Override
            public void onFailed(Throwable e) {

            }

            @Override
            public void onSuccess(Object o) {
                loadUnreadMessage(iClassGroupOptView);
            }

            @Override
            public void onEmpty() {

            }
        }, mTransformer);
    }


    /**
     * The local result is shown first, then the network fetch starts. getRemoteData is called from
     * inside onNext, so the remote request always follows the local read and never runs alongside
     * it.
     */
    public void getDataLocalAndNet(final String label_type, final List<MomentEntity> uiOldDatas, final boolean isFilter, final IClassGroupView iClassGroupView) {
        Map<String, String> param = new HashMap<>();
        param.put("label_type", label_type);
        ClassMomentRepo repo = new ClassMomentRepoImpl();
        GetLocalMomentUseCase getLocalMomentUseCase = new GetLocalMomentUseCase(param, repo, JobExecutor.getInstance(),
                new MainUI(), -1L, -1L);
        getLocalMomentUseCase.execute(new DefaultSubscriber<ClassMomentCollection>() {
            @Override
            public void onNext(ClassMomentCollection s) {
                if (s.getReturn_code() == 0) {
                    iClassGroupView.onLocalDataSuccess(s.getMoments());
                }
                // Runs whatever the local return_code is, with count "20" and the local moments as
                // old data; label_type + "" turns a null label into the string "null".
                getRemoteData("20", label_type + "", s.getMoments(), isFilter, iClassGroupView);
            }
        }, mTransformer);
    }

    public void resendMomemt(long id, final IClassGroupOptView callback) {
        // Any delivered result counts as success and the payload is not inspected; an empty result
        // becomes EmptyException through onFail.
        new ResendMomentUseCase(new ClassMomentRepoImpl(), id).execute(new FeedSubscriber<Object>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onFailed(Throwable e) {
                callback.onFail(e);
            }

            @Override
            public void onEmpty() {
                super.onEmpty();
                callback.onFail(new EmptyException());
            }

            @Override
            public void onSuccess(Object o) {
                callback.onSuccess();
            }
        }, mTransformer);
    }


    /**
     * 直接删除发送不完整的动态
     */
    public void delUncompleteData(long id, final IClassGroupOptView iClassGroupOptView) {
        // iClassGroupOptView may be null, in which case both callbacks are skipped and the delete
        // runs without reporting back.
        new DeletePublishErrorData(JobExecutor.getInstance(), new MainUI(), new ClassMomentRepoImpl(), id).execute(new FeedSubscriber() {
            @Override
            public void onFailed(Throwable throwable) {
                if (iClassGroupOptView != null) {
                    iClassGroupOptView.onFail(throwable);
                }
            }

            @Override
            public void onEmpty() {

            }

            @Override
            public void onSuccess(Object o) {
                if (iClassGroupOptView != null) {
                    iClassGroupOptView.onSuccess();
                }
            }
        }, mTransformer);
    }

    /**
     * 进入公告
     */
    public void enterNotice(String momentId, String creator_id, final IClassGroupOptView iClassGroupOptView) {
        // The notice is identified by momentId and creator_id in a MomentParam; as in
        // delUncompleteData, a null view is tolerated.
        UpdateNotificationStatusUseCase useCase = new UpdateNotificationStatusUseCase(new MomentParam(momentId, creator_id));
        useCase.execute(new FeedSubscriber() {
            @Override
            public void onFailed(Throwable throwable) {
                if (iClassGroupOptView != null) {
                    iClassGroupOptView.onFail(throwable);
                }
            }

            @Override
            public void onEmpty() {

            }

            @Override
            public void onSuccess(Object o) {
                if (iClassGroupOptView != null) {
                    iClassGroupOptView.onSuccess();
                }
            }
        }, mTransformer);
    }


    public void updateClassGroupByPushMsg(PushMessageEntity pushMessageEntity, List<MomentEntity> uiOldDatas, final IClassGroupView iClassGroupView) {
        UpdateClassGroupByPushMsgUseCase useCase = new UpdateClassGroupByPushMsgUseCase(pushMessageEntity, uiOldDatas);
        // Only a true result calls onUpdateSuccess; false, failure and empty results call no view
        // method.
        useCase.execute(new FeedSubscriber<Boolean>() {
            @Override
            public void onFailed(Throwable throwable) {
            }

            @Override
            public void onEmpty() {

            }

            @Override
            public void onSuccess(Boolean o) {
                if (o) {
                    iClassGroupView.onUpdateSuccess();
                }
            }
        }, mTransformer);
    }

    public void updateMomentContent(String count, final String label_type, List<MomentEntity> uiOldDatas, final IClassGroupView iClassGroupView) {
        Map<String, String> param = new HashMap<>();
        param.put("label_type", label_type);
        param.put("count", count);
        ClassMomentRepo repo = new ClassMomentRepoImpl();
        if (getClassMomentCollection == null) {
            getClassMomentCollection = new GetClassMomentCollection();
        }
        // A new use case is built per call, and unlike getRemoteData, count is added to the params
        // and isFilter is fixed to false.
        UpdateMomentContenUseCase updateMomentContenUseCase = new UpdateMomentContenUseCase();
        updateMomentContenUseCase.setParamData(param, uiOldDatas, false, repo);
        updateMomentContenUseCase.execute(new FeedSubscriber<Boolean>() {
            @Override
            public void onFailed(Throwable e) {

            }

            @Override
            public void onSuccess(Boolean s) {
                // As in updateClassGroupByPushMsg, only true notifies the view, and failures are
                // not reported.
                if (s) {
                    iClassGroupView.onUpdateSuccess();
                }
            }

            @Override
            public void onEmpty() {

            }
        }, mTransformer);
    }


    /**
     * 添加评论
     *
     * @param content             评论内容
     * @param moment_id
     * @param reply_to_user_id    如果是回复，则是对方用户id
     * @param reply_to_user_name
     */
    public void addClassgroupComment(String content, String moment_id, String reply_to_user_id, String reply_to_user_name, final IClassGroupOptView view) {
        // The author's user, school, class, avatar and name come from GlobalConstants, so those
        // must be set first; the reply target fields are sent exactly as given.
        CommentRequestEntity entity = new CommentRequestEntity();
        entity.setUser_id(GlobalConstants.userId);
        entity.setSchool_id(GlobalConstants.schoolId);
        entity.setContent(content);
        entity.setMoment_id(moment_id);
        entity.setReply_to_user_id(reply_to_user_id);
        entity.setUser_avatar(GlobalConstants.user_avatar);
        entity.setUser_display_name(GlobalConstants.user_name);
        entity.setReply_to_user_name(reply_to_user_name);
        entity.setClass_id(GlobalConstants.classId);
        AddCommentUseCase useCase = new AddCommentUseCase(entity, new ClassMomentRepoImpl());
        useCase.execute(new FeedSubscriber<JSONObject>() {
            @Override
            public void onSuccess(JSONObject data) {
                // The super calls keep FeedSubscriber's own handling ahead of the view callback;
                // an empty result calls no view method.
                super.onSuccess(data);
                view.onSuccess();
            }

            @Override
            public void onEmpty() {
                super.onEmpty();
            }

            @Override
            public void onFailed(Throwable throwable) {
                super.onFailed(throwable);
                view.onFail(throwable);
            }
        }, mTransformer);

    }

    public void delComments(String _id, final IClassGroupOptView view) {
        // Deletes by the comment's _id only; any delivered BaseResponse counts as success, and no
        // return code is checked.
        DelCommentUseCase useCase = new DelCommentUseCase(_id);
        useCase.execute(new FeedSubscriber<BaseResponse>() {
            @Override
            public void onSuccess(BaseResponse data) {
                super.onSuccess(data);
                view.onSuccess();
            }

            @Override
            public void onEmpty() {
                super.onEmpty();
            }

            @Override
            public void onFailed(Throwable throwable) {
                super.onFailed(throwable);
                view.onFail(throwable);
            }
        }, mTransformer);
    }

    public void getUnSendMomentEntities(final IUnSendMoments iUnSendMoments) {
        GetUnSendMomentListUseCase useCase = new GetUnSendMomentListUseCase(mRepository);
        // Only onSuccess is overridden, so failures and empty results go to FeedSubscriber's
        // defaults and never reach iUnSendMoments.
        useCase.execute(new FeedSubscriber<List<MomentEntity>>() {
            @Override
            public void onSuccess(List<MomentEntity> datas) {
                iUnSendMoments.onSuccess(datas);
            }
        }, mTransformer);
    }

    public boolean funControll() {
        // True only when the dynamic config is loaded and has a class-moment entry; a null config
        // yields false rather than throwing.
        return GlobalConstants.parentDynamicConfigEntity != null &&
                GlobalConstants.parentDynamicConfigEntity.getClass_monments() != null;
    }
}
