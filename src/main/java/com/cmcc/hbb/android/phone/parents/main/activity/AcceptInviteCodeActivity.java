/*
 * Lets a parent enter an invitation code and pick their relationship to the child, then submits
 * both and, on success, reloads the user's profile before closing the screen. The text watcher and
 * the wheel picker each copy their value into the shared mParam and recompute whether Done is
 * enabled. The three click listeners in this package reach back into the activity for the back,
 * picker and submit actions. initViews must run before registerListener, because the picker it
 * creates gets its option listener there, and bindData must have built mPresenter before
 * submitData can run.
 */
package com.cmcc.hbb.android.phone.parents.main.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.cmcc.hbb.android.phone.common_data.datacollector.utils.ScreenUtils;
import com.cmcc.hbb.android.phone.common_data.exception.TipException;
import com.cmcc.hbb.android.phone.parents.R;
import com.cmcc.hbb.android.phone.parents.base.IUserInfoLoadCallback;
import com.cmcc.hbb.android.phone.parents.base.activity.BaseParentsActivity;
import com.cmcc.hbb.android.phone.parents.base.presenter.UserPresenter;
import com.cmcc.hbb.android.phone.parents.base.utils.DataExceptionUtils;
import com.cmcc.hbb.android.phone.parents.base.utils.SingletonToastUtils;
import com.cmcc.hbb.android.phone.parents.loginandregister.activity.LoginActivity;
import com.cmcc.hbb.android.phone.parents.main.presenter.BabyPresenter;
import com.cmcc.hbb.android.phone.parents.main.viewinterface.IAcceptInvitationCallback;
import com.hx.hbb.phone.widget.WheelPickerPop;
import com.telvavex.hbb.android.common.utils.ScrollShowBtnUtil;
import com.telvavex.hbb.android.common.widget.LoadingDialog;
import com.telvavex.hbb.data.baby.requestentity.AcceptInvitationParam;
import com.trello.rxlifecycle.android.ActivityEvent;

/******************************
 * 类描述：接受邀请码界面
 *
 ******************************/
public class AcceptInviteCodeActivity extends BaseParentsActivity {

    /**
     * Shown by submitData and loadUserInfo, and dismissed in every success and failure callback of
     * both steps.
     */
    private LoadingDialog mLoadingDialog;

    /**
     * Bound views are not private, so the binding class can assign them and RelationClickListener
     * can read tvRelation.
     */
    @BindView(R.id.etInvitation_code) EditText etInvitationCode;
    @BindView(R.id.tvRelation) TextView tvRelation;
    @BindView(R.id.ivBack) ImageView ivBack;
    @BindView(R.id.tvDone) TextView tvDone;
    @BindView(R.id.llContainer) LinearLayout llContainer;
    @BindView(R.id.rlNav) RelativeLayout rlNav;

    /**
     * Request body filled in field by field as the user types and picks; Done is enabled only
     * while its code and relation are both non-empty.
     */
    private  AcceptInvitationParam mParam = new AcceptInvitationParam();
    /**
     * Created only in loadUserInfo, after the invitation has been accepted.
     */
    private UserPresenter mUserPresenter;

    private BabyPresenter mPresenter;
    /**
     * Package-private so RelationClickListener can preselect an item and show it.
     */
    WheelPickerPop mReleationPickerPop;

