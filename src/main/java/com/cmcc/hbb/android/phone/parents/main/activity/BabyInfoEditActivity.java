/*
 * Edits one child's profile and either saves it or deletes the child. The StudentEntity passed
 * through showActivity seeds mParam and the screen, and every edit (name typing, sex taps,
 * relation picker, birthday popup, a compressed avatar photo) writes into mParam, which Done sends
 * to MinePresenter. Update and delete both end in BabyInfoUpdateCallback, which hides the loading
 * dialog, posts an EventBus event so other screens reload, and closes the activity; a failure
 * leaves it open for another try. Taps are handled by listener classes given this activity, such
 * as the avatar and birthday ones, which call its package-private methods and fields.
 */
package com.cmcc.hbb.android.phone.parents.main.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.cmcc.hbb.android.phone.common_data.ParentConstant;
import com.cmcc.hbb.android.phone.common_data.exception.TipException;
import com.cmcc.hbb.android.phone.common_data.responseentity.StudentEntity;
import com.cmcc.hbb.android.phone.common_data.utils.FileUrlUtils;
import com.cmcc.hbb.android.phone.commonalbum.album.AlbumMediaActivity;
import com.cmcc.hbb.android.phone.parents.R;
import com.cmcc.hbb.android.phone.parents.base.activity.BaseParentsActivity;
import com.cmcc.hbb.android.phone.parents.base.event.BabyInfoUpdatedEvent;
import com.cmcc.hbb.android.phone.parents.base.utils.DataExceptionUtils;
import com.cmcc.hbb.android.phone.parents.main.event.ReloadDataEvent;
import com.cmcc.hbb.android.phone.parents.main.presenter.MinePresenter;
import com.cmcc.hbb.android.phone.parents.main.viewinterface.IBabyInfoUpdateCallback;
import com.cmcc.hbb.android.phone.parents.settings.window.DateSettingSelectPopwin;
import com.facebook.drawee.view.SimpleDraweeView;
import com.hx.hbb.phone.widget.ColorTitleBar;
import com.hx.hbb.phone.widget.MaterialDialog;
import com.hx.hbb.phone.widget.WheelPickerPop;
import com.telvavex.hbb.android.common.utils.CompressImageUtils;
import com.telvavex.hbb.android.common.utils.FrescoImageUtils;
import com.telvavex.hbb.android.common.utils.SingletonToastUtils;
import com.telvavex.hbb.android.common.widget.LoadingDialog;
import com.telvavex.hbb.data.mine.requestentity.BabyInfoUpdateParam;
import com.trello.rxlifecycle.android.ActivityEvent;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;

/**
 * 修改宝宝信息：头像、姓名、性别（"1" 男，"0" 女）、生日，或删除宝宝
 */
public class BabyInfoEditActivity extends BaseParentsActivity {

    private static final String PARAM_STUDENT_ENTITY = "student_entity";
    /**
     * Pairs the album request with its result in onActivityResult.
     */
    private static final int REQUEST_CODE_PHOTO = 22;

    @BindView(R.id.titleBar)
    ColorTitleBar titleBar;
    @BindView(R.id.sdvUser_avatar)
    SimpleDraweeView sdvUserAvatar;
    @BindView(R.id.sdvCamera)
    SimpleDraweeView sdvCamera;
    @BindView(R.id.etStudent_name)
    EditText etStudentName;
    @BindView(R.id.tvBirthday)
    TextView tvBirthday;
    @BindView(R.id.tvRelation)
    TextView tvRelation;
    @BindView(R.id.tvSexBoy)
    TextView tvSexBoy;
    @BindView(R.id.tvSexGirl)
    TextView tvSexGirl;
    @BindView(R.id.tvDone)
    TextView tvDone;
    @BindView(R.id.tvDelete)
    TextView tvDelete;

    /** The values sent on Done, filled from the child and then by each edit. */
    BabyInfoUpdateParam mParam = new BabyInfoUpdateParam();
    /**
     * Package-private: the birthday listener class opens this popup directly.
     */
    DateSettingSelectPopwin mDatePop;
    WheelPickerPop mReleationPickerPop;

    private StudentEntity mStudentEntity;
    private MinePresenter mPresenter;
    private LoadingDialog mLoadingDialog;

    /**
     * initParams expects this extra and dereferences it without a null check.
     */
    public static void showActivity(Context context, StudentEntity studentEntity) {
        Intent intent = new Intent(context, BabyInfoEditActivity.class);
        intent.putExtra(PARAM_STUDENT_ENTITY, studentEntity);
        context.startActivity(intent);
    }

