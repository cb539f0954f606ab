/*
 * Coordinates the class-moment feed and its actions for callers that pass a view callback into
 * each method instead of the presenter holding one. Feed data flows local first:
 * getDataLocalAndNet reads stored moments and shows them when return_code is 0, then hands them to
 * getRemoteData. getRemoteData runs one reused GetClassMomentCollection with a label_type filter
 * and reports the remote list, and loadMoreData pages through a time window. Action methods such
 * as delete, thumbs-up, comments, resend and notices each build a fresh use case, and several
 * accept only a return_code of 0 as success. Shared state is that reused collection use case, the
 * repository built in the constructor, and the Transformer applied to every execute call.
 */
package com.cmcc.hbb.android.phone.parents.classmoment.presenter;

import com.cmcc.hbb.android.phone.common_data.FeedSubscriber;
import com.cmcc.hbb.android.phone.common_data.ParentConstant;
import com.cmcc.hbb.android.phone.common_data.constant.GlobalConstants;
import com.cmcc.hbb.android.phone.common_data.exception.EmptyException;
import com.cmcc.hbb.android.phone.common_data.responseentity.BaseResponse;
import com.cmcc.hbb.android.phone.parents.base.MainUI;
import com.cmcc.hbb.android.phone.parents.classmoment.view.IClassGroupOptView;
import com.cmcc.hbb.android.phone.parents.classmoment.view.IClassGroupView;
import com.cmcc.hbb.android.phone.parents.classmoment.viewinterface.IUnSendMoments;
import com.telvavex.hbb.data.classmoment.interactors.DelCommentUseCase;
import com.telvavex.hbb.data.classmoment.interactors.GetUnSendMomentListUseCase;
import com.telvavex.hbb.data.classmoment.interactors.UpdateClassGroupByPushMsgUseCase;
import com.telvavex.hbb.data.classmoment.interactors.UpdateNotificationStatusUseCase;
import com.telvavex.hbb.data.classmoment.repository.ClassGroupRepository;
import com.telvavex.hbb.data.classmoment.repository.ClassMomentRepoImpl;
import com.telvavex.hbb.data.classmoment.repository.PushMessageRepoImpl;
import com.telvavex.hbb.data.classmoment.repository.impl.ClassGroupRepositoryImpl;
import com.telvavex.hbb.data.classmoment.requestentity.MomentParam;
import com.telvavex.hbb.data.executor.JobExecutor;
import com.telvavex.hbb.data.main.responseentity.ClassGroupEntity;
import com.telvavex.hbb.domain.DefaultSubscriber;
import com.telvavex.hbb.domain.classmoment.interactors.AddCommentUseCase;
import com.telvavex.hbb.domain.classmoment.interactors.AddThumbupUseCase;
import com.telvavex.hbb.domain.classmoment.interactors.DelClassMomentUseCase;
import com.telvavex.hbb.domain.classmoment.interactors.DeletePublishErrorData;
import com.telvavex.hbb.domain.classmoment.interactors.DissmisClassmomentMessage;
import com.telvavex.hbb.domain.classmoment.interactors.GetClassMomentCollection;
import com.telvavex.hbb.domain.classmoment.interactors.GetHistoryClassMomentUseCase;
import com.telvavex.hbb.domain.classmoment.interactors.GetLocalMomentUseCase;
import com.telvavex.hbb.domain.classmoment.interactors.QueryPushMessageUseCase;
import com.telvavex.hbb.domain.classmoment.interactors.ResendMomentUseCase;
import com.telvavex.hbb.domain.classmoment.interactors.UpdateMomentContenUseCase;
import com.telvavex.hbb.domain.classmoment.models.ClassMomentCollection;
import com.telvavex.hbb.domain.classmoment.models.MomentEntity;
import com.telvavex.hbb.domain.classmoment.models.PushMessageCollection;
import com.telvavex.hbb.domain.classmoment.models.PushMessageEntity;
import com.telvavex.hbb.domain.classmoment.requestentity.CommentRequestEntity;
import com.telvavex.hbb.domain.classmoment.requestentity.ThumbupRequestEntity;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import rx.Observable;

