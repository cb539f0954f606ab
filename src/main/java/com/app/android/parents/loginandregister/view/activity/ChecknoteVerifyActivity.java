/*
 * Runs the SMS-code step of password recovery: it shows a masked copy of the phone number it was
 * given, lets the user request a code, and submits the typed code for checking. The intent extras
 * PHONENUM and TOKEN are read in initParams. The phone and token go to presenter.getSms, while the
 * phone and typed code go to presenter.checkSms. The presenter and loading dialog created in
 * initViews are used by the nested callback classes. After a successful check, the phone and the
 * token from the check response are forwarded to CheckNewpwdActivity, and this screen finishes.
 */
package com.app.android.parents.loginandregister.view.activity;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.CountDownTimer;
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
import com.app.android.parents.loginandregister.view.ICheckSmsView;
import com.app.android.parents.loginandregister.view.IGetSmsView;
import com.app.cmandroid.common.utils.NetworkUtils;
import com.app.cmandroid.common.utils.StringUtils;
import com.app.cmandroid.common.widget.LoadingDialog;
import com.app.cmandroid.commondata.responseentity.BaseResponse;
import com.app.cmandroid.commondata.utils.DeviceTools;
import com.app.cmandroid.widget.BaseTitleBar;
import com.app.cmandroid.widget.model.TitleBarItem;
import com.app.data.auth.responseentity.CheckSmsResponse;
import com.app.phone.appcommonlibrary.utils.RegUtils;
import com.trello.rxlifecycle.android.ActivityEvent;

public class ChecknoteVerifyActivity extends BaseParentsActivity implements View.OnClickListener {


