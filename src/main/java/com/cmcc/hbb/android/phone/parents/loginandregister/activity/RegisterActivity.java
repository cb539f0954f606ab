/*
 * Drives phone registration in three steps: load a picture captcha, request an SMS code, and
 * register. The captcha URL carries a client code, and the same code is sent with the SMS request,
 * so the two requests are linked through mClientCode. Requesting an SMS starts a 60-second
 * countdown, and isCountDownTime keeps changeOkBtnStatus from re-enabling that button while it
 * runs. After registering, the phone is saved, an event is posted and a dialog shows the server
 * message. Confirming it either closes the screen or logs in with the password the server
 * returned, then opens the main screen.
 */
package com.cmcc.hbb.android.phone.parents.loginandregister.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.Animatable;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.cmcc.hbb.android.phone.parents.ParentApplication;
import com.cmcc.hbb.android.phone.parents.R;
import com.cmcc.hbb.android.phone.parents.base.IConfigurationDataView;
import com.cmcc.hbb.android.phone.parents.base.activity.BaseParentsActivity;
import com.cmcc.hbb.android.phone.parents.base.presenter.ConfigurationDataPresenter;
import com.cmcc.hbb.android.phone.parents.base.utils.SingletonToastUtils;
import com.cmcc.hbb.android.phone.parents.loginandregister.presenter.RegisterPresenter;
import com.cmcc.hbb.android.phone.parents.loginandregister.viewinterface.IRegisterGetSmsView;
import com.cmcc.hbb.android.phone.parents.loginandregister.viewinterface.IRegisterView;
import com.cmcc.hbb.android.phone.parents.main.activity.MainActivity;
import com.telvavex.hbb.android.common.utils.NetworkUtils;
import com.telvavex.hbb.android.common.utils.RegexUtils;
import com.telvavex.hbb.android.common.widget.LoadingDialog;
import com.cmcc.hbb.android.phone.common_data.constant.CommonConstants;
import com.cmcc.hbb.android.phone.common_data.constant.GlobalConstants;
import com.cmcc.hbb.android.phone.common_data.responseentity.BaseResponse;
import com.cmcc.hbb.android.phone.common_data.utils.DeviceTools;
import com.cmcc.hbb.android.phone.common_data.utils.SharedPreferenceUtil;
import com.cmcc.hbb.android.phone.envconfigs.constant.EnvUrlConstants;
import com.hx.hbb.phone.widget.ColorTitleBar;
import com.hx.hbb.phone.widget.MaterialDialog;
import com.telvavex.hbb.data.auth.responseentity.RegisterResponse;
import com.hx.hbb.phone.hbbcommonlibrary.activities.ProtocolActivity;
import com.hx.hbb.phone.hbbcommonlibrary.event.UserNameShowEvent;
import com.hx.hbb.phone.hbbcommonlibrary.utils.RegUtils;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.backends.pipeline.PipelineDraweeControllerBuilder;
import com.facebook.drawee.controller.BaseControllerListener;
import com.facebook.drawee.interfaces.DraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.image.ImageInfo;
import com.igexin.sdk.PushManager;
import com.trello.rxlifecycle.android.ActivityEvent;

import org.greenrobot.eventbus.EventBus;