public class ClassGroupPresenter
{
    /**
     * Created on first use by getRemoteData and then reused; it is package-private, so classes in
     * this package can also reach it.
     */
    GetClassMomentCollection getClassMomentCollection = null;
    /**
     * Read only by getUnSendMomentEntities; every other method builds its own ClassMomentRepoImpl
     * or PushMessageRepoImpl.
     */
    private ClassGroupRepository mRepository;
    private Observable.Transformer mTransformer;

    /**
     * The ClassGroupRepositoryImpl is created once per presenter, and the transformer is stored
     * for every use case this presenter runs.
     */
    public ClassGroupPresenter(Observable.Transformer mTransformer){
        this.mTransformer = mTransformer;
        this.mRepository = new ClassGroupRepositoryImpl();
    }

    /**
     * Only labelType goes into the request map. localMoments and isFilter travel with the map to
     * the use case, and getDataLocalAndNet fills localMoments with the list it just read locally.
     */
    public void getRemoteData(String count, final String labelType, List<MomentEntity> localMoments, boolean isFilter,
                              final IClassGroupView iClassGroupView){

        Map<String, String> paramData = new HashMap<>();
        paramData.put("label_type", labelType);

        ClassMomentRepoImpl classMomentRepo = new ClassMomentRepoImpl();

        if (getClassMomentCollection == null) {
            getClassMomentCollection = new GetClassMomentCollection();
        }
        // setParamData has to come before execute on each call, because the reused instance still
        // carries the previous call's parameters.
        getClassMomentCollection.setParamData(paramData,localMoments, isFilter,classMomentRepo);
        getClassMomentCollection.execute(new FeedSubscriber<ClassMomentCollection>() {
            // An empty result produces no view call, unlike loadMoreData, which reports an
            // EmptyException.
            @Override
            public void onEmpty()
            {

            }

            @Override
            public void onFailed(Throwable e)
            {
                // Transport errors go straight to onFail; server-side errors are caught by the
                // return_code check in onSuccess below.
                iClassGroupView.onFail(e);
            }

            @Override
            public void onSuccess(ClassMomentCollection classMomentCollection)
            {
                // A delivered collection still counts as a failure when return_code is not 0. For
                // example, a return_code of 1 sends a generic Exception to onFail and no moments
                // reach the view.
                int r_code = classMomentCollection.getReturn_code();
                if(r_code == 0){
                    List<MomentEntity> arrayList = classMomentCollection.getMoments();
                    iClassGroupView.onNetworkDataSuccess(arrayList);
                }else{
                    iClassGroupView.onFail(new Exception("服务器返回错误"));
                }
            }

        },mTransformer);
    }

    /**
     * Fetches history between the two timestamps for one label type and passes it to
     * onLoadMoreSuccess. An empty page reaches the view as an EmptyException through onFail, a
     * type the caller can tell apart from other errors.
     */
    public void loadMoreData(String labelType,long beginTimeStamp, long endTimeStamp, final IClassGroupView iClassGroupView){

        Map<String, String> paramData = new HashMap<>();
        paramData.put("label_type", labelType);
        ClassMomentRepoImpl classMomentRepo = new ClassMomentRepoImpl();

        new GetHistoryClassMomentUseCase(paramData,classMomentRepo,beginTimeStamp, endTimeStamp).execute(new FeedSubscriber<ClassMomentCollection>() {
            @Override
            public void onEmpty()
            {
                super.onEmpty();
                iClassGroupView.onFail(new EmptyException());
            }

            @Override
            public void onFailed(Throwable e)
            {
                iClassGroupView.onFail(e);
            }

            @Override
            public void onSuccess(ClassMomentCollection classMomentCollection)
            {
                int r_code = classMomentCollection.getReturn_code();
                if(r_code == 0){

                    List<MomentEntity> list = classMomentCollection.getMoments();
                    iClassGroupView.onLoadMoreSuccess(list);

                }else{
                    // Same rule as getRemoteData: a non-zero return_code is reported as a failure
                    // even though the request itself completed.
                    iClassGroupView.onFail(new Exception("服务器返回错误"));
                }
            }

            // Overridden without calling super, so whatever FeedSubscriber does on completion is
            // skipped for this request.
            @Override
            public void onCompleted() {
            }
        },mTransformer);
    }

