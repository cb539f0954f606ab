/*
 * Shows one moment with its creator, text, video cover or image grid, likes and comments. It lets
 * the user like the moment, confirm a notice, delete their own post, and comment or reply.
 * initParams takes either a full entity or only a moment id from the intent. bindData draws the
 * entity at once if there is one, otherwise shows loading, and always fetches the current copy
 * through the presenter. Later results arrive through OneClassGroupCallback, OptCallback and
 * CommentCallback, which change mClassGroupEntity in place and redraw the affected views. mDeleted
 * decides whether onDestroy posts the final entity on the EventBus.
 */
package com.cmcc.hbb.android.phone.parents.main.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;

import com.cmcc.hbb.android.phone.common_data.constant.GlobalConstants;
import com.cmcc.hbb.android.phone.common_data.utils.FileUrlUtils;
import com.cmcc.hbb.android.phone.commonalbum.imagepreview.BigImagePreviewActivity;
import com.cmcc.hbb.android.phone.parents.R;
import com.cmcc.hbb.android.phone.parents.base.activity.BaseParentsActivity;
import com.cmcc.hbb.android.phone.parents.base.utils.SingletonToastUtils;
import com.cmcc.hbb.android.phone.parents.base.widget.Flow149ImgLayout;
import com.cmcc.hbb.android.phone.parents.main.adapter.ClassGroupCommentAdapter;
import com.cmcc.hbb.android.phone.parents.main.adapter.LoadMoreBaseAdapter;
import com.cmcc.hbb.android.phone.parents.main.model.DetailBackEntity;
import com.cmcc.hbb.android.phone.parents.main.model.ReplyEntity;
import com.cmcc.hbb.android.phone.parents.main.presenter.ClassGroupPresenter;
import com.cmcc.hbb.android.phone.parents.main.util.MyEmptyLayout;
import com.cmcc.hbb.android.phone.parents.main.viewinterface.ICommentCallback;
import com.cmcc.hbb.android.phone.parents.main.viewinterface.IOneClassGroupCallback;
import com.cmcc.hbb.android.phone.parents.main.viewinterface.IOptCallback;
import com.facebook.drawee.view.SimpleDraweeView;
import com.hx.hbb.phone.widget.ColorTitleBar;
import com.hx.hbb.phone.widget.MaterialDialog;
import com.telvavex.hbb.android.common.utils.DateUtils;
import com.telvavex.hbb.android.common.utils.FrescoImageUtils;
import com.telvavex.hbb.android.common.widget.NoScrollRecycleView;
import com.telvavex.hbb.data.common.responseentity.CommonDataResponse;
import com.telvavex.hbb.data.greendaodb.CommentsModel;
import com.telvavex.hbb.data.greendaodb.ThumbupsModel;
import com.telvavex.hbb.data.main.responseentity.ClassGroupEntity;
import com.trello.rxlifecycle.android.ActivityEvent;
import com.zhy.view.flowlayout.TagFlowLayout;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * 班级圈详情：内容、图片或视频、点赞、评论（可回复某人）、确认收到通知、删除自己发布的
 * When the screen closes the lists are told through DetailBackEntity: state 1 changed, 2 deleted.
 */
public class ClassGroupDetailActivity extends BaseParentsActivity {

    /**
     * Intent extra keys. initParams prefers the entity extra and falls back to the id.
     */
    private static final String PARAM_ENTITY = "class_group_entity";
    private static final String PARAM_MOMENT_ID = "moment_id";

