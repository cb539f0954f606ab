/*
 * Builds a class-moment post from the global session values and the caller's content, then submits
 * it through AddClassMomentUseCase backed by a new ClassMomentRepoImpl. The two entry points
 * differ only in resource type and payload: type 0 carries image path lists, type 1 carries a
 * VideoEntity holding local cover and video paths. Results go to the IPublishView given at
 * construction: an emitted item calls onSuccess, an error calls onFail, and completion does
 * nothing. Each call replaces postEntity and momentRepo, so these fields hold only the most recent
 * request.
 */
package com.app.android.parents.publish.presenter;

import com.app.android.parents.ParentApplication;
import com.app.android.parents.publish.view.IPublishView;
import com.app.cmandroid.commondata.constant.GlobalConstants;
import com.app.data.classmoment.repository.ClassMomentRepoImpl;
import com.app.domain.classmoment.interactors.AddClassMomentUseCase;
import com.app.domain.classmoment.repository.ClassMomentRepo;
import com.app.domain.classmoment.requestentity.MomentRequestEntity;
import com.app.domain.classmoment.requestentity.VideoEntity;

import java.util.ArrayList;

import rx.Subscriber;

public class PublishPresenter {

    /**
     * Replaced by a fresh ClassMomentRepoImpl on every publish call; it is null until the first
     * call.
     */
    ClassMomentRepo momentRepo;
    MomentRequestEntity postEntity;
    /**
     * Receives onSuccess or onFail for every request this presenter submits.
     */
    IPublishView iPublishView;

    public PublishPresenter(IPublishView iPublishView) {
        this.iPublishView = iPublishView;
    }

    public void publish(String content, ArrayList<String> source, ArrayList<String> compress) {
        postEntity = new MomentRequestEntity();
        momentRepo = new ClassMomentRepoImpl();
        postEntity.setUser_id(GlobalConstants.userId);
        postEntity.setSchool_id(GlobalConstants.schoolId);
        postEntity.setClass_id(GlobalConstants.classId);
        postEntity.setCreator_id(GlobalConstants.userId);
        postEntity.setContent(content);
        postEntity.setLabel_type(1);
        // Long.parseLong throws NumberFormatException if clientRole is null or not numeric. The
        // exception is thrown here, before the use case runs, so it reaches the caller instead of
        // onFail.
        postEntity.setCreator_role(Long.parseLong(ParentApplication.clientRole));
        postEntity.setCreator_avatar(GlobalConstants.user_avatar);
        postEntity.setCreator_display_name(GlobalConstants.user_name);
        // Epoch milliseconds turned into a decimal string by concatenating with the empty string.
        postEntity.setCreated_at(System.currentTimeMillis() + "");
        // Resource type 0 marks an image post and matches the image lists set next; the video path
        // sets 1.
        postEntity.setResource_type(0);
        // The uncompressed paths go in as the origin list and the compressed paths as the images.
        // Both lists are passed by reference.
        postEntity.setOriginList(source);
        postEntity.setImages(compress);
        AddClassMomentUseCase useCase = new AddClassMomentUseCase(postEntity, momentRepo);
        useCase.execute(new Subscriber<String>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                iPublishView.onFail(e);
            }

            @Override
            public void onNext(String data) {
                // The String emitted by the use case is ignored; only the fact that an item
                // arrived is reported.
                iPublishView.onSuccess();
            }
        });
    }

    public void publishVideo(String content, String cover, String video) {
        postEntity = new MomentRequestEntity();
        momentRepo = new ClassMomentRepoImpl();
        postEntity.setUser_id(GlobalConstants.userId);
        postEntity.setSchool_id(GlobalConstants.schoolId);
        postEntity.setClass_id(GlobalConstants.classId);
        postEntity.setCreator_id(GlobalConstants.userId);
        postEntity.setContent(content);
        postEntity.setLabel_type(1);
        postEntity.setCreator_role(Long.parseLong(ParentApplication.clientRole));
        postEntity.setCreator_avatar(GlobalConstants.user_avatar);
        postEntity.setCreator_display_name(GlobalConstants.user_name);
        postEntity.setCreated_at(System.currentTimeMillis() + "");
        // Type 1 goes with the VideoEntity below; no image lists are set on this path.
        postEntity.setResource_type(1);

        VideoEntity entity = new VideoEntity();
        entity.setLocalCoverUrl(cover);
        entity.setLocalVideoUrl(video);
        postEntity.setVideo(entity);

        AddClassMomentUseCase useCase = new AddClassMomentUseCase(postEntity, momentRepo);
        useCase.execute(new Subscriber<String>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                iPublishView.onFail(e);
            }

            @Override
            public void onNext(String data) {
                iPublishView.onSuccess();
            }
        });
    }
}
