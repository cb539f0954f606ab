/*
 * Runs the parent app's phone-and-password login screen. On creation it reads the launch extras (a
 * login-conflict event, class-changed or identity-switch tips, a launch data URI), wipes the
 * previous session's login flags and database state, then shows whichever dialog those extras call
 * for. Taps on the login, forgot-password, register and agreement views pass through a fast-click
 * filter before onClickBody routes them. onLogin validates the input and hands the credentials to
 * ConfigurationDataPresenter, whose callbacks either report the failure or store the session flags
 * and open MainActivity. The static IS_CURRENTIN flag and mNeedAlarmOnAppBackground track
 * foreground state and the leave-screen security toast.
 */
package com.cmcc.hbb.android.phone.parents.loginandregister.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.cmcc.hbb.android.phone.common_data.constant.CommonConstants;
import com.cmcc.hbb.android.phone.common_data.constant.GlobalConstants;
import com.cmcc.hbb.android.phone.common_data.events.LoginConflictEvent;
import com.cmcc.hbb.android.phone.common_data.utils.KLog;
import com.cmcc.hbb.android.phone.common_data.utils.SharedPreferenceUtil;
import com.cmcc.hbb.android.phone.parents.ParentApplication;
import com.cmcc.hbb.android.phone.parents.R;
import com.cmcc.hbb.android.phone.parents.aop.FastClickBlockAspect;
import com.cmcc.hbb.android.phone.parents.base.IConfigurationDataView;
import com.cmcc.hbb.android.phone.parents.base.activity.ParentsNotExeciseActivity;
import com.cmcc.hbb.android.phone.parents.base.broadcastreceiver.NotificationManage;
import com.cmcc.hbb.android.phone.parents.base.presenter.ConfigurationDataPresenter;
import com.cmcc.hbb.android.phone.parents.base.utils.DataExceptionUtils;
import com.cmcc.hbb.android.phone.parents.base.utils.SingletonToastUtils;
import com.cmcc.hbb.android.phone.parents.base.utils.UserDataUtils;
import com.cmcc.hbb.android.phone.parents.main.activity.MainActivity;
import com.cmcc.hbb.android.phone.parents.main.util.view.dialog.CommonTextDialog;
import com.cmcc.hbb.android.phone.parents.msgcenter.eventprocess.IMEventProcess;
import com.hx.hbb.phone.hbbcommonlibrary.activities.ProtocolActivity;
import com.hx.hbb.phone.hbbcommonlibrary.event.UserNameShowEvent;
import com.hx.hbb.phone.widget.MaterialDialog;
import com.igexin.sdk.PushManager;
import com.telvavex.hbb.android.common.utils.AntiHijackingUtil;
import com.telvavex.hbb.android.common.utils.ScreenUtils;
import com.telvavex.hbb.android.common.utils.ScrollShowBtnUtil;
import com.telvavex.hbb.android.common.utils.StringUtils;
import com.telvavex.hbb.android.common.utils.ToolNetWork;
import com.telvavex.hbb.android.common.utils.ToolPhone;
import com.telvavex.hbb.android.common.widget.ClearableEditText;
import com.telvavex.hbb.android.common.widget.LoadingDialog;
import com.telvavex.hbb.data.DataDbInit;
import com.telvavex.hbb.data.common.AuthHelper;
import com.trello.rxlifecycle.android.ActivityEvent;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements View.OnClickListener itself, so all four clickable views share the one onClick entry
 * point and onClickBody tells them apart by reference.
 */
