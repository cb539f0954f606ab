/*
 * Lets the user type a new password twice and sends it to the presenter's modifyPwd call, together
 * with the phone number and token taken from the launching Intent. initParams reads the two
 * extras, initViews creates the presenter and the loading dialog, and registerListener wires the
 * title bar, both text fields and the confirm button, so the bound views must exist before
 * registerListener runs. Tapping confirm runs judgeForm, which either shows a toast for the first
 * check that fails or shows the dialog and sends the request. ModifyPwdCallBack closes the dialog
 * and then either finishes the screen or shows the error message.
 */
package com.cmcc.hbb.android.phone.parents.loginandregister.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.cmcc.hbb.android.phone.common_data.responseentity.BaseResponse;
import com.cmcc.hbb.android.phone.parents.R;
import com.cmcc.hbb.android.phone.parents.aop.FastClickBlock;
import com.cmcc.hbb.android.phone.parents.base.activity.BaseParentsActivity;
import com.cmcc.hbb.android.phone.parents.base.utils.SingletonToastUtils;
import com.cmcc.hbb.android.phone.parents.loginandregister.presenter.FindPassworPresenter;
import com.cmcc.hbb.android.phone.parents.loginandregister.viewinterface.IModifyPwdView;
import com.hx.hbb.phone.widget.ColorTitleBar;
import com.telvavex.hbb.android.common.utils.NetworkUtils;
import com.telvavex.hbb.android.common.utils.StringUtils;
import com.telvavex.hbb.android.common.utils.ToolPhone;
import com.telvavex.hbb.android.common.widget.LoadingDialog;
import com.trello.rxlifecycle.android.ActivityEvent;

/**
 * 描 述：校验新密码Activity
 */
public class CheckNewpwdActivity extends BaseParentsActivity implements View.OnClickListener {
    /**
     * Keys that initParams reads from the Intent, so callers must put the token and phone number
     * under these keys.
     */
    public static final String NEWTOKEN = "token";
    public static final String NEWPHONENUM = "phonenum";
    @BindView(R.id.titleBar)
    ColorTitleBar titleBar;
    @BindView(R.id.et_newPwd)
    EditText etNewPwd;
    @BindView(R.id.et_newPwd_next)
    EditText etNewPwdNext;
    @BindView(R.id.tv_confirm)
    TextView tvConfirm;
    /**
     * Filled in initParams and left null when the Intent lacks the extras; passed to the presenter
     * unchanged on submit.
     */
    private String token;
    private String phone;
    private FindPassworPresenter presenter;
    private LoadingDialog mLoadingDialog;

    @Override
    protected void initParams() {
        super.initParams();
        if (getIntent() != null) {
            phone = getIntent().getStringExtra(NEWPHONENUM);
            token = getIntent().getStringExtra(NEWTOKEN);
        }
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        // The presenter receives a transformer bound to the DESTROY event, so its requests are
        // tied to this activity's lifecycle.
        presenter = new FindPassworPresenter(bindUntilEvent(ActivityEvent.DESTROY));
        mLoadingDialog = new LoadingDialog(this);
    }

    @Override
    protected void registerListener() {
        titleBar.setOnItemClickListener(new ColorTitleBar.OnItemClickListener() {
            @Override
            public void onItemClick(ColorTitleBar bar, int id) {
                if (id == R.id.left_layout) {
                    hideSoftInput();
                    finish();
                }
            }
        });
        // Both fields share the same watcher logic, so editing either one re-evaluates the confirm
        // button.
        etNewPwd.addTextChangedListener(new MyTextChange());
        etNewPwdNext.addTextChangedListener(new MyTextChange());
        tvConfirm.setOnClickListener(this);
    }

    private void modifyPwd(String token, String phone, String newpwd) {
        // The presenter takes the phone before the token, the reverse of this method's parameter
        // order.
        presenter.modifyPwd(phone, token, newpwd, new ModifyPwdCallBack());
    }

    @FastClickBlock
    @Override
    public void onClick(View v) {
        // Only the confirm button is registered with this listener, so its id is the only case
        // handled.
        switch (v.getId()) {
            case R.id.tv_confirm:
                judgeForm(etNewPwd.getText().toString(), etNewPwdNext.getText().toString());
                break;
        }
    }

    @Override
    protected int onLayoutInflater() {
        return R.layout.activity_checknewpwd;
    }

    /**
     * 功	能：判断表单
     *
     * @param phone1 phone1
     * @param phone2 phone2
     */
    private void judgeForm(String phone1, String phone2) {
        // Both entries must pass the password rule before they are compared, so a rule failure is
        // reported before any mismatch.
        if (ToolPhone.judgePasswordWhenChange(phone1) && ToolPhone.judgePasswordWhenChange(phone2)) {
            if (judgeIfSame(phone1, phone2)) {
                // The network is checked only after the form passes, so no dialog appears when
                // offline.
                if (!NetworkUtils.isNetworkAvailable(this)) {
                    SingletonToastUtils.showToast(R.string.msg_net_exception);
                    return;
                }
                // The dialog stays up until ModifyPwdCallBack dismisses it on success or failure.
                mLoadingDialog.show();
                // phone1 goes out as the new password; at this point it equals phone2.
                modifyPwd(token, phone, phone1);
            } else {
                SingletonToastUtils.showToast(R.string.msg_different_pwd);
            }
        } else {
            // On a rule failure, length is reported first: a 5-character entry gets
            // msg_six_to_twelve, while a 7-character entry that still fails the rule gets
            // msg_only_num_and_letter.
            if (!judgeLength(phone1) || !judgeLength(phone2)) {
                SingletonToastUtils.showToast(R.string.msg_six_to_twelve);
                return;
            }
            SingletonToastUtils.showToast(R.string.msg_only_num_and_letter);
        }
    }

    /**
     * 功	能：判断长度
     *
     * @param phone phone
     */
    public boolean judgeLength(String phone) {
        // Bounds are inclusive, so lengths 6 and 12 pass and 5 and 13 fail.
        return phone.length() >= 6 && phone.length() <= 12;
    }

    /**
     * 功	能：判断是否相同
     *
     * @param phone1 phone1
     * @param phone2 phone2
     */
    private boolean judgeIfSame(String phone1, String phone2) {
        // A case-sensitive comparison, so "Abc123" and "abc123" count as different.
        return phone1.equals(phone2);
    }

    class ModifyPwdCallBack implements IModifyPwdView {

        @Override
        public void onSuccess(BaseResponse response) {
            mLoadingDialog.dismiss();
            // On success the screen closes without showing any message.
            finish();
        }

        @Override
        public void onFail(Throwable e) {
            mLoadingDialog.dismiss();
            // The Throwable's message is shown as it is.
            SingletonToastUtils.showToast(e.getMessage());
        }
    }

    class MyTextChange implements TextWatcher {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Taken together, the two checks enable the button only while both trimmed fields are
            // non-empty, so input made only of spaces keeps it disabled.
            if (!StringUtils.isEmpty(etNewPwd.getText().toString().trim())
                    && !StringUtils.isEmpty(etNewPwdNext.getText().toString().trim())) {
                tvConfirm.setEnabled(true);
            }

            if (StringUtils.isEmpty(etNewPwd.getText().toString().trim())
                    || StringUtils.isEmpty(etNewPwdNext.getText().toString().trim())) {
                tvConfirm.setEnabled(false);
            }
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    }
}