    /**
     * Local moments are reported only when return_code is 0. Any other code is dropped, and the
     * view gets no callback at all.
     */
    public void getDataLocal(String labelType,final IClassGroupView classGroupView){
        Map<String, String> paramData = new HashMap<>();
        paramData.put("label_type", labelType);
        ClassMomentRepoImpl repository = new ClassMomentRepoImpl();
        GetLocalMomentUseCase getLocalMomentUseCase = new GetLocalMomentUseCase(paramData, repository, JobExecutor.getInstance(), new MainUI(), -1,-1);
        getLocalMomentUseCase.execute(new DefaultSubscriber<ClassMomentCollection>() {
            @Override
            public void onNext(ClassMomentCollection classMomentCollection) {
                if (classMomentCollection.getReturn_code() == 0) {
                    List<MomentEntity> momentsData = classMomentCollection.getMoments();

                    classGroupView.onLocalDataSuccess( classMomentCollection.getMoments());
                }
            }
        },mTransformer);
    }

    /**
     * Returns true only when GlobalConstants.parentDynamicConfigEntity and its getClass_monments()
     * value are both non-null; either one being null gives false.
     */
    public boolean funControll(){
        if(GlobalConstants.parentDynamicConfigEntity == null){
            return false;
        }else if(GlobalConstants.parentDynamicConfigEntity.getClass_monments() == null){
            return false;
        }else{
            return true;
        }
    }

