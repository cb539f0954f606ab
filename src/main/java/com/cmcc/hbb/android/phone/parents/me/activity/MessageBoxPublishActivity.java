/*
 * Lets a parent write and send a message-box post. The title bar's send item starts disabled. A
 * text watcher enables it only while the content is not blank, and also updates a length counter.
 * Sending disables the item, hands the text to MessageBoxPresenter with a PublishCallback and
 * shows a loading dialog. On success the callback builds a MessageBoxEntity from the response and
 * returns it as the activity result; on failure it shows an error and re-enables sending, and
 * leaving with unsent text asks for confirmation first.
 */
package com.cmcc.hbb.android.phone.parents.me.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.cmcc.hbb.android.phone.common_data.constant.GlobalConstants;
import com.cmcc.hbb.android.phone.common_data.utils.FileUrlUtils;
import com.cmcc.hbb.android.phone.parents.R;
import com.cmcc.hbb.android.phone.parents.base.activity.BaseParentsActivity;
import com.cmcc.hbb.android.phone.parents.base.constant.IntentConstants;
import com.cmcc.hbb.android.phone.parents.base.utils.DataExceptionUtils;
import com.cmcc.hbb.android.phone.parents.base.utils.SingletonToastUtils;
import com.cmcc.hbb.android.phone.parents.me.presenter.MessageBoxPresenter;
import com.cmcc.hbb.android.phone.parents.me.viewinterface.IMessageBoxPublishCallback;
import com.hx.hbb.phone.widget.ColorTitleBar;
import com.hx.hbb.phone.widget.MaterialDialog;
import com.telvavex.hbb.android.common.utils.StringUtils;
import com.telvavex.hbb.android.common.widget.LoadingDialog;
import com.telvavex.hbb.android.common.widget.PasteEditText;
import com.telvavex.hbb.data.common.responseentity.CommonResponse;
import com.telvavex.hbb.data.mine.responseentity.MessageBoxEntity;
import com.trello.rxlifecycle.android.ActivityEvent;

public class MessageBoxPublishActivity extends BaseParentsActivity {

    @BindView(R.id.titleBar)
    ColorTitleBar titleBar;
    @BindView(R.id.etContent)
    PasteEditText etContent;
    @BindView(R.id.tvInputLength)
    TextView tvInputLength;

    /**
     * Send item of the title bar; its enabled state is what gates submitting from the bar.
     */
    private View mTitleBarSendView;
    private LoadingDialog mLoadingDialog;

    private MessageBoxPresenter mPresenter;

    @Override protected int onLayoutInflater() {
        return R.layout.activity_message_box_publish;
    }

    @Override protected void initViews(Bundle savedInstanceState) {

        titleBar.addRightItem(R.string.action_titlebar_send, R.color.sel_titlebar_right_text_color);
        // Looked up only after addRightItem so the send item is present, then disabled until the
        // text watcher sees non-blank content.
        mTitleBarSendView = titleBar.findViewById(R.id.right_text);
        mTitleBarSendView.setEnabled(false);

        mLoadingDialog = new LoadingDialog(this);
    }