public class RegisterActivity extends BaseParentsActivity implements View.OnClickListener {
    /**
     * The client code is appended at request time in getPicVerifyCode.
     */
    private static final String VERIFY_PIC_CODE_URL = EnvUrlConstants.API_ENDPOINT + "/sb/picture?api_version=1.5&client_code=";
    @BindView(R.id.titleBar)
    ColorTitleBar titleBar;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.tv_get)
    TextView tvGet;
    @BindView(R.id.iv_verify_picture)
    SimpleDraweeView ivVerifyPicture;
    @BindView(R.id.et_picture)
    EditText etPicture;
    @BindView(R.id.et_note)
    EditText etNote;
    @BindView(R.id.tv_verify)
    TextView tvVerify;
    @BindView(R.id.cb_agreeProtocol)
    CheckBox cbAgreeProtocol;
    @BindView(R.id.tv_agreeProtocol)
    TextView tvAgreeProtocol;
    @BindView(R.id.tv_login)
    TextView tvLogin;
    @BindView(R.id.tv_ok)
    TextView tvOk;
    @BindView(R.id.et_yaoqing)
    TextView etYaoqing;
    /**
     * 60 000 ms total; with the 1000 ms interval below, the button label counts down once per
     * second.
     */
    private static final int COUNT_DOWN_TIME = 60 * 1000;
    /**
     * Set on each captcha load attempt that has network and read by getSmsVerifyCode. If no load
     * has run with network, it is still null when the SMS request is built.
     */
    private String mClientCode;
    private RegisterPresenter mRegisterPresenter;
    private LoadingDialog loadingDialog;
    /**
     * True from the SMS request until the timer finishes or the request fails; changeOkBtnStatus
     * reads it so typing cannot enable the SMS button mid-countdown.
     */
    private boolean isCountDownTime = false;

    @Override
    protected int onLayoutInflater() {
        return R.layout.activity_register;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        titleBar.setTitle(R.string.title_register);
        loadingDialog = new LoadingDialog(this);
        mRegisterPresenter = new RegisterPresenter(bindUntilEvent(ActivityEvent.DESTROY));
    }

    @Override
    protected void registerListener() {
        titleBar.setOnItemClickListener(new ColorTitleBar.OnItemClickListener() {
            @Override
            public void onItemClick(ColorTitleBar titleBar, int resId) {
                switch (resId) {
                    case R.id.left_layout:
                        hideSoftInput();
                        finish();
                        break;
                }
            }
        });
        tvAgreeProtocol.setOnClickListener(this);
        tvLogin.setOnClickListener(this);
        ivVerifyPicture.setOnClickListener(this);
        tvGet.setOnClickListener(this);
        tvVerify.setOnClickListener(this);
        tvOk.setOnClickListener(this);
        etPhone.addTextChangedListener(new TextChangeListener());
        etPicture.addTextChangedListener(new TextChangeListener());
        etNote.addTextChangedListener(new TextChangeListener());
        // Agreeing to the protocol is one of the OK button's conditions, so ticking the box
        // re-evaluates both buttons.
        cbAgreeProtocol.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                changeOkBtnStatus();
            }
        });

    }

    /**
     * Loads the first captcha when the screen's data is bound, without waiting for a tap.
     */
    @Override
    protected void bindData() {
        super.bindData();
        getPicVerifyCode();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_agreeProtocol:
                startActivity(new Intent(this, ProtocolActivity.class));
                break;
            case R.id.tv_login:
                finish();
                break;
            // Tapping the image and tapping the retry text both reload the captcha.
            case R.id.iv_verify_picture:
                getPicVerifyCode();
                break;
            case R.id.tv_get:
                getPicVerifyCode();
                break;
            case R.id.tv_verify:
                getSmsVerifyCode();
                break;
            case R.id.tv_ok:
                register();
                break;
        }
    }

    /**
     * Recomputed on every text change and checkbox change. Only emptiness is tested here; format
     * checks happen in register and getSmsVerifyCode.
     */
    private void changeOkBtnStatus() {
        boolean isAgreeProtocol = cbAgreeProtocol.isChecked();
        String phone = etPhone.getText().toString();
        String picCode = etPicture.getText().toString();
        String smsCode = etNote.getText().toString();

        boolean phoneIsNull = TextUtils.isEmpty(phone);
        boolean picCodeIsNull = TextUtils.isEmpty(picCode);
        boolean smsCodeIsNull = TextUtils.isEmpty(smsCode);

        // The SMS button needs a phone and a picture code, and no countdown running
        if (!phoneIsNull && !picCodeIsNull & !isCountDownTime) {
            tvVerify.setEnabled(true);
        } else {
            tvVerify.setEnabled(false);
        }

        // For example, if phone, picture code and SMS code are all typed but the box is unchecked,
        // OK stays disabled while the SMS button can still be enabled.
        if (isAgreeProtocol && !phoneIsNull && !picCodeIsNull && !smsCodeIsNull) {
            tvOk.setEnabled(true);
        } else {
            tvOk.setEnabled(false);
        }
    }


    /**
     * Each call asks for a fresh client code and builds the image URL from it. tvGet works as a
     * retry prompt: it is shown when there is no network or the load fails, and hidden once an
     * image arrives.
     */
    private void getPicVerifyCode() {
        if (!NetworkUtils.isNetworkAvailable(this)) {
            tvGet.setVisibility(View.VISIBLE);
            SingletonToastUtils.showToast(R.string.msg_net_exception);
        } else {
            mClientCode = DeviceTools.getClientCode(this);
            String imgUrl = VERIFY_PIC_CODE_URL + mClientCode;
            // Drop the cached picture so a fresh verification code is loaded
            Fresco.getImagePipeline().evictFromCache(Uri.parse(imgUrl));
            // setOldController lets the image view reuse its existing controller instead of
            // building a new view hierarchy.
            DraweeController controller = Fresco.newDraweeControllerBuilder()
                    .setOldController(ivVerifyPicture.getController())
                    .setControllerListener(new BaseControllerListener<ImageInfo>() {
                        @Override
                        public void onFinalImageSet(
                                String id,
                                ImageInfo imageInfo,
                                Animatable anim) {
                            tvGet.setVisibility(View.GONE);
                        }

                        @Override
                        public void onFailure(String id, Throwable throwable) {
                            tvGet.setVisibility(View.VISIBLE);
                        }
                    })
                    .setUri(imgUrl)
                    .build();
            ivVerifyPicture.setController(controller);
        }
    }

    /**
     * Shared by the timer's finish and a failed SMS request, so both leave the button in the same
     * enabled, relabelled state.
     */
    private void resetVerifyBtn(){
        isCountDownTime = false;
        tvVerify.setEnabled(true);
        tvVerify.setText(getString(R.string.action_get_verification));
    }

    /**
     * Checks network, then phone format, then SMS code format, showing one toast for the first
     * problem found.
     */
    private void register() {
        hideSoftInput();
        if (!NetworkUtils.isNetworkAvailable(this)) {
            SingletonToastUtils.showToast(R.string.msg_net_exception);
        } else {
            final String phone = etPhone.getText().toString();
            final String smsCode = etNote.getText().toString();
            boolean isPhone = RegexUtils.checkPhone(phone);
            boolean isSmsCode = RegUtils.checkSmsCode(smsCode);
            if (!isPhone) {
                SingletonToastUtils.showToast(R.string.msg_register_phone);
            } else if (!isSmsCode) {
                SingletonToastUtils.showToast(R.string.msg_register_sms_code);
            } else {
                // Re-enabled only on failure; on success the screen moves on to the dialog
                // instead.
                tvOk.setEnabled(false);
                loadingDialog.show();
                mRegisterPresenter.register(phone, smsCode, new IRegisterView() {
                    @Override
                    public void onSuccess(RegisterResponse response) {
                        loadingDialog.dismiss();
                            // The response supplies the password used for the automatic login, the
                            // dialog message and the multi_role flag.
                            onRegisterSuccess(phone, response.getPassword(), response.getData().getMsg(), response.getData().getMulti_role());
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        loadingDialog.dismiss();
                        tvOk.setEnabled(true);
                        SingletonToastUtils.showLongToast(e.getMessage());
                    }
                });
            }
        }
    }

    /**
     * Stores the phone in preferences and broadcasts it through EventBus before the dialog shows,
     * so subscribers receive it even if the user never confirms.
     */
    private void onRegisterSuccess(String phone, String password, String tip, String multi_role) {
        new SharedPreferenceUtil().setPhoneNumber(phone);
        EventBus.getDefault().post(new UserNameShowEvent(phone));
        showPwdTipsDialog(phone, password, tip, multi_role);
    }

    /**
     * The dialog is the only way forward: outside touches are ignored and keys are consumed.
     */
    private void showPwdTipsDialog(final String phone, final String password, String tip, final String multi_role) {
        final MaterialDialog dialog = new MaterialDialog(this);
        // Consume all keys so the dialog cannot be dismissed with back
        dialog.setKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
                    return true;
                } else {
                    return true;
                }
            }
        });
        dialog.setTitle(R.string.dialog_title_register_success);
        dialog.setMessage(tip);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setPositiveButton(R.string.btn_ok, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();

                // "1" only closes this screen and "0" logs in directly. Any other value just
                // dismisses the dialog and leaves the user here.
                if(multi_role.equals("1")){
                    finish();
                } else if(multi_role.equals("0")){
                    login(phone, password);
                }
            }
        });
        dialog.show();
    }

    /**
     * The loading dialog stays up through the whole login. Failure sends the user to the login
     * screen, and completion opens the main screen; both clear the back stack.
     */
    private void login(final String phone, String password) {
        loadingDialog.show(R.string.dialog_register_login_tips);
        new ConfigurationDataPresenter(phone, password, new IConfigurationDataView() {
            @Override
            public void onLoginFailed(Throwable e) {
                loadingDialog.dismiss();

                Intent intent = new Intent();
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                intent.setClass(RegisterActivity.this, LoginActivity.class);
                startActivity(intent);
                finish();
            }

            @Override
            public void onLoginSuccess() {
                // Resets the shared failure counter and the application's conflict-login flag once
                // the login itself has succeeded.
                super.onLoginSuccess();
                CommonConstants.DYNAMIC_CONFIG_FAILURE_COUNT = 0;
                ParentApplication.sIsConflictLogin.set(false);
            }

            @Override
            public void onCompleted() {
                loadingDialog.dismiss();
                // Also writes the zeroed failure count to preferences under its key, alongside the
                // in-memory static counter.
                SharedPreferenceUtil.getInstance().putInteger("dynamic_config_failure_count", 0);
                // Binds the push client's alias to GlobalConstants.userId before the main screen
                // opens.
                PushManager.getInstance().bindAlias(RegisterActivity.this, GlobalConstants.userId);
                ParentApplication.isLogin = true;
                Intent intent = new Intent();
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                intent.setClass(RegisterActivity.this, MainActivity.class);
                startActivity(intent);
                finish();
            }
        }, bindUntilEvent(ActivityEvent.DESTROY));
    }

    /**
     * Created with the activity and reused for every request; start restarts it and cancel stops
     * it.
     */
    private CountDownTimer countDownTimer = new CountDownTimer(COUNT_DOWN_TIME, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            tvVerify.setEnabled(false);
            // Integer division truncates, so 45 500 ms remaining shows as 45 seconds.
            tvVerify.setText(getString(R.string.action_get_verification_again, millisUntilFinished / 1000 + ""));
        }

        @Override
        public void onFinish() {
            resetVerifyBtn();
        }
    };

    /**
     * The countdown starts before the server answers. Success leaves it running, and failure
     * cancels it and re-enables the button at once.
     */
    private void getSmsVerifyCode() {
        if (!NetworkUtils.isNetworkAvailable(this)) {
            SingletonToastUtils.showLongToast(R.string.error_message);
        } else {
            final String phone = etPhone.getText().toString();
            String picCode = etPicture.getText().toString();
            boolean isPhone = RegexUtils.checkPhone(phone);
            boolean isPicCode = RegUtils.checkPicCode(picCode);
            if (!isPhone) {
                SingletonToastUtils.showToast(R.string.msg_register_phone);
            } else if (!isPicCode) {
                SingletonToastUtils.showToast(R.string.msg_register_pic_code);
            } else {
                // The countdown starts here, before isCountDownTime is set. No text change can run
                // between these two steps on the UI thread, so changeOkBtnStatus never sees the
                // old value mid-request.
                tvVerify.setEnabled(false);
                countDownTimer.start();
                isCountDownTime = true;
                mRegisterPresenter.getSms(phone, picCode, mClientCode, new IRegisterGetSmsView() {
                    @Override
                    public void onSuccess(BaseResponse response) {
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        // Cancel comes before the reset, so a pending tick cannot disable the
                        // button again after it is restored.
                        countDownTimer.cancel();
                        resetVerifyBtn();
                        SingletonToastUtils.showLongToast(e.getMessage());
                    }
                });
            }
        }
    }

    /**
     * Used for all three text fields; any edit re-evaluates both buttons.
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
