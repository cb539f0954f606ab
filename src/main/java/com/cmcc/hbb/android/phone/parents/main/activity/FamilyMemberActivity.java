/*
 * Shows one student's family members in a two-column grid and lets the user unbind a member or
 * open the invite screen. initParams reads the StudentEntity extra and works out the main-account
 * flag. initViews builds the adapter, the grid and the shared loading dialog. registerListener and
 * bindData then use these, so they rely on initViews having run first. bindData asks BabyPresenter
 * for the members, and FamilyMemberCallback fills the adapter. An unbind goes through a confirm
 * dialog whose listener calls the presenter; on success the member is removed and user info is
 * reloaded, which either closes the screen or, on failure, restarts at login in a fresh task.
 */
package com.cmcc.hbb.android.phone.parents.main.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.cmcc.hbb.android.phone.common_data.responseentity.StudentEntity;
import com.cmcc.hbb.android.phone.parents.R;
import com.cmcc.hbb.android.phone.parents.base.IUserInfoLoadCallback;
import com.cmcc.hbb.android.phone.parents.base.activity.BaseParentsActivity;
import com.cmcc.hbb.android.phone.parents.base.presenter.UserPresenter;
import com.cmcc.hbb.android.phone.parents.base.utils.DataExceptionUtils;
import com.cmcc.hbb.android.phone.parents.loginandregister.activity.LoginActivity;
import com.cmcc.hbb.android.phone.parents.main.adapter.CommonBaseAdapter;
import com.cmcc.hbb.android.phone.parents.main.adapter.FamilyMemberAdapter;
import com.cmcc.hbb.android.phone.parents.main.presenter.BabyPresenter;
import com.cmcc.hbb.android.phone.parents.main.util.StudentDataUtils;
import com.cmcc.hbb.android.phone.parents.main.viewinterface.IFamilyMemberCallback;
import com.cmcc.hbb.android.phone.parents.main.viewinterface.IUnbindReleationCallback;
import com.hx.hbb.phone.widget.ColorTitleBar;
import com.hx.hbb.phone.widget.MaterialDialog;
import com.telvavex.hbb.android.common.utils.GridSpacingItemDecoration;
import com.telvavex.hbb.android.common.utils.ScreenUtils;
import com.telvavex.hbb.android.common.utils.SingletonToastUtils;
import com.telvavex.hbb.android.common.widget.LoadingDialog;
import com.telvavex.hbb.data.baby.requestentity.UnBindRelationParam;
import com.telvavex.hbb.data.greendaodb.FamilyMemberModel;
import com.trello.rxlifecycle.android.ActivityEvent;

import java.util.List;

/**
 * <pre>
 * 添加家长界面
 * </pre>
 */
public class FamilyMemberActivity extends BaseParentsActivity {
    /**
     * Extra key written by showActivity and read back by initParams; both sides must use this same
     * constant.
     */
    private static final String PARAM_STUDENT_ENTITY = "student_entity";
    /**
     * Must be present in the launching intent, since initViews, bindData and showUnbindDialog
     * dereference it without a null check.
     */
    private StudentEntity mStudentEntity;
    /**
     * 是否是主账号
     */
    private boolean mIsMainAccount = false;
    @BindView(R.id.titleBar)
    ColorTitleBar titleBar;
    @BindView(R.id.tvTip)
    TextView tvTip;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    /**
     * Package-private so the unbind confirm listener can reach the presenter; it is assigned only
     * in bindData.
     */
    BabyPresenter mPresenter;
    FamilyMemberAdapter mAdapter;
    LoadingDialog mLoadingDialog;
    private UserPresenter mUserPresenter;

    /**
     * The entity travels as a serializable extra, and initParams casts it back to StudentEntity.
     */
    public static void showActivity(Context context, StudentEntity entity) {
        Intent intent = new Intent(context, FamilyMemberActivity.class);
        intent.putExtra(PARAM_STUDENT_ENTITY, entity);
        context.startActivity(intent);
    }

