/*
 * Builds a class-moment post request from the caller's arguments plus the logged-in user, parent
 * and student globals, then runs AddClassMomentUseCase against a new ClassMomentRepoImpl and
 * reports the result to the IPublishView given at construction. publish carries two image lists,
 * while publishVideo sets resource type 1 and attaches a VideoEntity holding local cover and video
 * paths. Each call replaces the postEntity and momentRepo fields, so after a second call they
 * refer only to the newest request. ParentConstant.currentActiveParent and currentActiveStudent
 * must be set before either method runs, or the getter calls throw NullPointerException.
 */
package com.cmcc.hbb.android.phone.parents.publish.presenter;

import com.cmcc.hbb.android.phone.common_data.FeedSubscriber;
import com.cmcc.hbb.android.phone.common_data.ParentConstant;
import com.cmcc.hbb.android.phone.common_data.constant.GlobalConstants;
import com.cmcc.hbb.android.phone.common_data.exception.EmptyException;
import com.cmcc.hbb.android.phone.parents.ParentApplication;
import com.cmcc.hbb.android.phone.parents.publish.view.IPublishView;
import com.telvavex.hbb.data.classmoment.repository.ClassMomentRepoImpl;
import com.telvavex.hbb.domain.classmoment.interactors.AddClassMomentUseCase;
import com.telvavex.hbb.domain.classmoment.repository.ClassMomentRepo;
import com.telvavex.hbb.domain.classmoment.requestentity.MomentRequestEntity;
import com.telvavex.hbb.domain.classmoment.requestentity.VideoEntity;

import java.util.ArrayList;

import rx.Subscriber;

public class PublishPresenter {

    /**
     * The only place results go; both methods report success or failure here and nowhere else.
     */
    IPublishView iPublishView;
    /**
     * Replaced with a new repository on every publish call rather than reused.
     */
    ClassMomentRepo momentRepo;
    /**
     * Holds only the most recent request; it is rebuilt from scratch on each call.
     */
    MomentRequestEntity postEntity;

    public PublishPresenter(IPublishView iPublishView) {
        this.iPublishView = iPublishView;
    }

    public void publish(int publish_type, String content, String sync_to_class, ArrayList<String> originList, ArrayList<String> images) {
        postEntity = new MomentRequestEntity();
        momentRepo = new ClassMomentRepoImpl();
        postEntity.setPublish_type(publish_type);
        // User, school, class and parent ids are read from process-wide globals at call time, not
        // passed in by the caller.
        postEntity.setUser_id(GlobalConstants.userId);
        postEntity.setSchool_id(GlobalConstants.schoolId);
        postEntity.setClass_id(GlobalConstants.classId);
        postEntity.setParent_id(GlobalConstants.parentId);
        postEntity.setParent_name(ParentConstant.currentActiveParent.getParent_display_name());
        postEntity.setParent_avatar(ParentConstant.currentActiveParent.getAvatar());
        postEntity.setRelation(ParentConstant.currentActiveStudent.getRelation());
        postEntity.setCreator_id(GlobalConstants.userId);
        postEntity.setContent(content);
        postEntity.setSync_to_class(sync_to_class);
        // Label type is fixed at 1 here and in publishVideo, whatever the caller passes.
        postEntity.setLabel_type(1);
        // clientRole is a string; a non-numeric value throws NumberFormatException here, before
        // any request is sent.
        postEntity.setCreator_role(Integer.parseInt(ParentApplication.clientRole));
        postEntity.setCreator_avatar(GlobalConstants.user_avatar);
        postEntity.setCreator_display_name(GlobalConstants.user_name);
        // Creation time is the device clock in milliseconds, taken when the request is built.
        postEntity.setCreated_at(System.currentTimeMillis());
        postEntity.setOriginList(originList);
        postEntity.setImages(images);
        // FeedSubscriber splits the stream into onFailed, onEmpty and onSuccess; completion alone
        // is ignored, so the view hears exactly one of failure, empty-as-failure or success.
        new AddClassMomentUseCase(postEntity, momentRepo).execute(new FeedSubscriber<String>() {
            @Override
            public void onFailed(Throwable e) {
                iPublishView.onFail(e);
            }

            @Override
            public void onCompleted() {
            }

            @Override
            public void onEmpty() {
                // The base empty handling runs first, then an empty result is reported to the view
                // as a failure with EmptyException.
                super.onEmpty();
                iPublishView.onFail(new EmptyException());
            }

            @Override
            public void onSuccess(String studentEntitys) {
                iPublishView.onSuccess();
            }
        });
    }

    public void publishVideo(final int publish_type, String content, String sync_to_class, String coverUrl, String videoUrl) {
        postEntity = new MomentRequestEntity();
        momentRepo = new ClassMomentRepoImpl();
        postEntity.setPublish_type(publish_type);
        postEntity.setUser_id(GlobalConstants.userId);
        postEntity.setSchool_id(GlobalConstants.schoolId);
        postEntity.setClass_id(GlobalConstants.classId);
        postEntity.setParent_id(GlobalConstants.parentId);
        postEntity.setParent_name(ParentConstant.currentActiveParent.getParent_display_name());
        postEntity.setParent_avatar(ParentConstant.currentActiveParent.getAvatar());
        postEntity.setRelation(ParentConstant.currentActiveStudent.getRelation());
        postEntity.setCreator_id(GlobalConstants.userId);
        postEntity.setContent(content);
        postEntity.setSync_to_class(sync_to_class);
        postEntity.setLabel_type(1);
        postEntity.setCreator_role(Integer.parseInt(ParentApplication.clientRole));
        postEntity.setCreator_avatar(GlobalConstants.user_avatar);
        postEntity.setCreator_display_name(GlobalConstants.user_name);
        postEntity.setCreated_at(System.currentTimeMillis());

        // Resource type 1 marks a video post, matching the video branch in TopicSend.startPublish.
        postEntity.setResource_type(1);
        VideoEntity videoEntity = new VideoEntity();
        videoEntity.setLocalCoverUrl(coverUrl);
        videoEntity.setLocalVideoUrl(videoUrl);
        postEntity.setVideo(videoEntity);
        // A plain rx Subscriber is used here, so there is no separate empty case: onNext reports
        // success and onError reports failure.
        new AddClassMomentUseCase(postEntity, momentRepo).execute(new Subscriber<String>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                iPublishView.onFail(e);
            }

            @Override
            public void onNext(String feedEntitys) {
                iPublishView.onSuccess();
            }
        });
    }
}
