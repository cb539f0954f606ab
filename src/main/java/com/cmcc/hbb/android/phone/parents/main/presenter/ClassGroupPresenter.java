/*
 * Turns parent actions on class moments into data-layer use cases and reports the outcome to view
 * callbacks. Each public method builds a fresh use case over one of the two repositories made in
 * the constructor, and runs it with the transformer the caller supplied. List and single-moment
 * results go through FeedSubscriber adapters that map success, empty and failure to the callback.
 * Likes, read receipts and moment deletion reuse HomeListPresenter.OptSubscriber, so those
 * callbacks receive a CommonDataResponse or null.
 */
package com.cmcc.hbb.android.phone.parents.main.presenter;

import com.cmcc.hbb.android.phone.common_data.FeedSubscriber;
import com.cmcc.hbb.android.phone.common_data.constant.GlobalConstants;
import com.cmcc.hbb.android.phone.parents.main.viewinterface.IClassGroupCallback;
import com.cmcc.hbb.android.phone.parents.main.viewinterface.ICommentCallback;
import com.cmcc.hbb.android.phone.parents.main.viewinterface.ICommentDelCallback;
import com.cmcc.hbb.android.phone.parents.main.viewinterface.IOneClassGroupCallback;
import com.cmcc.hbb.android.phone.parents.main.viewinterface.IOptCallback;
import com.telvavex.hbb.data.baby.interactors.ClassClassGroupUseCase;
import com.telvavex.hbb.data.baby.repository.BabyRepo;
import com.telvavex.hbb.data.baby.repository.BabyRepoImpl;
import com.telvavex.hbb.data.baby.requestentity.ClassGroupListParam;
import com.telvavex.hbb.data.common.responseentity.CommonDataResponse;
import com.telvavex.hbb.data.main.interactors.AggregationDelByBusinessIdUseCase;
import com.telvavex.hbb.data.main.interactors.CommentsDelUsecase;
import com.telvavex.hbb.data.main.interactors.CommentsUseCase;
import com.telvavex.hbb.data.main.interactors.FindOneUseCase;
import com.telvavex.hbb.data.main.interactors.NotificationConfirmUseCase;
import com.telvavex.hbb.data.main.interactors.ThumbupsUseCase;
import com.telvavex.hbb.data.main.repository.HomeAggregationRepo;
import com.telvavex.hbb.data.main.repository.HomeAggregationRepoImpl;
import com.telvavex.hbb.data.main.requestentity.CommentParam;
import com.telvavex.hbb.data.main.requestentity.HomeAggregationDelByBusinessIdParam;
import com.telvavex.hbb.data.main.requestentity.NotificationConfirmParam;
import com.telvavex.hbb.data.main.requestentity.ThumbupsParam;
import com.telvavex.hbb.data.main.responseentity.ClassGroupEntity;

import java.util.List;

import rx.Observable;

/**
 * The class moments of one kind (notices, growth, ...): their pages, one moment, and what a parent
 * does on one: like it, confirm a notice, comment, delete a comment, delete the moment.
 */
public class ClassGroupPresenter {

    /**
     * Source of moment lists; the other methods use mRepo.
     */
    private final BabyRepo mBabyRepo;
    private final HomeAggregationRepo mRepo;
    /**
     * Applied to every use case this presenter runs, so threading and lifecycle binding are
     * whatever the caller's transformer does.
     */
    private final Observable.Transformer mTransformer;

    /**
     * Each presenter makes its own repository instances; nothing is shared between presenters
     * here.
     */
    public ClassGroupPresenter(Observable.Transformer transformer) {
        mTransformer = transformer;
        mBabyRepo = new BabyRepoImpl();
        mRepo = new HomeAggregationRepoImpl();
    }