    @Override
    protected void initParams() {
        super.initParams();
        mStudentEntity = (StudentEntity) getIntent().getSerializableExtra(PARAM_STUDENT_ENTITY);
        // This flag decides whether the tip is shown and is also handed to the adapter, so both
        // stay consistent for the whole screen.
        mIsMainAccount = StudentDataUtils.isMainAccountBaby(mStudentEntity);
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        if (mIsMainAccount) {
            //主账号，才显示提示
            tvTip.setVisibility(View.VISIBLE);
        }
        mAdapter = new FamilyMemberAdapter(this, mIsMainAccount, mStudentEntity.getPhone());
        // The cast assumes the RecyclerView still has its default SimpleItemAnimator; turning off
        // change animations stops updated items from cross-fading.
        SimpleItemAnimator itemAnimator= (SimpleItemAnimator) recyclerView.getItemAnimator();
        itemAnimator.setSupportsChangeAnimations(false);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        // The span count of 2 matches the GridLayoutManager above, and the 4 dp gap is converted
        // to pixels for the current screen density.
        recyclerView.addItemDecoration(new GridSpacingItemDecoration(2, ScreenUtils.dip2px(this, 4), false));
        recyclerView.setAdapter(mAdapter);
        mLoadingDialog = new LoadingDialog(this);
        // Taps outside the dialog cannot close it, so it stays up until a callback dismisses it.
        mLoadingDialog.setCanceledOnTouchOutside(false);
    }

    @Override
    protected void registerListener() {
        super.registerListener();
        titleBar.setOnItemClickListener(new ColorTitleBar.OnItemClickListener() {
            @Override
            public void onItemClick(ColorTitleBar titleBar, int id) {
                if (id == R.id.left_layout) {
                    finish();
                }
            }
        });
        mAdapter.setOnItemOptListener(new CommonBaseAdapter.OnItemOptListener<FamilyMemberModel>() {
            @Override
            public void onOpt(View v, FamilyMemberModel entity, int opt, int position) {
                // Option 1 asks to unbind the tapped member, and option 2 opens the invite screen
                // for this student; any other code is ignored.
                if (opt == 1) {
                    showUnbindDialog(entity);
                } else if (opt == 2) {
                    InviteFamilyMemberActivity.showActivity(FamilyMemberActivity.this, mStudentEntity);
                }
            }

        });
    }

