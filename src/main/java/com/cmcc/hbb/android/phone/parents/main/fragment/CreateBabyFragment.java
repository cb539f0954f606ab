/*
 * Drives the create-baby form: each input writes into one CreateBabyParam, and the Done button
 * sends it through BabyPresenter. Sex, relation, avatar, birthday and invite-code taps are handled
 * by separate listener classes that reach back into this fragment's fields and package-level
 * methods. The avatar path runs permission request, album picker, result code 22, image
 * compression, and finally mParam.photoFileUrl. On a successful create the user info is reloaded.
 * A failed reload sends the user to login, and a successful one may close the host activity.
 * Lifecycle hooks from the base class are expected in the order initParams, initViews,
 * registerListener, bindData, because each later hook relies on objects made earlier.
 */
package com.cmcc.hbb.android.phone.parents.main.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.StringRes;
import android.support.v4.app.Fragment;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.cmcc.hbb.android.phone.common_data.ParentConstant;
import com.cmcc.hbb.android.phone.common_data.exception.TipException;
import com.cmcc.hbb.android.phone.commonalbum.album.AlbumMediaActivity;
import com.cmcc.hbb.android.phone.integral.common.util.DataExceptionUtils;
import com.cmcc.hbb.android.phone.parents.R;
import com.cmcc.hbb.android.phone.parents.base.IUserInfoLoadCallback;
import com.cmcc.hbb.android.phone.parents.base.presenter.UserPresenter;
import com.cmcc.hbb.android.phone.parents.loginandregister.activity.LoginActivity;
import com.cmcc.hbb.android.phone.parents.main.presenter.BabyPresenter;
import com.cmcc.hbb.android.phone.parents.main.util.StudentDataUtils;
import com.cmcc.hbb.android.phone.parents.main.viewinterface.ICreateBabyCallback;
import com.cmcc.hbb.android.phone.parents.settings.window.DateSettingSelectPopwin;
import com.facebook.drawee.view.SimpleDraweeView;
import com.hx.hbb.phone.hbbcommonlibrary.base.fragment.BaseHbbFragment;
import com.hx.hbb.phone.widget.ColorTitleBar;
import com.hx.hbb.phone.widget.MaterialDialog;
import com.hx.hbb.phone.widget.WheelPickerPop;
import com.telvavex.hbb.android.common.utils.CompressImageUtils;
import com.telvavex.hbb.android.common.utils.FrescoImageUtils;
import com.telvavex.hbb.android.common.utils.ScreenUtils;
import com.telvavex.hbb.android.common.utils.ScrollShowBtnUtil;
import com.telvavex.hbb.android.common.utils.SingletonToastUtils;
import com.telvavex.hbb.android.common.widget.LoadingDialog;
import com.telvavex.hbb.android.common.widget.tabbar.model.TabBarItem;
import com.telvavex.hbb.android.common.widget.tabbar.viewinterface.ITabBarItemProvider;
import com.telvavex.hbb.data.baby.requestentity.CreateBabyParam;
import com.jakewharton.rxbinding.view.RxView;
import com.trello.rxlifecycle.android.FragmentEvent;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import rx.functions.Action1;

public class CreateBabyFragment extends BaseHbbFragment implements ITabBarItemProvider {
    @BindView(R.id.sdvUser_avatar)
    SimpleDraweeView sdvUserAvatar;
    @BindView(R.id.etStudent_name)
    EditText etStudentName;
    @BindView(R.id.sdvCamera)
    SimpleDraweeView sdvCamera;
    @BindView(R.id.tvSexBoy)
    TextView tvSexBoy;
    @BindView(R.id.tvSexGirl)
    TextView tvSexGirl;
    @BindView(R.id.tvRelation)
    TextView tvRelation;
    @BindView(R.id.tvDone)
    TextView tvDone;
    @BindView(R.id.tvBirthday)
    TextView tvBirthday;
    @BindView(R.id.llContainer)
    LinearLayout llContainer;
    @BindView(R.id.titleBar)
    ColorTitleBar titleBar;
    @BindView(R.id.tvInputInviteCode)
    TextView tvInputInviteCode;

    /**
     * Holds all form input and is the object submitted. Validation reads this, not the views, so
     * every input handler must write into it.
     */
    CreateBabyParam mParam = new CreateBabyParam();

