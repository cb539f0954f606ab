/*
 * Shows a settings screen for the current active student as a six-row list built from
 * ParentConstant.currentActiveStudent and GlobalConstants. The avatar, name, birthday and sex rows
 * open editors. Clicks are dispatched on each model's order value. The avatar goes through an
 * album activity, then compression, then upload. The name comes back as an activity result, and
 * birthday and sex go through popups that call ChangePersonInfoPresenter. Presenter callbacks
 * re-read the shared student and global state and write the new value into the matching row
 * through updateData, which relies on rows 0 to 3 keeping the order set in initData.
 */
package com.cmcc.hbb.android.phone.parents.settings.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.cmcc.hbb.android.phone.common_data.ParentConstant;
import com.cmcc.hbb.android.phone.common_data.constant.GlobalConstants;
import com.cmcc.hbb.android.phone.common_data.responseentity.StudentEntity;
import com.cmcc.hbb.android.phone.common_data.utils.FileUrlUtils;
import com.cmcc.hbb.android.phone.commonalbum.album.AlbumMediaActivity;
import com.cmcc.hbb.android.phone.parents.R;
import com.cmcc.hbb.android.phone.parents.base.activity.BaseParentsActivity;
import com.cmcc.hbb.android.phone.parents.base.utils.DataExceptionUtils;
import com.cmcc.hbb.android.phone.parents.base.utils.SingletonToastUtils;
import com.cmcc.hbb.android.phone.parents.me.viewinterface.IChangePersonInfoView;
import com.cmcc.hbb.android.phone.parents.settings.adapter.MeSettingAdapter;
import com.cmcc.hbb.android.phone.parents.settings.model.MeSettingModel;
import com.cmcc.hbb.android.phone.parents.settings.presenter.ChangePersonInfoPresenter;
import com.cmcc.hbb.android.phone.parents.settings.utils.MeSettingUtils;
import com.cmcc.hbb.android.phone.parents.settings.view.IUpdateAvatarView;
import com.cmcc.hbb.android.phone.parents.settings.window.BottomSexPopupWindow;
import com.cmcc.hbb.android.phone.parents.settings.window.DateSettingSelectPopwin;
import com.hx.hbb.phone.widget.BaseTitleBar;
import com.hx.hbb.phone.widget.model.TitleBarItem;
import com.telvavex.hbb.android.common.utils.CompressImageUtils;
import com.telvavex.hbb.android.common.utils.StringUtils;
import com.telvavex.hbb.android.common.widget.LoadingDialog;
import com.telvavex.hbb.data.setting.event.PhotoNameUpdateEvent;
import com.trello.rxlifecycle.android.ActivityEvent;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

@Route(path = "/userinfo/setting")
public class MeSettingActivity extends BaseParentsActivity {

    @BindView(R.id.titleBar)
    BaseTitleBar titleBar;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    private MeSettingAdapter mAdapter;

    private List<MeSettingModel> mDatas = new ArrayList<>();

    //修改个人信息的接口
    private ChangePersonInfoPresenter mPersonInfoPresenter;
    private ChangePersonInfoView mChangePersonInfoView;

    private CompressImageUtils compressUtils;
    /**
     * Request code for ChangeNameActivity; its result carries the new name under "select_name" and
     * updates row 1.
     */
    public static final int REQUEST_FROM_MESETTING = 36;
    private String mName;
    private View mPopSexParent;
    private LoadingDialog mLoadingDialog;

    BottomSexPopupWindow mBottomSexPop;
    DateSettingSelectPopwin mDatePop;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int onLayoutInflater() {
        return R.layout.activity_personsetting;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        titleBar.addCenterText(R.id.center_layout, new TitleBarItem(getString(R.string.title_me_setting)));

        initData();
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new MeSettingAdapter(this);
        recyclerView.setAdapter(mAdapter);

        mChangePersonInfoView = new ChangePersonInfoView();
        mLoadingDialog = new LoadingDialog(this);

        // This detached inflation of the activity layout serves only as the anchor view handed to
        // the sex popup's showPopupWindow.
        mPopSexParent = LayoutInflater.from(this).inflate(R.layout.activity_personsetting, null);
        mBottomSexPop = new BottomSexPopupWindow(this);
        mBottomSexPop.update();

        // The date popup is seeded with the birthday at creation; showDatePop passes the current
        // birthday again each time it opens.
        mDatePop = new DateSettingSelectPopwin(this, ParentConstant.currentActiveStudent.getBirthday());
    }