    @Override
    protected void bindData() {
        super.bindData();
        // Every branch of FamilyMemberCallback (success, failure and empty) dismisses this dialog.
        mLoadingDialog.show(R.string.loading_data);
        // bindUntilEvent(DESTROY) ties the presenter's requests to this activity, so their streams
        // end when the activity is destroyed.
        mPresenter = new BabyPresenter(bindUntilEvent(ActivityEvent.DESTROY));
        mPresenter.getFamilyMembersLN(mStudentEntity.getUser_id(), new FamilyMemberCallback());
    }


    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_UP) {
            // Each finger lift anywhere on screen passes the raw screen position to the adapter's
            // hide routine. The event is still dispatched normally below, so clicks keep working.
            mAdapter.hideUnbindRelationTextView(ev.getRawX(), ev.getRawY());
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected int onLayoutInflater() {
        return R.layout.activity_family_member;
    }

    /**
     * Keeps the member being unbound so that a success removes exactly that item from the adapter.
     */
    class UnbindReleationCallback implements IUnbindReleationCallback {

        private FamilyMemberModel entity;

        public UnbindReleationCallback(FamilyMemberModel entity) {
            this.entity = entity;
        }

        @Override
        public void onSuccess() {
            mAdapter.remove(entity);
            mLoadingDialog.dismiss();
            SingletonToastUtils.showLongToast(R.string.toast_common_opt_success);
            // The dialog dismissed just above is shown again by loadUserInfo while the reload
            // runs.
            loadUserInfo();
        }

        @Override
        public void onFailed(Throwable t) {
            mLoadingDialog.dismiss();
            // When showException reports that it displayed nothing, a generic failure toast is
            // shown instead.
            if (!DataExceptionUtils.showException(t)) {
                SingletonToastUtils.showLongToast(R.string.toast_common_opt_failed);
            }
        }
    }

    /**
     * 加载成员
     */
    private class FamilyMemberCallback implements IFamilyMemberCallback {

        @Override
        public void onSuccess(List<FamilyMemberModel> entities) {
            // replaceAll swaps out the whole list, so loading again does not duplicate members.
            mAdapter.replaceAll(entities);
            mLoadingDialog.dismiss();
        }

        @Override
        public void onFailed(Throwable t) {
            mLoadingDialog.dismiss();
            if (!DataExceptionUtils.showException(t)) {
                SingletonToastUtils.showLongToast(R.string.msg_load_data_error);
            }
        }

        @Override
        public void onEmpty() {
            // An empty result leaves the adapter as it was, and only the dialog is closed.
            mLoadingDialog.dismiss();
        }
    }


    private void loadUserInfo() {
        // Each call creates a new presenter bound to this activity's lifecycle and overwrites the
        // field.
        mUserPresenter = new UserPresenter(bindUntilEvent(ActivityEvent.DESTROY));
        mLoadingDialog.show();
        mUserPresenter.loadUserInfo(true, true, new UserInfoLoadCallback());
    }

    /**
     * 重新加载用户信息：成功则关闭界面，失败则回到登录界面
     */
    private class UserInfoLoadCallback implements IUserInfoLoadCallback {

        @Override
        public void onSuccess() {
            mLoadingDialog.dismiss();
            // A successful reload closes this screen.
            finish();
        }

        @Override
        public void onFailed(Throwable t) {
            mLoadingDialog.dismiss();

            // CLEAR_TASK only takes effect together with FLAG_ACTIVITY_NEW_TASK, so both are set
            // here.
            Intent intent = new Intent();
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            intent.setClass(FamilyMemberActivity.this, LoginActivity.class);
            startActivity(intent);
            // Also finishes this activity after the login screen is started.
            finish();
        }
    }

    /**
     * Dialog
     * 解除绑定
     *
     * @param entity
     */
    private void showUnbindDialog(FamilyMemberModel entity) {
        MaterialDialog materialDialog = new MaterialDialog(FamilyMemberActivity.this);
        final  UnBindRelationParam unBindRelationParam = new UnBindRelationParam();
        unBindRelationParam.setStudent_id(mStudentEntity.getUser_id());
        unBindRelationParam.setRelation(entity.getRelation());
        // Unbinding yourself sends initiative "1" and targets the student entity's parent id.
        // Unbinding someone else sends "0" and targets that member's parent id. For example, if
        // the tapped member's parent_id is the current parent, the self-unbind message is shown
        // and the push goes to mStudentEntity.getParent_id().
        if (StudentDataUtils.isCurrentParent(entity.getParent_id())) {
            materialDialog.setMessage(R.string.dialog_unbind_self_releation_tip_msg);
            unBindRelationParam.setInitiative("1");
            unBindRelationParam.setPush_parent_id(mStudentEntity.getParent_id());
        } else {
            materialDialog.setMessage(R.string.dialog_unbind_mainbaby_releation_tip_msg);
            unBindRelationParam.setInitiative("0");
            unBindRelationParam.setPush_parent_id(entity.getParent_id());
        }
        // The confirm listener receives the dialog, the filled request and the member, so it can
        // dismiss the dialog, send the request and later remove that item.
        materialDialog.setPositiveButton(R.string.btn_ok,  new UnbindConfirmClickListener(FamilyMemberActivity.this ,materialDialog ,unBindRelationParam ,entity));

        materialDialog.setNegativeButton(R.string.btn_cancel, new UnbindCancelClickListener(FamilyMemberActivity.this ,materialDialog));
        materialDialog.show();
    }

}
