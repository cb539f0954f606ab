/*
 * Lets the user set a new password for a phone number and token received through the launching
 * Intent, then logs them in with it. Both fields must be non-empty to enable the OK button. setPwd
 * checks the network and the password format, then sends phone, password and token through
 * RegisterPresenter. On success a ConfigurationDataPresenter logs in with the same phone and
 * password, and its callbacks open either the main screen or the login screen. The static
 * CommonConstants.DYNAMIC_CONFIG_FAILURE_COUNT is zeroed on entry and after a successful login.
 */
package com.app.android.parents.loginandregister.view.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.app.android.parents.MainActivity;
import com.app.android.parents.R;
import com.app.android.parents.base.IConfigurationDataView;
import com.app.android.parents.base.activity.BaseParentsActivity;
import com.app.android.parents.base.presenter.ConfigurationDataPresenter;
import com.app.android.parents.base.utils.SingletonToastUtils;
import com.app.android.parents.loginandregister.presenter.RegisterPresenter;
import com.app.android.parents.loginandregister.view.IRegisterPwdView;
import com.app.cmandroid.common.utils.NetworkUtils;
import com.app.cmandroid.common.utils.RegexUtils;
import com.app.cmandroid.common.widget.LoadingDialog;
import com.app.cmandroid.commondata.constant.CommonConstants;
import com.app.cmandroid.commondata.responseentity.BaseResponse;
import com.app.cmandroid.widget.BaseTitleBar;
import com.app.cmandroid.widget.model.TitleBarItem;
import com.trello.rxlifecycle.android.ActivityEvent;

public class PwdSettingActivity extends BaseParentsActivity {
    @BindView(R.id.title_bar)
    BaseTitleBar titleBar;
    @BindView(R.id.et_new_pwd)
    EditText etNewPwd;
    @BindView(R.id.et_confirm_pwd)
    EditText etConfirmPwd;
    @BindView(R.id.tv_ok)
    TextView tvOk;

    /**
     * Filled from the launching Intent in initParams; the phone and token go to the set-password
     * request, and the phone is reused for the login that follows.
     */
    private String mPhone;
    private String mToken;
    /**
     * Extra keys shared by showActivity, which writes them, and initParams, which reads them back.
     */
    public static final String PARAM_PHONE = "param_phone";
    public static final String PARAM_TOKEN = "param_token";
    private RegisterPresenter mRegisterPresenter;
    private LoadingDialog loadingDialog;

    @Override
    protected int onLayoutInflater() {
        return R.layout.activity_pwd_setting;
    }

    /**
     * Starts this screen with the phone and token it needs; a caller that skips this launcher and
     * leaves out the extras gives initParams null values.
     */
    public static void showActivity(Context context, String phone, String token) {
        Intent intent = new Intent(context, PwdSettingActivity.class);
        intent.putExtra(PARAM_PHONE, phone);
        intent.putExtra(PARAM_TOKEN, token);
        context.startActivity(intent);
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        titleBar.addLeftItem(R.id.left_layout, new TitleBarItem(ContextCompat.getDrawable(
                this, R.mipmap.icon_titlebar_back)));
        titleBar.addCenterText(R.id.center_layout, new TitleBarItem(getString(R.string.title_pwd_setting)));
        titleBar.showDivider();

        loadingDialog = new LoadingDialog(this);
        // bindUntilEvent(DESTROY) ties the presenter's Rx subscriptions to this activity, so they
        // end when it is destroyed.
        mRegisterPresenter = new RegisterPresenter(bindUntilEvent(ActivityEvent.DESTROY));
    }


    @Override
    protected void initParams() {
        Intent intent = getIntent();
        mPhone = intent.getStringExtra(PARAM_PHONE);
        mToken = intent.getStringExtra(PARAM_TOKEN);
        CommonConstants.DYNAMIC_CONFIG_FAILURE_COUNT = 0;
    }