    @Override
    protected int onLayoutInflater() {
        return R.layout.home_activity_baby_info_edit;
    }

    @Override
    protected void initParams() {
        super.initParams();
        // Every field of mParam starts as the child's current value, so a save with no edits sends
        // the profile unchanged.
        mStudentEntity = (StudentEntity) getIntent().getSerializableExtra(PARAM_STUDENT_ENTITY);
        mParam.setStudent_id(mStudentEntity.getUser_id());
        mParam.setStudent_name(mStudentEntity.getUser_display_name());
        mParam.setSex(mStudentEntity.getGender());
        mParam.setBirthday(mStudentEntity.getBirthday());
        mParam.setAvatar(mStudentEntity.getUser_avatar());
        mParam.setPhone(mStudentEntity.getPhone());
        mParam.setRelation(mStudentEntity.getRelation());
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        mLoadingDialog = new LoadingDialog(this);
        // Taps outside don't close the loading dialog, so it stays until a callback dismisses it.
        mLoadingDialog.setCanceledOnTouchOutside(false);
        mDatePop = new DateSettingSelectPopwin(this, "");
        mReleationPickerPop = new WheelPickerPop(this, R.array.personally_relationship_arr);
    }

    @Override
    protected void registerListener() {
        super.registerListener();
        titleBar.setOnItemClickListener(new ColorTitleBar.OnItemClickListener() {
            @Override
            public void onItemClick(ColorTitleBar v, int pos) {
                // Only the left item closes the screen; other title bar items do nothing here.
                if (pos == R.id.left_layout) {
                    finish();
                }
            }
        });
        tvSexBoy.setOnClickListener(new BabyInfoEditSexBoyClickListener(this));
        tvSexGirl.setOnClickListener(new BabyInfoEditSexGirlClickListener(this));
        tvRelation.setOnClickListener(new BabyInfoEditRelationClickListener(this));
        sdvUserAvatar.setOnClickListener(new BabyInfoEditAvatarClickListener(this));
        tvBirthday.setOnClickListener(new BabyInfoEditBirthdayClickListener(this));
        tvDone.setOnClickListener(new BabyInfoEditDoneClickListener(this));
        tvDelete.setOnClickListener(new BabyInfoEditDeleteClickListener(this));

        // Confirming a date updates both the label and mParam, then closes the popup itself.
        mDatePop.setOnConfirmClickListener(new DateSettingSelectPopwin.OnConfirmClickListener() {
            @Override
            public void onConfirm(String date) {
                tvBirthday.setText(date);
                mParam.setBirthday(date);
                mDatePop.popDismiss();
            }
        });
        // The picker hands back the option text, which is stored as the relation as it is.
        mReleationPickerPop.setOptionListener(new WheelPickerPop.OnOptionListener() {
            public void onOptionPicked(int pos, String optionDesc) {
                tvRelation.setText(optionDesc);
                mParam.setRelation(optionDesc);
            }
        });
        etStudentName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Reads the whole field each time, so mParam always holds the full current name,
                // even an empty one.
                mParam.setStudent_name(etStudentName.getText().toString());
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    @Override
    protected void bindData() {
        super.bindData();
        // Requests are bound to this activity's lifecycle, so their results are dropped once it
        // reaches DESTROY.
        mPresenter = new MinePresenter(bindUntilEvent(ActivityEvent.DESTROY));
        FrescoImageUtils.loadCircleImage(sdvUserAvatar, mStudentEntity.getUser_display_name(),
                FileUrlUtils.getImageUrlWithDomain(mStudentEntity.getUser_avatar()));
        FrescoImageUtils.loadResImage(sdvCamera, R.mipmap.icon_sel_createbaby_camera_img);
        etStudentName.setText(mStudentEntity.getUser_display_name());
        tvBirthday.setText(mStudentEntity.getBirthday());
        tvRelation.setText(mStudentEntity.getRelation());
        setSex(mStudentEntity.getGender());
    }

    /** "1" boy, "0" girl. */
    final void setSex(String sex) {
        // Any value other than "1" or "0" leaves both unselected yet is still stored in mParam.
        tvSexBoy.setSelected("1".equals(sex));
        tvSexGirl.setSelected("0".equals(sex));
        mParam.setSex(sex);
    }

    /** The album picks one photo, cropped; it comes back to onActivityResult. */
    final void selectPhoto() {
        Intent intent = new Intent(this, AlbumMediaActivity.class);
        intent.putExtra("mode", 1);
        intent.putExtra("crop", true);
        startActivityForResult(intent, REQUEST_CODE_PHOTO);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick, another request code or a missing intent is ignored, leaving the
        // avatar and mParam unchanged.
        if (resultCode == Activity.RESULT_OK && requestCode == REQUEST_CODE_PHOTO && data != null) {
            ArrayList<String> selectedList = data.getStringArrayListExtra("output_list");
            // Compression runs before the path is used; only the first output counts, since the
            // album was asked for one photo.
            new CompressImageUtils(this).doCompress(selectedList, new CompressImageUtils.OnCompressListener() {
                @Override
                public void onProgress(int index, int currentPro) {
                }

                @Override
                public void onSuccess(ArrayList<String> inList, ArrayList<String> outList) {
                    String imgPath = outList.get(0);
                    // When the first output is the marker path "hbb_bad_img", this returns
                    // quietly: the old avatar stays on screen and in mParam.
                    if ("hbb_bad_img".equals(imgPath)) {
                        return;
                    }
                    FrescoImageUtils.loadFileImage(sdvUserAvatar, imgPath, sdvUserAvatar.getWidth(), sdvUserAvatar.getHeight());
                    // photoFileUrl holds the local compressed file; the avatar value copied in
                    // initParams stays alongside it.
                    mParam.photoFileUrl = imgPath;
                }

                // A failed compression shows nothing and keeps the old avatar.
                @Override
                public void onFail() {
                }
            });
        }
    }

    /** A child needs a name: an empty one is refused before anything is sent. */
    final void submitData() {
        // The keyboard is hidden first, so it goes down even when the name is refused.
        hideSoftInput();
        // isEmpty catches null and "", and the trim catches blanks: "  " is refused, while " Tom "
        // passes and is sent untrimmed.
        if (TextUtils.isEmpty(mParam.getStudent_name()) || TextUtils.isEmpty(mParam.getStudent_name().trim())) {
            SingletonToastUtils.showLongToast(getString(R.string.sel_createbaby_name_fause));
            return;
        }
        // The dialog is shown before the request and dismissed only by the callback.
        mLoadingDialog.show();
        mPresenter.updateBabyInfo(mParam, new BabyInfoUpdateCallback(false));
    }

    final void showDeleteConfirmDialog() {
        final MaterialDialog dialog = new MaterialDialog(this);
        dialog.setMessage(R.string.dialog_delete_confirm)
                .setPositiveButton(R.string.action_alert_dialog_btn_ok, new android.view.View.OnClickListener() {
                    @Override
                    public void onClick(android.view.View v) {
                        // The confirm dialog closes first, then the loading dialog covers the
                        // delete; the child is deleted by user id alone.
                        dialog.dismiss();
                        mLoadingDialog.show();
                        mPresenter.deleteBabyInfo(mStudentEntity.getUser_id(), new BabyInfoUpdateCallback(true));
                    }
                })
                .setNegativeButton(R.string.permission_button_cancel, new BabyInfoEditDeleteCancelClickListener(this, dialog));
        dialog.show();
    }

    /**
     * One class serves both requests; mIsDelete picks which event is posted on success.
     */
    private class BabyInfoUpdateCallback implements IBabyInfoUpdateCallback {
        private final boolean mIsDelete;

        BabyInfoUpdateCallback(boolean isDelete) {
            mIsDelete = isDelete;
        }

        @Override
        public void onSuccess() {
            mLoadingDialog.dismiss();
            SingletonToastUtils.showLongToast(getString(R.string.toast_common_opt_success));
            if (mIsDelete) {
                // After a delete, a ReloadDataEvent(true) is posted in place of the profile event.
                EventBus.getDefault().post(new ReloadDataEvent(true));
            } else {
                BabyInfoUpdatedEvent event = new BabyInfoUpdatedEvent();
                // Looks up the saved child among currentActiveParent's students by user id; with
                // several matches the last one wins, and with none mEntity is left unset here.
                for (StudentEntity student : ParentConstant.currentActiveParent.getStudents()) {
                    if (student.getUser_id().equals(mStudentEntity.getUser_id())) {
                        event.mEntity = student;
                    }
                }
                EventBus.getDefault().post(event);
            }
            // Both success paths close the screen after posting.
            finish();
        }

        @Override
        public void onFailed(Throwable e) {
            // The loading dialog goes away on failure too, so the user can edit and press Done
            // again.
            mLoadingDialog.dismiss();
            // showException is tried first; only when it returns false is a toast shown here, with
            // the TipException message or a generic failure text.
            if (!DataExceptionUtils.showException(e)) {
                if (e instanceof TipException) {
                    SingletonToastUtils.showLongToast(e.getMessage());
                } else {
                    SingletonToastUtils.showLongToast(getString(R.string.toast_common_opt_failed));
                }
            }
        }
    }
}