    @Override protected void registerListener() {
        // The left item runs goBack, so the unsaved-text check applies; the right item submits.
        titleBar.setOnItemClickListener((colorTitleBar, viewId) -> {
            if (viewId == R.id.left_layout) {
                MessageBoxPublishActivity.this.goBack();
            } else if (viewId == R.id.right_text) {
                MessageBoxPublishActivity.this.submitData();
            }
        });

        etContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Length counts characters of the whole field, e.g. "hi" gives 2, which is
                // formatted into the limit hint shown below the input.
                String content = etContent.getText().toString();
                int length = content.length();
                String hintLength = String.format(getString(R.string.format_message_box_reply_limit_length), length);
                tvInputLength.setText(hintLength);

                // StringUtils.isBlank keeps send disabled for whitespace-only text such as "   ",
                // not just for an empty field.
                if (StringUtils.isBlank(content)) {
                    mTitleBarSendView.setEnabled(false);
                } else {
                    mTitleBarSendView.setEnabled(true);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

    }

    @Override protected void bindData() {
        // Binding to ActivityEvent.DESTROY ends the presenter's subscriptions when the activity is
        // destroyed, so callbacks stop after that point.
        mPresenter = new MessageBoxPresenter(this.bindUntilEvent(ActivityEvent.DESTROY));
    }

    /**
     * An empty field finishes at once; any text, even only spaces, goes through the quit
     * confirmation dialog.
     */
    @Override protected void goBack() {
        if (TextUtils.isEmpty(etContent.getText())) {
            finish();
        } else {
            showQuitConfirmDialog();
        }

    }

    private void submitData() {
        String content = etContent.getText().toString();
        // Empty text shows a toast and sends nothing.
        if (TextUtils.isEmpty(content)) {
            SingletonToastUtils.showToast(R.string.toast_msg_message_box_content_empty);
            return;
        }

        // Disabled before the request so repeated taps cannot publish twice; onFailed re-enables
        // it, while onSuccess finishes the activity instead.
        mTitleBarSendView.setEnabled(false);
        mPresenter.publishMessageBox(new PublishCallback(), content);
        mLoadingDialog.show();
    }

    /**
     * Receives the presenter's result; both outcomes dismiss the loading dialog that submitData
     * showed.
     */
    private class PublishCallback implements IMessageBoxPublishCallback {

        @Override public void onSuccess(CommonResponse data) {
            mLoadingDialog.dismiss();
            SingletonToastUtils.showToast(R.string.toast_msg_message_box_publish_success);
            // The new entry is assembled locally from the response id and creation time rather
            // than loaded again.
            MessageBoxEntity entity = createNewMessageBoxEntity(data.get_id(), data.getCreated_at());
            Intent intent = new Intent();
            intent.putExtra("message_box_entity_obj", entity);
            // The caller gets the entity under the key "message_box_entity_obj" together with
            // SUCCESS_RESULT_CODE.
            setResult(IntentConstants.SUCCESS_RESULT_CODE, intent);
            finish();
        }

        @Override public void onFailed(Throwable e) {
            mLoadingDialog.dismiss();
            // showException reports whether it already displayed a message; the generic failure
            // toast appears only when it did not, so the user never sees two.
            boolean show = DataExceptionUtils.showException(e);

            if (!show) {
                SingletonToastUtils.showToast(R.string.toast_msg_message_box_publish_failure);
            }
            mTitleBarSendView.setEnabled(true);
        }
    }

    /**
     * Fills creator, class and school fields from GlobalConstants and sets is_anonymous to 0.
     * Content is read from etContent at success time, so it is whatever the field holds then.
     */
    private MessageBoxEntity createNewMessageBoxEntity(String messageBoxId, long createdAt) {
        MessageBoxEntity entity = new MessageBoxEntity();
        entity.set_id(messageBoxId);
        entity.setCreated_at(createdAt);
        entity.setCreator_id(GlobalConstants.userId);
        entity.setCreator_display_name(GlobalConstants.user_name);
        // The stored avatar value is turned into a full URL by adding the domain.
        entity.setCreator_avatar(FileUrlUtils.getImageUrlWithDomain(GlobalConstants.user_avatar));
        entity.setClass_id(GlobalConstants.classId);
        entity.setClass_name(GlobalConstants.className);
        entity.setSchool_id(GlobalConstants.schoolId);
        entity.setContent(etContent.getText().toString());
        entity.setIs_anonymous(0);

        return entity;
    }

    /**
     * OK discards the text and finishes; Cancel only closes the dialog and keeps the editor open.
     */
    private void showQuitConfirmDialog() {
        MaterialDialog dialog = new MaterialDialog(MessageBoxPublishActivity.this);
        dialog.setMessage(getString(R.string.dialog_msg_unsave_quit))
            .setPositiveButton(getString(R.string.btn_ok), new FinishActivityClickListener(MessageBoxPublishActivity.this, dialog))
            .setNegativeButton(getString(R.string.btn_cancel), new DismissDialogClickListener(MessageBoxPublishActivity.this, dialog))
            .show();
    }

    // Repeated clicks on these listeners are filtered by FastClickBlockAspect at build time.
    //@formatter:off
    private static class FinishActivityClickListener implements View.OnClickListener {
        /**
         * A static class with explicit references instead of an inner class; onClick dismisses the
         * dialog before finishing the activity.
         */
        final MessageBoxPublishActivity activity;
        final MaterialDialog dialog;

        FinishActivityClickListener(MessageBoxPublishActivity activity, MaterialDialog dialog) {
            this.activity = activity;
            this.dialog = dialog;
        }

        @Override public void onClick(View v) {
            dialog.dismiss();
            activity.finish();
        }
    }

    /**
     * Keeps the activity reference too, though onClick only dismisses the dialog.
     */
    private static class DismissDialogClickListener implements View.OnClickListener {
        final MessageBoxPublishActivity activity;
        final MaterialDialog dialog;

        DismissDialogClickListener(MessageBoxPublishActivity activity, MaterialDialog dialog) {
            this.activity = activity;
            this.dialog = dialog;
        }

        @Override public void onClick(View v) {
            dialog.dismiss();
        }
    }
    //@formatter:on

}
