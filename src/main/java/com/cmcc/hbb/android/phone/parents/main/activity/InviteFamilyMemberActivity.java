/*
 * Lets a parent invite a family member for one child by collecting the member's name, relation and
 * phone. It then asks BabyPresenter for a short invitation link and hands a ready-made share
 * message to InvitationUtils. The single request object mParam is shared state filled from three
 * places. initParams sets the child data, the text watcher sets name and phone, and the relation
 * picker sets the relation. A throttled tap on done checks the phone, shows a loading dialog and
 * calls the presenter. Its callback closes the dialog and then either shares the link or shows a
 * toast.
 */
package com.cmcc.hbb.android.phone.parents.main.activity;

import android.content.Context;
import android.content.Intent;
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
import com.cmcc.hbb.android.phone.common_data.responseentity.StudentEntity;
import com.cmcc.hbb.android.phone.parents.R;
import com.cmcc.hbb.android.phone.parents.base.utils.DataExceptionUtils;
import com.cmcc.hbb.android.phone.parents.base.utils.SingletonToastUtils;
import com.cmcc.hbb.android.phone.parents.main.model.InvitationShareParam;
import com.cmcc.hbb.android.phone.parents.main.presenter.BabyPresenter;
import com.cmcc.hbb.android.phone.parents.main.util.InvitationUtils;
import com.cmcc.hbb.android.phone.parents.main.viewinterface.ICreateShortUrlCallback;
import com.hx.hbb.phone.hbbcommonlibrary.base.activity.BaseHbbActivity;
import com.hx.hbb.phone.widget.WheelPickerPop;
import com.telvavex.hbb.android.common.utils.RegexUtils;
import com.telvavex.hbb.android.common.utils.ScreenUtils;
import com.telvavex.hbb.android.common.utils.ScrollShowBtnUtil;
import com.telvavex.hbb.android.common.widget.LoadingDialog;
import com.telvavex.hbb.data.baby.requestentity.InvitationLinkParam;
import com.jakewharton.rxbinding.view.RxView;
import com.trello.rxlifecycle.android.ActivityEvent;

import java.util.concurrent.TimeUnit;

import rx.functions.Action1;

/**
 * @desc 邀请家庭成员
 */

public class InviteFamilyMemberActivity extends BaseHbbActivity {
    /**
     * Extra key under which showActivity stores the child and initParams reads it back, so both
     * sides must use this same key.
     */
    private static final String PARAM_STUDENT_ENTITY = "student_entity";
    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.tvRelation)
    TextView tvRelation;
    /**
     * Relation picker built in initViews from the relationship string array; registerListener sets
     * its listener, so initViews has to run before registerListener.
     */
    WheelPickerPop mReleationPickerPop;
    @BindView(R.id.etParent_name)
    EditText etParentName;
    @BindView(R.id.etPhone)
    EditText etPhone;
    @BindView(R.id.tvDone)
    TextView tvDone;
    @BindView(R.id.rlDone)
    RelativeLayout rlDone;
    @BindView(R.id.llContainer)
    LinearLayout llContainer;
    private LoadingDialog mLoadingDialog;
    /**
     * Request body for the whole screen; submitData sends it as it stands, so a field set nowhere
     * is sent unset.
     */
    private InvitationLinkParam mParam = new InvitationLinkParam();
    private BabyPresenter mPresenter;
    private StudentEntity mStudentEntity;

    public static void showActivity(Context context, StudentEntity studentEntity) {
        Intent intent = new Intent(context, InviteFamilyMemberActivity.class);
        intent.putExtra(PARAM_STUDENT_ENTITY, studentEntity);
        context.startActivity(intent);
    }

    @Override
    protected void initParams() {
        super.initParams();
        // Every setter below dereferences this entity, so the activity expects to be started
        // through showActivity with a non-null StudentEntity.
        mStudentEntity = (StudentEntity) getIntent().getSerializableExtra(PARAM_STUDENT_ENTITY);
        //--邀请家庭成员时,传递宝宝数据
        mParam.setUrl_type("2");
        mParam.setIsInvitationMain("0");
        mParam.setStudent_id(mStudentEntity.getUser_id());
        mParam.setStudent_avatar(mStudentEntity.getUser_avatar());
        mParam.setStudent_name(mStudentEntity.getUser_display_name());
        mParam.setBirthday(mStudentEntity.getBirthday());
        mParam.setSex(mStudentEntity.getGender());
    }

    @Override
    protected int onLayoutInflater() {
        return R.layout.activity_invite_family_member;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        mLoadingDialog = new LoadingDialog(this);

        // Gives the scroll helper the content container, the done bar and an offset of 48 dp
        // converted to pixels for this screen.
        ScrollShowBtnUtil.addLayoutListener(llContainer, rlDone, ScreenUtils.dip2px(this, 48.f));

        mReleationPickerPop = new WheelPickerPop(this, R.array.personally_relationship_arr);

    }

    @Override
    protected void registerListener() {
        super.registerListener();
        ivBack.setOnClickListener(new BackClickListener(this));
        tvRelation.setOnClickListener(new RelationClickListener(this));
        // throttleFirst passes a tap and drops the rest for the next 1000 ms, so taps at 0, 400
        // and 1200 ms give two submissions, at 0 and 1200. Each passing tap submits only if the
        // phone format check succeeds.
        RxView.clicks(tvDone).throttleFirst(1000L, TimeUnit.MILLISECONDS).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (!checkParentData()) {
                    return;
                }
                submitData();
            }
        });

        mReleationPickerPop.setOptionListener(new WheelPickerPop.OnOptionListener() {
            @Override
            public void onOptionPicked(int position, String option) {
                // Keeps the label and the request in step, then rechecks whether done may be
                // enabled.
                tvRelation.setText(option);
                mParam.setRelation(option);
                changeDoneBtnState();
            }
        });

        // One watcher serves both fields and copies both texts on every change, so it never needs
        // to know which field fired.
        TextWatcherCallback textWatcher = new TextWatcherCallback();
        etParentName.addTextChangedListener(textWatcher);
        etPhone.addTextChangedListener(textWatcher);
    }

    @Override
    protected void bindData() {
        super.bindData();
        // The presenter is created only here with a transformer tied to DESTROY, so submitData
        // relies on bindData having run first.
        mPresenter = new BabyPresenter(bindUntilEvent(ActivityEvent.DESTROY));
    }

    private void submitData() {
        // The keyboard is hidden and the dialog shown before the request; the callback dismisses
        // the dialog on success and on failure alike.
        hideSoftInput();
        mLoadingDialog.show();
        //--生成邀请短链接
        mPresenter.createShortUrl(mParam, new CreateShortUrlCallback());
    }

    private void changeDoneBtnState() {
        // Called after every text change and every relation pick, so the enabled state always
        // follows the current request fields.
        if (isAllFieldHasValue()) {
            tvDone.setEnabled(true);
        } else {
            tvDone.setEnabled(false);
        }

    }

    //--校验业务字段
    private boolean checkParentData() {
        // Done is enabled on any non-empty phone, and the format is checked only here, so input
        // such as "123" enables the button, then shows the phone error toast and sends nothing.
        if (!RegexUtils.checkPhone(mParam.getPhone())) {
            SingletonToastUtils.showToast(R.string.toast_msg_create_baby_error_phone);
            return false;
        }
        return true;
    }

    //--校验所有字段是否都已填充了数据
    private boolean isAllFieldHasValue() {
        // Reads the request, not the views, so it depends on the watcher and the picker having
        // copied the values; null and the empty string both count as missing.
        if (TextUtils.isEmpty(mParam.getParent_name())) {
            return false;
        }
        if (TextUtils.isEmpty(mParam.getRelation())) {
            return false;
        }

        if(TextUtils.isEmpty(mParam.getPhone())){
            return false;
        }
        return true;
    }

