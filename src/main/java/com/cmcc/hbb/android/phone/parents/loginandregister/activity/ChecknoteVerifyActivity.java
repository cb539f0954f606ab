/*
 * This screen checks a phone number by SMS code during password recovery, then hands a new token
 * on to CheckNewpwdActivity. initParams reads the phone number and token from the intent and shows
 * a masked number. initViews creates the loading dialog and a presenter that is tied to the
 * activity's lifecycle. registerListener wires up the title bar, both buttons and the code field.
 * A tap on tv_verify goes through getSms, and a tap on tv_next goes through checkSms. Both check
 * the network first, then call the presenter, whose results come back to the inner callback
 * classes that update the UI.
 */
package com.cmcc.hbb.android.phone.parents.loginandregister.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.cmcc.hbb.android.phone.common_data.responseentity.BaseResponse;
import com.cmcc.hbb.android.phone.common_data.utils.DeviceTools;
import com.cmcc.hbb.android.phone.parents.R;
import com.cmcc.hbb.android.phone.parents.aop.FastClickBlock;
import com.cmcc.hbb.android.phone.parents.base.activity.BaseParentsActivity;
import com.cmcc.hbb.android.phone.parents.base.utils.SingletonToastUtils;
import com.cmcc.hbb.android.phone.parents.loginandregister.presenter.FindPassworPresenter;
import com.cmcc.hbb.android.phone.parents.loginandregister.viewinterface.ICheckSmsView;
import com.cmcc.hbb.android.phone.parents.loginandregister.viewinterface.IGetSmsView;
import com.hx.hbb.phone.hbbcommonlibrary.utils.RegUtils;
import com.hx.hbb.phone.widget.ColorTitleBar;
import com.telvavex.hbb.android.common.utils.NetworkUtils;
import com.telvavex.hbb.android.common.utils.StringUtils;
import com.telvavex.hbb.android.common.widget.LoadingDialog;
import com.telvavex.hbb.data.auth.responseentity.CheckSmsResponse;
import com.trello.rxlifecycle.android.ActivityEvent;

public class ChecknoteVerifyActivity extends BaseParentsActivity implements View.OnClickListener {

