/*
 * Lets the user write a message-box post and send it. The title bar's send item stays disabled
 * until the text field holds non-blank text, and a counter shows the current length. Tapping send
 * passes the content to MessageBoxPresenter with a PublishCallback while a loading dialog shows.
 * On success the callback builds a MessageBoxEntity from the response's id and timestamp plus user
 * and class values from GlobalConstants, returns it with result code 201 and closes. On failure it
 * re-enables send, and leaving with unsent text asks for confirmation first.
 */
package com.app.android.parents.me.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.app.android.parents.R;
import com.app.android.parents.base.activity.BaseParentsActivity;
import com.app.android.parents.base.utils.DataExceptionUtils;
import com.app.android.parents.base.utils.SingletonToastUtils;
import com.app.android.parents.me.presenter.MessageBoxPresenter;
import com.app.android.parents.me.viewinterface.IMessageBoxPublishCallback;
import com.app.cmandroid.common.utils.StringUtils;
import com.app.cmandroid.common.widget.LoadingDialog;
import com.app.cmandroid.common.widget.PasteEditText;
import com.app.cmandroid.commondata.constant.GlobalConstants;
import com.app.cmandroid.commondata.utils.FileUrlUtils;
import com.app.cmandroid.widget.BaseTitleBar;
import com.app.cmandroid.widget.MaterialDialog;
import com.app.data.common.responseentity.CommonResponse;
import com.app.data.mine.responseentity.MessageBoxEntity;
import com.trello.rxlifecycle.android.ActivityEvent;

public class MessageBoxPublishActivity extends BaseParentsActivity {


    @BindView(R.id.titleBar)
    BaseTitleBar titleBar;
    @BindView(R.id.etContent)
    PasteEditText etContent;
    @BindView(R.id.tvInputLength)
    TextView tvInputLength;
    /**
     * Right-hand text item of the title bar, looked up in initViews. The text watcher, submitData
     * and PublishCallback all toggle it, so its enabled state also blocks a second send while one
     * is pending.
     */
    private View mTitleBarSendView;

    private MessageBoxPresenter mPresenter;
    /**
     * Created once in initViews and shown for the length of a publish request; both callback paths
     * dismiss it.
     */
    private LoadingDialog mLoadingDialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int onLayoutInflater() {
        return R.layout.activity_message_box_publish;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        titleBar.addRightItem(R.string.action_titlebar_send, R.color.sel_titlebar_right_text_color);
        // The right item is found by the id right_text, the same id onItemClick matches to call
        // submitData.
        mTitleBarSendView = titleBar.findViewById(R.id.right_text);
        mTitleBarSendView.setEnabled(false);//发送按钮不可用，等内容不为空时即可用
        mLoadingDialog = new LoadingDialog(this);
    }