//-----------------------------------私有内部类---------------------------------------

    private class CreateShortUrlCallback implements ICreateShortUrlCallback {
        @Override
        public void onSuccess(final String shortUrl) {
            // The dialog is closed at once, while sendInvitationLink is posted on tvDone to run
            // 200 ms later instead of directly.
            mLoadingDialog.dismiss();
            tvDone.postDelayed(new Runnable() {
                @Override
                public void run() {
                    sendInvitationLink(shortUrl);
                }
            },200);
        }

        @Override
        public void onFailed(Throwable e) {
            mLoadingDialog.dismiss();
            // showExceptio returns true once it has handled the error itself; only otherwise is a
            // toast chosen, with a TipException's own message or else a generic failure text.
            if (!DataExceptionUtils.showException(e)) {
                if (e instanceof TipException) {
                    SingletonToastUtils.showLongToast(((TipException) e).getMessage());
                } else {
                    SingletonToastUtils.showLongToast(R.string.toast_common_opt_failed);
                }
            }
        }
    }

    /**
     * --短链接生成后,发送邀请短信和微信
     *
     * @param shortUrl 生成的短链接
     */
    private void sendInvitationLink(String shortUrl) {
        //---为邀请发送做准备
        InvitationShareParam invitationShareParam = new InvitationShareParam();
        // The inviter's name comes from the static ParentConstant.currentActiveParent, which must
        // be set by then; the title and SMS use it, the WeChat text uses only the child's name,
        // and the SMS text also embeds the link.
        invitationShareParam.shareUrl = shortUrl;
        invitationShareParam.student_name = mStudentEntity.getUser_display_name();
        invitationShareParam.invitationTitle = getString(R.string.format_invitation_share_title_become_family_member, ParentConstant.currentActiveParent.getParent_display_name());
        invitationShareParam.invitationWeixinText = getString(R.string.format_invitation_share_weixin_desc_become_family_member, invitationShareParam
                .student_name);
        invitationShareParam.invitationSmsText = getString(R.string.format_invitation_share_sms_desc_become_family_member, ParentConstant
                .currentActiveParent.getParent_display_name(), invitationShareParam.student_name, shortUrl);
        InvitationUtils.invitation(this, invitationShareParam);
    }

    private class RelationClickListener implements View.OnClickListener {

        final InviteFamilyMemberActivity activity;

        RelationClickListener(InviteFamilyMemberActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onClick(View v) {
            // Preselects the label's current text so that reopening the picker shows the last
            // choice.
            activity.mReleationPickerPop.setSelectedItem(activity.tvRelation.getText().toString());
            activity.mReleationPickerPop.show();

        }
    }

    private class BackClickListener implements View.OnClickListener {
        final InviteFamilyMemberActivity activity;

        BackClickListener(InviteFamilyMemberActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onClick(View v) {
            // Finishing drops whatever was entered, with no prompt.
            activity.finish();
        }
    }

    private class TextWatcherCallback implements TextWatcher {
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Runs for either field and rereads both current texts into the request.
            mParam.setParent_name(etParentName.getText().toString());
            mParam.setPhone(etPhone.getText().toString());
            changeDoneBtnState();
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    }
}
