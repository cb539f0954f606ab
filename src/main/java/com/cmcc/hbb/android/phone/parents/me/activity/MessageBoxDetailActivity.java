/*
 * Shows one message-box post with its replies and lets the user delete it. The entity arrives as a
 * Parcelable extra through showActivityForResult and is read in initParams. bindData flattens it
 * into MessageBoxDetailModel rows for MessageBoxDetailAdapter. The title bar's delete item asks
 * for confirmation, then asks MessageBoxPresenter to delete by the post's id. OptCallback returns
 * that id to the caller with IntentConstants.SUCCESS_RESULT_CODE on success, or re-enables delete
 * on failure.
 */
package com.cmcc.hbb.android.phone.parents.me.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.cmcc.hbb.android.phone.parents.R;
import com.cmcc.hbb.android.phone.parents.base.activity.BaseParentsActivity;
import com.cmcc.hbb.android.phone.parents.base.constant.IntentConstants;
import com.cmcc.hbb.android.phone.parents.base.utils.DataExceptionUtils;
import com.cmcc.hbb.android.phone.parents.base.utils.SingletonToastUtils;
import com.cmcc.hbb.android.phone.parents.me.adapter.MessageBoxDetailAdapter;
import com.cmcc.hbb.android.phone.parents.me.models.MessageBoxDetailModel;
import com.cmcc.hbb.android.phone.parents.me.presenter.MessageBoxPresenter;
import com.cmcc.hbb.android.phone.parents.me.viewinterface.IMessageBoxOptCallback;
import com.telvavex.hbb.android.common.utils.RecycleViewDivider;
import com.telvavex.hbb.android.common.utils.ScreenUtils;
import com.telvavex.hbb.android.common.widget.LoadingDialog;
import com.hx.hbb.phone.widget.ColorTitleBar;
import com.hx.hbb.phone.widget.MaterialDialog;
import com.telvavex.hbb.data.mine.responseentity.MessageBoxEntity;
import com.telvavex.hbb.data.mine.responseentity.MessageBoxReplyEntity;
import com.trello.rxlifecycle.android.ActivityEvent;

import java.util.ArrayList;
import java.util.List;

/**
 * 信箱内容详情
 */
public class MessageBoxDetailActivity extends BaseParentsActivity {

    /**
     * Extra key shared by showActivityForResult and initParams; both must use this constant for
     * the entity to be found.
     */
    private static final String PARAM_MESSAGEBOX_ENTITY = "param_messagebox_entity";
    @BindView(R.id.titleBar)
    ColorTitleBar titleBar;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    /**
     * Right text item of the title bar. It is disabled while a delete request runs, so a second
     * request cannot start, and OptCallback.onFailed enables it again.
     */
    private View mTitleBarDeleteView;
    private MessageBoxDetailAdapter mAdapter;
    private MessageBoxPresenter mPresenter;
    private LoadingDialog mLoadingDialog;
    private MessageBoxEntity mMessageBoxEntity;
    /**
     * Rows handed to the adapter, rebuilt by initData; the list is empty when no entity was
     * passed.
     */
    private List<MessageBoxDetailModel> mModels;