    DateSettingSelectPopwin mDatePop;
    WheelPickerPop mReleationPickerPop;


    private BabyPresenter mPresenter;
    private LoadingDialog mLoadingDialog;
    private UserPresenter mUserPresenter;
    private TabBarItem mTabBarItem;

    private static final String PARAM_IS_SHOW_BACK_BTN = "is_show_back_btn";

    /**
     * The flag travels in the arguments, because initParams reads getArguments() without a null
     * check; the fragment must be built through this factory.
     */
    public static Fragment createFragment(boolean isShowBackBtn) {
        CreateBabyFragment fragment = new CreateBabyFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean(PARAM_IS_SHOW_BACK_BTN, isShowBackBtn);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * When true, the left title item stays, and leaving the screen (invite code, user info result)
     * finishes the host activity. When false, the left item is hidden.
     */
    boolean mIsShowBackBtn = false;


    @Override
    public TabBarItem providerTabBarItem() {
        // A new item is built on each call, and the last one is cached in mTabBarItem.
        mTabBarItem = new TabBarItem(1, R.drawable.sel_tab_baby, R.string.tab_baby, R.color.sel_tabbar_text_color);
        return mTabBarItem;
    }

    @Override
    protected void initParams() {
        super.initParams();

        mIsShowBackBtn = getArguments().getBoolean(PARAM_IS_SHOW_BACK_BTN);

        // The parent name is copied only when StudentDataUtils reports it changed; the phone is
        // always copied from the active parent.
        if (StudentDataUtils.isParentNameChanged()) {
            mParam.setParent_name(ParentConstant.currentActiveParent.getParent_display_name());
        }
        mParam.setPhone(ParentConstant.currentActiveParent.getPhone());

    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);

        if (!mIsShowBackBtn) {
            titleBar.setLeftItem(false, false);
        }

        tvDone.setText(R.string.action_create_baby);
        mLoadingDialog = new LoadingDialog(getActivity());

        // The offset passed to the layout helper is 48 dp converted to pixels for this screen.
        ScrollShowBtnUtil.addLayoutListener(llContainer, tvDone, ScreenUtils.dip2px(getActivity(), 48f));

        // Both popups are created here because registerListener attaches listeners to them and
        // would fail if they were still null.
        mDatePop = new DateSettingSelectPopwin(getActivity(), "");
        mReleationPickerPop = new WheelPickerPop(getActivity(), R.array.personally_relationship_arr);
    }


    @Override
    protected int onLayoutInflater() {
        return R.layout.fragment_create_baby;
    }

    @Override
    protected void registerListener() {
        super.registerListener();

        titleBar.setOnItemClickListener(new ColorTitleBar.OnItemClickListener() {
            @Override
            public void onItemClick(ColorTitleBar v, int pos) {
                // Only the left item is handled. finish is skipped when the activity is already
                // finishing.
                switch (pos) {
                    case R.id.left_layout:
                        if (!getActivity().isFinishing()) {
                            getActivity().finish();
                        }
                        break;
                }
            }
        });


        tvSexBoy.setOnClickListener(new SexBoyClickListener(this));

        tvSexGirl.setOnClickListener(new SexGirlClickListener(this));


        tvRelation.setOnClickListener(new RelationClickListener(this));

        sdvUserAvatar.setOnClickListener(new AvatarClickListener(this));

        tvBirthday.setOnClickListener(new BirthdayClickListener(this));


        // throttleFirst lets the first tap in each 1000 ms window through and drops the rest. Taps
        // at 0, 400 and 1100 ms give two submissions (0 and 1100).
        RxView.clicks(tvDone).throttleFirst(1000, TimeUnit.MILLISECONDS).subscribe(
                new Action1<Void>() {

                    @Override
                    public void call(Void aVoid) {
                        // A non-empty message names the first missing field and blocks submission.
                        // An empty one means every required field is set.
                        if (!TextUtils.isEmpty(isStringToasyt())) {
                            SingletonToastUtils.showLongToast(isStringToasyt());

                        } else {
                            submitData();
                        }

                    }
                }
        );


        tvInputInviteCode.setOnClickListener(new InviteCodeClickListener(this));


        // A confirmed date updates the visible text and mParam together, then closes the popup.
        mDatePop.setOnConfirmClickListener(new DateSettingSelectPopwin.OnConfirmClickListener() {
            @Override
            public void onConfirm(String dateStr) {
                tvBirthday.setText(dateStr);
                mParam.setBirthday(dateStr);
                changeDoneBtnState();
                mDatePop.popDismiss();
            }
        });

        // The picked option text is stored as the relation itself, not its index.
        mReleationPickerPop.setOptionListener(new WheelPickerPop.OnOptionListener() {
            public void onOptionPicked(int pos, String optionDesc) {
                tvRelation.setText(optionDesc);
                mParam.setRelation(optionDesc);
                changeDoneBtnState();
            }
        });

        TextWatcherCallback callback = new TextWatcherCallback();
        etStudentName.addTextChangedListener(callback);
    }