    @BindView(R.id.titleBar)
    ColorTitleBar titleBar;
    @BindView(R.id.llCenter)
    LinearLayout llCenter;
    @BindView(R.id.svContent)
    ScrollView svContent;
    @BindView(R.id.sdvUser_avatar)
    SimpleDraweeView sdvUser_avatar;
    @BindView(R.id.tvCreatorDisplayName)
    TextView tvCreatorDisplayName;
    @BindView(R.id.tvClassName)
    TextView tvClassName;
    @BindView(R.id.ivTypeLogo)
    ImageView ivTypeLogo;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvCreatedAt)
    TextView tvCreatedAt;
    @BindView(R.id.flow149ImgLayout)
    Flow149ImgLayout flow149ImgLayout;
    @BindView(R.id.tvContent)
    TextView tvContent;
    @BindView(R.id.tvDelete)
    TextView tvDelete;
    @BindView(R.id.tvConfirmReceipt)
    TextView tvConfirmReceipt;
    @BindView(R.id.ivLike)
    ImageView ivLike;
    @BindView(R.id.tvLikeCount)
    TextView tvLikeCount;
    @BindView(R.id.flowLayoutLikeAvatar)
    TagFlowLayout flowLayoutLikeAvatar;
    @BindView(R.id.tvComment)
    TextView tvComment;
    @BindView(R.id.recyclerViewComment)
    NoScrollRecycleView recyclerViewComment;
    @BindView(R.id.etContent)
    EditText etContent;
    @BindView(R.id.tvSend)
    TextView tvSend;
    @BindView(R.id.llBottom)
    LinearLayout llBottom;
    @BindView(R.id.rlContent)
    RelativeLayout rlContent;
    @BindView(R.id.sdvImage)
    SimpleDraweeView sdvImage;

    /**
     * Null until the intent or the remote fetch supplies it. showData, showThumbups and
     * showComments read it directly, so they run only once it is set.
     */
    ClassGroupEntity mClassGroupEntity;
    /**
     * Created in bindData with a lifecycle transformer bound to DESTROY.
     */
    ClassGroupPresenter mPresenter;
    /** Whom the next comment answers; empty ids mean a comment on the moment itself. */
    ReplyEntity mReplyEntity = new ReplyEntity();

    /**
     * Taken from the entity if one came in, otherwise from the id extra. Empty or null means
     * nothing can be fetched.
     */
    private String mMomentId;
    /**
     * Set when the server reports the moment missing or when a delete succeeds here.
     */
    private boolean mDeleted;
    private ClassGroupCommentAdapter mCommentAdapter;
    private MyEmptyLayout mEmptyLayout;

    /**
     * Opens with a full entity, which is drawn immediately and then refreshed from the server.
     */
    public static void showActivity(Context context, ClassGroupEntity entity) {
        Intent intent = new Intent(context, ClassGroupDetailActivity.class);
        intent.putExtra(PARAM_ENTITY, entity);
        context.startActivity(intent);
    }

    /**
     * Opens with only an id, so the screen shows loading until the fetch answers.
     */
    public static void showActivity(Context context, String momentId) {
        Intent intent = new Intent(context, ClassGroupDetailActivity.class);
        intent.putExtra(PARAM_MOMENT_ID, momentId);
        context.startActivity(intent);
    }

    @Override
    protected int onLayoutInflater() {
        return R.layout.home_activity_class_group_detail;
    }

    @Override
    protected void initParams() {
        super.initParams();
        // Null when the activity was started with the id variant.
        mClassGroupEntity = (ClassGroupEntity) getIntent().getSerializableExtra(PARAM_ENTITY);
        mMomentId = mClassGroupEntity != null ? mClassGroupEntity.getMoment_id()
                : getIntent().getStringExtra(PARAM_MOMENT_ID);
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        // Wraps svContent and switches it among the loading, empty, error and content states.
        mEmptyLayout = new MyEmptyLayout(this, svContent);
        mEmptyLayout.setGravityCenter(true);
        mCommentAdapter = new ClassGroupCommentAdapter(this);
        recyclerViewComment.setLayoutManager(new LinearLayoutManager(this));
        recyclerViewComment.setAdapter(mCommentAdapter);
    }

    @Override
    protected void registerListener() {
        super.registerListener();
        // Only the left title item is handled. Taps on any other item do nothing.
        titleBar.setOnItemClickListener(new ColorTitleBar.OnItemClickListener() {
            @Override
            public void onItemClick(ColorTitleBar v, int pos) {
                if (pos == R.id.left_layout) {
                    finish();
                }
            }
        });
        // The error state and the empty state each get their own reload listener, built from this
        // activity.
        mEmptyLayout.setErrorButtonClickListener(new ClassGroupDetailErrorReloadClickListener(this));
        mEmptyLayout.setEmptyButtonClickListener(new ClassGroupDetailEmptyReloadClickListener(this));
        ivLike.setOnClickListener(new ClassGroupDetailLikeClickListener(this));
        tvDelete.setOnClickListener(new ClassGroupDetailDeleteClickListener(this));
        tvConfirmReceipt.setOnClickListener(new ClassGroupDetailConfirmReceiptClickListener(this));
        tvSend.setOnClickListener(new ClassGroupDetailSendCommentClickListener(this));
        rlContent.setOnClickListener(new ClassGroupDetailVideoClickListener(this));
        flow149ImgLayout.setOnItemOptListener(new Flow149ImgLayout.OnItemOptListener() {
            @Override
            public void onClick(int position) {
                // Thumbnails are the stored image paths. getImageUrlWithDomain turns them into the
                // full URLs passed as the originals, and position is the tapped cell, passed
                // through unchanged.
                List<String> thumbnails = mClassGroupEntity.getImages();
                List<String> originals = FileUrlUtils.getImageUrlWithDomain(thumbnails);
                BigImagePreviewActivity.start(ClassGroupDetailActivity.this, (ArrayList<String>) originals, (ArrayList<String>) thumbnails, position);
            }
        });
        mCommentAdapter.setOnItemOptListener(new LoadMoreBaseAdapter.OnItemOptListener<CommentsModel>() {
            @Override
            public void onOpt(View view, CommentsModel comment, int optType, int position) {
                // A tap on someone else's comment answers that person.
                if (TextUtils.equals(comment.getCreator_id(), GlobalConstants.current_user_id)) {
                    // A tap on the current user's own comment leaves any reply target unchanged.
                    return;
                }
                // The target is read later by CommentCallback, which copies it onto the new
                // comment.
                mReplyEntity.setReply_to_user_id(comment.getCreator_id());
                mReplyEntity.setReply_to_user_display_name(comment.getCreator_display_name());
                mReplyEntity.setReply_to_user_avatar(comment.getCreator_avatar());
                // The hint shows the name being answered until a successful send clears it.
                etContent.setHint(comment.getCreator_display_name());
                etContent.requestFocus();
            }
        });
    }

    @Override
    protected void bindData() {
        super.bindData();
        // bindUntilEvent hands the presenter a transformer that ends bound streams when the
        // activity reaches DESTROY.
        mPresenter = new ClassGroupPresenter(bindUntilEvent(ActivityEvent.DESTROY));
        // A cached entity is drawn right away, and without one the loading state shows. In both
        // cases the fetch below runs, so the screen ends up with server data.
        if (mClassGroupEntity != null) {
            showData();
        } else {
            mEmptyLayout.showLoading();
        }
        getRemoteMomentData();
    }

    /** The moment as it stands now. */
    final void getRemoteMomentData() {
        // For example, an entity whose moment id is empty shows the empty state, and no request is
        // sent.
        if (TextUtils.isEmpty(mMomentId)) {
            mEmptyLayout.showEmpty();
            return;
        }
        // A new callback each time. Its methods choose between a redraw, the error state and the
        // deleted dialog.
        mPresenter.getOneClassGroup(mMomentId, new OneClassGroupCallback());
    }

    final void showDelClassGroupDialog() {
        MaterialDialog dialog = new MaterialDialog(this);
        dialog.setMessage(R.string.dialog_delete_confirm)
                .setPositiveButton(R.string.action_alert_dialog_btn_ok, new ClassGroupDetailDeleteConfirmClickListener(this, dialog))
                .setNegativeButton(R.string.permission_button_cancel, new ClassGroupDetailDeleteCancelClickListener(this, dialog));
        dialog.show();
    }

    /** The moment is gone from the server: say so and leave. */
    private void showDeletedDialog() {
        // Marked before the dialog opens, so onDestroy posts no update for a moment that no longer
        // exists.
        mDeleted = true;
        MaterialDialog dialog = new MaterialDialog(this);
        dialog.setMessage(R.string.toast_class_group_deleted)
                .setPositiveButton(R.string.action_alert_dialog_btn_ok, new ClassGroupDetailDeletedOkClickListener(this, dialog));
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    private void showData() {
        // Replaces any loading, empty or error state with the content.
        mEmptyLayout.showContent();
        ClassGroupEntity entity = mClassGroupEntity;
        FrescoImageUtils.loadCircleImage(sdvUser_avatar, entity.getCreator_display_name(),
                FileUrlUtils.getImageUrlWithDomain(entity.getCreator_avatar()));
        tvCreatorDisplayName.setText(entity.getCreator_display_name());
        tvClassName.setText(entity.getSchool_name());
        tvTitle.setText(entity.getTitle());
        tvCreatedAt.setText(DateUtils.getClassmomentCreateTime(this, entity.getCreated_at()));
        tvContent.setText(entity.getContent());
        // Null or empty content hides the text view.
        tvContent.setVisibility(TextUtils.isEmpty(entity.getContent()) ? View.GONE : View.VISIBLE);

        // Resource type 1 with a video draws only its cover in rlContent. Any other type, or type
        // 1 without a video, falls back to the image grid.
        if (entity.getResource_type() == 1 && entity.getVideo() != null) {
            flow149ImgLayout.setVisibility(View.GONE);
            rlContent.setVisibility(View.VISIBLE);
            FrescoImageUtils.loadImage(sdvImage, FileUrlUtils.getImageUrlWithDomain(entity.getVideo().getCover_url()));
        } else {
            rlContent.setVisibility(View.GONE);
            List<String> images = entity.getImages();
            // A null or empty image list hides the grid as well.
            if (images != null && !images.isEmpty()) {
                flow149ImgLayout.setVisibility(View.VISIBLE);
                flow149ImgLayout.showImgs(FileUrlUtils.getImageUrlWithDomain(images));
            } else {
                flow149ImgLayout.setVisibility(View.GONE);
            }
        }

        // Delete is offered only when is_owner is 1.
        tvDelete.setVisibility(entity.getIs_owner() == 1 ? View.VISIBLE : View.GONE);
        // Only label type 2 shows the receipt button, and other types hide it.
        if (entity.getLabel_type() == 2) {
            tvConfirmReceipt.setVisibility(View.VISIBLE);
            // An already_read value of 1 or -1 counts as confirmed: the button shows the done text
            // and is disabled. Any other value, for example 0, leaves it enabled with the confirm
            // text.
            boolean confirmed = entity.getAlready_read() == 1 || entity.getAlready_read() == -1;
            tvConfirmReceipt.setText(confirmed ? R.string.is_done : R.string.list_title_home_notification_confirm);
            tvConfirmReceipt.setEnabled(!confirmed);
        } else {
            tvConfirmReceipt.setVisibility(View.GONE);
        }
        showThumbups();
        showComments();
    }

    private void showThumbups() {
        List<ThumbupsModel> thumbups = mClassGroupEntity.getThumbups();
        // A null list counts as 0, still clears the avatars, and draws none.
        int count = thumbups == null ? 0 : thumbups.size();
        // The selected state marks the current user's like when already_thumbup is 1.
        ivLike.setSelected(mClassGroupEntity.getAlready_thumbup() == 1);
        tvLikeCount.setText(String.valueOf(count));
        // Cleared first, so a redraw after a new like does not duplicate avatars.
        flowLayoutLikeAvatar.removeAllViews();
        if (thumbups == null) {
            return;
        }
        // 32 dp converted to pixels. For example, a density of 3.0 gives 96 px square avatars.
        int size = (int) (32 * getResources().getDisplayMetrics().density);
        for (ThumbupsModel thumbup : thumbups) {
            SimpleDraweeView avatar = new SimpleDraweeView(this);
            avatar.setLayoutParams(new android.view.ViewGroup.LayoutParams(size, size));
            FrescoImageUtils.loadCircleImage(avatar, thumbup.getUser_display_name(),
                    FileUrlUtils.getImageUrlWithDomain(thumbup.getUser_avatar()));
            flowLayoutLikeAvatar.addView(avatar);
        }
    }

    private void showComments() {
        List<CommentsModel> comments = mClassGroupEntity.getComments();
        // A null or empty list shows the label text. Otherwise the count shows, for example "5"
        // for 5 comments.
        tvComment.setText(comments == null || comments.isEmpty() ? getString(R.string.list_title_home_comment)
                : String.valueOf(comments.size()));
        // A null list is passed as a new empty list.
        mCommentAdapter.replaceAll(comments == null ? new ArrayList<CommentsModel>() : comments);
    }

    @Override
    protected void onDestroy() {
        // The final entity is posted only if one was loaded and mDeleted is false. A delete made
        // here has already posted STATE_DELETED.
        if (mClassGroupEntity != null && !mDeleted) {
            EventBus.getDefault().post(new DetailBackEntity(DetailBackEntity.STATE_UPDATED, mClassGroupEntity));
        }
        super.onDestroy();
    }

    private class OneClassGroupCallback implements IOneClassGroupCallback {
        @Override
        public void onSuccess(ClassGroupEntity entity) {
            // The fresh copy replaces the entity wholesale, dropping any local additions, and then
            // everything is redrawn.
            mClassGroupEntity = entity;
            showData();
        }

        @Override
        public void onFailed(Throwable e) {
            // Silent when a cached entity is already drawn. The error screen shows only when
            // nothing else is on screen.
            if (mClassGroupEntity == null) {
                mEmptyLayout.setErrorMessage(getString(R.string.error_message));
                mEmptyLayout.setErrorButtonText(getString(R.string.error_button));
                mEmptyLayout.showError();
            }
        }

        @Override
        public void onEmpty() {
            // onEmpty is treated as the moment being gone from the server.
            showDeletedDialog();
        }
    }

    /**
     * Result of a like (3), a read receipt (4) or the deletion (16) of the moment.
     */
    class OptCallback implements IOptCallback {
        /**
         * Holds 3, 4 or 16, fixed per callback and chosen by whoever creates it.
         */
        private final int mOptType;

        OptCallback(int optType) {
            mOptType = optType;
        }

        @Override
        public void onSuccess(CommonDataResponse response) {
            // A like is added locally instead of refetching: the flag is set and the current user
            // appended, so the count grows by one, for example from 4 to 5.
            if (mOptType == 3) {
                mClassGroupEntity.setAlready_thumbup(1);
                List<ThumbupsModel> thumbups = mClassGroupEntity.getThumbups();
                if (thumbups == null) {
                    // A new list is stored on the entity, so later reads see the appended like.
                    thumbups = new ArrayList<>();
                    mClassGroupEntity.setThumbups(thumbups);
                }
                ThumbupsModel model = new ThumbupsModel();
                model.setUser_id(GlobalConstants.userId);
                model.setUser_display_name(GlobalConstants.user_name);
                model.setUser_avatar(GlobalConstants.user_avatar);
                thumbups.add(model);
                showThumbups();
            } else if (mOptType == 4) {
                // Marks the moment read and redraws everything, which disables the receipt button.
                mClassGroupEntity.setAlready_read(1);
                showData();
            } else if (mOptType == 16) {
                // Set before finish, so onDestroy does not post an update after this deletion
                // notice.
                mDeleted = true;
                EventBus.getDefault().post(new DetailBackEntity(DetailBackEntity.STATE_DELETED, mClassGroupEntity));
                SingletonToastUtils.showToast(R.string.toast_common_opt_success);
                finish();
            }
        }

        @Override
        public void onFailed(Throwable e) {
            // Any failure, whatever the type, only shows a toast, and the entity is left as it
            // was.
            SingletonToastUtils.showToast(R.string.toast_common_opt_failed);
        }
    }

    /**
     * Result of sending a comment: it joins the list and the input is cleared.
     */
    class CommentCallback implements ICommentCallback {
        @Override
        public void onSuccess(CommonDataResponse response) {
            // As with the thumbups, a missing list is created and stored on the entity.
            List<CommentsModel> comments = mClassGroupEntity.getComments();
            if (comments == null) {
                comments = new ArrayList<>();
                mClassGroupEntity.setComments(comments);
            }
            CommentsModel comment = new CommentsModel();
            // The id comes from the response data when present. Otherwise the local comment keeps
            // its default id.
            if (response != null && response.getData() != null) {
                comment.set_id(response.getData().get_id());
            }
            comment.setMoment_id(mClassGroupEntity.getMoment_id());
            // Read from the input at success time, before it is cleared below.
            comment.setContent(etContent.getText().toString());
            comment.setCreator_id(GlobalConstants.current_user_id);
            comment.setCreator_display_name(GlobalConstants.user_name);
            comment.setCreator_avatar(GlobalConstants.user_avatar);
            comment.setReply_to_user_id(mReplyEntity.getReply_to_user_id() == null ? "" : mReplyEntity.getReply_to_user_id());
            comment.setReply_to_user_name(mReplyEntity.getReply_to_user_display_name());
            comment.setCreated_at(System.currentTimeMillis());
            comments.add(comment);
            // The input text and hint are cleared only after a success.
            etContent.setText("");
            etContent.setHint("");
            // A fresh ReplyEntity makes the next comment address the moment, unless another
            // comment is tapped first.
            mReplyEntity = new ReplyEntity();
            showComments();
        }

        @Override
        public void onFailed(Throwable e) {
            // On failure the text and reply target stay, so the same comment can be sent again.
            SingletonToastUtils.showToast(R.string.toast_common_opt_failed);
        }
    }
}
