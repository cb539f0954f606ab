/*
 * Second step of registration: the user types a new password twice, it is checked locally, and
 * RegisterPresenter is asked to set it for the phone and token handed over by showActivity. After
 * that succeeds, ConfigurationDataPresenter logs in with the phone and new password, then opens
 * MainActivity, or LoginActivity if that login fails. The OK button's enabled state is driven by
 * two text watchers and is also switched off while the request runs.
 * CommonConstants.DYNAMIC_CONFIG_FAILURE_COUNT is a shared static counter that is reset on entry
 * and again after a successful login.
 */
package com.cmcc.hbb.android.phone.parents.loginandregister.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.cmcc.hbb.android.phone.common_data.constant.CommonConstants;
import com.cmcc.hbb.android.phone.common_data.responseentity.BaseResponse;
import com.cmcc.hbb.android.phone.parents.R;
import com.cmcc.hbb.android.phone.parents.base.IConfigurationDataView;
import com.cmcc.hbb.android.phone.parents.base.activity.BaseParentsActivity;
import com.cmcc.hbb.android.phone.parents.base.presenter.ConfigurationDataPresenter;
import com.cmcc.hbb.android.phone.parents.base.utils.SingletonToastUtils;
import com.cmcc.hbb.android.phone.parents.loginandregister.presenter.RegisterPresenter;
import com.cmcc.hbb.android.phone.parents.loginandregister.viewinterface.IRegisterPwdView;
import com.cmcc.hbb.android.phone.parents.main.activity.MainActivity;
import com.hx.hbb.phone.widget.ColorTitleBar;
import com.telvavex.hbb.android.common.utils.NetworkUtils;
import com.telvavex.hbb.android.common.utils.RegexUtils;
import com.telvavex.hbb.android.common.widget.LoadingDialog;
import com.trello.rxlifecycle.android.ActivityEvent;

/**
 * 注册 - 密码设置
 */
public class PwdSettingActivity extends BaseParentsActivity {

    /**
     * Intent extra keys written by showActivity and read by initParams; changing only one side
     * would leave mPhone and mToken null.
     */
    public static final String PARAM_PHONE = "param_phone";
    public static final String PARAM_TOKEN = "param_token";
    @BindView(R.id.titleBar)
    ColorTitleBar titleBar;
    @BindView(R.id.et_new_pwd)
    EditText etNewPwd;
    @BindView(R.id.et_confirm_pwd)
    EditText etConfirmPwd;
    @BindView(R.id.tv_ok)
    TextView tvOk;

    /**
     * Phone and token from the previous step. Both go to the set-password request, and the phone
     * is reused for the follow-up login.
     */
    private String mPhone;
    private String mToken;

    private RegisterPresenter mRegisterPresenter;
    private LoadingDialog loadingDialog;

    /**
     * 跳转
     */
    public static void showActivity(Context context, String phone, String token) {
        Intent intent = new Intent(context, PwdSettingActivity.class);
        intent.putExtra(PARAM_PHONE, phone);
        intent.putExtra(PARAM_TOKEN, token);
        context.startActivity(intent);
    }


    @Override
    protected int onLayoutInflater() {
        return R.layout.activity_pwd_setting;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        loadingDialog = new LoadingDialog(this);
        // bindUntilEvent(DESTROY) ends the presenter's request when this activity is destroyed, so
        // its callbacks stop touching these views after that.
        mRegisterPresenter = new RegisterPresenter(bindUntilEvent(ActivityEvent.DESTROY));
    }

    @Override
    protected void initParams() {
        Intent intent = getIntent();
        mPhone = intent.getStringExtra(PARAM_PHONE);
        mToken = intent.getStringExtra(PARAM_TOKEN);
        // Starts this flow with the static failure counter at zero; onLoginSuccess resets it again
        // later.
        CommonConstants.DYNAMIC_CONFIG_FAILURE_COUNT = 0;
    }


