/*
 * Submits a parent's photo reply for one family activity. submitHomeWork fills an AddHomeWorkReqEn
 * with the activity id and both image lists, leaving content, resource type and video null. It
 * then runs SubmitHomeworkCase and reports the result to IFamilyPubView. Empty results and
 * non-zero return codes are both reported as failures carrying an EmptyException.
 */
package com.app.android.parents.familyactivities.presenter;

import com.app.android.parents.familyactivities.view.IFamilyPubView;
import com.app.cmandroid.commondata.FeedSubscriber;
import com.app.cmandroid.commondata.exception.EmptyException;
import com.app.data.teaching.TeachingRepoImpl;
import com.app.domain.classmoment.models.ResponseEntity;
import com.app.domain.teaching.TeachingRepo;
import com.app.domain.teaching.interactors.parent.SubmitHomeworkCase;
import com.app.domain.teaching.requestentity.AddHomeWorkReqEn;

import java.util.List;

import rx.Observable;

public class FamilyPubPresenter {
    private IFamilyPubView familyPubView;
    private Observable.Transformer mTransformer;

    public FamilyPubPresenter(IFamilyPubView view, Observable.Transformer transformer) {
        this.familyPubView = view;
        this.mTransformer = transformer;
    }

    public void submitHomeWork(String activity_id, boolean isDownload, List<String> images, List<String> originImage) {
        TeachingRepo repo = new TeachingRepoImpl();
        AddHomeWorkReqEn en = new AddHomeWorkReqEn();
        en.setActivity_id(activity_id);
        en.setContent(null);
        en.setResource_type(null);
        en.setImages(images);//压缩后的
        en.setOriginList(originImage);//原始的
        // The flag is sent as a string: isDownload true sends "0" and false sends "1".
        en.setSync_to_moment(isDownload == true ? "0" : "1");
        en.setVideo(null);
        SubmitHomeworkCase usercase = new SubmitHomeworkCase(en, repo);
        usercase.execute(new FeedSubscriber<ResponseEntity>() {
            @Override
            public void onFailed(Throwable throwable) {
                familyPubView.onPostFamilyHomeworkFail(throwable);
            }

            @Override
            public void onEmpty() {
                familyPubView.onPostFamilyHomeworkFail(new EmptyException());
            }

            @Override
            public void onSuccess(ResponseEntity homeworkEntity) {
                // A delivered response is still checked: only return code 0 counts as posted, and
                // any other code goes to the fail callback.
                if (homeworkEntity.getReturn_code() == 0) {
                    familyPubView.onPostFamilyHomeworkSuccess();
                } else {
                    familyPubView.onPostFamilyHomeworkFail(new EmptyException());
                }

            }
        }, mTransformer);
    }

}