    @Override
    protected void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        mLoadingDialog = new LoadingDialog(this);
        // Touching outside does not close the dialog, so it stays up until a callback dismisses
        // it.
        mLoadingDialog.setCanceledOnTouchOutside(false);
        // The 20 dp offset is converted to pixels for the current screen density before it is
        // passed on.
        ScrollShowBtnUtil.addLayoutListener(llContainer, rlNav, ScreenUtils.dip2px(this, 20.0F));
        // Items come from a string array resource, and the picked string is later stored as the
        // relation unchanged.
        mReleationPickerPop = new WheelPickerPop(this, R.array.personally_relationship_arr);
    }

    @Override
    protected void registerListener() {
        super.registerListener();
        ivBack.setOnClickListener(new BackClickListener(this));
        tvRelation.setOnClickListener(new RelationClickListener(this));
        tvDone.setOnClickListener(new DoneClickListener(this));

        etInvitationCode.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Reads the whole field rather than the changed span, so mParam holds the full
                // current text; clearing the field stores an empty string, which disables Done.
                mParam.setInvitation_code(etInvitationCode.getText().toString());
                //验证是否都有值
                changeDoneBtnState();
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        mReleationPickerPop.setOptionListener(new WheelPickerPop.OnOptionListener() {
            @Override
            public void onOptionPicked(int i, String item) {
                // The displayed item text is also the value sent as relation, so the label and the
                // request always match.
                AcceptInviteCodeActivity.this.tvRelation.setText(item);
                mParam.setRelation(item);
                //验证是否都有值
                changeDoneBtnState();
            }
        });
    }

    @Override
    protected void bindData() {
        super.bindData();
        // Requests are tied to the DESTROY event, so their subscriptions end when the activity is
        // destroyed.
        mPresenter = new BabyPresenter(bindUntilEvent(ActivityEvent.DESTROY));
    }

    @Override
    protected int onLayoutInflater() {
        return R.layout.activity_accept_invite_code;
    }

    /**
     * Called from DoneClickListener; it sends mParam as it stands and relies on Done having been
     * enabled only when both fields were filled.
     */
    final void submitData() {
        mLoadingDialog.show();
        mPresenter.acceptInvitation(mParam, new AcceptInvitationCallback());
    }

    /**
     * A new UserPresenter is built on each call; the two true flags are passed through unchanged.
     */
    private void loadUserInfo() {
        mUserPresenter = new UserPresenter(bindUntilEvent(ActivityEvent.DESTROY));
        mLoadingDialog.show();
        mUserPresenter.loadUserInfo(true, true, new UserInfoLoadCallback());
    }
    private void changeDoneBtnState() {
        // Example: code "A1" with no relation picked yet gives false, so Done stays disabled until
        // a relation is chosen.
        if(isAllFieldHasValueOnSecondStep()){
            tvDone.setEnabled(true);
        }else{
            tvDone.setEnabled(false);
        }
    }

    private boolean isAllFieldHasValueOnSecondStep() {
        if (TextUtils.isEmpty(mParam.getInvitation_code())) {
            return false;
        }

        if (TextUtils.isEmpty(mParam.getRelation())) {
            return false;
        }
        return true;
    }

    /**
     * Second step of the submit flow: it either ends the screen or, if the profile cannot be
     * reloaded, sends the user to log in again.
     */
    private class UserInfoLoadCallback implements IUserInfoLoadCallback {

        @Override
        public void onSuccess() {
            mLoadingDialog.dismiss();
           finish();
        }

        @Override public void onFailed(Throwable e) {
            mLoadingDialog.dismiss();
            Intent intent = new Intent();
            // NEW_TASK together with CLEAR_TASK removes every activity in the task, so
            // LoginActivity becomes the only one and back cannot return here.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            intent.setClass(AcceptInviteCodeActivity.this, LoginActivity.class);
            startActivity(intent);
            finish();
        }
    }

    private class AcceptInvitationCallback implements IAcceptInvitationCallback {
        @Override
        public void onSuccess() {
            mLoadingDialog.dismiss();
            SingletonToastUtils.showLongToast(R.string.toast_common_opt_success);
            // The dialog is dismissed before loadUserInfo shows it again, so each step keeps its
            // own show and dismiss paired.
            loadUserInfo();
        }

        @Override
        public void onFailed(Throwable e) {
            mLoadingDialog.dismiss();
            // showException returns true when it has already reported the error; only otherwise is
            // a toast shown here, with the TipException message if there is one and a generic
            // failure text for any other error.
            if (!DataExceptionUtils.showException(e)) {
                if(e instanceof TipException) {
                    SingletonToastUtils.showLongToast(e.getMessage());
                }else {
                    SingletonToastUtils.showLongToast(R.string.toast_common_opt_failed);
                }
            }
        }
    }
}
