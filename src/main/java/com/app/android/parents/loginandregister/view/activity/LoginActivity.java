/*
 * Handles login: it prefills the last user name, validates phone and password locally, then hands
 * them to ConfigurationDataPresenter, whose callbacks reset failure counters, bind the push alias,
 * mark the app logged in and open MainActivity. Intent extras choose which notice appears on open:
 * a login-conflict warning, a class-changed tip or a status-turn tip. A matching data URI marks an
 * SMS launch, which clears cached user data. The static IS_CURRENTIN flag is set in initParams and
 * onResume, and cleared in onStop, onDestroy and on login completion. The activity stays
 * registered on EventBus from registerListener until onDestroy to receive user-name updates.
 */
package com.app.android.parents.loginandregister.view.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.app.android.parents.MainActivity;
import com.app.android.parents.ParentApplication;
import com.app.android.parents.R;
import com.app.android.parents.base.IConfigurationDataView;
import com.app.android.parents.base.activity.ParentsNotExeciseActivity;
import com.app.android.parents.base.broadcastreceiver.NotificationManage;
import com.app.android.parents.base.presenter.ConfigurationDataPresenter;
import com.app.android.parents.base.utils.SingletonToastUtils;
import com.app.android.parents.base.utils.UserDataUtils;
import com.app.cmandroid.common.utils.ScreenUtils;
import com.app.cmandroid.common.utils.ScrollShowBtnUtil;
import com.app.cmandroid.common.utils.StringUtils;
import com.app.cmandroid.common.utils.ToolNetWork;
import com.app.cmandroid.common.utils.ToolPhone;
import com.app.cmandroid.common.widget.ClearableEditText;
import com.app.cmandroid.common.widget.LoadingDialog;
import com.app.cmandroid.commondata.constant.CommonConstants;
import com.app.cmandroid.commondata.constant.GlobalConstants;
import com.app.cmandroid.commondata.events.LoginConflictEvent;
import com.app.cmandroid.commondata.utils.SharedPreferenceUtil;
import com.app.cmandroid.widget.MaterialDialog;
import com.app.data.common.AuthHelper;
import com.app.phone.appcommonlibrary.event.UserNameShowEvent;
import com.igexin.sdk.PushManager;
import com.trello.rxlifecycle.android.ActivityEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 登录页面
 */

public class LoginActivity extends ParentsNotExeciseActivity implements View.OnClickListener {

    @BindView(R.id.etPhone)
    ClearableEditText etPhone;
    @BindView(R.id.etPwd)
    ClearableEditText etPwd;
    @BindView(R.id.tvLogin)
    TextView tvLogin;
    @BindView(R.id.tvFindPwd)
    TextView tvFindPwd;
    @BindView(R.id.tvRegister)
    TextView tvRegister;
    @BindView(R.id.llContainer)
    LinearLayout llContainer;

    //登录冲突登录数据
    private LoginConflictEvent event;
    private LoadingDialog mLoadingDialog;
    //短信唤起
    private boolean mIsOpenBySms = false;
    /**
     * 是否显示班级切换对话框
     */
    private boolean mIsShowClassChangedDialog = false;
    /**
     * Read in initParams. When true, registerListener shows the class-changed dialog.
     */
    public static final String PARAM_SHOW_CLASS_CHANGED_DIALOG_BOOLEAN = "param_show_class_changed_dialog_boolean";
    /**
     * 是否是从身份切换跳转而来
     */
    private boolean mIsShowStatusTurnDialog = false;
    public static final String PARAM_SHOW_USERINFO_STATUS_TURN_BOOLEAN = "param_show_userinfo_status_turn_boolean";

    private String mClassName;
    public static final String PARAM_CLASS_NAME = "param_class_name";

    /**
     * 是否当前页面，true：当前页面，false：不是当前页面
     */
    public static boolean IS_CURRENTIN = false;

    /**
     * 得到班级切换的打开页面的意图
     *
     * @param context
     * @return
     */
    public static Intent getClassChangedIntent(Context context, boolean isShow, String className) {
        // The class name is later formatted, together with GlobalConstants.user_name, into the
        // class-changed message.
        Intent intent = new Intent(context, LoginActivity.class);
        intent.putExtra(PARAM_SHOW_CLASS_CHANGED_DIALOG_BOOLEAN, isShow);
        intent.putExtra(PARAM_CLASS_NAME, className);
        return intent;
    }

    /**
     * 身份维护数据变化
     *
     * @param context
     * @return
     */
    public static Intent getStatusTurnIntent(Context context) {
        // Always sets the status-turn flag to true. No class name is attached, so it falls back to
        // "".
        Intent intent = new Intent(context, LoginActivity.class);
        intent.putExtra(PARAM_SHOW_USERINFO_STATUS_TURN_BOOLEAN, true);
        return intent;
    }