public class LoginActivity extends ParentsNotExeciseActivity
        implements View.OnClickListener {


    /**
     * Extra keys written by getClassChangedIntent and getStatusTurnIntent and read back in
     * initParams; callers and this class must use the same strings.
     */
    public static final String PARAM_CLASS_NAME = "param_class_name";
    public static final String PARAM_SHOW_CLASS_CHANGED_DIALOG_BOOLEAN = "param_show_class_changed_dialog_boolean";
    public static final String PARAM_SHOW_USERINFO_STATUS_TURN_BOOLEAN = "param_show_userinfo_status_turn_boolean";
    /**
     * Set true in initParams and onResume, false in onStop, onDestroy and after a successful
     * login, so it is true only while this screen is shown.
     */
    public static boolean IS_CURRENTIN = false;

    @BindView(R.id.etPhone)
    ClearableEditText etPhone;
    @BindView(R.id.etPwd)
    ClearableEditText etPwd;
    @BindView(R.id.tvLogin)
    TextView tvLogin;
    @BindView(R.id.tvRegister)
    TextView tvRegister;
    @BindView(R.id.tvFindPwd)
    TextView tvFindPwd;
    @BindView(R.id.rlContainer)
    RelativeLayout rlContainer;

    @BindView(R.id.tv_agreeProtocol)
    TextView tv_agreeProtocol;

    /**
     * Created in initViews and shown only after onLogin's checks pass; every presenter callback
     * path that ends the request dismisses it.
     */
    private LoadingDialog mLoadingDialog;
    /**
     * Kept as fields because onCompleted runs later and stores phoneNum as the remembered phone.
     */
    private String phoneNum;
    private String pwd;

    /**
     * Non-null only when the launching intent carried a "login_param" extra; it makes
     * showLoginConflictDialog show its dialog.
     */
    private LoginConflictEvent event;
    // 是否是通过短信链接打开
    private boolean mIsOpenBySms = false;
    // 是否显示"切换班级"弹层
    private boolean mIsShowClassChangedDialog = false;
    /**
     * Never null after initParams, because String.format would otherwise print the word "null"
     * into the class-changed tip.
     */
    private String mClassName;
    // 是否显示"切换家长身份"弹层
    private boolean mIsShowStatusTurnDialog = false;
    // app进入后台时是否提示安全警告
    private boolean mNeedAlarmOnAppBackground = true;

    @Override
    protected int onLayoutInflater() {
        return R.layout.activity_login1;
    }

    /**
     * Builds the intent that reopens login with the class-changed tip; className fills the second
     * slot of msg_class_changed_tips.
     */
    public static Intent getClassChangedIntent(Context context, boolean isShowClassChangedDialog, String className) {
        Intent intent = new Intent(context, LoginActivity.class);
        intent.putExtra(PARAM_SHOW_CLASS_CHANGED_DIALOG_BOOLEAN, isShowClassChangedDialog);
        intent.putExtra(PARAM_CLASS_NAME, className);
        return intent;
    }

    /**
     * Only sets the identity-switch flag; if the class-changed flag is also set, registerListener
     * shows the class tip instead.
     */
    public static Intent getStatusTurnIntent(Context context) {
        Intent intent = new Intent(context, LoginActivity.class);
        intent.putExtra(PARAM_SHOW_USERINFO_STATUS_TURN_BOOLEAN, true);
        return intent;
    }

    /**
     * Reads every launch option and then logs the user out locally, so whatever way this screen is
     * reached, the old session flags, database instance and global user data are cleared before a
     * new login.
     */
    @Override
    protected void initParams() {
        Intent intent = getIntent();
        if (intent != null) {
            event = (LoginConflictEvent) intent.getSerializableExtra("login_param");
            mIsShowClassChangedDialog = intent.getBooleanExtra(PARAM_SHOW_CLASS_CHANGED_DIALOG_BOOLEAN, false);
            mClassName = intent.getStringExtra(PARAM_CLASS_NAME);
            mIsShowStatusTurnDialog = intent.getBooleanExtra(PARAM_SHOW_USERINFO_STATUS_TURN_BOOLEAN, false);
            Uri dataUri = intent.getData();
            // The SMS flag is set only when the whole data URI string equals the configured
            // class-change URI, not when it merely starts with it.
            if (dataUri != null && getString(R.string.uri_parents_common_class_change).equals(dataUri.toString())) {
                mIsOpenBySms = true;
            }
        } else {
            event = null;
        }

        if (TextUtils.isEmpty(mClassName)) {
            mClassName = "";
        }

        NotificationManage.clearAllNotification(this);

        // Writes PARENTS_ISLOGIN false with a synchronous commit, so the stored flag is already
        // false before any later code reads it.
        IS_CURRENTIN = true;
        ParentApplication.edit.putBoolean("PARENTS_ISLOGIN", false);
        ParentApplication.edit.commit();
        ParentApplication.isLogin = false;
        // 注销时，清空登陆成功的相关标记
        DataDbInit.mInitedCurrentUserId = "";
        // Clearing mInitedCurrentUserId before dispose makes the next login reinitialise the
        // database for whichever user signs in.
        DataDbInit.getInstance().dispose();
        GlobalConstants.reset();
    }

    /**
     * Sets up the view layer; ScrollShowBtnUtil is given the container, the login button and a 20
     * dp offset, converted to pixels for the current screen density.
     */
    @Override
    protected void initViews(Bundle savedInstanceState) {
        int offsetHeight = ScreenUtils.dip2px(LoginActivity.this, 20);
        ScrollShowBtnUtil.addLayoutListener(rlContainer, tvLogin, offsetHeight);
        tvRegister.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG); //下划线
        tvRegister.getPaint().setAntiAlias(true);//抗锯齿
        tvFindPwd.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG); //下划线
        tvFindPwd.getPaint().setAntiAlias(true);//抗锯齿
        tv_agreeProtocol.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        tv_agreeProtocol.getPaint().setAntiAlias(true);
        mLoadingDialog = new LoadingDialog(this);
        // Pre-fills the phone field with the last user name from AuthHelper.
        showUserName(AuthHelper.getLastUserName());
        // Resets the dynamic-config failure count so a fresh screen starts below the limit of 3
        // that judgeDynamicFailedCount checks.
        CommonConstants.DYNAMIC_CONFIG_FAILURE_COUNT = 0;
    }

    /**
     * Registers for EventBus events (unregistered in onDestroy) and wires the views, then shows
     * the launch dialogs; event and the flags read here are set only in initParams.
     */
    @Override
    protected void registerListener() {
        EventBus.getDefault().register(this);
        tvLogin.setOnClickListener(this);
        tvFindPwd.setOnClickListener(this);
        tvRegister.setOnClickListener(this);
        tv_agreeProtocol.setOnClickListener(this);
        etPwd.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // IME_NULL covers the hardware Enter key and IME_ACTION_DONE the keyboard's done
                // key; both submit the form just like tapping login.
                if (actionId == EditorInfo.IME_NULL || actionId == EditorInfo.IME_ACTION_DONE)
                {
                    onLogin();
                }
                // Returns true for every action, so the keyboard's default editor handling never
                // runs for the password field.
                return true;
            }

        });
        showLoginConflictDialog();
        // The class-changed tip takes priority: when both flags are set, only that dialog is
        // shown.
        if (mIsShowClassChangedDialog) {
            showClassChangedDialog();
        } else if (mIsShowStatusTurnDialog) {
            showStatusTurnDialog();
        }
        // A launch from the class-change SMS link also clears all cached user data.
        if (mIsOpenBySms) {
            UserDataUtils.clearAllCacheData(this);
        }
    }

    /**
     * Instead of reusing this instance, it finishes it and starts a new one with the new intent,
     * so initParams and registerListener run again on the new extras.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        finish();
        startActivity(intent);
    }


    @Override
    protected void onResume() {
        super.onResume();
        IS_CURRENTIN = true;
    }


    /**
     * Shows a long security toast when AntiHijackingUtil reports that the app left the foreground,
     * unless onKeyDown has just cleared the flag for a back or home press.
     */
    @Override
    protected void onPause() {
        super.onPause();
        if (!AntiHijackingUtil.checkActivity(this)) {
            if (mNeedAlarmOnAppBackground) {
                SingletonToastUtils.showLongToast(R.string.toast_app_background_secure_tips);
                mNeedAlarmOnAppBackground = true;
            }
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        IS_CURRENTIN = false;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        IS_CURRENTIN = false;
        EventBus.getDefault().unregister(this);
    }

    /**
     * Only the first key-down of a back or home press counts; a repeat count of 0 skips the
     * auto-repeat events of a held key.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                if (event.getRepeatCount() == 0) {
                    // 返回键被点击
                    mNeedAlarmOnAppBackground = false;
                }
                break;
            case KeyEvent.KEYCODE_HOME:
                if (event.getRepeatCount() == 0) {
                    // home键被点击
                    mNeedAlarmOnAppBackground = false;
                }
                break;
            default:
                break;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * lastUserName must not be null, because its length is read to put the cursor at the end of
     * the pre-filled text.
     */
    private void showUserName(String lastUserName) {
        etPhone.setText(lastUserName);
        etPhone.setSelection(lastUserName.length());
    }

    /**
     * Shows nothing unless there is a conflict event from the intent or the application-wide
     * conflict flag is still set; that flag is cleared only in onLoginSuccess.
     */
    private void showLoginConflictDialog() {
        if (event == null && !ParentApplication.sIsConflictLogin.get()) {
            return;
        }
        MaterialDialog dialog = new MaterialDialog(this);
        // The key listener returns true for every key, so back and all other keys are consumed and
        // the dialog can be left only through its button or other code.
        dialog.setKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
                    return true;
                }
                return true;
            }
        });
        dialog.setMessage(R.string.msg_login_conflict_error);
        dialog.setCanceledOnTouchOutside(false);// 空白不可取消
        dialog.setPositiveButton(R.string.ok, new LoginConflictDialogListener(this, dialog));
        dialog.show();
    }

    /**
     * 显示切换班级成功的弹层
     */
    private void showClassChangedDialog() {
        // Fills the tip with the global user name and mClassName, e.g. a class name of "Class 2"
        // lands in the second format slot; initParams has set an empty string if none was passed.
        String message = String.format(getString(R.string.msg_class_changed_tips),
                GlobalConstants.user_name, mClassName);
        showTipsDialog(message);
    }

    /**
     * 显示切换用户身份的弹层
     */
    private void showStatusTurnDialog() {
        showTipsDialog(getString(R.string.msg_status_turn_tips));
    }

    /**
     * Shared builder for the two tip dialogs; touching outside cannot close them, so only the
     * positive button's listener ends them.
     */
    private void showTipsDialog(String message) {
        MaterialDialog dialog = new MaterialDialog(this);
        dialog.setMessage(message);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setPositiveButton(R.string.ok, new TipsDialogListener(this, dialog));
        dialog.show();
    }

    /**
     * Runs on the main thread because it writes to the phone field; another screen can post a
     * UserNameShowEvent to pre-fill a user name here.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUserNameShow(UserNameShowEvent userNameShowEvent) {
        showUserName(userNameShowEvent.userName);
    }

    /**
     * Shown from onClickBody when register is tapped before the PARENTS_PROCOTOL preference is
     * true; its text, cancel and confirm handlers are separate listener classes.
     */
    private void showProtocolDialog() {
        CommonTextDialog commonTextDialog = new CommonTextDialog(LoginActivity.this);

        commonTextDialog.show();

        commonTextDialog.setCancleVisibility(View.VISIBLE);

        commonTextDialog.setCommonHintText(R.string.app_protocol_contants_text);

        commonTextDialog.setCommonTitleText(R.string.app_protocol_title_text);

        commonTextDialog.setCommonSubmitText(R.string.app_protocol_submit_text);
        commonTextDialog.setCommonCancleText(R.string.app_protocol_cancle_text);

        commonTextDialog.setCanceledOnTouchOutside(false);// 空白不可取消
        // With both outside-touch and back-key cancelling turned off, the user must choose cancel
        // or confirm.
        commonTextDialog.setCancelable(false);// 返回键不可取消

        // 协议说明点击事件
        commonTextDialog.setTextOnClickListener(new ProtocolTextListener(this));

        // 取消按钮事件
        commonTextDialog.setCancleOnClickListener(new ProtocolCancelListener(this, commonTextDialog));

        // 确定按钮事件
        commonTextDialog.setSubmitOnClickListener(new ProtocolConfirmListener(this, commonTextDialog));

    }

    /**
     * Validates in a fixed order and stops at the first failure, showing one toast: phone empty or
     * not a valid phone, password empty, password in the wrong format, then no network. For
     * example, a phone value of "abc" shows only input_correct_phone and the password is never
     * checked.
     */
    public void onLogin() {
        hideSoftInput();
        phoneNum = etPhone.getText().toString().trim();
        pwd = etPwd.getText().toString().trim();
        if (StringUtils.isEmpty(phoneNum) || !ToolPhone.judgePhone(phoneNum)) {
            SingletonToastUtils.showToast(R.string.input_correct_phone);
        } else if (StringUtils.isEmpty(pwd)) {
            SingletonToastUtils.showToast(R.string.error_pwd_not_null);
        } else if (!ToolPhone.judgePassword(pwd)) {
            SingletonToastUtils.showToast(R.string.input_correct_password);
        } else if (!ToolNetWork.isNetworkAvailable(this)) {
            SingletonToastUtils.showToast(R.string.msg_net_exception);
        } else {
            mLoadingDialog.show();
            // bindUntilEvent(DESTROY) ties the request to this activity's lifecycle, so its
            // callbacks stop once the activity is destroyed.
            new ConfigurationDataPresenter(phoneNum, pwd, new IConfigurationDataView() {
                @Override
                public void onLoginFailed(Throwable e) {
                    mLoadingDialog.dismiss();
                    // Once the failure count has reached 3, the dynamic-failure dialog replaces
                    // any other message; otherwise DataExceptionUtils may show its own message,
                    // and only if it does not is the generic login-failed toast shown.
                    if (!judgeDynamicFailedCount() && !DataExceptionUtils.showException(e)) {
                        SingletonToastUtils.showToast(R.string.toast_login_failed);
                    }
                }

                @Override
                public void onLoginSuccess() {
                    super.onLoginSuccess();
                    // A successful login resets the in-memory failure count and clears the
                    // conflict flag, so a later visit here shows no conflict dialog.
                    CommonConstants.DYNAMIC_CONFIG_FAILURE_COUNT = 0;
                    ParentApplication.sIsConflictLogin.set(false);
                }

                @Override
                public void onCompleted() {
                    IMEventProcess.getInstance().startIMService();
                    mLoadingDialog.dismiss();
                    LoginActivity.IS_CURRENTIN = false;
                    ParentApplication.isLogin = true;
                    SharedPreferenceUtil.getInstance().putInteger("dynamic_config_failure_count", 0);
                    // Binds the push alias to the parentId in GlobalConstants, so the presenter
                    // must have filled GlobalConstants by the time onCompleted runs.
                    PushManager.getInstance().bindAlias(getApplicationContext(), GlobalConstants.parentId);
                    ParentApplication.edit.putString("USERPHONE", phoneNum);
                    // Stores only the phone number and removes any saved password before the
                    // synchronous commit.
                    ParentApplication.edit.remove("PARENTS_PASSWORD");
                    ParentApplication.edit.commit();
                    Intent intent = new Intent(LoginActivity.this, MainActivity.class);
                    startActivity(intent);
                    // Finishing after starting MainActivity takes the login screen off the back
                    // stack.
                    finish();
                }
            }, LoginActivity.this.bindUntilEvent(ActivityEvent.DESTROY));
        }
    }

    /**
     * Returns true and shows a dialog when the count is 3 or more; with a count of 2 it returns
     * false and onLoginFailed falls through to the normal error messages.
     */
    private boolean judgeDynamicFailedCount() {
        if (CommonConstants.DYNAMIC_CONFIG_FAILURE_COUNT >= 3) {
            showDynamicFailedDialog();
            return true;
        }
        return false;
    }

    /**
     * Unlike the conflict and tip dialogs, this one may be dismissed by touching outside it.
     */
    private void showDynamicFailedDialog() {
        MaterialDialog dialog = new MaterialDialog(this);
        dialog.setMessage(R.string.toast_get_dynamic_data_failed);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setPositiveButton(R.string.btn_ok, new DynamicFailedListener(this, dialog));
        dialog.show();
    }

    /* FastClickAspect AJC start */
    private static JoinPoint.StaticPart onClickJoinPoint;

    /**
     * Routes a click by comparing the view reference with each bound field; a view matching none
     * of them is ignored.
     */
    private static final void onClickBody(LoginActivity loginActivity, View v, JoinPoint jointpoint) {
        if (v == loginActivity.tvLogin) {
            loginActivity.onLogin();
        } else if (v == loginActivity.tvFindPwd) {
            loginActivity.startActivity(new Intent(loginActivity, CheckPicverifyActivity.class));
        } else if (v == loginActivity.tvRegister) {
            // Register opens directly only after the protocol preference is true; otherwise the
            // protocol dialog comes first.
            if (!SharedPreferenceUtil.getInstance().getBoolean("PARENTS_PROCOTOL", false)) {
                loginActivity.showProtocolDialog();
            } else {
                loginActivity.startActivity(new Intent(loginActivity, RegisterActivity.class));
            }
        } else if (v == loginActivity.tv_agreeProtocol) {
            loginActivity.startActivity(new Intent(loginActivity, ProtocolActivity.class));
        }
    }

    /**
     * Each click builds an AspectJ join point from the static part made in initJoinPoints and
     * passes it to onClickAdvice, which decides whether onClickBody runs.
     */
    @Override // android.view.View.OnClickListener
    public void onClick(View v) {
        JoinPoint jointpoint = Factory.makeJP(onClickJoinPoint, this, this, v);
        onClickAdvice(this, v, jointpoint, FastClickBlockAspect.aspectOf(), (ProceedingJoinPoint) jointpoint);
    }

    /**
     * Keeps the fast-click state in the shared FastClickBlockAspect instance and drops a click
     * when fast clicks are not allowed, the stored hash matches and less than 1000 ms have passed.
     */
    private static final void onClickAdvice(LoginActivity loginActivity, View v, JoinPoint jointpoint, FastClickBlockAspect aspectOf, ProceedingJoinPoint joinPoint) {
        // The hash compared here is that of the activity returned by joinPoint.getThis(), not of
        // the clicked view, so two clicks on different views of this screen still count as a
        // repeat.
        int hashcode = ((LoginActivity) joinPoint.getThis()).hashCode();
        // For example, a click 400 ms after the previous one, with the same stored hash and fast
        // clicks not allowed, is logged and dropped.
        if (!FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$isAllowFastClick(aspectOf)
                && FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$mLastViewHashCode(aspectOf) == hashcode
                && System.currentTimeMillis() - FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$sLastClickTime(aspectOf) < 1000) {
            KLog.d(FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$TAG(), "重复点击,已过滤");
            return;
        }
        // Records this click's hash and time before running the body, so the next click is
        // measured from this one.
        FastClickBlockAspect.ajc$inlineAccessFieldSet$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$isAllowFastClick(aspectOf, false);
        FastClickBlockAspect.ajc$inlineAccessFieldSet$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$mLastViewHashCode(aspectOf, hashcode);
        FastClickBlockAspect.ajc$inlineAccessFieldSet$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_parents_aop_FastClickBlockAspect$sLastClickTime(aspectOf, System.currentTimeMillis());
        // Any Throwable thrown by the click body is printed and swallowed, so a failing handler
        // cannot crash the click dispatch.
        try {
            onClickBody(loginActivity, v, joinPoint);
        } catch (Throwable er) {
            er.printStackTrace();
        }
    }

    static {
        // Runs once when the class loads, so onClickJoinPoint is set before any onClick call needs
        // it.
        initJoinPoints();
    }

    /**
     * Builds the static join-point description of onClick with AspectJ's Factory; onClick reuses
     * it for every click.
     */
    private static void initJoinPoints() {
        Factory factory = new Factory("LoginActivity.java", LoginActivity.class);
        onClickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.cmcc.hbb.android.phone.parents.loginandregister.activity.LoginActivity", "android.view.View", "view", "", "void"), 322);
    }
}