    @BindView(R.id.titleBar)
    ColorTitleBar titleBar;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_verify)
    TextView tvVerify;
    @BindView(R.id.tv_next)
    TextView tvNext;
    @BindView(R.id.et_note)
    EditText etNote;
    private String oldPhone;
    private String token;
    /**
     * The same two keys are used to read this activity's extras and to write the extras for
     * CheckNewpwdActivity, so both screens must agree on them.
     */
    public static final String PHONENUM = "phonenum";
    public static final String TOKEN = "token";
    private FindPassworPresenter presenter;
    private LoadingDialog mLoadingDialog;

    @Override
    protected int onLayoutInflater() {
        return R.layout.activity_checknoteverify;
    }

    @Override
    protected void initParams() {
        super.initParams();
        if (getIntent() != null) {
            oldPhone = getIntent().getStringExtra(PHONENUM);
            // The number is masked by keeping the first three and last four characters, for
            // example "13812345678" becomes "138****5678". The extra must be at least 11
            // characters long, or substring throws.
            String phone = getIntent().getStringExtra(PHONENUM).substring(0, 3) + "****" + getIntent().getStringExtra(PHONENUM).substring(7, 11);
            token = getIntent().getStringExtra(TOKEN);
            tvPhone.setText(phone);
        }
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        mLoadingDialog = new LoadingDialog(this);
        // Requests are bound to the DESTROY event, so their results stop reaching this activity
        // once it is destroyed.
        presenter = new FindPassworPresenter(bindUntilEvent(ActivityEvent.DESTROY));
    }

    @Override
    protected void registerListener() {
        titleBar.setOnItemClickListener(new ColorTitleBar.OnItemClickListener() {
            @Override
            public void onItemClick(ColorTitleBar titleBar, int id) {
                switch (id) {
                    case R.id.left_layout:
                        hideSoftInput();//隐藏软键盘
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
    @FastClickBlock
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_next:
                // The code is sent exactly as typed. Trimming happens only in the text watcher,
                // which controls whether the button is enabled.
                checkSms(oldPhone, etNote.getText().toString(), new CheckSmsCallBack());
                break;
            case R.id.tv_verify:
                // The token from the intent is sent with the request, together with the original
                // full phone number, not the masked text.
                getSms(oldPhone, token, new GetSmsCallBack());
                break;
        }
    }


    private void getSms(String phoneNumber, String token, GetSmsCallBack callback) {
        if (!NetworkUtils.isNetworkAvailable(this)) {
            SingletonToastUtils.showToast(R.string.msg_net_exception);
            return;
        }
        // The countdown lasts 60 seconds and ticks every second. Each tick keeps the button
        // disabled and shows the whole seconds left, for example 42500 ms becomes 42. onFinish
        // enables the button again. The timer starts before the request and runs whatever the
        // request returns.
        CountDownTimer timer = new CountDownTimer(60 * 1000, 1000) {

            @Override
            public void onTick(long millisUntilFinished) {
                tvVerify.setEnabled(false);
                tvVerify.setText(getString(R.string.action_get_verification_again, (millisUntilFinished / 1000)));
            }

            @Override
            public void onFinish() {
                tvVerify.setEnabled(true);
                tvVerify.setText(getString(R.string.action_get_verification));
            }
        };
        timer.start();
        // The device's client code is sent with the phone number and token. The callback's success
        // handler does nothing, because the countdown already gives the user feedback.
        presenter.getSms(phoneNumber, token, DeviceTools.getClientCode(this), callback);
    }

    private void checkSms(String phoneNumber, String smscode, CheckSmsCallBack checkSmsCallBack) {
        if (!NetworkUtils.isNetworkAvailable(this)) {
            SingletonToastUtils.showToast(R.string.msg_net_exception);
            return;
        }
        // A code that fails the format check only shows a toast. No request is sent and the
        // loading dialog is not shown.
        if (!RegUtils.checkSmsCode(smscode)) {
            SingletonToastUtils.showToast(R.string.msg_input_right_note);
            return;
        }
        // The dialog is shown before the request starts. Both paths in CheckSmsCallBack dismiss
        // it, so every result closes it.
        mLoadingDialog.show();
        presenter.checkSms(phoneNumber, smscode, checkSmsCallBack);
    }

    /**
     * tv_next is enabled only while the trimmed code is not empty. A code made only of spaces
     * counts as empty. The two checks are opposites, so exactly one of them applies on each
     * change.
     */
    class MyTextChange implements TextWatcher {

        @Override
        public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
            if (!StringUtils.isEmpty(etNote.getText().toString().trim())) {
                tvNext.setEnabled(true);
            }
            if (StringUtils.isEmpty(etNote.getText().toString().trim())) {
                tvNext.setEnabled(false);
            }
        }

        @Override
        public void afterTextChanged(Editable editable) {

        }
    }

    /**
     * Only failure is handled here, by showing the error message. The countdown is not reset on
     * failure, so the user waits for it before asking again.
     */
    class GetSmsCallBack implements IGetSmsView {

        @Override
        public void onSuccessInGetVerifyN(BaseResponse register) {
        }

        @Override
        public void onFailInGetVerifyN(Throwable e) {
            SingletonToastUtils.showToast(e.getMessage());
        }
    }

    class CheckSmsCallBack implements ICheckSmsView {

        @Override
        public void onSuccessCheckVerifyN(CheckSmsResponse response) {
            mLoadingDialog.dismiss();
            Intent intent = new Intent(ChecknoteVerifyActivity.this, CheckNewpwdActivity.class);
            // The token from the check response is forwarded, not the one this activity received.
            // The full original phone number goes with it.
            intent.putExtra(PHONENUM, oldPhone).putExtra(TOKEN, response.getToken());
            startActivity(intent);
            // finish() removes this screen, so pressing back on the new-password screen does not
            // return here.
            finish();

        }

        @Override
        public void onFailInCheckVerifyN(Throwable e) {
            mLoadingDialog.dismiss();
            // The dialog is dismissed before the error is shown, which leaves the screen ready for
            // another try.
            SingletonToastUtils.showToast(e.getMessage());
        }

    }
}