    @Override
    protected void registerListener() {

        titleBar.setOnItemClickListener((BaseTitleBar bar, int id) -> {
            if (id == R.id.left_layout) finish();
        });

        // This dereferences mAdapter, mBottomSexPop and mDatePop, so it relies on initViews having
        // created them.
        mAdapter.setOnItemClickListener((MeSettingModel model, int position) -> {
            // The switch value is the model's order field, not the adapter position. The school
            // and class rows both carry order 4 and fall to default, so clicking them does
            // nothing.
            switch (position) {
                case 0://更换头像
                    selectPhoto();
                    break;
                case 1://更换姓名
                    // Passes the row's current text so the name editor starts from it.
                    ChangeNameActivity.showActivityForResult(this, REQUEST_FROM_MESETTING, model.getValue());
                    break;
                case 2://更换生日
                    showDatePop(ParentConstant.currentActiveStudent.getBirthday());
                    break;
                case 3://更换性别
                    mBottomSexPop.showPopupWindow(mPopSexParent);
                    break;
                default:
                    break;
            }
        });

        // Choosing the gender already stored is ignored. Otherwise the loading dialog stays up
        // until ChangePersonInfoView dismisses it on success or failure.
        mBottomSexPop.setOnItemClickListener((String sex) -> {
            if (isSameSex(sex)) return;
            mLoadingDialog.show();
            mPersonInfoPresenter.changSex(sex, mChangePersonInfoView);
        });

        // An unchanged date just closes the popup. A changed one leaves it open until
        // ChangePersonInfoView.onSuccess dismisses it, and it stays open if the request fails.
        mDatePop.setOnConfirmClickListener((String date) -> {
            if (isSameDate(date)) {
                mDatePop.popDismiss();
                return;
            }
            mLoadingDialog.show();
            mPersonInfoPresenter.changBirthday(date, mChangePersonInfoView);
        });
    }

    @Override
    protected void bindData() {
        // The presenter is tied to the activity lifecycle through bindUntilEvent(DESTROY). The
        // listeners above read it only when they fire, so assigning it here is enough.
        mPersonInfoPresenter = new ChangePersonInfoPresenter(bindUntilEvent(ActivityEvent.DESTROY));
        // The adapter keeps this same list instance, so models edited through updateData are the
        // ones it draws.
        mAdapter.bindData(mDatas);
    }

    private void showDatePop(String date) {
        mDatePop.showInCenter(LayoutInflater.from(this).inflate(R.layout.activity_personsetting, null), date);
    }

    /**
     * Row order here must match the indexes that updateData callers use: 0 avatar, 1 name, 2
     * birthday, 3 sex.
     */
    private void initData() {
        compressUtils = new CompressImageUtils(this);
        StudentEntity currentActiveStudent = ParentConstant.currentActiveStudent;

        // Only the avatar row gets an image URL, built by resolving the stored avatar path against
        // the file domain.
        mDatas.add(new MeSettingModel(
                getString(R.string.msg_me_imager),
                true, FileUrlUtils.getImageUrlWithDomain(GlobalConstants.user_avatar),
                "", true, false, 0)
        );

        mDatas.add(new MeSettingModel(
                getString(R.string.msg_me_name),
                false, "", MeSettingUtils.checkStrEmpty(currentActiveStudent.getUser_display_name()),
                true, false, 1)
        );

        mDatas.add(new MeSettingModel(
                getString(R.string.msg_me_birthday),
                false, "", MeSettingUtils.checkStrEmpty(currentActiveStudent.getBirthday()),
                true, false, 2)
        );

        mDatas.add(new MeSettingModel(
                getString(R.string.msg_me_sex),
                false, "", MeSettingUtils.getSex(currentActiveStudent.getGender()),
                true, false, 3)
        );

        // The school and class rows share order 4, which the click switch ignores, so they are
        // display-only.
        mDatas.add(new MeSettingModel(
                getString(R.string.msg_me_school),
                false, "", MeSettingUtils.checkStrEmpty(currentActiveStudent.getSchool_name()),
                false, true, 4)
        );

        mDatas.add(new MeSettingModel(
                getString(R.string.msg_me_class),
                false, "", MeSettingUtils.checkStrEmpty(currentActiveStudent.getClass_name()),
                false, false, 4)
        );
    }

