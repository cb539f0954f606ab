/*
 * Lets the user set a new password for a phone number that an earlier step has verified. The phone
 * and token arrive as intent extras in initParams, and initViews creates the presenter and the
 * loading dialog. Text watchers keep the confirm button enabled only while both password fields
 * are non-blank. Tapping confirm runs judgeForm, which checks the format, then that the two
 * entries match, then the network, and only then shows the dialog and calls presenter.modifyPwd.
 * ModifyPwdCallBack dismisses the dialog in both outcomes, closing the screen on success or
 * showing the error message on failure.
 */
package com.app.android.parents.loginandregister.view.activity;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindDrawable;
import butterknife.BindString;
import butterknife.BindView;

import com.app.android.parents.R;
import com.app.android.parents.base.activity.BaseParentsActivity;
import com.app.android.parents.base.utils.SingletonToastUtils;
import com.app.android.parents.loginandregister.presenter.FindPassworPresenter;
import com.app.android.parents.loginandregister.view.IModifyPwdView;
import com.app.cmandroid.common.utils.NetworkUtils;
import com.app.cmandroid.common.utils.StringUtils;
import com.app.cmandroid.common.utils.ToolPhone;
import com.app.cmandroid.common.widget.LoadingDialog;
import com.app.cmandroid.commondata.responseentity.BaseResponse;
import com.app.cmandroid.widget.BaseTitleBar;
import com.app.cmandroid.widget.model.TitleBarItem;
import com.trello.rxlifecycle.android.ActivityEvent;

public class CheckNewpwdActivity extends BaseParentsActivity implements View.OnClickListener {

    /**
     * Intent extra keys read in initParams; a caller must put the phone and token under these
     * exact strings.
     */
    public static final String NEWPHONENUM = "phonenum";
    public static final String NEWTOKEN = "token";

    @BindString(R.string.msg_set_pwd)
    String setPwd;
    @BindView(R.id.title_bar)
    BaseTitleBar titleBar;
    @BindDrawable(R.mipmap.icon_titlebar_back)
    Drawable iconBack;
    @BindView(R.id.et_newPwd)
    EditText etNewPwd;
    @BindView(R.id.et_newPwd_next)
    EditText etNewPwdNext;
    @BindView(R.id.tv_confirm)
    TextView tvConfirm;
    private LoadingDialog dialog;
    private FindPassworPresenter presenter;
    private String phone;
    private String token;

    @Override
    protected int onLayoutInflater() {
        return R.layout.activity_checknewpwd;
    }

    @Override
    protected void initParams() {
        super.initParams();
        // getStringExtra returns null for a missing key, so absent extras leave phone or token
        // null, and they are passed to modifyPwd unchanged.
        if (getIntent() != null) {
            phone = getIntent().getStringExtra(NEWPHONENUM);
            token = getIntent().getStringExtra(NEWTOKEN);
        }
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        // The presenter gets a transformer bound to this activity's DESTROY event, which ties the
        // requests it runs to the activity's lifetime.
        presenter = new FindPassworPresenter(bindUntilEvent(ActivityEvent.DESTROY));
        dialog = new LoadingDialog(this);
        titleBar.addCenterText(R.id.center_layout, new TitleBarItem(setPwd));
    }

    @Override
    protected void registerListener() {
        titleBar.setOnItemClickListener(new BaseTitleBar.OnItemClickListener() {
            @Override
            public void onItemClick(BaseTitleBar titleBar, int which) {
                switch (which) {
                    case R.id.left_layout:
                        // The keyboard is hidden only when a view holds focus, because
                        // getCurrentFocus() is null otherwise and getWindowToken() would then
                        // throw.
                        if (CheckNewpwdActivity.this.getCurrentFocus() != null) {
                            InputMethodManager mInputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                            mInputMethodManager.hideSoftInputFromWindow(CheckNewpwdActivity.this.getCurrentFocus()
                                    .getWindowToken(), 0);
                        }
                        finish();
                        finish();
                        break;
                    default:
                        break;
                }
            }
        });

        etNewPwd.addTextChangedListener(new MyTextChange());
        etNewPwdNext.addTextChangedListener(new MyTextChange());
        tvConfirm.setOnClickListener(this);
    }

