/*
 * Lets a parent bind an attendance card for the current student by entering a card number and
 * picking a relationship. initViews creates the loading dialog and the picker, registerListener
 * wires the input and the clicks, and bindData fills in the user id and creates the presenter.
 * changeDoneBtnState enables Done only when both the card number and the relationship are
 * non-empty. Submitting sends the request through the presenter. Its callback closes the screen
 * with RESULT_OK on success or shows a toast on failure.
 */
package com.cmcc.hbb.android.phone.parents.timecard.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.cmcc.hbb.android.phone.common_data.ParentConstant;
import com.cmcc.hbb.android.phone.common_data.exception.TipException;
import com.cmcc.hbb.android.phone.parents.R;
import com.cmcc.hbb.android.phone.parents.base.activity.BaseParentsActivity;
import com.cmcc.hbb.android.phone.parents.base.utils.DataExceptionUtils;
import com.cmcc.hbb.android.phone.parents.base.utils.SingletonToastUtils;
import com.cmcc.hbb.android.phone.parents.timecard.presenter.TimecardPresenter;
import com.cmcc.hbb.android.phone.parents.timecard.viewinterface.IBindTimecardCallback;
import com.hx.hbb.phone.widget.WheelPickerPop;
import com.telvavex.hbb.android.common.utils.ScreenUtils;
import com.telvavex.hbb.android.common.utils.ScrollShowBtnUtil;
import com.telvavex.hbb.android.common.widget.LoadingDialog;
import com.telvavex.hbb.data.timecard.requestentity.BindTimecardParam;
import com.jakewharton.rxbinding.view.RxView;
import com.jakewharton.rxbinding.widget.RxTextView;
import com.trello.rxlifecycle.android.ActivityEvent;

import java.util.concurrent.TimeUnit;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

/**
 * 绑定考勤卡
 */

public class BindTimecardActivity extends BaseParentsActivity {

    /**
     * Relationship picker built from a string array; the chosen text becomes both the label and
     * the request's title.
     */
    WheelPickerPop mReleationPickerPop;

    @BindView(R.id.tvRelation)
    TextView tvRelation;

    @BindView(R.id.etCardNum)
    EditText etCardNum;

    @BindView(R.id.ivBack)
    ImageView ivBack;

    @BindView(R.id.tvDone)
    TextView tvDone;

    @BindView(R.id.rlDone)
    RelativeLayout rlDone;

    @BindView(R.id.llContainer)
    LinearLayout llContainer;

    private LoadingDialog mLoadingDialog;
    /**
     * The request object is filled in piece by piece: card number from the text watcher, title
     * from the picker, and user id in bindData. On submit the card number is re-read from the field.
     */
    private BindTimecardParam mBindTimecardParam = new BindTimecardParam();
    private TimecardPresenter mPresenter;


    /**
     * The caller receives RESULT_OK under its reqCode only after a successful bind; leaving
     * through Back or the back icon finishes without setting a result.
     */
    public static void showActivityForResult(Activity activity, int reqCode) {
        Intent intent = new Intent(activity, BindTimecardActivity.class);
        activity.startActivityForResult(intent, reqCode);
    }

    @Override
    protected int onLayoutInflater() {
        return R.layout.activity_add_timecard;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        mLoadingDialog = new LoadingDialog(this);
        ScrollShowBtnUtil.addLayoutListener(llContainer, rlDone, ScreenUtils.dip2px(this, 20));
        // 关系
        mReleationPickerPop = new WheelPickerPop(this, R.array.personally_relationship_arr);
    }

    @Override
    protected void registerListener() {
        super.registerListener();
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tvRelation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Preselecting the label's current text makes the picker open on the previous
                // choice.
                mReleationPickerPop.setSelectedItem(tvRelation.getText().toString());
                mReleationPickerPop.show();
            }
        });

        // 根据卡号和关系去控制完成按钮的可点与否
        RxView.clicks(tvDone).throttleFirst(1000, TimeUnit.MILLISECONDS).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // Taps are throttled to the first one in each 1000 ms, so a quick double tap
                // submits only once.
                submitData();
            }
        });
        // An edit reaches the request only after 500 ms with no further typing, so typing four
        // digits quickly yields one update holding all four. The result is moved to the main
        // thread because the handler changes the Done button.
        RxTextView.textChanges(etCardNum).debounce(500, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<CharSequence>() {
            @Override
            public void call(CharSequence charSequence) {
                mBindTimecardParam.setCard_no(charSequence.toString());
                changeDoneBtnState();
            }
        });
        mReleationPickerPop.setOptionListener(new WheelPickerPop.OnOptionListener() {
            @Override
            public void onOptionPicked(int position, String content) {
                tvRelation.setText(content);
                mBindTimecardParam.setTitle(content);
                changeDoneBtnState();
            }
        });

    }

    @Override
    protected void bindData() {
        super.bindData();
        // Requires ParentConstant.currentActiveStudent to be set before this screen opens;
        // otherwise this line throws.
        mBindTimecardParam.setUser_id(ParentConstant.currentActiveStudent.getUser_id());
        // Presenter work is tied to this activity's lifecycle and stops at DESTROY.
        mPresenter = new TimecardPresenter(this.<ActivityEvent>bindUntilEvent(ActivityEvent.DESTROY));
    }

    private void submitData() {
        hideSoftInput();

        mLoadingDialog.show(R.string.dialog_time_card_bind_submitting);
        // Re-reading here picks up text typed within the last 500 ms that the debounced watcher
        // has not stored yet.
        mBindTimecardParam.setCard_no(etCardNum.getText().toString());
        mPresenter.bindTimecard(mBindTimecardParam, new BindTimecardCallback());
    }

    private void changeDoneBtnState() {
        if (isAllFieldHasValue()) {
            tvDone.setEnabled(true);
        } else {
            tvDone.setEnabled(false);
        }
    }

    /**
     * The title is tested before the card number, and both must be non-null and non-empty. For
     * example, a chosen relationship with a card number of "" returns false.
     */
    private boolean isAllFieldHasValue() {
        if (TextUtils.isEmpty(mBindTimecardParam.getTitle())) {
            return false;
        } else if (TextUtils.isEmpty(mBindTimecardParam.getCard_no())) {
            return false;
        }
        return true;
    }

    private class BindTimecardCallback implements IBindTimecardCallback {

        @Override
        public void onSuccess() {
            mLoadingDialog.dismiss();
            SingletonToastUtils.showLongToast(R.string.toast_common_opt_success);
            // The result is set before finish so that the caller started through
            // showActivityForResult sees success.
            setResult(RESULT_OK);
            finish();
        }

        @Override
        public void onFailed(Throwable throwable) {
            mLoadingDialog.dismiss();
            // When DataExceptionUtils.showException returns false, a TipException shows its own
            // message and any other error shows a generic failure toast.
            if (!DataExceptionUtils.showException(throwable)) {
                if (throwable instanceof TipException) {
                    SingletonToastUtils.showLongToast(throwable.getMessage());
                } else {
                    SingletonToastUtils.showLongToast(R.string.toast_common_opt_failed);
                }
            }
        }
    }
}
