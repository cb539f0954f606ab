/*
 * Lets the user give part of their points to a chosen teacher. showActivity passes the teacher and
 * the current total as extras; initParams reads them and initViews displays them. The reward
 * button checks the typed amount, and a confirm dialog then calls submitData, which sends the
 * request through the presenter. RewardTeacherCallback closes the loading dialog, and on success
 * it closes the screen. mIntegralTotal is the upper limit for the amount.
 */
package com.cmcc.hbb.android.phone.integral.common.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.cmcc.hbb.android.phone.common_data.ParentConstant;
import com.cmcc.hbb.android.phone.common_data.responseentity.TeacherEntity;
import com.cmcc.hbb.android.phone.data.integral.common.requestentity.RewardsTeacherParam;
import com.cmcc.hbb.android.phone.integral.common.base.activity.BaseIntegralActivity;
import com.cmcc.hbb.android.phone.integral.common.presenter.IntegralPresenter;
import com.cmcc.hbb.android.phone.integral.common.util.DataExceptionUtils;
import com.cmcc.hbb.android.phone.integral.common.viewinterface.IRewardTeacherCallback;
import com.welririo.parents.R;
import com.hx.hbb.phone.widget.ColorTitleBar;
import com.hx.hbb.phone.widget.MaterialDialog;
import com.telvavex.hbb.android.common.utils.SingletonToastUtils;
import com.telvavex.hbb.android.common.widget.LoadingDialog;
import com.trello.rxlifecycle.android.ActivityEvent;

public class RewardsTeacherIntegralActivity extends BaseIntegralActivity
{
    /**
     * These keys must match between showActivity and initParams; "teacher_entity" is also the key
     * IntegralTaskActivity reads from the teacher-select result.
     */
    private static final String PARAM_TEACHER_ENTITY = "teacher_entity";
    private static final String PARAM_INTEGRAL_TOTAL = "integral_total";
    private TeacherEntity mTeacherEntity;
    private IntegralPresenter mPresenter;
    private int mIntegralTotal = 0;
    private LoadingDialog mLoadingDialog;

    @BindView(R.id.titleBar)
    ColorTitleBar titleBar;

    @BindView(R.id.etIntegral)
    EditText etIntegral;

    @BindView(R.id.tvTeacherName)
    TextView tvTeacherName;

    @BindView(R.id.tvTotalIntegral)
    TextView tvTotalIntegral;

    @BindView(R.id.tvRewardsTeacher)
    TextView tvRewardsTeacher;

    public static void showActivity(Context context, TeacherEntity teacher, int integralTotal)
    {
        Intent intent = new Intent(context, RewardsTeacherIntegralActivity.class);
        // Read back in initParams with getSerializableExtra.
        intent.putExtra(PARAM_TEACHER_ENTITY, teacher);
        intent.putExtra(PARAM_INTEGRAL_TOTAL, integralTotal);
        context.startActivity(intent);
    }

    @Override
    protected int onLayoutInflater()
    {
        return com.cmcc.hbb.android.phone.integral.R.layout.activity_rewards_teacher_integral;
    }

    @Override
    protected void initParams()
    {
        super.initParams();
        mTeacherEntity = (TeacherEntity) getIntent().getSerializableExtra(PARAM_TEACHER_ENTITY);
        // A missing extra gives 0, so every positive amount then fails the cap check.
        mIntegralTotal = getIntent().getIntExtra(PARAM_INTEGRAL_TOTAL, 0);
    }

    @Override
    protected void initViews(Bundle savedInstanceState)
    {
        super.initViews(savedInstanceState);
        // mTeacherEntity must be non-null here, so initParams has to run before initViews.
        tvTeacherName.setText(getString(com.cmcc.hbb.android.phone.integral.R.string.format_integral_rewards_teacher_name,
                mTeacherEntity.getUser_display_name()));
        tvTotalIntegral.setText(getString(com.cmcc.hbb.android.phone.integral.R.string.format_total_integral, mIntegralTotal));
        mLoadingDialog = new LoadingDialog(this);
    }