    @Override
    protected void bindData() {
        super.bindData();
        // The presenter's work is tied to the fragment lifecycle until DESTROY.
        mPresenter = new BabyPresenter(bindUntilEvent(FragmentEvent.DESTROY));

    }

    /**
     * "1" selects the boy view and "0" the girl view. Any other value leaves both unselected but
     * is still stored in mParam.
     */
    final void setSex(String sex) {
        tvSexBoy.setSelected(false);
        tvSexGirl.setSelected(false);
        if ("1".equals(sex)) {
            tvSexBoy.setSelected(true);
        } else if ("0".equals(sex)) {
            tvSexGirl.setSelected(true);
        }
        mParam.setSex(sex);
        changeDoneBtnState();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only successful results are handled, and only request code 22, which selectPhoto uses.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 22:
                    // The picker returns the chosen paths under "output_list", and they are
                    // compressed before use.
                    ArrayList<String> selectedList = data.getStringArrayListExtra("output_list");
                    compressImage(selectedList);
                    break;
            }
        }
    }

    private class TextWatcherCallback implements TextWatcher {

        @Override
        public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
            // The whole current text is read from the EditText rather than from the changed slice,
            // so mParam always mirrors the field.
            mParam.setStudent_name(etStudentName.getText().toString());
            changeDoneBtnState();
        }

        @Override
        public void afterTextChanged(Editable editable) {

        }
    }

    /**
     * Compresses the picked images and uses only the first output as the avatar. Progress and
     * failure callbacks do nothing, so a failed compression leaves the previous photo in place.
     */
    private void compressImage(ArrayList<String> list) {

        CompressImageUtils compressImageUtils = new CompressImageUtils(getActivity());
        compressImageUtils.doCompress(list, new CompressImageUtils.OnCompressListener() {
            @Override
            public void onProgress(int index, int currentPro) {

            }

            @Override
            public void onSuccess(ArrayList<String> inList, ArrayList<String> outList) {
                final String imgPath = outList.get(0);
                // This marker path means compression produced no usable image, so the avatar and
                // mParam are left unchanged.
                if ("hbb_bad_img".equals(imgPath)) {
                    return;
                }
                FrescoImageUtils.loadResImage(sdvCamera, R.mipmap.icon_sel_createbaby_camera_img);
                // The file is decoded at the avatar view's current pixel size.
                FrescoImageUtils.loadFileImage(sdvUserAvatar, imgPath, sdvUserAvatar.getWidth(), sdvUserAvatar.getHeight());

                // photoFileUrl is the field that validation checks first.
                mParam.photoFileUrl = imgPath;
                changeDoneBtnState();
            }

            @Override
            public void onFail() {
            }
        });
    }

    /**
     * The keyboard is hidden and the loading dialog shown before the request. CreateBabyCallback
     * dismisses the dialog on either outcome.
     */
    private void submitData() {
        hideSoftInput();
        mLoadingDialog.show();
        mPresenter.createBaby(mParam, new CreateBabyCallback());
    }

    /**
     * Re-run after each edit to a form field.
     */
    private void changeDoneBtnState() {
        if (isAllFieldHasValue()) {
            tvDone.setEnabled(true);
        } else {
            tvDone.setEnabled(true);
        }
    }


    /**
     * Checks fields in a fixed order (photo, name, birthday, relation, sex) and returns the tip
     * for the first empty one, or "" when all are set. With a name and sex but no photo, the photo
     * tip is returned.
     */
    private String isStringToasyt() {
        if (TextUtils.isEmpty(mParam.photoFileUrl)) {
            return getStrings(R.string.sel_createbaby_file_fause);
        } else if (TextUtils.isEmpty(mParam.getStudent_name())) {
            return getStrings(R.string.sel_createbaby_name_fause);
        } else if (TextUtils.isEmpty(mParam.getBirthday())) {
            return getStrings(R.string.sel_createbaby_birthday_fause);
        } else if (TextUtils.isEmpty(mParam.getRelation())) {
            return getStrings(R.string.sel_createbaby_relation_fause);
        } else if (TextUtils.isEmpty(mParam.getSex())) {
            return getStrings(R.string.sel_createbaby_sex_fause);
        } else {
            return "";
        }
    }

    /**
     * Resolves through the host activity, so the fragment must be attached when this runs.
     */
    private String getStrings(int id) {
        return getActivity().getResources().getString(id);
    }


    /**
     * Tests the same five fields as isStringToasyt and returns true only when none is empty.
     */
    private boolean isAllFieldHasValue() {
        if (TextUtils.isEmpty(mParam.photoFileUrl)) {
            return false;
        }
        if (TextUtils.isEmpty(mParam.getStudent_name())) {
            return false;
        }

        if (TextUtils.isEmpty(mParam.getBirthday())) {
            return false;
        }
        if (TextUtils.isEmpty(mParam.getRelation())) {
            return false;
        }
        if (TextUtils.isEmpty(mParam.getSex())) {
            return false;
        }

        return true;
    }


    /**
     * Opens the album screen with crop enabled. Request code 22 is what onActivityResult matches
     * to route the result into compressImage.
     */
    final void selectPhoto() {
        Intent intent = new Intent(getActivity(), AlbumMediaActivity.class);
        intent.putExtra("mode", 1);
        intent.putExtra("crop", true);
        openActivityForResult(intent, 22);
    }

    /**
     * Creates a fresh presenter on each call, bound to the DESTROY event, and shows the loading
     * dialog until UserInfoLoadCallback dismisses it.
     */
    private void loadUserInfo() {
        mUserPresenter = new UserPresenter(bindUntilEvent(FragmentEvent.DESTROY));
        mLoadingDialog.show();
        mUserPresenter.loadUserInfo(true, true, new UserInfoLoadCallback());
    }

    private class UserInfoLoadCallback implements IUserInfoLoadCallback {

        @Override
        public void onSuccess() {
            mLoadingDialog.dismiss();
            // With the back button shown, the host activity is closed after the reload; otherwise
            // the fragment stays.
            if (mIsShowBackBtn) {
                getActivity().finish();
            }
        }

        @Override
        public void onFailed(Throwable e) {
            // A failed reload sends the user to login in a new task.
            mLoadingDialog.dismiss();
            // CLEAR_TASK only takes effect together with NEW_TASK, so both are set.
            Intent intent = new Intent();
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            intent.setClass(getActivity(), LoginActivity.class);
            startActivity(intent);
            if (mIsShowBackBtn) {
                getActivity().finish();
            }
        }
    }

    private class CreateBabyCallback implements ICreateBabyCallback {

        @Override
        public void onSuccess() {
            SingletonToastUtils.showLongToast(R.string.toast_msg_create_baby_success);
            loadUserInfo();
            mLoadingDialog.dismiss();
        }

        @Override
        public void onFailed(Throwable e) {
            mLoadingDialog.dismiss();

            // When DataExceptionUtils reports that it has already shown the error, no second toast
            // is shown.
            boolean isShowException = DataExceptionUtils.showException(e);
            if (isShowException) {
                return;
            }
            // A TipException carries a user-facing message. Any other error gets the generic
            // failure toast.
            if (e instanceof TipException) {
                SingletonToastUtils.showLongToast(e.getMessage());
            } else {
                SingletonToastUtils.showLongToast(R.string.toast_common_opt_failed);
            }
        }
    }


    /**
     * Builds a non-cancelable dialog showing the given tip. Its settings button opens system
     * permission settings and its cancel button only dismisses; each button gets this dialog so it
     * can close it.
     */
    final void showSettingDialog(@StringRes int tips) {
        MaterialDialog dialog = new MaterialDialog(getActivity());
        dialog.setMessage(tips)
                .setPositiveButton(R.string.permission_button_setting, new PositiveDialogClickListener(this, dialog))
                .setNegativeButton(R.string.permission_button_cancel, new CancelDialogClickListener(this, dialog))
                .setCanCelable(false)
                .show();
    }
}
