/*
 * Builds the parent's "mine" tab: a profile header with avatar, display name and phone, a points
 * summary, and navigation rows leading to child, task, mall, membership, business, payment,
 * collection and setting screens. The host tab bar gets its item from providerTabBarItem, and the
 * base fragment inflates the layout and then runs initViews, registerListener and bindData;
 * onFragmentVisible and onResume refresh the data each time the tab is shown. Global state in
 * GlobalConstants, ParentConstant and the application's shared preferences decides which rows
 * appear and what the network requests send. A new avatar goes from the album picker through
 * compression and upload to a ParentInfoUpdatedEvent, which this fragment also receives so it can
 * redraw its own header.
 */
package com.cmcc.hbb.android.phone.parents.main.fragment;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.annotation.IdRes;
import android.support.annotation.Nullable;
import android.support.annotation.StringRes;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindString;
import butterknife.BindView;

import com.cmcc.hbb.android.phone.common_data.ParentConstant;
import com.cmcc.hbb.android.phone.common_data.constant.GlobalConstants;
import com.cmcc.hbb.android.phone.common_data.constant.RouteConstants;
import com.cmcc.hbb.android.phone.common_data.constant.UrlConstants;
import com.cmcc.hbb.android.phone.common_data.responseentity.AuthParentEntity;
import com.cmcc.hbb.android.phone.common_data.responseentity.StudentEntity;
import com.cmcc.hbb.android.phone.common_data.utils.FileUrlUtils;
import com.cmcc.hbb.android.phone.commonalbum.album.AlbumMediaActivity;
import com.cmcc.hbb.android.phone.data.integral.common.responseentity.IntegralTaskDataEntity;
import com.cmcc.hbb.android.phone.integral.common.presenter.IntegralPresenter;
import com.cmcc.hbb.android.phone.parents.ParentApplication;
import com.cmcc.hbb.android.phone.parents.R;
import com.cmcc.hbb.android.phone.parents.aop.FastClickBlock;
import com.cmcc.hbb.android.phone.parents.base.event.ParentInfoUpdatedEvent;
import com.cmcc.hbb.android.phone.parents.base.presenter.DynamicPresenter;
import com.cmcc.hbb.android.phone.parents.base.utils.DataExceptionUtils;
import com.cmcc.hbb.android.phone.parents.base.utils.SingletonToastUtils;
import com.cmcc.hbb.android.phone.parents.main.activity.MyWebviewUrlActivity;
import com.cmcc.hbb.android.phone.parents.main.presenter.MinePresenter;
import com.cmcc.hbb.android.phone.integral.common.activity.IntegralRankPTActivity;
import com.cmcc.hbb.android.phone.parents.main.shell.HbbIntegralTaskActivity;
import com.cmcc.hbb.android.phone.parents.main.shell.HbbShell2DetailActivity;
import com.cmcc.hbb.android.phone.parents.main.util.CommonJump;
import com.cmcc.hbb.android.phone.parents.main.util.permissions.PermissionPageUtils;
import com.cmcc.hbb.android.phone.parents.main.util.IntegralMallManager;
import com.cmcc.hbb.android.phone.parents.main.util.StudentDataUtils;
import com.cmcc.hbb.android.phone.parents.main.util.WebviewSeting;
import com.cmcc.hbb.android.phone.parents.main.util.netword.RetrofitApiService;
import com.cmcc.hbb.android.phone.parents.main.util.netword.RetrofitJihuiFactory;
import com.cmcc.hbb.android.phone.parents.main.util.netword.baseRetrofit.BaseCallback;
import com.cmcc.hbb.android.phone.parents.main.util.netword.baseRetrofit.BaseResponse;
import com.cmcc.hbb.android.phone.parents.main.util.umeng.UmengEventUtils;
import com.cmcc.hbb.android.phone.parents.main.view.NavigationItemLayout;
import com.cmcc.hbb.android.phone.parents.main.viewinterface.IIntegralMallCallback;
import com.cmcc.hbb.android.phone.parents.main.viewinterface.IParentInfoUpdateCallback;
import com.facebook.drawee.view.SimpleDraweeView;
import com.hx.hbb.phone.hbbcommonlibrary.base.fragment.BaseHbbFragment;
import com.hx.hbb.phone.widget.MaterialDialog;
import com.telvavex.hbb.android.common.utils.CompressImageUtils;
import com.telvavex.hbb.android.common.utils.FrescoImageUtils;
import com.telvavex.hbb.android.common.widget.tabbar.model.TabBarItem;
import com.telvavex.hbb.android.common.widget.tabbar.viewinterface.ITabBarItemProvider;
import com.telvavex.hbb.data.mine.requestentity.ParentAvatarUpdateParam;
import com.telvavex.hbb.data.mine.responseentity.IntegralMallEntity;
import com.trello.rxlifecycle.android.FragmentEvent;

