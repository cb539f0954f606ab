/*
 * Backs a moment-detail screen with three independent operations: loading one moment, deleting it
 * and adding a thumbs-up. Each operation builds its use case on demand. Load and delete take the
 * user and school ids from GlobalConstants, while the thumbs-up takes them from the caller. Load
 * results go to the view given at construction, and delete results go to an IDeleteView passed
 * with each call. A successful thumbs-up is posted as a ThumbupEvent on the default EventBus
 * instead of calling a view.
 */
package com.cmcc.hbb.android.phone.parents.classmoment.presenter;

import android.util.Log;

import com.cmcc.hbb.android.phone.common_data.FeedSubscriber;
import com.cmcc.hbb.android.phone.common_data.constant.GlobalConstants;
import com.cmcc.hbb.android.phone.parents.base.MainUI;
import com.cmcc.hbb.android.phone.parents.classmoment.view.IClassGroupDeatilView;
import com.cmcc.hbb.android.phone.parents.classmoment.view.IDeleteView;
import com.hx.hbb.phone.hbbcommonlibrary.event.ThumbupEvent;
import com.telvavex.hbb.data.classmoment.repository.ClassMomentRepoImpl;
import com.telvavex.hbb.data.executor.JobExecutor;
import com.telvavex.hbb.domain.classmoment.interactors.AddThumbupUseCase;
import com.telvavex.hbb.domain.classmoment.interactors.DelClassMomentUseCase;
import com.telvavex.hbb.domain.classmoment.interactors.GetMomentDetailUseCase;
import com.telvavex.hbb.domain.classmoment.models.MomentEntity;
import com.telvavex.hbb.domain.classmoment.repository.ClassMomentRepo;
import com.telvavex.hbb.domain.classmoment.requestentity.ThumbupRequestEntity;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

import rx.Observable;

public class ClassGroupInfoDeatilPresenter
{
     private final static String TAG = ClassGroupInfoDeatilPresenter.class.getSimpleName();
     private ClassMomentRepo repo;
     private IClassGroupDeatilView momentDeatilInterface;
     private Observable.Transformer mTransformer;

     public ClassGroupInfoDeatilPresenter(IClassGroupDeatilView momentDeatilInterface,Observable.Transformer mTransformer)
     {
          this.momentDeatilInterface = momentDeatilInterface;
          this.mTransformer = mTransformer;
          // Used only by loadMomentDetailInfo; delete and thumbs-up each create their own
          // ClassMomentRepoImpl.
          this.repo = new ClassMomentRepoImpl();


     }

     public void loadMomentDetailInfo(String momentId)
     {
          // Loading is hidden on success, failure and in onEmpty.
          momentDeatilInterface.loading();
          // GlobalConstants.userId and schoolId are read at call time, so the request uses
          // whatever values they hold when loading starts.
          GetMomentDetailUseCase usecase  = new GetMomentDetailUseCase(JobExecutor.getInstance(),new MainUI(),
                  GlobalConstants.userId,GlobalConstants.schoolId, momentId, repo);
          usecase.execute(new FeedSubscriber<MomentEntity>()
          {
               @Override
               public void onEmpty()
               {
                    // An empty result only clears the loading state; the view gets neither a
                    // success nor a failure call, so it keeps what it showed before.
                    momentDeatilInterface.hideLoading();
               }

               @Override
               public void onFailed(Throwable e)
               {
                    momentDeatilInterface.hideLoading();
                    momentDeatilInterface.onLoadDataFailed(e);
               }

               @Override
               public void onSuccess(MomentEntity entity)
               {
                    momentDeatilInterface.hideLoading();
                    momentDeatilInterface.onLoadDataSucess(entity);
               }
          }, ClassMomentRepo.GET_DATA_MODE.PRIOR_NEWWORK,mTransformer);
     }

     /**
      * The outcome goes to the caller's IDeleteView, not the detail view. onEmpty has an empty
      * body, so an empty response calls neither onSuccess nor onFail.
      */
     public void del_moments(final String momentId,final IDeleteView idv){
         DelClassMomentUseCase delClassMomentUseCase = new DelClassMomentUseCase(new ClassMomentRepoImpl(), GlobalConstants.userId, GlobalConstants.schoolId, momentId);
         delClassMomentUseCase.execute(new FeedSubscriber<JSONObject>() {
             @Override
             public void onEmpty() {

             }

             @Override
             public void onFailed(Throwable e) {
                 idv.onFail(e);
             }

             @Override
             public void onSuccess(JSONObject object) {
                 // Success is reported without reading the JSONObject, unlike
                 // ClassGroupPresenter.deleteClassGroup, which checks return_code first.
                 idv.onSuccess();
             }
         },mTransformer);

     }

     /**
      * Builds the request from the caller's arguments rather than from global state. moment_id1 is
      * final because the success callback reads it to tag the event.
      */
     public void add_thumbup(final String moment_id1, String user_display_name, String user_avatar,String userId, String schoolId){
         ThumbupRequestEntity thumbupRequestEntity = new ThumbupRequestEntity();
         thumbupRequestEntity.setMoment_id(moment_id1);
         thumbupRequestEntity.setUser_display_name(user_display_name);
         thumbupRequestEntity.setUser_avatar(user_avatar);
         thumbupRequestEntity.setUser_id(userId);
         thumbupRequestEntity.setSchool_id(schoolId);
         AddThumbupUseCase atuc = new AddThumbupUseCase(thumbupRequestEntity,new ClassMomentRepoImpl());
        Log.e("presenter",atuc+"_");
         atuc.execute(new FeedSubscriber<JSONObject>() {
             // Failure and completion are overridden with empty bodies that do not call super, so
             // an error produces no view call and no event.
             @Override
             public void onFailed(Throwable e) {

             }

             @Override
             public void onCompleted() {

             }

             @Override
             public void onSuccess(JSONObject object) {
                 // Subscribers to ThumbupEvent on the default EventBus learn which moment was
                 // liked; no view callback is made here.
                 ThumbupEvent t = new ThumbupEvent();
                 t.momentId = moment_id1;
                 EventBus.getDefault().post(t);
             }
         },mTransformer);
     }
}