    @Override
    protected void registerListener() {
        titleBar.setOnItemClickListener(new BaseTitleBar.OnItemClickListener() {
            @Override
            public void onItemClick(BaseTitleBar titleBar, int resId) {
                switch (resId) {
                    case R.id.left_layout:
                        hideSoftInput();
                        finish();
                        break;
                }
            }
        });
        tvOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setPwd();
            }
        });

        // One watcher type serves both fields, because the button state depends on both texts
        // together.
        etNewPwd.addTextChangedListener(new TextChangeListener());
        etConfirmPwd.addTextChangedListener(new TextChangeListener());
    }


    /**
     * Runs only from the OK button. The network is checked before any input is read, so with no
     * connection the user sees only the network toast, whatever was typed.
     */
    private void setPwd() {
        hideSoftInput();
        if (!NetworkUtils.isNetworkAvailable(this)) {
            SingletonToastUtils.showToast(R.string.msg_net_exception);
        } else {
            final String newPwd = etNewPwd.getText().toString();
            final String confirmPwd = etConfirmPwd.getText().toString();
            boolean isRightNewPwd = RegexUtils.checkPwd(newPwd);
            boolean isRightConfirmPwd = RegexUtils.checkPwd(confirmPwd);
            // Format is checked before equality. A mismatch is only reported when both entries are
            // valid on their own.
            if (isRightNewPwd && isRightConfirmPwd) {
                if (newPwd.equals(confirmPwd)) {
                    // Disabled before the request so a second tap cannot send it twice. Each
                    // outcome turns it back on.
                    tvOk.setEnabled(false);
                    loadingDialog.show("");
                    mRegisterPresenter.setPwd(mPhone, newPwd, mToken, new IRegisterPwdView() {
                        @Override
                        public void onSuccess(BaseResponse response) {
                            // The button is re-enabled here, but the loading dialog stays up until
                            // the login callbacks dismiss it.
                            tvOk.setEnabled(true);
                            // Logs in with the password the user just set, so the user does not
                            // have to type it again.
                            new ConfigurationDataPresenter(mPhone, newPwd, new IConfigurationDataView() {
                                @Override
                                public void onLoginFailed(Throwable e) {
                                    loadingDialog.dismiss();
                                    Intent intent = new Intent();
                                    // NEW_TASK with CLEAR_TASK removes this screen and every
                                    // earlier one from the back stack, so back cannot return to
                                    // the password form.
                                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                    intent.setClass(PwdSettingActivity.this, LoginActivity.class);
                                    startActivity(intent);
                                    finish();
                                }

                                @Override
                                public void onLoginSuccess() {
                                    super.onLoginSuccess();
                                    CommonConstants.DYNAMIC_CONFIG_FAILURE_COUNT = 0;
                                }

                                @Override
                                public void onCompleted() {
                                    loadingDialog.dismiss();
                                    Intent intent = new Intent();
                                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                    intent.setClass(PwdSettingActivity.this, MainActivity.class);
                                    startActivity(intent);
                                    finish();
                                }
                            }, bindUntilEvent(ActivityEvent.DESTROY));
                        }

                        @Override
                        public void onFailure(Throwable e) {
                            loadingDialog.dismiss();
                            tvOk.setEnabled(true);
                            SingletonToastUtils.showToast(e.getMessage());
                        }
                    });
                } else {
                    SingletonToastUtils.showToast(R.string.msg_register_different_pwd);
                }
            } else {
                // Chooses the message when the format check fails. "abc" (3 chars) fails the
                // length check and gets the 6-to-12 message. A pair whose lengths are both 6 to 12
                // but which still fails checkPwd gets the letters-and-numbers message.
                if (checkPwdLength(newPwd) && checkPwdLength(confirmPwd)) {
                    SingletonToastUtils.showToast(R.string.msg_only_num_and_letter);
                } else {
                    SingletonToastUtils.showToast(R.string.msg_six_to_twelve);
                }
            }
        }
    }


    /**
     * Bounds are inclusive: 6 and 12 characters pass, 5 and 13 fail.
     */
    private boolean checkPwdLength(String pwd) {
        return pwd.length() >= 6 && pwd.length() <= 12;
    }

    private class TextChangeListener implements TextWatcher {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            changeOkBtnStatus();
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    }


    /**
     * Checks only for empty text, so any non-empty pair enables OK; length, format and match are
     * checked in setPwd.
     */
    private void changeOkBtnStatus() {
        String newPwd = etNewPwd.getText().toString();
        String confirmPwd = etConfirmPwd.getText().toString();
        if (!TextUtils.isEmpty(newPwd) && !TextUtils.isEmpty(confirmPwd)) {
            tvOk.setEnabled(true);
        } else {
            tvOk.setEnabled(false);
        }
    }
}