    @Override
    protected void registerListener()
    {
        super.registerListener();
        titleBar.setOnItemClickListener(new ColorTitleBar.OnItemClickListener() {
            @Override
            public void onItemClick(ColorTitleBar tBar, int id) {
                if (id == com.cmcc.hbb.android.phone.integral.R.id.left_layout) {
                    finish();
                }
            }
        });

        tvRewardsTeacher.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The checks run in this order. With a total of 50: "" shows the empty toast, "0"
                // shows the error toast, "80" shows the too-many toast, and "30" opens the confirm
                // dialog.
                String integral = etIntegral.getText().toString();
                if (TextUtils.isEmpty(integral)) {
                    SingletonToastUtils.showToast(com.cmcc.hbb.android.phone.integral.R.string.toast_input_rewards_integral_empty);
                    return;
                }
                int score = Integer.parseInt(integral);
                if (score <= 0) {
                    SingletonToastUtils.showToast(com.cmcc.hbb.android.phone.integral.R.string.toast_input_rewards_integral_error);
                    return;
                }
                if (score > mIntegralTotal) {
                    SingletonToastUtils.showToast(com.cmcc.hbb.android.phone.integral.R.string.toast_input_rewards_integral_more);
                    return;
                }

                // The text is used only for the dialog message; submitData reads the field again.
                showTipDialog(integral);
            }
        });
    }

    /**
     * Unlike the task screen, this screen starts no load; the presenter is used only by
     * submitData.
     */
    protected void bindData()
    {
        super.bindData();
        mPresenter = new IntegralPresenter(this.<ActivityEvent>bindUntilEvent(ActivityEvent.DESTROY));
    }

    private void showTipDialog(String integral) {
        // Both buttons close the dialog, and only the positive one submits.
        final MaterialDialog materialDialog = new MaterialDialog(this);
        materialDialog.setMessage(getString(com.cmcc.hbb.android.phone.integral.R.string.dialog_rewards_teacher_confirm,
                mTeacherEntity.getUser_display_name(), integral));
        materialDialog.setPositiveButton(com.cmcc.hbb.android.phone.integral.R.string.action_common_ok, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                materialDialog.dismiss();
                submitData();
            }
        });
        materialDialog.setNegativeButton(com.cmcc.hbb.android.phone.integral.R.string.action_common_cancel, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                materialDialog.dismiss();
            }
        });
        materialDialog.show();
    }

    private void submitData() {
        hideSoftInput();
        // The score is sent as the field's raw text, as it stands when OK is tapped.
        String score = etIntegral.getText().toString();
        RewardsTeacherParam requestParam = new RewardsTeacherParam();
        // The sender's name and relation come from the active student in ParentConstant; the
        // teacher's id and name come from the launch extra.
        requestParam.setUser_display_name(ParentConstant.currentActiveStudent.getUser_display_name());
        requestParam.setRelation(ParentConstant.currentActiveStudent.getRelation());
        requestParam.setTeacher_id(mTeacherEntity.getUser_id());
        requestParam.setTeacher_name(mTeacherEntity.getUser_display_name());
        requestParam.setScore(score);
        // The loading dialog stays up until one of the callback methods closes it.
        mLoadingDialog.show();
        mPresenter.rewardsTeacher(requestParam, new RewardTeacherCallback());
    }

    private class RewardTeacherCallback implements IRewardTeacherCallback
    {
        @Override
        public void onSuccess() {
            mLoadingDialog.dismiss();
            SingletonToastUtils.showLongToast(com.cmcc.hbb.android.phone.integral.R.string.toast_common_opt_success);
            // Closing this screen returns to the task screen, whose onResume reloads the now
            // smaller total.
            finish();
        }

        @Override
        public void onFailed(Throwable e) {
            mLoadingDialog.dismiss();
            // showException reports the error; only errors that are not network errors also get
            // the generic failure toast. The screen stays open so the user can try again.
            boolean isNetError = DataExceptionUtils.showException(e);
            if (!isNetError) {
                SingletonToastUtils.showLongToast(com.cmcc.hbb.android.phone.integral.R.string.toast_common_opt_failed);
            }
        }
    }
}