    /**
     * Callers receive the deleted post's id in onActivityResult under the request code they pass
     * here.
     */
    public static void showActivityForResult(Activity activity, int requestCode, MessageBoxEntity entity) {
        Intent intent = new Intent(activity, MessageBoxDetailActivity.class);
        intent.putExtra(PARAM_MESSAGEBOX_ENTITY, entity);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int onLayoutInflater() {
        return R.layout.activity_message_box_detail;
    }

    @Override
    protected void initParams() {
        // Can be null when the intent lacks the extra; initData then builds an empty list.
        mMessageBoxEntity = getIntent().getParcelableExtra(PARAM_MESSAGEBOX_ENTITY);
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        titleBar.addRightItem(R.string.action_titlebar_delete, R.color.primaryColor);
        mTitleBarDeleteView = titleBar.findViewById(R.id.right_text);
        mAdapter = new MessageBoxDetailAdapter(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        RecycleViewDivider recycleViewDivider = new RecycleViewDivider(this, LinearLayoutManager.HORIZONTAL, ScreenUtils.getDividerHeight(this), ContextCompat.getColor(this, R.color.transparent));
        recyclerView.addItemDecoration(recycleViewDivider);
        recyclerView.setAdapter(mAdapter);
        mLoadingDialog = new LoadingDialog(this);
    }

    @Override
    protected void registerListener() {
        titleBar.setOnItemClickListener(new ColorTitleBar.OnItemClickListener() {

            @Override
            public void onItemClick(ColorTitleBar titleBar, int which) {
                if (which == R.id.left_layout) {
                    // Leaving by the back item sets no result, so the caller sees RESULT_CANCELED
                    // rather than the success code.
                    MessageBoxDetailActivity.this.finish();
                } else if (which == R.id.right_text) {
                    showConfirmDialog();
                }
            }
        });
    }

    @Override
    protected void bindData() {
        // bindUntilEvent(ActivityEvent.DESTROY) ends the presenter's work when this activity is
        // destroyed.
        mPresenter = new MessageBoxPresenter(bindUntilEvent(ActivityEvent.DESTROY));
        // initData must run before swapData so the adapter receives the built list rather than
        // null.
        initData();
        mAdapter.swapData(mModels);
    }

    // Replies in reverse order, followed by the original message
    private void initData() {
        // A new list is made on each call, so rows are never duplicated. Example: replies r1, r2,
        // r3 become rows r3, r2, r1, followed by the post itself as the last row.
        mModels = new ArrayList<>();
        if (mMessageBoxEntity != null) {
            List<MessageBoxReplyEntity> replyEntities = mMessageBoxEntity.getReply();
            if (replyEntities != null && replyEntities.size() > 0) {
                // Counting down from size-1 to 0 reverses the stored order; with three replies, i
                // takes 2, 1, 0.
                for (int i = replyEntities.size() - 1; i >= 0; i--) {
                    MessageBoxReplyEntity replyEntity = replyEntities.get(i);
                    MessageBoxDetailModel model = new MessageBoxDetailModel();
                    model.reply_id = replyEntity.getReply_id();
                    model.created_at = replyEntity.getCreated_at();
                    model.creator_display_name = replyEntity.getCreator_display_name();
                    model.creator_avatar = replyEntity.getCreator_avatar();
                    model.content = replyEntity.getContent();
                    model.school_name = replyEntity.getSchool_name();
                    // Reply rows are always marked not anonymous and carry school_name. The post
                    // row below carries class_name and its own anonymity flag instead.
                    model.is_anonymous = 0;
                    mModels.add(model);
                }
            }

            MessageBoxDetailModel model = new MessageBoxDetailModel();
            // reply_id stays null for the post row, while reply rows copy theirs from the reply
            // entity.
            model.reply_id = null;
            model.created_at = mMessageBoxEntity.getCreated_at();
            model.creator_display_name = mMessageBoxEntity.getCreator_display_name();
            model.creator_avatar = mMessageBoxEntity.getCreator_avatar();
            model.content = mMessageBoxEntity.getContent();
            model.class_name = mMessageBoxEntity.getClass_name();
            model.is_anonymous = mMessageBoxEntity.getIs_anonymous();
            mModels.add(model);
        }
    }

    private void showConfirmDialog() {
        final MaterialDialog dialog = new MaterialDialog(this);
        dialog.setMessage(getString(R.string.dialog_msg_delete_confirm))
                .setPositiveButton(getString(R.string.btn_ok), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                        // Delete is disabled before the request so another confirmation cannot
                        // send a second delete; the id comes from the entity passed in.
                        mTitleBarDeleteView.setEnabled(false);
                        mPresenter.deleteMessageBox(new OptCallback(), mMessageBoxEntity.get_id());
                        mLoadingDialog.show();
                    }
                })
                .setNegativeButton(getString(R.string.btn_cancel), new DismissDialogClickListener(this, dialog))
                .show();
    }

    /**
     * Handles the presenter's outcome for one delete request. As an inner class it can dismiss the
     * dialog, set the result and toggle the delete item.
     */
    private class OptCallback implements IMessageBoxOptCallback {

        @Override
        public void onSuccess() {
            mLoadingDialog.dismiss();
            SingletonToastUtils.showLongToast(R.string.toast_msg_message_box_delete_success);
            Intent intent = new Intent();
            // The deleted post's id goes back under message_box_mail_id so the caller can tell
            // which post was removed.
            intent.putExtra("message_box_mail_id", mMessageBoxEntity.get_id());
            setResult(IntentConstants.SUCCESS_RESULT_CODE, intent);
            finish();
        }

        @Override
        public void onFailed(Throwable throwable) {
            mLoadingDialog.dismiss();
            mTitleBarDeleteView.setEnabled(true);
            // showException reports whether it already showed a message; the generic failure toast
            // appears only when it did not.
            boolean isShowErrorToast = DataExceptionUtils.showException(throwable);
            if (!isShowErrorToast) {
                SingletonToastUtils.showLongToast(R.string.toast_msg_message_box_delete_failure);
            }
        }
    }
}