    /**
     * Each password field gets its own instance, but every change re-reads both fields rather than
     * only s, so the button state always reflects the pair.
     */
    class MyTextChange implements TextWatcher {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        /**
         * The two checks below are complementary, so exactly one of them applies. Trimming makes
         * whitespace-only input count as empty: "   " in either field disables the button.
         */
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            //当两个编辑框都非空的时候，让按钮可以点击
            if (!StringUtils.isEmpty(etNewPwd.getText().toString().trim()) && !StringUtils.isEmpty(etNewPwdNext.getText().toString().trim())) {
                tvConfirm.setEnabled(true);
            }

            //当两个中的任一个为空的时候，按钮不可点击。
            if (StringUtils.isEmpty(etNewPwd.getText().toString().trim()) || StringUtils.isEmpty(etNewPwdNext.getText().toString().trim())) {
                tvConfirm.setEnabled(false);
            }

        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    }

    /**
     * The token and phone come from the intent. passwordNew is the untrimmed field text.
     */
    private void modifyPwd(String token, String phone, String passwordNew) {
        presenter.modifyPwd(token, phone, passwordNew, new ModifyPwdCallBack());
    }

    /**
     * On success the screen closes. On failure it stays open so the user can retry, and the toast
     * shows the exception's message.
     */
    class ModifyPwdCallBack implements IModifyPwdView {

        @Override
        public void onSuccess(BaseResponse response) {
            dialog.dismiss();
            finish();
        }

        @Override
        public void onFail(Throwable e) {
            dialog.dismiss();
            SingletonToastUtils.showToast(e.getMessage());
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_confirm:
                // Unlike the watcher, these values are not trimmed, so leading or trailing spaces
                // reach the validation as typed.
                String pwd = etNewPwd.getText().toString();
                String pwdNext = etNewPwdNext.getText().toString();
                judgeForm(pwd, pwdNext);
                break;
            default:
                break;
        }
    }

    /**
     * The new password is sent only if both entries pass judgePasswordWhenChange, are equal and
     * the network is up. If the format check fails, the length decides the message: "abc" (length
     * 3) gets the six-to-twelve message, while a rejected 7-character entry gets the
     * digits-and-letters message, because both entries must be 6 to 12 long for that branch.
     */
    private void judgeForm(String new_password, String confirm_password) {
        if (ToolPhone.judgePasswordWhenChange(new_password) && ToolPhone.judgePasswordWhenChange(confirm_password)) {
            if (judgeIfSame(new_password, confirm_password)) {
                if (!NetworkUtils.isNetworkAvailable(this)) {
                    SingletonToastUtils.showToast(R.string.msg_net_exception);
                } else {
                    dialog.show();
                    modifyPwd(token, phone, new_password);
                }
            } else {
                SingletonToastUtils.showToast(R.string.msg_different_pwd);
            }
        } else if (judgeLength(new_password) && judgeLength(confirm_password)) {
            SingletonToastUtils.showToast(R.string.msg_only_num_and_letter);
        } else {
            SingletonToastUtils.showToast(R.string.msg_six_to_twelve);
        }
    }

    /**
     * Both bounds are inclusive, so lengths 6 and 12 pass while 5 and 13 fail. The length counts
     * UTF-16 chars.
     */
    public boolean judgeLength(String pwd) {
        if (pwd.length() >= 6 && pwd.length() <= 12) {
            return true;
        }
        return false;
    }

    /**
     * Exact, case-sensitive comparison, so "Abc123" and "abc123" count as different.
     */
    private boolean judgeIfSame(String new_password, String next_password) {
        if (new_password.equals(next_password)) {
            return true;
        }
        return false;
    }

}