import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;

/**
 * Implements ITabBarItemProvider so the main tab bar can place this fragment using the item
 * returned by providerTabBarItem.
 */
public class MineFragment extends BaseHbbFragment implements ITabBarItemProvider {
    private static final String CONCERN_URL = "newmyattention/index.jhtml";

    /**
     * ButterKnife binds these views from R.layout.fragment_mine, so they are usable only after the
     * base fragment has bound the layout; any method that touches them must run after that point.
     */
    @BindView(R.id.sdvUser_avatar) SimpleDraweeView sdvUserAvatar;
    @BindView(R.id.tvParent_display_name) TextView tvParent_display_name;
    @BindView(R.id.tvPhone) TextView tvPhone;
    @BindView(R.id.ivEdit) ImageView ivEdit;
    @BindView(R.id.navMyBaby) NavigationItemLayout navMyBaby;
    @BindView(R.id.tvIntegralTotal) TextView tvIntegralTotal;
    @BindView(R.id.tvIntegralTotalTag) TextView tvIntegralTotalTag;
    @BindView(R.id.tvIntegralTop) TextView tvIntegralTop;
    @BindView(R.id.tvIntegralTopTag) TextView tvIntegralTopTag;
    @BindView(R.id.tvUnFinishTaskCount) TextView tvUnFinishTaskCount;
    @BindView(R.id.tvUnFinishTaskCountTag) TextView tvUnFinishTaskCountTag;
    @BindView(R.id.navIntegralTask) NavigationItemLayout navIntegralTask;
    @BindView(R.id.navMemberBusiness) NavigationItemLayout navMemberBusiness;
    @BindView(R.id.navIntegralMall) NavigationItemLayout navIntegralMall;
    @BindView(R.id.navMyFind) NavigationItemLayout navMyFind;
    @BindView(R.id.navBusinessOpen) NavigationItemLayout navBusinessOpen;
    @BindView(R.id.navPayment_manage) NavigationItemLayout navPayment_manage;
    @BindView(R.id.navopenvip) NavigationItemLayout navopenvip;
    @BindView(R.id.navMyCollection) NavigationItemLayout navMyCollection;
    @BindView(R.id.navSystemSetting) NavigationItemLayout navSystemSetting;

    @BindString(R.string.baby_is_show_vip)
    String baby_is_show_vip;
    @BindString(R.string.baby_is_user_vip)
    String baby_is_user_vip;
    @BindString(R.string.action_common_open_vip)
    String action_common_open_vip;
    @BindString(R.string.empty_common_not_user_vip)
    String empty_common_not_user_vip;

    /**
     * Both URLs are set as a side effect of the visibility checks: mBusinessOpenUrl in initViews
     * and mPaymentManageUrl in setPaymentManageStatus. The click listeners then read whatever
     * value was stored last.
     */
    String mBusinessOpenUrl;
    String mPaymentManageUrl;
    String mUrl = UrlConstants.getParentCMSEndpoint() + "&source_platform=1";
    private String mShowVipEntity;
    private String mIsVipText;
    /**
     * A null value means the mall data has not loaded yet or the last load failed, and
     * loadIntegralMallData sends a request only in that case. An empty response stores a blank
     * entity instead, so no further request is made.
     */
    IntegralMallEntity mIntegralMallEntity;
    /**
     * Created lazily on first use and bound until the fragment's DESTROY event, so its requests
     * stop delivering results after destruction.
     */
    private MinePresenter mMinePresenter;
    private boolean mIsLoadingIntegralData = false;

