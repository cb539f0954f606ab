/*
 * Lets the current parent edit display name, sex and birthday, and submits them through
 * MinePresenter. bindData copies ParentConstant.currentActiveParent into mParam and the views.
 * Each later edit (name watcher, sex picker, date popup) writes mParam first and then recomputes
 * whether the done button is enabled. The done listener calls submitData, which shows a loading
 * dialog and passes mParam to the presenter. The callback dismisses the dialog, and on success
 * posts ParentInfoUpdatedEvent and closes the screen. The listener classes in this package read
 * package-private fields, so mParam, mDatePop, mSexPickerPop, tvSex and llContainer must stay
 * visible to them.
 */
package com.cmcc.hbb.android.phone.parents.main.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.cmcc.hbb.android.phone.common_data.ParentConstant;
import com.cmcc.hbb.android.phone.common_data.exception.TipException;
import com.cmcc.hbb.android.phone.common_data.responseentity.AuthParentEntity;
import com.cmcc.hbb.android.phone.parents.R;
import com.cmcc.hbb.android.phone.parents.base.activity.BaseParentsActivity;
import com.cmcc.hbb.android.phone.parents.base.event.ParentInfoUpdatedEvent;
import com.cmcc.hbb.android.phone.parents.base.utils.DataExceptionUtils;
import com.cmcc.hbb.android.phone.parents.main.presenter.MinePresenter;
import com.cmcc.hbb.android.phone.parents.main.viewinterface.IParentInfoUpdateCallback;
import com.cmcc.hbb.android.phone.parents.settings.window.DateSettingSelectPopwin;
import com.hx.hbb.phone.widget.WheelPickerPop;
import com.telvavex.hbb.android.common.utils.ScreenUtils;
import com.telvavex.hbb.android.common.utils.ScrollShowBtnUtil;
import com.telvavex.hbb.android.common.utils.SingletonToastUtils;
import com.telvavex.hbb.android.common.widget.LoadingDialog;
import com.telvavex.hbb.data.mine.requestentity.ParentInfoUpdateParam;
import com.trello.rxlifecycle.android.ActivityEvent;

import org.greenrobot.eventbus.EventBus;

/**
 * 修改家长信息界面
 */
public class ParentInfoUpdateActivity extends BaseParentsActivity
{

    /**
     * Created in bindData and bound to the activity lifecycle until DESTROY.
     */
    private MinePresenter mPresenter;


    /**
     * Working copy of the edited values. It is what gets submitted and what the done-button check
     * reads, so every view change must also be written here.
     */
    ParentInfoUpdateParam mParam = new ParentInfoUpdateParam();
    private LoadingDialog mLoadingDialog;

    /**
     * registerListener uses both popups when it attaches their callbacks, so initViews must have
     * created them before it runs.
     */
    DateSettingSelectPopwin mDatePop;
    WheelPickerPop          mSexPickerPop;

    @BindView(R.id.ivBack)
    ImageView     ivBack;
    @BindView(R.id.tvDone)
    TextView      tvDone;
    @BindView(R.id.etParent_name)
    EditText      etParentName;
    @BindView(R.id.tvPhone)
    TextView      tvPhone;
    @BindView(R.id.tvSex)
    TextView      tvSex;
    @BindView(R.id.tvBirthday)
    TextView      tvBirthday;
    @BindView(R.id.llContainer)
    LinearLayout  llContainer;
    @BindView(R.id.rlNav)
    RelativeLayout rlNav;

    @Override
    protected int onLayoutInflater()
    {
        return R.layout.activity_parent_info_update;
    }

    @Override
    protected void initViews(Bundle savedInstanceState)
    {
        super.initViews(savedInstanceState);

        ScrollShowBtnUtil.addLayoutListener(llContainer, rlNav, ScreenUtils.dip2px(this, 10.0F));

        this.mLoadingDialog = new LoadingDialog(this);
        // Outside touches cannot close the dialog while a submit is pending; both callback paths
        // dismiss it explicitly.
        mLoadingDialog.setCanceledOnTouchOutside(false);

        mDatePop = new DateSettingSelectPopwin(this, "");

        // Options come from R.array.sex_arr. The option listener maps index 0 to "1" and any other
        // index to "0".
        mSexPickerPop = new WheelPickerPop(this, R.array.sex_arr);
    }

    @Override
    protected void bindData()
    {
        super.bindData();
        // bindUntilEvent(DESTROY) gives the presenter a lifecycle transformer, so its streams end
        // when the activity is destroyed.
        this.mPresenter = new MinePresenter(bindUntilEvent(ActivityEvent.DESTROY));

        // With no active parent, mParam stays empty and the fields stay blank, so the done button
        // starts disabled.
        AuthParentEntity parent = ParentConstant.currentActiveParent;
        if (null != parent)
        {
            mParam.setParent_name(parent.getParent_display_name());
            mParam.setSex(parent.getGender());
            mParam.setBirthday(parent.getBirthday());

            etParentName.setText(parent.getParent_display_name());
            if (!TextUtils.isEmpty(parent.getParent_display_name()))
            {
                // This puts the cursor at the end of the name, capped at 10. For example, a
                // 4-character name places it at 4 and a 15-character name at 10.
                etParentName.setSelection(Math.min(10, parent.getParent_display_name().length()));
            }

            tvPhone.setText(parent.getPhone());

            String sex = parent.getGender();
            // "1" shows man and "0" shows woman. Anything else, including null, shows empty text.
            // The sex picker writes these same codes back into mParam.
            if ("1".equals(sex))
            {
                tvSex.setText(R.string.man);
            } else if ("0".equals(sex))
            {
                tvSex.setText(R.string.woman);
            } else
            {
                tvSex.setText("");
            }

            tvBirthday.setText(parent.getBirthday());

        }

        // Evaluated once for the initial values; later edits re-evaluate it from their own
        // listeners.
        changeDoneBtnState();

        // The watcher is added after the setText above, so the initial fill does not fire it;
        // mParam was already seeded directly.
        TextWatcherCallback nameTextWatcher = new TextWatcherCallback();
        etParentName.addTextChangedListener(nameTextWatcher);
    }