    /**
     * Deletes using the user and school ids from GlobalConstants. An empty response calls neither
     * view method.
     */
    public void deleteClassGroup(String momentId, final IClassGroupOptView iClassGroupOptView){
        ClassMomentRepoImpl classGroupRepository = new ClassMomentRepoImpl();
        DelClassMomentUseCase delClassMomentUseCase = new DelClassMomentUseCase(classGroupRepository,
                GlobalConstants.userId, GlobalConstants.schoolId, momentId);
        delClassMomentUseCase.execute(new FeedSubscriber<JSONObject>() {
            @Override
            public void onEmpty() {
            }

            @Override
            public void onFailed(Throwable e) {
                iClassGroupOptView.onFail(e);
            }

            @Override
            public void onSuccess(JSONObject jsonObject) {
                // Only return_code 0 calls onSuccess; a non-zero code or a missing or non-integer
                // field falls through to onFail, as in addThumbup.
                try {
                    int returnCode = jsonObject.getInt("return_code");
                    if(returnCode == 0){
                        iClassGroupOptView.onSuccess();
                        return;
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                iClassGroupOptView.onFail(new Exception("操作失败"));
            }
        },mTransformer);
    }

    /**
     * Fills the request from ParentConstant.currentActiveStudent, so that field must be non-null
     * or the getter calls throw. class_id is included here, which the detail presenter's
     * add_thumbup does not set.
     */
    public void addThumbup(final String momentId,final IClassGroupOptView iClassGroupOptView){
        ThumbupRequestEntity thumbupRequestEntity = new ThumbupRequestEntity();
        thumbupRequestEntity.setMoment_id(momentId);
        thumbupRequestEntity.setUser_display_name(ParentConstant.currentActiveStudent.getUser_display_name());
        thumbupRequestEntity.setUser_avatar(ParentConstant.currentActiveStudent.getUser_avatar());
        thumbupRequestEntity.setUser_id(ParentConstant.currentActiveStudent.getUser_id());
        thumbupRequestEntity.setClass_id(ParentConstant.currentActiveStudent.getClass_id());
        thumbupRequestEntity.setSchool_id(ParentConstant.currentActiveStudent.getSchool_id());
        ClassMomentRepoImpl repo = new ClassMomentRepoImpl();
        new AddThumbupUseCase(thumbupRequestEntity,repo).execute(new FeedSubscriber<JSONObject>() {
            @Override
            public void onEmpty() {
                super.onEmpty();
                // An empty response is turned into an EmptyException, so the view still gets a
                // failure callback instead of silence.
                iClassGroupOptView.onFail(new EmptyException());
            }

            @Override
            public void onFailed(Throwable e) {
                iClassGroupOptView.onFail(e);
            }

            @Override
            public void onSuccess(JSONObject jsonObject) {
                // As in deleteClassGroup, a non-zero code or a JSON parse error falls through to
                // onFail with a generic error.
                try {
                    int returnCode = jsonObject.getInt("return_code");
                    if(returnCode == 0){
                        iClassGroupOptView.onSuccess();
                        return;
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                iClassGroupOptView.onFail(new Exception("操作失败"));
            }

            @Override
            public void onCompleted() {
            }
        },mTransformer);
    }

    /**
     * An empty result becomes an EmptyException on onFail. Any delivered collection goes to
     * unreadMessageDataSucess without a return_code check.
     */
    public void loadUnreadMessage(final IClassGroupOptView iClassGroupOptView){
        new QueryPushMessageUseCase(new PushMessageRepoImpl(),JobExecutor.getInstance(),
                new MainUI(),1)
                .execute(new FeedSubscriber<PushMessageCollection>() {
                    @Override
                    public void onEmpty() {
                        super.onEmpty();
                        iClassGroupOptView.onFail(new EmptyException());
                    }

                    @Override
                    public void onFailed(Throwable e) {
                        iClassGroupOptView.onFail(e);
                    }

                    @Override
                    public void onSuccess(PushMessageCollection pushMessageCollection) {
                        iClassGroupOptView.unreadMessageDataSucess(pushMessageCollection);
                    }

                    @Override
                    public void onCompleted() {
                    }
                },mTransformer);
    }

    /**
     * After a successful read-mark, this calls loadUnreadMessage again so the view receives the
     * refreshed unread data. Failures and empty results are ignored and nothing is reported.
     */
    public void setClassmomentMessageReaded(String messageId, final IClassGroupOptView iClassGroupOptView){
        DissmisClassmomentMessage use = new DissmisClassmomentMessage(new PushMessageRepoImpl(),
                JobExecutor.getInstance(), new MainUI(), messageId);
        use.execute(new FeedSubscriber<Object>() {
            @Override
            public void onEmpty() {

            }

            @Override
            public void onFailed(Throwable e) {

            }

            @Override
            public void onSuccess(Object o) {
                loadUnreadMessage(iClassGroupOptView);
            }
        },mTransformer);
    }

    /**
     * Chains local and remote loading. Once local moments arrive they are shown if return_code is
     * 0, and getRemoteData then starts with count "20" and those local moments whatever the local
     * return_code was.
     */
    public void getDataLocalAndNet(final String label_type, final List<MomentEntity> moments, final boolean isFilter,
                                   final IClassGroupView iClassGroupView){
        Map<String, String> paramData = new HashMap<>();
        paramData.put("label_type", label_type);
        ClassMomentRepoImpl repository = new ClassMomentRepoImpl();
        GetLocalMomentUseCase getLocalMomentUseCase = new GetLocalMomentUseCase(paramData, repository,
                JobExecutor.getInstance(), new MainUI(), -1,-1);
        getLocalMomentUseCase.execute(new DefaultSubscriber<ClassMomentCollection>() {
            @Override
            public void onNext(ClassMomentCollection classMomentCollection) {
                if (classMomentCollection.getReturn_code() == 0) {
                    iClassGroupView.onLocalDataSuccess(classMomentCollection.getMoments());
                }
                // Concatenating with "" means a null label_type reaches the request map as the
                // four-letter string null rather than as null.
                getRemoteData("20",""+label_type,classMomentCollection.getMoments(),isFilter,iClassGroupView);
            }
        },mTransformer);
    }

    /**
     * Resends a stored moment by its long id. Both an empty result and an error go to onFail, and
     * any delivered value, even null, calls onSuccess.
     */
    public void resendMomemt(long id,final IClassGroupOptView callback){
        new ResendMomentUseCase(new ClassMomentRepoImpl(),id).execute(new FeedSubscriber<Object>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onEmpty() {
                super.onEmpty();
                callback.onFail(new EmptyException());
            }

            @Override
            public void onFailed(Throwable e) {
                callback.onFail(e);
            }

            @Override
            public void onSuccess(Object o) {
                callback.onSuccess();
            }
        },mTransformer);
    }

    /**
     * The view may be null here because both callbacks check it first, so callers can delete
     * failed publish data without a listener; empty results are ignored.
     */
    public void delUncompleteData( long id ,final IClassGroupOptView iClassGroupOptView){
        new DeletePublishErrorData(JobExecutor.getInstance(),new MainUI(),new ClassMomentRepoImpl(),id).execute(
                new FeedSubscriber<Integer>() {
                    @Override
                    public void onEmpty() {
                    }

                    @Override
                    public void onFailed(Throwable e) {
                        if(iClassGroupOptView != null)
                        iClassGroupOptView.onFail(e);
                    }

                    @Override
                    public void onSuccess(Integer integer) {
                        if(iClassGroupOptView != null)
                        iClassGroupOptView.onSuccess();
                    }
                },mTransformer);
    }

    /**
     * Builds a MomentParam from the given ids. Like delUncompleteData, it tolerates a null view
     * and ignores empty results.
     */
    public void enterNotice(String userId, String schoolId, final IClassGroupOptView iClassGroupOptView){
        new UpdateNotificationStatusUseCase(new MomentParam(userId, schoolId)).execute(
                new FeedSubscriber<Object>() {
                    @Override
                    public void onEmpty() {
                    }

                    @Override
                    public void onFailed(Throwable e) {
                        if(iClassGroupOptView != null)
                        iClassGroupOptView.onFail(e);
                    }

                    @Override
                    public void onSuccess(Object o) {
                        if(iClassGroupOptView != null)
                        iClassGroupOptView.onSuccess();
                    }
                },mTransformer);
    }

    /**
     * Passes the push message and the current list to the use case. Only a true result calls
     * onUpdateSuccess; false, empty or failed outcomes are not reported.
     */
    public void updateClassGroupByPushMsg(PushMessageEntity updateMsg, List<MomentEntity> list,
                                          final IClassGroupView iClassGroupView){
        new UpdateClassGroupByPushMsgUseCase(updateMsg,list).execute(new FeedSubscriber<Boolean>() {
            @Override
            public void onEmpty() {

            }

            @Override
            public void onFailed(Throwable e) {

            }

            @Override
            public void onSuccess(Boolean ifSuccess) {
                if(ifSuccess){
                    iClassGroupView.onUpdateSuccess();
                }
            }
        },mTransformer);
    }

    /**
     * Unlike getRemoteData, this also puts count into the map and runs a new
     * UpdateMomentContenUseCase with isFilter fixed to false. As with push updates, only true
     * calls onUpdateSuccess.
     */
    public void updateMomentContent(String count, String labelType, List<MomentEntity> moments,
                                    final IClassGroupView iClassGroupView){
        Map<String, String> paramData = new HashMap<>();
        paramData.put("label_type", labelType);
        paramData.put("count",count);
        ClassMomentRepoImpl classMomentRepo = new ClassMomentRepoImpl();
        if (getClassMomentCollection == null) {
            getClassMomentCollection = new GetClassMomentCollection();
        }
        UpdateMomentContenUseCase umcuc = new UpdateMomentContenUseCase();
        umcuc.setParamData(paramData,moments,false,classMomentRepo);
        umcuc.execute(new FeedSubscriber<Boolean>() {
                          @Override
                          public void onEmpty() {

                          }

                          @Override
                          public void onFailed(Throwable e) {

                          }

                          @Override
                          public void onSuccess(Boolean ifSuccess) {
                              if(ifSuccess){
                                  iClassGroupView.onUpdateSuccess();
                              }
                          }
                      },mTransformer
        );
    }


    /**
     * The user and school ids, avatar, display name and class id come from GlobalConstants, while
     * the content, target moment and reply target come from the caller. Each callback calls super
     * before the view is told.
     */
    public void addClassgroupComment(String stringTrim, String momentId, String repliedId, String repliedName, final IClassGroupOptView view)
    {
        CommentRequestEntity commentRequestEntity = new CommentRequestEntity();
        commentRequestEntity.setUser_id(GlobalConstants.userId);
        commentRequestEntity.setSchool_id(GlobalConstants.schoolId);
        commentRequestEntity.setContent(stringTrim);
        commentRequestEntity.setMoment_id(momentId);
        commentRequestEntity.setReply_to_user_id(repliedId);
        commentRequestEntity.setUser_avatar(GlobalConstants.user_avatar);
        commentRequestEntity.setUser_display_name(GlobalConstants.user_name);
        commentRequestEntity.setReply_to_user_name(repliedName);
        commentRequestEntity.setClass_id(GlobalConstants.classId);
        new AddCommentUseCase(commentRequestEntity, new ClassMomentRepoImpl()).execute(new FeedSubscriber<JSONObject>()
        {
            // Any delivered JSONObject counts as success; return_code is not checked here, unlike
            // in addThumbup and deleteClassGroup.
            @Override
            public void onSuccess(JSONObject baseResponse)
            {
                super.onSuccess(baseResponse);
                view.onSuccess();
            }

            @Override
            public void onEmpty()
            {
                super.onEmpty();
            }

            @Override
            public void onFailed(Throwable e)
            {
                super.onFailed(e);
                view.onFail(e);
            }
        }, mTransformer);
    }

    public void delComments(String commentId, final IClassGroupOptView view)
    {
        // Takes only the comment id. Any BaseResponse calls onSuccess whatever its content, and an
        // empty result reaches neither view method.
        new DelCommentUseCase(commentId).execute(new FeedSubscriber<BaseResponse>()
                {
                    @Override
                    public void onSuccess(BaseResponse baseResponse)
                    {
                        super.onSuccess(baseResponse);
                        view.onSuccess();
                    }

                    @Override
                    public void onEmpty()
                    {
                        super.onEmpty();
                    }

                    @Override
                    public void onFailed(Throwable e)
                    {
                        super.onFailed(e);
                        view.onFail(e);
                    }
                }, mTransformer
        );
    }

    /**
     * The one method that uses mRepository, with status passed through unchanged. Only onSuccess
     * is overridden, so failures and empty results are left to FeedSubscriber's own handling.
     */
    public void getUnSendMomentEntities(int status, final IUnSendMoments iUnSendMoments)
    {
        new GetUnSendMomentListUseCase(mRepository, status)
                .execute(new FeedSubscriber<List<ClassGroupEntity>>()
                {
                    @Override
                    public void onSuccess(List<ClassGroupEntity> classGroupEntities)
                    {
                        iUnSendMoments.onSuccess(classGroupEntities);
                    }
                }, mTransformer);
    }
}
