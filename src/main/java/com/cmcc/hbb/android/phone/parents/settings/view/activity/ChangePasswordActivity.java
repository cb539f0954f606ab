/*
 * Password change screen. Save in the title bar is enabled only while all three fields hold text.
 * Tapping Save runs judge, then judgeForm, which checks format, match and network before it shows
 * the loading dialog and calls presenter.changePassword. The presenter reports back through
 * ChangePasswordCallBack. Both callbacks dismiss that same dialog. On success the user is logged
 * out and sent to the login screen; on a known failure a toast explains why.
 */
package com.cmcc.hbb.android.phone.parents.settings.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.cmcc.hbb.android.phone.common_data.constant.GlobalConstants;
import com.cmcc.hbb.android.phone.common_data.exception.CommonException;
import com.cmcc.hbb.android.phone.envconfigs.EnvConfigManager;
import com.cmcc.hbb.android.phone.parents.ParentApplication;
import com.cmcc.hbb.android.phone.parents.R;
import com.cmcc.hbb.android.phone.parents.base.activity.BaseParentsActivity;
import com.cmcc.hbb.android.phone.parents.base.utils.SingletonToastUtils;
import com.cmcc.hbb.android.phone.parents.loginandregister.activity.LoginActivity;
import com.cmcc.hbb.android.phone.parents.settings.presenter.ChangePasswordPresenter;
import com.cmcc.hbb.android.phone.parents.settings.view.IChangePasswordView;
import com.hx.hbb.phone.widget.ColorTitleBar;
import com.igexin.sdk.PushManager;
import com.telvavex.hbb.android.common.utils.NetworkUtils;
import com.telvavex.hbb.android.common.utils.StringUtils;
import com.telvavex.hbb.android.common.utils.ToolPhone;
import com.telvavex.hbb.android.common.widget.LoadingDialog;
import com.telvavex.hbb.data.common.AuthHelper;
import com.trello.rxlifecycle.android.ActivityEvent;

/**
 * ARouter registers this path so other modules can open the screen without a class reference.
 */
@Route(path = "/userinfo/change_password")
public class ChangePasswordActivity extends BaseParentsActivity {

    /**
     * ChangePasswordActivity_ViewBinding assigns these fields directly, so they must stay
     * non-private.
     */
    @BindView(R.id.titleBar)
    ColorTitleBar titleBar;
    @BindView(R.id.edit_old_pwd)
    EditText editOldPwd;
    @BindView(R.id.edit_new_pwd)
    EditText editNewPwd;
    @BindView(R.id.edit_confirm_pwd)
    EditText editConfirmPwd;
    private ChangePasswordPresenter presenter;
    /**
     * The request callbacks dismiss this dialog, which judgeForm shows just before the request.
     */
    private LoadingDialog dialog;
    /**
     * The Save text view, whose enabled state ChangeTextWatcher sets.
     */
    View mTitleBarRightView;

    @Override
    protected int onLayoutInflater() {
        return R.layout.activity_changepwd;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        // bindUntilEvent(DESTROY) hands the presenter a lifecycle transformer that ends the
        // request stream when this activity is destroyed.
        presenter = new ChangePasswordPresenter(new ChangePasswordCallBack(), bindUntilEvent(ActivityEvent.DESTROY));
        dialog = new LoadingDialog(this);
        titleBar.addRightItem(R.string.save, R.color.sel_titlebar_right_text_color);//添加右边保存文本

        // The lookup must follow addRightItem, which creates the view. It starts disabled because
        // all fields start empty.
        mTitleBarRightView = titleBar.findViewById(R.id.right_text);
        mTitleBarRightView.setEnabled(false);

    }

    @Override
    protected void registerListener() {
        titleBar.setOnItemClickListener(new ColorTitleBar.OnItemClickListener() {
            @Override
            public void onItemClick(ColorTitleBar titleBar, int id) {
                // The left item closes the screen; the right one is Save.
                if (id == R.id.left_layout) {
                    finish();
                } else if (id == R.id.right_text) {
                    judge();
                }
            }
        });

        // Each field gets its own watcher, and every watcher re-checks all three fields.
        editOldPwd.addTextChangedListener(new ChangeTextWatcher());
        editNewPwd.addTextChangedListener(new ChangeTextWatcher());
        editConfirmPwd.addTextChangedListener(new ChangeTextWatcher());
    }

    public void judge() {
        // Values are trimmed, so "  abc " is checked as "abc", and a field of spaces only ends
        // here silently.
        String oldPwd = editOldPwd.getText().toString().trim();
        String newPwd = editNewPwd.getText().toString().trim();
        String confirmPwd = editConfirmPwd.getText().toString().trim();
        if (StringUtils.isEmpty(oldPwd) || StringUtils.isEmpty(newPwd) || StringUtils.isEmpty(confirmPwd)) {
            return;
        }

        if (!StringUtils.isEmpty(oldPwd) && !StringUtils.isEmpty(newPwd) && !StringUtils.isEmpty(confirmPwd)) {
            judgeForm(oldPwd, newPwd, confirmPwd);
        }
    }