    @Override
    protected void registerListener()
    {
        super.registerListener();

        ivBack.setOnClickListener(new BackClickListener(this));
        // The phone number is displayed but read-only; tapping it only shows a toast.
        tvPhone.setOnClickListener(new View.OnClickListener()
        {
            @FastClickProgectAnnotation
            @Override
            public void onClick(View v)
            {
                SingletonToastUtils.showToast(R.string.toast_common_user_phone_not_allow_update);
            }
        });
        tvSex.setOnClickListener(new SexClickListener(this));
        tvBirthday.setOnClickListener(new BirthdayClickListener(ParentInfoUpdateActivity.this));
        tvDone.setOnClickListener(new DoneClickListener(ParentInfoUpdateActivity.this));

        mDatePop.setOnConfirmClickListener(new DateSettingSelectPopwin.OnConfirmClickListener()
        {
            @Override
            public void onConfirm(String date)
            {
                // The visible text and mParam are both updated before the done button is
                // re-evaluated and the popup is closed.
                tvBirthday.setText(date);
                mParam.setBirthday(date);
                changeDoneBtnState();
                mDatePop.popDismiss();
            }
        });

        mSexPickerPop.setOptionListener(new WheelPickerPop.OnOptionListener()
        {
            @Override
            public void onOptionPicked(int position, String content)
            {
                tvSex.setText(content);

                // Index 0 becomes "1", which bindData shows as man, and every other index becomes
                // "0". These stay consistent only while sex_arr lists that option first.
                if (position == 0)
                {
                    mParam.setSex("1");
                } else
                {
                    mParam.setSex("0");
                }

                changeDoneBtnState();
            }
        });
    }


    // submit
    final void submitData()
    {
        // Called from DoneClickListener. A disabled tvDone delivers no clicks, so normally all
        // three fields are non-empty when this runs.
        mLoadingDialog.show();
        mPresenter.updateParentInfo(mParam, new ParentInfoUpdateCallback());
    }


    /**
     * Both paths dismiss the loading dialog first. On failure the screen stays open, so the user
     * can edit and submit again.
     */
    private class ParentInfoUpdateCallback implements IParentInfoUpdateCallback
    {

        @Override
        public void onSuccess()
        {
            mLoadingDialog.dismiss();

            SingletonToastUtils.showLongToast(R.string.toast_common_opt_success);

            // Posted before finish so that other subscribers can reload the parent's info.
            EventBus.getDefault().post(new ParentInfoUpdatedEvent());

            finish();
        }

        @Override
        public void onFailed(Throwable e)
        {
            mLoadingDialog.dismiss();

            // DataExceptionUtils gets the first chance to report the error. When it returns false,
            // a TipException shows its own message and any other error shows the generic failure
            // toast.
            if (!DataExceptionUtils.showException(e))
            {
                if (e instanceof TipException)
                {
                    SingletonToastUtils.showLongToast(e.getMessage());
                } else
                {
                    SingletonToastUtils.showLongToast(R.string.toast_common_opt_failed);
                }

            }
        }
    }


    /**
     * Enables the done button only when isAllFieldHasValue holds. Every edit path calls this after
     * changing mParam.
     */
    private void changeDoneBtnState()
    {
        if (isAllFieldHasValue())
        {
            tvDone.setEnabled(true);
        } else
        {
            tvDone.setEnabled(false);
        }
    }


    /**
     * True only when name, sex and birthday in mParam are all non-null and non-empty. A name of
     * only spaces still counts as a value.
     */
    private boolean isAllFieldHasValue()
    {
        if (TextUtils.isEmpty(mParam.getParent_name()))
        {
            return false;
        }

        if (TextUtils.isEmpty(mParam.getSex()))
        {
            return false;
        }

        if (TextUtils.isEmpty(mParam.getBirthday()))
        {
            return false;
        }

        return true;
    }


    private class TextWatcherCallback implements TextWatcher
    {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after)
        {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count)
        {
            // Reads the EditText, not s. Clearing the field stores an empty name, which disables
            // the done button.
            mParam.setParent_name(etParentName.getText()
                                              .toString());  // 一旦输入，马上记录下值，用于判断是否能够发送， 也是为点击发送时，能获取到值

            changeDoneBtnState();
        }

        @Override
        public void afterTextChanged(Editable s)
        {

        }
    }

    /**
     * Closes the screen without submitting, so unsaved changes in mParam are dropped.
     */
    private static class BackClickListener implements View.OnClickListener
    {
        final ParentInfoUpdateActivity activity;

        @Override
        @FastClickProgectAnnotation
        public void onClick(View v)
        {
            activity.finish();
        }

        BackClickListener(ParentInfoUpdateActivity activity)
        {
            this.activity = activity;
        }
    }

    private static class DoneClickListener implements View.OnClickListener
    {
        final ParentInfoUpdateActivity activity;

        @Override
        @FastClickProgectAnnotation
        public void onClick(View v)
        {
            activity.submitData();
        }

        DoneClickListener(ParentInfoUpdateActivity activity)
        {
            this.activity = activity;
        }
    }
}
