/*
 * Submits an image homework entry for a family activity and tells an IFamilyPubView whether it was
 * accepted. It fills an AddHomeWorkReqEn, hands it to SubmitHomeworkCase with the stored
 * transformer, and turns every outcome into one of the view's two callbacks.
 */
package com.cmcc.hbb.android.phone.parents.familyactivities.presenter;

import com.cmcc.hbb.android.phone.common_data.FeedSubscriber;
import com.cmcc.hbb.android.phone.common_data.exception.EmptyException;
import com.cmcc.hbb.android.phone.parents.familyactivities.view.IFamilyPubView;
import com.telvavex.hbb.data.teaching.TeachingRepoImpl;
import com.telvavex.hbb.domain.classmoment.models.ResponseEntity;
import com.telvavex.hbb.domain.teaching.interactors.parent.SubmitHomeworkCase;
import com.telvavex.hbb.domain.teaching.requestentity.AddHomeWorkReqEn;

import java.util.List;

public class FamilyPubPresenter {

    private IFamilyPubView familyPubView;
    private rx.Observable.Transformer mTransformer;

    public FamilyPubPresenter(IFamilyPubView pubView, rx.Observable.Transformer transformer) {
        familyPubView = pubView;
        mTransformer = transformer;
    }

    public void submitHomeWork(String activityId, boolean isPublishCircle, List<String> resUrl, List<String> originList) {
        TeachingRepoImpl repo = new TeachingRepoImpl();
        AddHomeWorkReqEn addHomeWorkReqEn = new AddHomeWorkReqEn();
        addHomeWorkReqEn.setActivity_id(activityId);
        // Content, resource type and video are set to null explicitly, so only the image lists
        // carry material.
        addHomeWorkReqEn.setContent(null);
        addHomeWorkReqEn.setResource_type(null);
        addHomeWorkReqEn.setImages(resUrl);
        addHomeWorkReqEn.setOriginList(originList);
        // true is sent as "0" and false as "1".
        addHomeWorkReqEn.setSync_to_moment(isPublishCircle ? "0" : "1");
        addHomeWorkReqEn.setVideo(null);

        // A new repository and use case are built on every submission.
        SubmitHomeworkCase useCase = new SubmitHomeworkCase(addHomeWorkReqEn, repo);
        useCase.execute(new FeedSubscriber<ResponseEntity>() {
            @Override
            public void onFailed(Throwable e) {
                familyPubView.onPostFamilyHomeworkFail(e);
            }

            @Override
            public void onEmpty() {
                familyPubView.onPostFamilyHomeworkFail(new EmptyException());
            }

            @Override
            public void onSuccess(ResponseEntity responseEntity) {
                // Only return code 0 counts as success; any other, such as 1, reaches the failure
                // callback with an EmptyException, the same as an empty response.
                if(responseEntity.getReturn_code() == 0)
                    familyPubView.onPostFamilyHomeworkSuccess();
                else
                    familyPubView.onPostFamilyHomeworkFail(new EmptyException());
            }
        }, mTransformer);
    }
}