    //比较是否是前后两次设置变更相同
    private boolean isSameDate(String date) {
        // A null stored birthday compares unequal, so the change is still sent.
        if (date.equals(ParentConstant.currentActiveStudent.getBirthday())) return true;
        return false;
    }

    //比较是否是前后两次设置相同
    private boolean isSameSex(String sex) {
        // Compares against GlobalConstants.gender, while the success callback reads the student
        // entity's gender to refresh row 3.
        if (sex.equals(GlobalConstants.gender)) return true;
        return false;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // An empty name result is dropped. Otherwise only row 1 is updated locally; no presenter
        // call is made here.
        if (resultCode == RESULT_OK && requestCode == REQUEST_FROM_MESETTING) {
            mName = data.getStringExtra("select_name");
            if (StringUtils.isEmpty(mName)) return;
            updateData(1, mName);
        }

        // 获取裁剪后的图片
        if (resultCode == RESULT_OK && requestCode == 22) {
            ArrayList<String> list = data.getStringArrayListExtra("output_list");
            uploadImage(list);
        }
    }

    /**
     * Only the first compressed result is uploaded. Progress and failure callbacks are empty, so a
     * failed compression shows nothing.
     */
    private void uploadImage(final ArrayList<String> list) {
        compressUtils.doCompress(list, new CompressImageUtils.OnCompressListener() {
            @Override
            public void onSuccess(ArrayList<String> originList, ArrayList<String> resultList) {
                String filePath = resultList.get(0);
                // When the compressor returns this marker path, the image is not uploaded.
                if ("hbb_bad_img".equals(filePath)) return;
                SingletonToastUtils.showToast(R.string.upload_image);
                // Each upload gets a new UpdateAvatarView, which refreshes row 0 on success.
                mPersonInfoPresenter.changUserAvator(filePath, new UpdateAvatarView());
            }

            @Override
            public void onProgress(int current, int total) {
            }

            @Override
            public void onFail() {
            }
        });
    }

    private void selectPhoto() {
        Intent intent = new Intent(this, AlbumMediaActivity.class);
        intent.putExtra("mode", 1);
        intent.putExtra("crop", true);
        startActivityForResult(intent, 22);
    }

    /**
     * Row 0 stores an image URL and every other row a text value. The same model object is written
     * back so the adapter redraws only that item. For example, updateData(3, text) sets row 3's
     * value and then calls notifyItemChanged(3).
     */
    private void updateData(int position, String value) {
        MeSettingModel itemInPos = mAdapter.getItemInPos(position);
        if (position == 0) {
            itemInPos.setImageRes(value);
        } else {
            itemInPos.setValue(value);
        }

        mAdapter.swapData(position, itemInPos);
    }

    /**
     * Receives results from the presenter's sex and birthday changes. changInfoType picks the row
     * to refresh, and the new value is read from ParentConstant.currentActiveStudent rather than
     * from the request.
     */
    private class ChangePersonInfoView implements IChangePersonInfoView {
        @Override
        public void onSuccess(int changInfoType) {
            mLoadingDialog.dismiss();
            // The date popup is dismissed on every success, sex changes included.
            mDatePop.popDismiss();
            switch (changInfoType) {
                case MeSettingModel.BIRTHDAY:
                    updateData(2, ParentConstant.currentActiveStudent.getBirthday());
                    break;
                case MeSettingModel.SEX:
                    updateData(3, MeSettingUtils.getSex(ParentConstant.currentActiveStudent.getGender()));
                    break;
            }
        }

        @Override
        public void onFail(Throwable throwable) {
            // A failure shows the error and clears the loading dialog but leaves the date popup
            // open.
            DataExceptionUtils.showException(throwable);
            mLoadingDialog.dismiss();
        }

    }

    /**
     * On success, rebuilds the avatar URL from GlobalConstants.user_avatar, updates row 0 and
     * posts PhotoNameUpdateEvent so EventBus subscribers can refresh.
     */
    public class UpdateAvatarView implements IUpdateAvatarView {
        @Override
        public void onSuccess() {
            String imageRes = FileUrlUtils.getImageUrlWithDomain(GlobalConstants.user_avatar);
            updateData(0, imageRes);
            EventBus.getDefault().post(new PhotoNameUpdateEvent());
        }

        @Override
        public void onFail(Throwable e) {
            SingletonToastUtils.showToast(R.string.error_upload);
        }
    }
}