    /**
     * Last point total received by refreshData, passed on to the points detail screen; it stays 0
     * until the first accepted response arrives.
     */
    private int mIntegralTotal = 0;
    private IntegralPresenter mIntegralPresenter;
    private String userphone;
    private TabBarItem mTabBarItem;

    @Override
    public TabBarItem providerTabBarItem() {
        // Each call builds a new item (tab index 4 with the mine icon, label and text colour) and
        // replaces the cached one.
        mTabBarItem =  new TabBarItem(4, R.drawable.sel_tab_mine, R.string.tab_mine,
                R.color.sel_tabbar_text_color);
        return mTabBarItem;
    }

    @Override protected int onLayoutInflater() {
        return R.layout.fragment_mine;
    }

    /** The on view created. */
    @Override protected void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        UmengEventUtils.onEvent(getActivity(), "mine");

        // The business-open row is shown only when the global dynamic config has a mine section
        // and its business_open entry yields a non-empty redirect. Otherwise the row keeps the
        // visibility set in the layout.
        if (funControll()) {
            // The redirect is assigned to mBusinessOpenUrl inside the condition, so the click
            // handler later uses exactly the value that made the row visible.
            if (!TextUtils.isEmpty(
                    mBusinessOpenUrl = DynamicPresenter.getRedirect_to(
                            GlobalConstants.parentDynamicConfigEntity.getParent_data()
                                    .getMine()
                                    .getBusiness_open()))) {
                navBusinessOpen.setVisibility(View.VISIBLE);
            }
        }