    @Override
    protected void registerListener() {
        titleBar.setOnItemClickListener(new BaseTitleBar.OnItemClickListener() {
            @Override
            public void onItemClick(BaseTitleBar titleBar, int which) {
                // The back item goes through goBack, so unsent text triggers the confirmation
                // dialog instead of closing at once.
                if (which == R.id.left_layout) {
                    goBack();
                } else if (which == R.id.right_text) {
                    submitData();
                }
            }
        });
        etContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Reads the whole field rather than the changed slice, so the counter shows the
                // total length: typing a third character after "ab" formats 3 into the limit
                // string.
                String content = etContent.getText().toString();
                int contentLength = content.length();
                String inputLengthText = String.format(getString(R.string.format_message_box_reply_limit_length), contentLength);
                tvInputLength.setText(inputLengthText);
                // Whitespace-only input such as three spaces leaves send disabled, while the
                // counter still reads 3.
                if (!StringUtils.isBlank(content)) { //发送按钮可用
                    mTitleBarSendView.setEnabled(true);
                } else {
                    mTitleBarSendView.setEnabled(false);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    protected void bindData() {
        // bindUntilEvent(ActivityEvent.DESTROY) ties the presenter's work to this activity's
        // lifetime, ending it when the activity is destroyed.
        mPresenter = new MessageBoxPresenter(bindUntilEvent(ActivityEvent.DESTROY));
    }

    @Override
    protected void goBack() {
        // Any character, even a single space, counts as content here and brings up the quit
        // confirmation.
        boolean isContentEmpty = TextUtils.isEmpty(etContent.getText());
        if (isContentEmpty) {
            finish();
        } else {
            showQuitConfirmDialog();
        }
    }

    private void submitData() {
        String content = etContent.getText().toString();
        // Only emptiness is tested here, so a whitespace-only string would pass this check if send
        // were enabled.
        boolean isConentEmpty = TextUtils.isEmpty(content);
        if (isConentEmpty) {//内容为空就提示进行输入
            SingletonToastUtils.showToast(R.string.toast_msg_message_box_content_empty);
        } else {
            // Send is disabled before the request so repeated taps cannot post the same content
            // twice; onFailed turns it back on, while success finishes the activity.
            mTitleBarSendView.setEnabled(false);
            mPresenter.publishMessageBox(new PublishCallback(), content);
            mLoadingDialog.show();
        }
    }

    private class PublishCallback implements IMessageBoxPublishCallback {

        @Override
        public void onSuccess(CommonResponse response) {
            mLoadingDialog.dismiss();
            SingletonToastUtils.showToast(R.string.toast_msg_message_box_publish_success);
            MessageBoxEntity entity = createNewMessageBoxEntity(response.get_id(), response.getCreated_at());
            Intent intent = new Intent();
            intent.putExtra("message_box_entity_obj", entity);
            // The entity goes back under the key message_box_entity_obj with result code 201,
            // which the starting screen must match to read it.
            setResult(201, intent);
            finish();
        }

        @Override
        public void onFailed(Throwable throwable) {
            mLoadingDialog.dismiss();
            // showException reports whether it already showed a message; the generic failure toast
            // appears only when it did not, so the user never gets two toasts.
            boolean isShowErrorToast = DataExceptionUtils.showException(throwable);
            if (!isShowErrorToast) {
                SingletonToastUtils.showToast(R.string.toast_msg_message_box_publish_failure);
            }
            mTitleBarSendView.setEnabled(true);
        }
    }

    /**
     * The response supplies only the id and the creation time, so the rest of the entry is filled
     * in locally. Content is read from etContent again when the response arrives, not taken from
     * the string that was sent. The avatar path goes through FileUrlUtils to become a URL with a
     * domain, and is_anonymous is fixed at 0.
     */
    private MessageBoxEntity createNewMessageBoxEntity(String mailId, long createAt) {
        MessageBoxEntity entity = new MessageBoxEntity();
        entity.set_id(mailId);
        entity.setCreated_at(createAt);
        entity.setCreator_id(GlobalConstants.userId);
        entity.setCreator_display_name(GlobalConstants.user_name);
        entity.setCreator_avatar(FileUrlUtils.getImageUrlWithDomain(GlobalConstants.user_avatar));
        entity.setClass_id(GlobalConstants.classId);
        entity.setClass_name(GlobalConstants.className);
        entity.setSchool_id(GlobalConstants.schoolId);
        entity.setContent(etContent.getText().toString());
        entity.setIs_anonymous(0);
        return entity;
    }

    /**
     * The positive button discards the text and finishes; the negative button only closes the
     * dialog, so editing continues.
     */
    private void showQuitConfirmDialog() {
        final MaterialDialog dialog = new MaterialDialog(this);
        dialog.setMessage(getString(R.string.dialog_msg_unsave_quit))
                .setPositiveButton(getString(R.string.btn_ok), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                        finish();
                    }
                })
                .setNegativeButton(getString(R.string.btn_cancel), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                })
                .show();
    }
}