    /**
     * Passing the format check on all three values is what leads to the match check, the network
     * check and then the request. On a format failure the length rule picks the toast: an old
     * password "abc12" (5 chars) gets the six-to-twelve message, and if every length is 6–12 the
     * other message is shown.
     */
    private void judgeForm(String oldPwd, String newPwd, String confirmPwd) {

        if (ToolPhone.judgePasswordWhenChange(oldPwd)
                && ToolPhone.judgePasswordWhenChange(newPwd)
                && ToolPhone.judgePasswordWhenChange(confirmPwd)) {
            //判断两次输入的新密码是否相同
            boolean isSame = judgeIfSame(newPwd, confirmPwd);
            if (isSame) {
                // Network is checked before the dialog is shown, so the dialog never appears
                // without a request in flight.
                if (!NetworkUtils.isNetworkAvailable(this)) {
                    SingletonToastUtils.showToast(R.string.msg_net_exception);
                    return;
                }
                dialog.show();
                presenter.changePassword(oldPwd, newPwd);
            } else {
                SingletonToastUtils.showToast(R.string.msg_different_pwd);
            }
        } else {
            //判断输入是字母数字
            if (!judgeLength(oldPwd) || !judgeLength(newPwd) || !judgeLength(confirmPwd)) {
                //密码长度不正确
                SingletonToastUtils.showToast(R.string.msg_six_to_twelve);
            } else {
                SingletonToastUtils.showToast(R.string.msg_only_num_and_letter);
            }
        }
    }

    /**
     * Bounds are inclusive: lengths 6 and 12 pass, 5 and 13 fail. The argument must be non-null;
     * judge passes trimmed, non-empty strings.
     */
    public boolean judgeLength(String password) {
        if (password.length() < 6 || password.length() > 12) {
            //密码长度不对
            return false;
        }
        return true;
    }

    private boolean judgeIfSame(String newPwd, String confirmPwd) {
        // Exact, case-sensitive comparison: "Abc123" and "abc123" do not match.
        boolean isSame = newPwd.equals(confirmPwd);
        if (isSame) {
            return true;
        } else {
            return false;
        }
    }


    /**
     * An inner class, so it can reach the dialog, finish and logOut of the enclosing activity.
     */
    class ChangePasswordCallBack implements IChangePasswordView {
        @Override
        public void onSuccess() {
            dialog.dismiss();
            SingletonToastUtils.showToast(R.string.msg_success_pwd);

            //退出登录 跳转到登录界面
            finish();
            // logOut clears the stored login and starts the login screen in a fresh task.
            logOut();
            // Removes the push alias for GlobalConstants.userId so pushes stop reaching this
            // device.
            PushManager.getInstance().unBindAlias(ParentApplication.getInstance(), GlobalConstants.userId, true);
        }

        @Override
        public void onFail(Throwable e) {
            dialog.dismiss();
            // Only a CommonException carrying one of these two codes shows a toast; any other
            // error just closes the dialog.
            if (e instanceof CommonException) {
                int errorCode = ((CommonException) e).getErrorCode();
                switch (errorCode) {
                    case CommonException.UPDATE_ERROR:
                        //密码错误
                        SingletonToastUtils.showToast(R.string.error_fail_pwd);
                        break;
                    case CommonException.OLD_PASSWORD_ERROR:
                        //密码错误
                        SingletonToastUtils.showToast(R.string.msg_input_right_pwd);
                        break;
                }
            }
        }
    }

    /**
     * Clears the auth session, resets the environment config and wipes the saved phone, password
     * and login flag in shared preferences. It then clears the static login flag and opens the
     * login screen.
     */
    public void logOut() {
        AuthHelper.getInstance().logout();
        EnvConfigManager.resetConfig(ParentApplication.getInstance());//重置配置文件
        ParentApplication.edit.putString("USERPHONE", "");
        ParentApplication.edit.putString("PARENTS_PASSWORD", "");
        ParentApplication.edit.putBoolean("PARENTS_ISLOGIN", false);
        // commit writes synchronously, so the cleared values are stored before the login screen
        // starts.
        ParentApplication.edit.commit();   //提交
        ParentApplication.isLogin = false;
        Intent intent = new Intent(ChangePasswordActivity.this, LoginActivity.class);
        // NEW_TASK with CLEAR_TASK removes every existing activity, so Back cannot return to
        // logged-in screens.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        ChangePasswordActivity.this.startActivity(intent);//跳转到登录界面
        finish();
    }


    class ChangeTextWatcher implements TextWatcher {

        @Override
        public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

            // Exactly one of these two conditions holds on each change. Untrimmed text counts
            // here, so a spaces-only field still enables Save.
            if (!StringUtils.isEmpty(editOldPwd.getText().toString())
                    && !StringUtils.isEmpty(editNewPwd.getText())
                    && !StringUtils.isEmpty(editConfirmPwd.getText())) {
                mTitleBarRightView.setEnabled(true);
            }

            if (StringUtils.isEmpty(editOldPwd.getText().toString())
                    || StringUtils.isEmpty(editNewPwd.getText().toString())
                    || StringUtils.isEmpty(editConfirmPwd.getText().toString())) {
                mTitleBarRightView.setEnabled(false);
            }

        }

        @Override
        public void afterTextChanged(Editable editable) {

        }
    }

}