        // The three tags are underlined so they read as links; each one is also wired to
        // gotoIntegralPage in registerListener.
        setUnderline(tvIntegralTotalTag);
        setUnderline(tvIntegralTopTag);
        setUnderline(tvUnFinishTaskCountTag);
    }
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Log.i("mainmian", "zoula");
        // The crown view leads to the same membership page as the member business row.
        getView().findViewById(R.id.mine_vip_crown).setOnClickListener(new View.OnClickListener() {  //开通会员页面
            @Override
            public void onClick(View v) {
                 openVipActivity();
            }
        });
    }

    /*VIP页面*/
    final void openVipActivity(){

        // Builds the membership URL from a fixed page address and the stored USERPHONE value
        // (empty when none is saved), appends "&type=2", and hands it to the web view activity as
        // the "WebUrl" extra.
        UmengEventUtils.onEvent(getActivity(), "mine_vip");

        Intent intent = new Intent(getActivity(), MyWebviewUrlActivity.class);
        String url  = WebviewSeting.buildMainOpenVipUrl("http://membership.example/fengche/membership.html",ParentApplication.sp.getString(
                "USERPHONE", ""));
        intent.putExtra("WebUrl", url+"&type=2");
        getActivity().startActivity(intent);
    }

    @Override public void registerListener() {
        // Registration is paired with the unregister in onDestroy. Registering the same subscriber
        // twice makes EventBus throw, so this method must run once per fragment instance.
        EventBus.getDefault().register(this);
        sdvUserAvatar.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                selectPhoto();
            }
        });
        ivEdit.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                openActivity(RouteConstants.ACTIVITY_EDIT_PARENT);
            }
        });
        navMyBaby.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                openActivity(RouteConstants.ACTIVITY_BABY_LIST);
            }
        });
        // Each view gets its own listener, but all of them dispatch by view id in
        // gotoIntegralPage; navIntegralTask matches neither tag id and so falls through to the
        // task screen.
        tvIntegralTotalTag.setOnClickListener(new IntegralViewClickListener());
        tvIntegralTopTag.setOnClickListener(new IntegralViewClickListener());
        tvUnFinishTaskCountTag.setOnClickListener(new IntegralViewClickListener());
        navIntegralTask.setOnClickListener(new IntegralViewClickListener());

        navMemberBusiness.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                UmengEventUtils.onEvent(getActivity(), "mine_membership");
                openVipActivity();
            }
        });

        navIntegralMall.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                //是否需要选择孩子
                if(StudentDataUtils.isNotHasBaby()){
                    //没有孩子，提示创建孩子
                    showNavTipDialog(R.string.dialog_not_has_baby,R.string.action_common_create_baby,
                            RouteConstants.ACTIVITY_CREATE_BABY);
                }else{
                    // When the mall data is not loaded yet, the tap only starts a load and opens
                    // nothing, so the user has to tap again once the callback has stored an
                    // entity.
                    if (mIntegralMallEntity != null) {
                        //判断学生是否在班级
                        if(StudentDataUtils.isCurrentStudentNotBindToClass()){
                            // Passing a null route gives a one-button notice: the positive button
                            // only dismisses it, and no cancel button is added.
                            showNavTipDialog(R.string.dialog_current_student_not_bind_to_class,R.string
                                            .action_common_create_class,
                                    null);
                        }else{
                            UmengEventUtils.onEvent(getActivity(), "mine_integralmall");
                            IntegralMallManager.getInstance().startIntegralMallActivity(getActivity(), mIntegralMallEntity);
                        }
                    } else {
                        loadIntegralMallData();
                    }
                }
            }
        });

        navMyFind.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                openActivity(RouteConstants.ACTIVITY_MY_ACTIVITYNEW);
            }
        });

        navBusinessOpen.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                UmengEventUtils.onEvent(getActivity(), "mine_business");
                // This check is needed because a non-null URL is set only when initViews found a
                // configured redirect.
                if (mBusinessOpenUrl != null) {
                    String url = UrlConstants.getRedirectUrl(mBusinessOpenUrl,
                            UrlConstants.H5_CLIENT_TYPE_PARENTS, 1);
                    CommonJump.goToWebActivity(getActivity(), true, url, "");
                }
            }
        });
        navPayment_manage.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                // Uses the URL stored by the most recent setPaymentManageStatus call, which also
                // controls whether this row is visible at all.
                String url = UrlConstants.getRedirectUrl(mPaymentManageUrl,
                        UrlConstants.H5_CLIENT_TYPE_PARENTS, 1);
                CommonJump.goToWebActivity(getActivity(), true, url, "");
            }
        });

        navMyCollection.setOnClickListener(new MyCollectionClickListener(this));
        navSystemSetting.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                openActivity(RouteConstants.ACTIVITY_SYSTEM_SETTING);
            }
        });
    }

    /**
     * First data load: decides whether the payment row is visible and fetches the mall entry.
     * onFragmentVisible repeats both steps.
     */
    @Override protected void bindData() {
        super.bindData();
        setPaymentManageStatus();
        loadIntegralMallData();
    }

    @Override public void onFragmentVisible() {
        super.onFragmentVisible();
        setPaymentManageStatus();
        // The VIP display strings are read again from preferences on every visit, so changes saved
        // elsewhere show up when the tab returns.
        mShowVipEntity = ParentApplication.sp.getString(
                "PARENTS_CMSUSERVIPISSHOW", "");
        mIsVipText = ParentApplication.sp.getString(
                "PARENTS_CMSUSERVIPISVIP", "");
        if (!mIsLoadingIntegralData) {
            refreshData();
        }

        //根据班级判断是否显示积分信息
        if(StudentDataUtils.isCurrentStudentNotBindToClass()){
            tvIntegralTop.setVisibility(View.GONE);
            tvIntegralTopTag.setVisibility(View.GONE);
        }else{
            tvIntegralTop.setVisibility(View.VISIBLE);
            tvIntegralTopTag.setVisibility(View.VISIBLE);
        }

        // Retries the mall load on every visit; the call does nothing once mIntegralMallEntity is
        // non-null.
        loadIntegralMallData();
    }

    @Override public void onResume() {
        super.onResume();
        // Reloads the header from ParentConstant each time the fragment resumes, for example after
        // returning from the profile edit screen.
        setUserInfo();
        if (!mIsLoadingIntegralData) {
            refreshData();
        }
        userphone = ParentApplication.sp.getString(
                "USERPHONE", "");
    }
    @Override public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * Delivered on the main thread because setUserInfo writes to views. It fires after this
     * fragment's own avatar upload succeeds and after any other post of the same event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onParentInfoUpdated(ParentInfoUpdatedEvent event) {
        setUserInfo();
    }

    /**
     * Decides the payment row's visibility from the active student's own config rather than the
     * global one. Example: a null student, or a student without a mine section, sets GONE and
     * leaves mPaymentManageUrl unchanged.
     */
    private void setPaymentManageStatus() {
        // Returns early when the view is not bound, because this runs from both bindData and
        // onFragmentVisible.
        if (navPayment_manage == null) {
            return;
        }
        StudentEntity currentActiveStudent = ParentConstant.currentActiveStudent;

        if (!funControllByStudent(currentActiveStudent)) {
            navPayment_manage.setVisibility(View.GONE);
            return;
        }

        if (!TextUtils.isEmpty(mPaymentManageUrl = DynamicPresenter.getRedirect_to(
                currentActiveStudent.parentDynamicConfigEntity.getMine()
                        .getPayment_manage()))) {
            navPayment_manage.setVisibility(View.VISIBLE);
        } else {
            navPayment_manage.setVisibility(View.GONE);
        }
    }

    private void loadIntegralMallData() {
        if (mMinePresenter == null) {
            mMinePresenter = new MinePresenter(bindUntilEvent(FragmentEvent.DESTROY));
        }

        if (mIntegralMallEntity == null) {
            mMinePresenter.getIntegralMall(new IntegralMallCallback());
        }
    }
    /**
     * All three outcomes make the mall row visible. Success stores the entity, and an empty result
     * stores a blank entity so clicks go straight to the mall. Failure resets the field to null,
     * so the next click or tab visit requests the data again.
     */
    private class IntegralMallCallback implements IIntegralMallCallback {
        @Override public void onSuccess(IntegralMallEntity entity) {
            mIntegralMallEntity = entity;
            navIntegralMall.setVisibility(View.VISIBLE);
        }

        @Override public void onEmpty() {
            navIntegralMall.setVisibility(View.VISIBLE);
            mIntegralMallEntity = new IntegralMallEntity();
        }

        @Override public void onFailed(Throwable t) {
            navIntegralMall.setVisibility(View.VISIBLE);
            mIntegralMallEntity = null;
        }
    }

    private class IntegralViewClickListener implements View.OnClickListener {
        @Override
        @FastClickBlock
        public void onClick(View view) {
            gotoIntegralPage(view.getId());
        }
    }

    /**
     * A child is required first, so without one a dialog offers the create-baby route instead.
     * Otherwise the view id picks the screen: the total tag opens the detail page with the total
     * as text (mIntegralTotal 120 becomes "120"), the rank tag opens the rank page, and anything
     * else opens the task page.
     */
    private void gotoIntegralPage(@IdRes int viewId) {
        //是否需要选择孩子
        if(StudentDataUtils.isNotHasBaby()){
            //没有孩子，提示创建孩子
            showNavTipDialog(R.string.dialog_not_has_baby,R.string.action_common_create_baby,
                    "/baby/create");
            return;
        }

        UmengEventUtils.onEvent(getActivity(), "mine_WindmillTask");

        if(viewId == R.id.tvIntegralTotalTag){
            HbbShell2DetailActivity.showActivity(getActivity(),""+mIntegralTotal);
        }else if(viewId == R.id.tvIntegralTopTag){
            IntegralRankPTActivity.showActivity(getActivity());
        }else{
            HbbIntegralTaskActivity.showActivity(getActivity());
        }
    }

    final void selectPhoto() {
        Intent intent = new Intent(getActivity(), AlbumMediaActivity.class);
        // single photo mode with cropping
        intent.putExtra("mode", 1);
        intent.putExtra("crop", true);
        // Request code 22 is the key that onActivityResult matches in order to handle the picked
        // photo.
        openActivityForResult(intent, 22);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result for request 22 is handled; any other result, including a cancel, is
        // ignored. getStringArrayListExtra returns an ArrayList, so the cast holds whenever the
        // extra is present.
        if (resultCode == Activity.RESULT_OK && requestCode == 22) {
            List<String> pathsList = data.getStringArrayListExtra(
                    "output_list");
            compressImage((ArrayList<String>) pathsList);

        }
    }

    /**
     * Compresses the picked files and uses only the first output path. The "hbb_bad_img" marker
     * aborts the upload. Otherwise the local file is shown at once as a preview, and then uploaded
     * through a new presenter bound to DESTROY. Progress and failure callbacks are left empty.
     */
    private void compressImage(ArrayList<String> originPathList) {
        final CompressImageUtils compressImageUtils = new CompressImageUtils(getActivity());
        compressImageUtils.doCompress(originPathList, new CompressImageUtils.OnCompressListener() {
            @Override
            public void onSuccess(ArrayList<String> originPhotos, ArrayList<String> overPhotos) {
                String imageNamePath = overPhotos.get(0);
                if ("hbb_bad_img".equals(imageNamePath)){
                    //非法文件
                    return;
                }
                SingletonToastUtils.showToast(R.string.toast_common_uploading_avatar);
                FrescoImageUtils.loadFileImage(sdvUserAvatar, imageNamePath,
                        sdvUserAvatar.getWidth(), sdvUserAvatar.getHeight());

                MinePresenter presenter = new MinePresenter(bindUntilEvent(FragmentEvent.DESTROY));
                ParentAvatarUpdateParam param = new ParentAvatarUpdateParam();
                param.photoFileUrl = imageNamePath;
                presenter.updateParentAvatar(param, new ParentInfoUpdateCallback());
            }

            @Override
            public void onProgress(int i, int i2) {

            }

            @Override
            public void onFail() {

            }
        });
    }

    /**
     * A successful update posts ParentInfoUpdatedEvent so every subscriber, this fragment
     * included, re-renders the parent info. On failure, showException reports whether it already
     * showed a message, and the generic failure toast appears only if it did not.
     */
    private class ParentInfoUpdateCallback implements IParentInfoUpdateCallback {

        @Override
        public void onSuccess() {
            EventBus.getDefault().post(new ParentInfoUpdatedEvent());
        }

        @Override
        public void onFailed(Throwable e) {
            boolean showOtherToast = DataExceptionUtils.showException(e);
            if (!showOtherToast) {
                SingletonToastUtils.showLongToast(R.string.toast_common_opt_failed);
            }
        }
    }

    private void setUnderline(TextView textView) {
        // setFlags replaces all current paint flags with underline plus anti-alias, rather than
        // adding underline to the flags already set.
        textView.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        textView.getPaint().setAntiAlias(true);
    }

    /**
     * Does nothing when no parent is active. The name line shows the formatted display name only
     * when isParentNameChanged is true; otherwise it shows a prompt to complete the profile.
     */
    private void setUserInfo() {
        AuthParentEntity currentActiveParent = ParentConstant.currentActiveParent;
        if (currentActiveParent != null) {
            FrescoImageUtils.loadCircleImage(sdvUserAvatar,
                    FileUrlUtils.getImageUrlWithDomain(currentActiveParent.getAvatar()),
                    R.mipmap.icon_createbaby_head_img);

            if(StudentDataUtils.isParentNameChanged()){
                tvParent_display_name.setText(getString(R.string.format_mine_parent_name, currentActiveParent.getParent_display_name()));
            }else{
                tvParent_display_name.setText(R.string.page_complete_user_info_tip);
            }
            tvPhone.setText(currentActiveParent.getPhone());
        }
    }

    /**
     * Posts a form-encoded body built from the global token, user id, role and class id, using a
     * new Retrofit service on each call. Failures are ignored, so the counters keep their previous
     * values.
     */
    private void refreshData(){
        RetrofitApiService api = RetrofitJihuiFactory.getRetrofit().create(RetrofitApiService.class);
        String params = "access_token=" + GlobalConstants.access_token
                + "&current_user_id=" + GlobalConstants.current_user_id
                + "&client_role=" + GlobalConstants.client_role
                + "&class_id=" + GlobalConstants.classId;

        RequestBody body = RequestBody.create(MediaType.parse("application/x-www-form-urlencoded"),params);
        Call<BaseResponse<IntegralTaskDataEntity>> echo = api.getIntegralTaskDataEntity(body);

        echo.enqueue(new BaseCallback<IntegralTaskDataEntity>(getActivity()){
            @Override
            public void onSuccess(BaseResponse<IntegralTaskDataEntity> response){
                // Only a response whose code string equals "1000" and whose data is non-null
                // updates the total field and the three counters; any other response leaves them
                // unchanged.
                if( !TextUtils. isEmpty(response.getCode())
                        && response.getCode().equals("1000") && response.getData() != null){
                    mIntegralTotal = response.getData().getTotal();
                    tvIntegralTotal.setText(""+response.getData().getTotal());
                    tvIntegralTop.setText(""+response.getData().getIntegral_top());
                    tvUnFinishTaskCount.setText(""+response.getData().getUnfinish_total());
                }
            }

            @Override
            public void onFailure(Throwable e) {

            }
        });
    }

    /**
     * Null-checks the whole chain, so initViews can call getParent_data().getMine() safely once
     * this returns true.
     */
    final boolean funControll() {
        return GlobalConstants.parentDynamicConfigEntity != null
                && GlobalConstants.parentDynamicConfigEntity.getParent_data() != null
                && GlobalConstants.parentDynamicConfigEntity.getParent_data()
                .getMine() != null;
    }

    /**
     * The same guard for a single student's config, checked in setPaymentManageStatus before it
     * reads getMine().
     */
    public boolean funControllByStudent(StudentEntity studentEntity) {
        return studentEntity != null && studentEntity.parentDynamicConfigEntity != null
                && studentEntity.parentDynamicConfigEntity.getMine() != null;
    }

    /**
     * The positive button opens the route only when it is non-empty, then closes the dialog. A
     * cancel button is added only when the route is non-null, so a null route gives a
     * single-button notice.
     */
    private void showNavTipDialog(int msgResId,int btnResId,final String ctivityName) {
        final MaterialDialog dialog = new MaterialDialog(getActivity());
        dialog.setMessage(msgResId);
        dialog.setPositiveButton(btnResId, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(!TextUtils.isEmpty(ctivityName)) {
                    openActivity(ctivityName);
                }
                dialog.dismiss();
            }
        });
        if(ctivityName != null) {
            dialog.setNegativeButton(R.string.btn_cancel,
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                        }
                    });
        }
        dialog.show();
    }

    /**
     * Builds a dialog that cannot be cancelled: the positive button opens the system permission
     * page through PermissionPageUtils, and the negative button only closes the dialog.
     */
    final void showSettingDialog(@StringRes int resId) {
        final MaterialDialog dialog = new MaterialDialog(getActivity());
        dialog.setMessage(resId)
                .setPositiveButton(R.string.permission_button_setting, new View.OnClickListener() {
                    @Override public void onClick(View v) {
                        new PermissionPageUtils(getActivity()).jumpPermissionPage();
                        dialog.dismiss();
                    }
                })
                .setNegativeButton(R.string.permission_button_cancel, new View.OnClickListener() {
                    @Override public void onClick(View v) {
                        dialog.dismiss();
                    }
                })
                .setCanCelable(false)
                .show();
    }

}