    @Override
    protected int onLayoutInflater() {
        return R.layout.activity_login;
    }

    @Override
    protected void initParams() {
        Intent intent = getIntent();
        if (null != intent) {
            // A non-null "login_param" event is enough to make showLoginConflictDialog appear.
            event = (LoginConflictEvent) intent.getSerializableExtra("login_param");
            mIsShowClassChangedDialog = intent.getBooleanExtra(PARAM_SHOW_CLASS_CHANGED_DIALOG_BOOLEAN, false);
            mClassName = intent.getStringExtra(PARAM_CLASS_NAME);
            mIsShowStatusTurnDialog = intent.getBooleanExtra(PARAM_SHOW_USERINFO_STATUS_TURN_BOOLEAN, false);
            Uri data = intent.getData();
            if (null != data) {
                String uri = getString(R.string.uri_parents_common_class_change);
                // The whole URI string must equal the resource value. A partial or parameterised
                // URI does not count as an SMS launch.
                if (uri.equals(data.toString())) {
                    mIsOpenBySms = true;
                }
            }
        } else {
            event = null;
        }
        // A null or empty class name becomes "", so the formatted message never prints "null".
        if (TextUtils.isEmpty(mClassName)) {
            mClassName = "";
        }
        NotificationManage.clearAllNotification(this);
        IS_CURRENTIN = true;
    }


    @Override
    protected void initViews(Bundle savedInstanceState) {
        setTheme(R.style.parentsAppTheme);
        // The 20 dp offset is converted to pixels for the current screen density before being
        // passed on.
        ScrollShowBtnUtil.addLayoutListener(llContainer, tvLogin, ScreenUtils.dip2px(this, 20));
        mLoadingDialog = new LoadingDialog(this);
        String phoneNum = AuthHelper.getLastUserName();
        showUserName(phoneNum);
        // The failure counter is reset each time the screen is built. judgeDynamicFailedCount
        // compares it against 3.
        CommonConstants.DYNAMIC_CONFIG_FAILURE_COUNT = 0;
    }