    @Override
    protected void registerListener() {

        titleBar.setOnItemClickListener(new ColorTitleBar.OnItemClickListener() {
            @Override
            public void onItemClick(ColorTitleBar colorTitleBar, int i) {
                switch (i) {
                    // Only the left title item is handled. The keyboard is hidden before finishing
                    // so it does not stay open over the previous screen.
                    case R.id.left_layout:
                        hideSoftInput();
                        finish();
                        break;
                    default:
                        break;
                }
            }
        });

        // Clicks go through PwdSettingClickListener, which drops a repeat click within 1000 ms
        // before it calls setPwd.
        tvOk.setOnClickListener(new PwdSettingClickListener(this));

        // Both fields share the same check, so editing either one re-evaluates the OK button.
        etNewPwd.addTextChangedListener(new TextChangeListener());
        etConfirmPwd.addTextChangedListener(new TextChangeListener());
    }

    /**
     * 点击“确定” - 设置密码
     */
    final void setPwd() {
        // Checks run in order: network, format of both fields, then equality. The first failure
        // shows one toast and returns without sending a request.
        hideSoftInput();
        if (!NetworkUtils.isNetworkAvailable(this)) {
            SingletonToastUtils.showToast(R.string.msg_net_exception);
            return;
        }

        String newPwd = etNewPwd.getText().toString();
        String confirmPwd = etConfirmPwd.getText().toString();

        /*正则验证*/
        boolean b1 = RegexUtils.checkPwd(newPwd);
        boolean b2 = RegexUtils.checkPwd(confirmPwd);

        // The message is chosen by length. If both lengths are within 6–12, the content is blamed.
        // If either is out of range, the length message is shown. For example, "abc" in the first
        // field gives the length toast whatever the second field holds.
        if (!b1 || !b2) {
            if (checkPwdLength(newPwd) && checkPwdLength(confirmPwd)) {
                //字母和数字组合
                SingletonToastUtils.showToast(R.string.msg_only_num_and_letter);
            } else {
                //是否符合长度 6-12
                SingletonToastUtils.showToast(R.string.msg_six_to_twelve);
            }
            return;
        }

        /*验证新密码是否一致*/
        if (!newPwd.equals(confirmPwd)) {
            SingletonToastUtils.showToast(R.string.msg_register_different_pwd);
            return;
        }


        // Disabled for the duration of the request; onSuccess and onFailure both re-enable it.
        tvOk.setEnabled(false);
        loadingDialog.show("");
        mRegisterPresenter.setPwd(mPhone, mToken, newPwd, new IRegisterPwdView() {
            @Override
            public void onSuccess(BaseResponse baseResponse) {
                // The button is re-enabled before the login starts. The loading dialog stays up
                // until the login ends in onLoginFailed or onCompleted.
                tvOk.setEnabled(true);
                //密码设置成功
                new ConfigurationDataPresenter(mPhone, newPwd, new IConfigurationDataView() {
                    @Override
                    public void onLoginFailed(Throwable e) {
                        loadingDialog.dismiss();
                        //登录失败,跳转到登录页面
                        Intent intent = new Intent();
                        // NEW_TASK | CLEAR_TASK empties the back stack, so Back from the login
                        // screen cannot return to registration.
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        intent.setClass(PwdSettingActivity.this, LoginActivity.class);
                        startActivity(intent);
                        finish();
                    }


                    @Override
                    public void onLoginSuccess() {
                        // The base behaviour runs first, then the shared counter is reset.
                        super.onLoginSuccess();
                        //登录成功,将DYNAMIC_CONFIG_FAILURE_COUNT重置为0
                        CommonConstants.DYNAMIC_CONFIG_FAILURE_COUNT = 0;
                    }

                    @Override
                    public void onCompleted() {
                        // Navigation waits for onCompleted rather than onLoginSuccess, so it
                        // happens only once the presenter signals it has finished.
                        loadingDialog.dismiss();
                        //密码设置成功 - 登录成功,跳转到主页面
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
                // The entered passwords are kept so the user can retry. The toast shows the
                // throwable's message.
                loadingDialog.dismiss();
                tvOk.setEnabled(true);
                SingletonToastUtils.showToast(e.getMessage());
            }
        });
    }

    /**
     * 是否符合长度 6-12
     */
    private boolean checkPwdLength(String pwd) {
        // Inclusive bounds: lengths 6 and 12 pass, while 5 and 13 fail.
        return pwd.length() >= 6 && pwd.length() <= 12;
    }

    /**
     * Enables OK as soon as both fields are non-empty, so "a" and "b" enable it. Content checks
     * are left to setPwd.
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

    /**
     * Only onTextChanged acts; the other two callbacks are required by TextWatcher but do nothing.
     */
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


}