    @BindDrawable(R.mipmap.icon_titlebar_back)
    Drawable iconBack;
    @BindView(R.id.title_bar)
    BaseTitleBar titleBar;

    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.et_note)
    EditText etNote;
    @BindView(R.id.tv_verify)
    TextView tvVerify;
    @BindView(R.id.tv_next)
    TextView tvNext;
    /**
     * Full, unmasked number from the intent. It is used for both requests and is passed on to the
     * next screen.
     */
    private String oldPhone;
    /**
     * Sent only with getSms; the next screen receives the token from CheckSmsResponse instead of
     * this one.
     */
    private String token;
    private LoadingDialog dialog;
    private FindPassworPresenter presenter;
    /**
     * Extra keys read here and reused when launching CheckNewpwdActivity.
     */
    public static final String PHONENUM = "phonenum";
    public static final String TOKEN = "token";
    @BindString(R.string.msg_input_verify_note)
    String verifyNote;
    @Override
    protected int onLayoutInflater() {
        return R.layout.activity_checknoteverify;
    }

    @Override
    protected void initParams() {
        super.initParams();
        if (getIntent() != null) {
            oldPhone = getIntent().getStringExtra(PHONENUM) ;
            // Keeps the first three and last four characters, so "13812345678" becomes
            // "138****5678". A value shorter than 11 characters makes substring throw, and a
            // missing extra fails on the substring call.
            String phone = getIntent().getStringExtra(PHONENUM).substring(0,3) + "****" + getIntent().getStringExtra(PHONENUM).substring(7, 11);
            token = getIntent().getStringExtra(TOKEN);
            tvPhone.setText(phone);
        }

    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        dialog = new LoadingDialog(ChecknoteVerifyActivity.this);
        // Presenter requests are bound to the activity lifecycle until DESTROY.
        presenter = new FindPassworPresenter(bindUntilEvent(ActivityEvent.DESTROY));
        titleBar.addCenterText(R.id.center_layout,new TitleBarItem(verifyNote));

    }

    @Override
    protected void registerListener() {
        titleBar.setOnItemClickListener(new BaseTitleBar.OnItemClickListener() {
            @Override
            public void onItemClick(BaseTitleBar titleBar, int itemId) {
                switch (itemId) {
                    case R.id.left_layout:
                        // The keyboard is hidden through the focused view's window token, so it is
                        // skipped when nothing has focus.
                        if (getCurrentFocus() != null) {
                            //获取InputMethodManager，隐藏软键盘
                            InputMethodManager mInputMethodManager = (InputMethodManager) ChecknoteVerifyActivity.this.getSystemService(INPUT_METHOD_SERVICE);
                            mInputMethodManager.hideSoftInputFromWindow(ChecknoteVerifyActivity.this.getCurrentFocus().getWindowToken(), 0);
                        }
                        finish();
                        finish();
                        break;
                }
            }
        });
        tvVerify.setOnClickListener(this);
        tvNext.setOnClickListener(this);
        etNote.addTextChangedListener(new MyTextChange());
    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

    }

    /**
     * With no network it only shows a toast and does not start the timer. Otherwise a 60 s
     * countdown ticking each second disables tvVerify and shows the remaining seconds, for example
     * 59, then 58. onFinish re-enables the button. The timer starts before the request, whatever
     * its result.
     */
    private void getSms(String phone, String token, GetSmsCallBack callBack) {
        if (!NetworkUtils.isNetworkAvailable(this)) {
            SingletonToastUtils.showToast(R.string.msg_net_exception);
            return;
        } else {
            new CountDownTimer(60 * 1000, 1000) {
                public void onTick(long millisUntilFinished) {
                    tvVerify.setEnabled(false);
                    tvVerify.setText(getString(R.string.action_get_verification_again, millisUntilFinished / 1000));
                }

                public void onFinish() {
                    tvVerify.setEnabled(true);
                    tvVerify.setText(getString(R.string.action_get_verification));
                }
            }.start();
            presenter.getSms(phone, token, DeviceTools.getClientCode(this), callBack);
        }
    }
    /**
     * A failure shows the error message. Success does nothing because the countdown is already
     * running.
     */
    class GetSmsCallBack implements IGetSmsView{

        @Override
        public void onSuccessInGetVerifyN(BaseResponse baseResponse) {

        }

        @Override
        public void onFailInGetVerifyN(Throwable e) {
            SingletonToastUtils.showToast(e.getMessage());
        }
    }
    /**
     * Checks run in order: network first, then the code format through RegUtils.checkSmsCode. The
     * dialog is shown and the request sent only if both pass, and both callback branches dismiss
     * the dialog.
     */
    private void checkSms(String phone, String sms_code, CheckSmsCallBack callBack) {
        if (!NetworkUtils.isNetworkAvailable(this)) {
            SingletonToastUtils.showToast(R.string.msg_net_exception);
            return;
        } else if (!RegUtils.checkSmsCode(sms_code)) {
            SingletonToastUtils.showToast(R.string.msg_input_right_note);
            return;
        } else {
            dialog.show();
            presenter.checkSms(phone, sms_code, callBack);
        }
    }
    class CheckSmsCallBack implements ICheckSmsView{

        @Override
        public void onSuccessCheckVerifyN(CheckSmsResponse checkSmsResponse) {
            dialog.dismiss();
            // The new token from the check response replaces the one this screen received.
            Intent intent = new Intent(ChecknoteVerifyActivity.this,CheckNewpwdActivity.class);
            intent.putExtra(PHONENUM,oldPhone).putExtra(TOKEN,checkSmsResponse.getToken());
            startActivity(intent);
            finish();
        }

        @Override
        public void onFailInCheckVerifyN(Throwable e) {
            dialog.dismiss();
            SingletonToastUtils.showToast(e.getMessage());
        }
    }
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_next:
                checkSms(oldPhone,etNote.getText().toString(),new CheckSmsCallBack());
                break;
            case R.id.tv_verify:
                getSms(oldPhone,token,new GetSmsCallBack());
                break;
        }
    }

    /**
     * tvNext is enabled only while the trimmed input is non-empty. For example, "  " keeps it
     * disabled. The two checks are complementary, so exactly one branch runs on each change.
     */
    class MyTextChange implements TextWatcher {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            if (!StringUtils.isEmpty(etNote.getText().toString().trim())) {
                tvNext.setEnabled(true);
            }
            if(StringUtils.isEmpty(etNote.getText().toString().trim())){
                tvNext.setEnabled(false);
            }
        }

        @Override
        public void afterTextChanged(Editable s) {
        }
    }
}
