/*
 * Backs a single class-moment detail screen: it loads one moment, deletes a moment, and adds a
 * like. Loading reports to the view passed to the constructor through loading, hideLoading and the
 * success or failure callbacks. Deletion reports to an IDeleteView given per call. Liking reports
 * to no view; on success it posts a ThumbupEvent on the default EventBus. Load and delete take
 * user and school ids from GlobalConstants, while the like takes them as arguments, and all three
 * use the constructor's Observable.Transformer.
 */
package com.app.android.parents.classmoment.presenter;

import android.util.Log;

import com.app.android.parents.base.MainUI;
import com.app.android.parents.classmoment.view.IClassGroupDeatilView;
import com.app.android.parents.classmoment.view.IDeleteView;
import com.app.cmandroid.commondata.FeedSubscriber;
import com.app.cmandroid.commondata.constant.GlobalConstants;
import com.app.data.classmoment.repository.ClassMomentRepoImpl;
import com.app.data.executor.JobExecutor;
import com.app.domain.classmoment.interactors.AddThumbupUseCase;
import com.app.domain.classmoment.interactors.DelClassMomentUseCase;
import com.app.domain.classmoment.interactors.GetMomentDetailUseCase;
import com.app.domain.classmoment.models.MomentEntity;
import com.app.domain.classmoment.repository.ClassMomentRepo;
import com.app.domain.classmoment.requestentity.ThumbupRequestEntity;
import com.app.phone.appcommonlibrary.event.ThumbupEvent;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

import rx.Observable;

public class ClassGroupInfoDeatilPresenter {

    private static final String TAG = "ClassGroupInfoDeatilPresenter";
    /**
     * Built once in the constructor and used only by loadMomentDetailInfo; delete and like create
     * fresh ClassMomentRepoImpl instances.
     */
    private ClassMomentRepo repo;

    private IClassGroupDeatilView momentDeatilInterface;
    private Observable.Transformer mTransformer;
    public ClassGroupInfoDeatilPresenter(IClassGroupDeatilView momentDeatilInterface, Observable.Transformer transformer){
        this.momentDeatilInterface = momentDeatilInterface;
        mTransformer = transformer;
        repo = new ClassMomentRepoImpl();
    }

    /**
     * 通过接口加载数据详情
     * @param id
     */
    public void loadMomentDetailInfo(String id){
        momentDeatilInterface.loading();
        GetMomentDetailUseCase getMomentDetailUseCase = new GetMomentDetailUseCase(JobExecutor.getInstance(),
                new MainUI(), GlobalConstants.userId, GlobalConstants.schoolId,id, repo);
        getMomentDetailUseCase.execute(new FeedSubscriber<MomentEntity>() {
            @Override
            public void onFailed(Throwable throwable) {
                // Each of the three outcomes calls hideLoading first, so the loading state ends
                // whether the load succeeds, comes back empty or fails.
                momentDeatilInterface.hideLoading();
                momentDeatilInterface.onLoadDataFailed(throwable);
            }

            // An empty result hides the loading state and is reported as a load failure.
            @Override
            public void onEmpty() {
                momentDeatilInterface.hideLoading();
                momentDeatilInterface.onLoadDataFailed(new Exception("Moment detail is empty"));
            }

            @Override
            public void onSuccess(MomentEntity o) {
                momentDeatilInterface.hideLoading();
                momentDeatilInterface.onLoadDataSucess(o);
            }
        }, ClassMomentRepo.GET_DATA_MODE.PRIOR_NEWWORK, mTransformer);
    }

    /**
     * Only failure and success reach iDeleteView; an empty response calls neither of its methods.
     */
    public void del_moments(String moment_id, final IDeleteView iDeleteView) {
        ClassMomentRepo classMomentRepo = new ClassMomentRepoImpl();
        DelClassMomentUseCase delClassMomentUseCase = new DelClassMomentUseCase(classMomentRepo, GlobalConstants.userId, GlobalConstants.schoolId,moment_id);
        delClassMomentUseCase.execute(new FeedSubscriber<JSONObject>() {

            @Override
            public void onFailed(Throwable throwable){
                iDeleteView.onFail(throwable);
            }

            @Override
            public void onEmpty() {

            }

            @Override
            public void onSuccess(JSONObject o) {
                // Any delivered JSONObject counts as success here; unlike
                // ClassGroupPresenter.deleteClassGroup, return_code is not read.
                iDeleteView.onSuccess();
            }
        }, mTransformer);
    }

    /**
     * Builds the like request from the arguments alone, with no class id set, and runs it on a
     * fresh repository; moment_id is final because the anonymous subscriber reads it on success.
     */
    public void add_thumbup(final String moment_id,String name,String image,String user_id,String schoolId){
        ThumbupRequestEntity entity = new ThumbupRequestEntity();
        entity.setMoment_id(moment_id);
        entity.setUser_display_name(name);
        entity.setUser_avatar(image);
        entity.setUser_id(user_id);
        entity.setSchool_id(schoolId);
        ClassMomentRepo repo = new ClassMomentRepoImpl();
        AddThumbupUseCase addThumbupUseCase = new AddThumbupUseCase(entity,repo);
        Log.e("presenter",addThumbupUseCase+"_");
        addThumbupUseCase.execute(new FeedSubscriber<JSONObject>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onFailed(Throwable e) {
            }

            @Override
            public void onSuccess(JSONObject jsonObject) {
                // The event carries only the moment id; a subscriber on the default EventBus gets
                // no other detail of the like from it.
                ThumbupEvent thumbupEvent = new ThumbupEvent();
                thumbupEvent.momentId = moment_id;
                EventBus.getDefault().post(thumbupEvent);
            }
        },mTransformer);
    }


}