    public void getClassGroupData(ClassGroupListParam param, final IClassGroupCallback callback) {
        new ClassClassGroupUseCase(mBabyRepo, param).execute(new FeedSubscriber<List<ClassGroupEntity>>() {
            @Override
            public void onSuccess(List<ClassGroupEntity> list) {
                // A null or empty list is reported as onEmpty, so callback.onSuccess always
                // receives a list with at least one element.
                if (list == null || list.isEmpty()) {
                    callback.onEmpty();
                } else {
                    callback.onSuccess(list);
                }
            }

            @Override
            public void onEmpty() {
                callback.onEmpty();
            }

            @Override
            public void onFailed(Throwable error) {
                callback.onFailed(error);
            }
        }, mTransformer);
    }

    /** One moment, from the cache when it holds it, else from the server. */
    public void getOneClassGroup(String momentId, final IOneClassGroupCallback callback) {
        // The entity is passed on unchecked; an empty answer goes to onEmpty through
        // FeedSubscriber.
        new FindOneUseCase(mRepo, momentId).execute(new FeedSubscriber<ClassGroupEntity>() {
            @Override
            public void onSuccess(ClassGroupEntity entity) {
                callback.onSuccess(entity);
            }

            @Override
            public void onEmpty() {
                callback.onEmpty();
            }

            @Override
            public void onFailed(Throwable error) {
                callback.onFailed(error);
            }
        }, mTransformer);
    }

    public void thumbups(String momentId, IOptCallback callback) {
        ThumbupsParam param = new ThumbupsParam();
        param.setMoment_id(momentId);
        // OptSubscriber hands a non-CommonDataResponse answer on as null, and reports an empty
        // answer as success with null.
        new ThumbupsUseCase(mRepo, param).execute(new HomeListPresenter.OptSubscriber(callback), mTransformer);
    }

    public void confirmReceipts(String momentId, String businessId, String creatorId, IOptCallback callback) {
        // The three ids go to the request in the order the constructor takes them.
        new NotificationConfirmUseCase(mRepo, new NotificationConfirmParam(momentId, businessId, creatorId))
                .execute(new HomeListPresenter.OptSubscriber(callback), mTransformer);
    }

    /** Deletes the parent's own moment; the label type names the list it is shown in. */
    public void deleteDataByBusinessId(String momentId, String labelType, IOptCallback callback) {
        HomeAggregationDelByBusinessIdParam param = new HomeAggregationDelByBusinessIdParam();
        // The moment id is what is sent as the business id.
        param.setBusiness_id(momentId);
        new AggregationDelByBusinessIdUseCase(mRepo, param)
                .execute(new HomeListPresenter.OptSubscriber(callback), mTransformer);
    }

    /** A comment on the moment, as a reply to the user named when there is one. */
    public void addClassMomentComment(String momentId, String replyToUserId, String replyToUserDisplayName,
            String content, final ICommentCallback callback) {
        CommentParam param = new CommentParam();
        param.setMoment_id(momentId);
        param.setReply_to_user_id(replyToUserId);
        param.setUser_display_name(replyToUserDisplayName);
        param.setContent(content);
        // The author is the current user from GlobalConstants, so that value must be set before a
        // comment is sent.
        param.setUser_id(GlobalConstants.current_user_id);
        // Only success and failure are forwarded here; this callback has no empty path.
        new CommentsUseCase(mRepo, param).execute(new FeedSubscriber<CommonDataResponse>() {
            @Override
            public void onSuccess(CommonDataResponse response) {
                callback.onSuccess(response);
            }

            @Override
            public void onFailed(Throwable error) {
                callback.onFailed(error);
            }
        }, mTransformer);
    }

    /** commentDBId is the comment's key in the cache, commentId its id on the server. */
    public void deleteClassMomentComment(String commentDBId, String commentId, final ICommentDelCallback callback) {
        // Both ids are passed to the use case, one for the cached copy and one for the server.
        new CommentsDelUsecase(mRepo, commentDBId, commentId).execute(new FeedSubscriber<Object>() {
            @Override
            public void onSuccess(Object o) {
                // The result value is dropped; the callback only learns that the delete succeeded.
                callback.onSuccess();
            }

            @Override
            public void onFailed(Throwable error) {
                callback.onFailed(error);
            }
        }, mTransformer);
    }
}