    @Override
    protected void registerListener() {
        //注册事件
        EventBus.getDefault().register(this);

        tvLogin.setOnClickListener(this);
        tvFindPwd.setOnClickListener(this);
        tvRegister.setOnClickListener(this);

        etPwd.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // IME_NULL covers the Enter key; IME_ACTION_DONE covers the keyboard's Done
                // action. Returning true consumes every editor action, including ones that do not
                // trigger a login.
                if (actionId == EditorInfo.IME_NULL || actionId == EditorInfo.IME_ACTION_DONE) {
                    onLogin();
                }
                return true;
            }
        });

        //是否登陆冲突弹框
        showLoginConflictDialog();
        // If both flags are set, only the class-changed dialog is shown. The conflict dialog, if
        // any, has already been shown and may be stacked beneath it.
        if (mIsShowClassChangedDialog) {
            showClassChangedDialog();
        } else if (mIsShowStatusTurnDialog) {
            showStatusTurnDialog();
        }
        if (mIsOpenBySms) {
            UserDataUtils.clearAllCacheData(this);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        IS_CURRENTIN = true;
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

    private void showUserName(String phoneNum) {
        etPhone.setText(phoneNum);
        // Places the cursor at the end of the prefilled number.
        etPhone.setSelection(phoneNum.length());
    }

    /**
     * 登录冲突提示对话框
     */
    private void showLoginConflictDialog() {
        //如果是冲突登陆再次打开界面，显示需要添加局部变量接收event
        if (null != event || ParentApplication.sIsConflictLogin.get()) {
            // Shows if either the intent carried a conflict event or the application-wide
            // sIsConflictLogin flag is still set. That flag is cleared in onLoginSuccess.
            final MaterialDialog dialog = new MaterialDialog(this);
            // Every branch returns true, so no key, Back included, dismisses the dialog. Touching
            // outside is disabled too, so only the OK button closes it.
            dialog.setKeyListener(new DialogInterface.OnKeyListener() {
                @Override
                public boolean onKey(DialogInterface dialogInterface, int i, KeyEvent keyEvent) {
                    // 拦截所有按键，对话框不可通过返回键关闭
                    if (i == KeyEvent.KEYCODE_BACK && keyEvent.getRepeatCount() == 0) {
                        return true;
                    }
                    return true;
                }
            });
            dialog.setMessage(R.string.msg_login_conflict_error);
            dialog.setCanceledOnTouchOutside(false);
            dialog.setPositiveButton(R.string.ok, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
            dialog.show();
        }
    }

    /**
     * 班级切换提示对话框
     */
    private void showClassChangedDialog() {
        // The message template takes two arguments: the current user name, then the class name.
        String str = String.format(getString(R.string.msg_class_changed_tips), GlobalConstants.user_name, mClassName);
        showTipsDialog(str);
    }

    private void showStatusTurnDialog() {
        showTipsDialog(getString(R.string.msg_status_turn_tips));
    }

    private void showTipsDialog(String msg) {
        final MaterialDialog dialog = new MaterialDialog(this);
        dialog.setMessage(msg);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setPositiveButton(R.string.ok, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * 显示用户名
     *
     * @param userNameShowEvent
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUserNameShow(UserNameShowEvent userNameShowEvent) {
        // ThreadMode.MAIN delivers the event on the UI thread, so the field can be updated
        // directly.
        showUserName(userNameShowEvent.userName);
    }


    @Override
    public void onClick(View v) {
        // Compares view references rather than ids, so only these bound views are handled.
        if (v == tvLogin) {//登录
            onLogin();
        } else if (v == tvFindPwd) {//找回密码
            Intent intent = new Intent(this, CheckPicverifyActivity.class);
            startActivity(intent);

        } else if (v == tvRegister) {//注册
            Intent intent = new Intent(this, RegisterActivity.class);
            startActivity(intent);
        }
    }

    /**
     * Checks run in order: phone empty or invalid, password empty, password format, network. The
     * first failure shows a toast and returns before the loading dialog appears.
     */
    public void onLogin() {
        hideSoftInput();
        String phoneNum = etPhone.getText().toString().trim();
        String pwd = etPwd.getText().toString().trim();
        if (StringUtils.isEmpty(phoneNum) || !ToolPhone.judgePhone(phoneNum)) {
            SingletonToastUtils.showToast(R.string.input_correct_phone);
            return;
        }
        if (StringUtils.isEmpty(pwd)) {
            SingletonToastUtils.showToast(R.string.error_pwd_not_null);
            return;
        }
        if (!ToolPhone.judgePassword(pwd)) {
            SingletonToastUtils.showToast(R.string.input_correct_password);
            return;
        }
        if (!ToolNetWork.isNetworkAvailable(this)) {
            SingletonToastUtils.showToast(R.string.msg_net_exception);
            return;
        }

        mLoadingDialog.show();
        // The loading dialog shown just above is dismissed in either onLoginFailed or onCompleted.
        ConfigurationDataPresenter configurationDataPresenter = new ConfigurationDataPresenter(phoneNum, pwd, new IConfigurationDataView() {
            @Override
            public void onLoginFailed(Throwable e) {
                mLoadingDialog.dismiss();
                // At three or more recorded failures, the contact-service dialog replaces the
                // error toast. This method does not change the counter.
                if (judgeDynamicFailedCount()) {
                    //联系客服
                } else {
                    SingletonToastUtils.showToast(e.getMessage());
                }
            }


            @Override
            public void onLoginSuccess() {
                super.onLoginSuccess();
                // A successful login clears both the failure counter and the conflict flag, so a
                // later visit shows no conflict dialog.
                CommonConstants.DYNAMIC_CONFIG_FAILURE_COUNT = 0;
                ParentApplication.sIsConflictLogin.set(false);
            }

            @Override
            public void onCompleted() {
                mLoadingDialog.dismiss();
                // The flag is cleared before MainActivity starts, because this screen finishes
                // right after.
                IS_CURRENTIN = false;
                // The stored counter is reset as well as the in-memory one.
                SharedPreferenceUtil.getInstance().putInteger("dynamic_config_failure_count", 0);
                //添加个推别名
                PushManager.getInstance().bindAlias(getApplicationContext(), GlobalConstants.userId);
                ParentApplication.getInstance().isLogin = true;
                startActivity(new Intent(LoginActivity.this, MainActivity.class));
                finish();
            }
        }, this.bindUntilEvent(ActivityEvent.DESTROY));

    }

    /**
     * For example, a count of 3 shows the contact dialog and returns true, while a count of 2
     * returns false and shows nothing.
     */
    private boolean judgeDynamicFailedCount() {
        boolean judge = false;
        if (CommonConstants.DYNAMIC_CONFIG_FAILURE_COUNT >= 3) {
            showContactDialog();
            judge = true;
        }
        return judge;
    }

    /**
     * 联系客服提示
     */
    private void showContactDialog() {
        final MaterialDialog dialog = new MaterialDialog(this);
        dialog.setMessage(getResources().getString(R.string.id_contact_service));
        // Unlike the other dialogs here, this one can be dismissed by touching outside it.
        dialog.setCanceledOnTouchOutside(true);
        dialog.setPositiveButton(R.string.btn_ok, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

}
