/*
 * Runs the home feed tab. It shows a top bar with a baby switcher and shortcut icons, an optional
 * ad banner, and a paged feed list, and it gates most actions on three conditions: a baby exists,
 * the baby is bound to a class, and the VIP flag pair that refreshData fetches. It also tracks the
 * upload progress of posted moments. EventBus events feed mProgressDatas, which drives a progress
 * strip, and failed uploads are resent on Wi-Fi. initViews builds adapters and presenters,
 * registerListener subscribes to EventBus, starts refreshData and wires clicks, and bindData or
 * onFragmentVisible loads data for the active baby.
 */
package com.cmcc.hbb.android.phone.parents.main.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.support.annotation.Keep;
import android.support.annotation.StringRes;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import butterknife.BindString;
import butterknife.BindView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.cmcc.hbb.android.phone.common_data.ParentConstant;
import com.cmcc.hbb.android.phone.common_data.constant.GlobalConstants;
import com.cmcc.hbb.android.phone.common_data.constant.UrlConstants;
import com.cmcc.hbb.android.phone.common_data.exception.TipException;
import com.cmcc.hbb.android.phone.common_data.responseentity.AuthParentEntity;
import com.cmcc.hbb.android.phone.common_data.responseentity.StudentEntity;
import com.cmcc.hbb.android.phone.common_data.utils.FileUrlUtils;
import com.cmcc.hbb.android.phone.commonalbum.permission.AlbumRuntimeRationale;
import com.cmcc.hbb.android.phone.parents.ParentApplication;
import com.cmcc.hbb.android.phone.parents.R;
import com.cmcc.hbb.android.phone.parents.base.IDynamicConfigCallback;
import com.cmcc.hbb.android.phone.parents.base.event.BabyInfoUpdatedEvent;
import com.cmcc.hbb.android.phone.parents.base.presenter.DynamicPresenter;
import com.cmcc.hbb.android.phone.parents.base.utils.DataExceptionUtils;
import com.cmcc.hbb.android.phone.parents.checkinnew.activity.CheckinRecordActivity;
import com.cmcc.hbb.android.phone.parents.classmoment.presenter.ClassGroupPresenter;
import com.cmcc.hbb.android.phone.parents.classmoment.view.IClassGroupOptView;
import com.cmcc.hbb.android.phone.parents.classmoment.viewinterface.IUnSendMoments;
import com.cmcc.hbb.android.phone.parents.familyactivities.view.activity.FamilyDetailsActivity;
import com.cmcc.hbb.android.phone.parents.find.view.activity.PureH5Activity;
import com.cmcc.hbb.android.phone.parents.find.view.activity.PureVueH5Activity;
import com.cmcc.hbb.android.phone.parents.find.view.activity.WebH5Activity;
import com.cmcc.hbb.android.phone.parents.main.NoneReceivePop;
import com.cmcc.hbb.android.phone.parents.main.RefreshStickyNavLayout;
import com.cmcc.hbb.android.phone.parents.main.activity.ClassGroupDetailActivity;
import com.cmcc.hbb.android.phone.parents.main.activity.MyWebviewUrlActivity;
import com.cmcc.hbb.android.phone.parents.main.adapter.HomeListAdapter;
import com.cmcc.hbb.android.phone.parents.main.adapter.HomeTopBabyListAdapter;
import com.cmcc.hbb.android.phone.parents.main.adapter.HomeTopNavListAdapter;
import com.cmcc.hbb.android.phone.parents.main.adapter.LoadMoreBaseAdapter;
import com.cmcc.hbb.android.phone.parents.main.event.HomeFragmentRefreshEvent;
import com.cmcc.hbb.android.phone.parents.main.event.ReloadDataEvent;
import com.cmcc.hbb.android.phone.parents.main.model.DetailBackEntity;
import com.cmcc.hbb.android.phone.parents.main.model.HomeTopNavEntity;
import com.cmcc.hbb.android.phone.parents.main.presenter.HomeListPresenter;
import com.cmcc.hbb.android.phone.parents.main.util.MomentShareUtils;
import com.cmcc.hbb.android.phone.parents.main.util.MomentUtils;
import com.cmcc.hbb.android.phone.parents.main.util.MyEmptyLayout;
import com.cmcc.hbb.android.phone.parents.main.util.StudentDataUtils;
import com.cmcc.hbb.android.phone.parents.main.util.WebviewSeting;
import com.cmcc.hbb.android.phone.parents.main.util.netword.RetrofitApiService;
import com.cmcc.hbb.android.phone.parents.main.util.netword.RetrofitUtilsFactory;
import com.cmcc.hbb.android.phone.parents.main.util.netword.bean.HomeIsVipBean;
import com.cmcc.hbb.android.phone.parents.main.util.umeng.UmengEventUtils;
import com.cmcc.hbb.android.phone.parents.main.util.video.GlobalMediaRecorderActivity;
import com.cmcc.hbb.android.phone.parents.main.viewinterface.IHomeListCallback;
import com.cmcc.hbb.android.phone.parents.main.viewinterface.IOptCallback;
import com.cmcc.hbb.android.phone.parents.main.viewinterface.ITopAdCallback;
import com.cmcc.hbb.android.phone.parents.publish.view.activity.PublishActivity;
import com.cmcc.hbb.android.phone.parents.publish.view.activity.PublishVideoActivity;
import com.cmcc.hbb.android.phone.parents.publish.view.window.PublishActionWindow;
import com.facebook.drawee.view.SimpleDraweeView;
import com.hx.hbb.phone.filecachelibrary.filedownload.CacheFileUtils;
import com.hx.hbb.phone.hbbcommonlibrary.base.fragment.BaseHbbFragment;
import com.hx.hbb.phone.hbbcommonlibrary.event.RefreshCMSWebview;
import com.hx.hbb.phone.widget.MaterialDialog;
import com.telvavex.hbb.android.common.reactivenetwork.ConnectivityStatus;
import com.telvavex.hbb.android.common.utils.FrescoImageUtils;
import com.telvavex.hbb.android.common.utils.KLog;
import com.telvavex.hbb.android.common.utils.NetworkUtils;
import com.telvavex.hbb.android.common.utils.RecycleViewDivider;
import com.telvavex.hbb.android.common.utils.SingletonToastUtils;
import com.telvavex.hbb.android.common.widget.LoadingDialog;
import com.telvavex.hbb.android.common.widget.tabbar.model.TabBarItem;
import com.telvavex.hbb.android.common.widget.tabbar.viewinterface.ITabBarItemProvider;
import com.telvavex.hbb.data.classmoment.event.DeleteUploadEvent;
import com.telvavex.hbb.data.classmoment.event.PublishStatusEvent;
import com.telvavex.hbb.data.classmoment.event.UploadProgressEvent;
import com.telvavex.hbb.data.common.responseentity.CommonDataResponse;
import com.telvavex.hbb.data.greendaodb.FamilyActivityModel;
import com.telvavex.hbb.data.greendaodb.URLRelevantModel;
import com.telvavex.hbb.data.main.entity.FamilyActivityCourseEntity;
import com.telvavex.hbb.data.main.responseentity.ClassGroupEntity;
import com.telvavex.hbb.data.main.responseentity.HomeAggregationEntity;
import com.telvavex.hbb.data.main.responseentity.TopAdEntity;
import com.telvavex.hbb.domain.classmoment.models.PushMessageCollection;
import com.telvavex.hbb.domain.classmoment.requestentity.VideoEntity;
import com.mabeijianxi.smallvideorecord2.DeviceUtils;
import com.mabeijianxi.smallvideorecord2.JianXiCamera;
import com.mabeijianxi.smallvideorecord2.model.MediaRecorderConfig;
import com.trello.rxlifecycle.android.FragmentEvent;
import com.yanzhenjie.permission.Action;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.runtime.Permission;

import in.srain.cube.ultra.loadmore.recylerview.LoadMoreContainerRecyler;
import in.srain.cube.ultra.loadmore.recylerview.LoadMoreRecylerContainer;
import in.srain.cube.ultra.loadmore.recylerview.LoadMoreRecylerHandler;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;
import java.util.concurrent.CopyOnWriteArraySet;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Implements ITabBarItemProvider so the hosting tab bar takes this tab's icon, title and text
 * colour from providerTabBarItem.
 */
public class CMSFragment extends BaseHbbFragment implements ITabBarItemProvider {
    /**
     * Passed to startActivityForResult when a family activity detail page opens. onActivityResult
     * matches it to drop the returned activity from the feed.
     */
    private static final int REQUEST_CODE_FAMILY_ACTIVITY = 1;
    @BindView(R.id.ivClose)
    ImageView ivClose;
    @BindView(R.id.sdvAd)
    SimpleDraweeView sdvAd;
    @BindView(R.id.flAdContainer)
    FrameLayout flAdContainer;
    @BindView(R.id.ivSearch)
    ImageView ivSearch;
    @BindView(R.id.ivPublish)
    ImageView ivPublish;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.loadMoreRecylerContainer)
    LoadMoreRecylerContainer loadMoreRecylerContainer;
    @BindView(R.id.stickyNavLayout)
    RefreshStickyNavLayout stickyNavLayout;
    @BindView(R.id.llTop)
    LinearLayout llTop;
    @BindView(R.id.topView)
    LinearLayout topView;
    @BindView(R.id.recyclerViewBaby)
    RecyclerView recyclerViewBaby;
    @BindView(R.id.recyclerViewNav)
    RecyclerView recyclerViewNav;
    @BindView(R.id.sdvSign)
    SimpleDraweeView sdvSign;
    @BindView(R.id.llSign)
    LinearLayout llSign;
    @BindView(R.id.vsNavSwitch)
    ViewSwitcher vsNavSwitch;
    @BindView(R.id.ivSwitch)
    ImageView ivSwitch;
    @BindView(R.id.sdvUser_avatar)
    SimpleDraweeView sdvUser_avatar;
    @BindView(R.id.message_homefragment)
    ImageView message_homefragment;
    @BindView(R.id.rlPublish)
    RelativeLayout rlPublish;
    @BindView(R.id.pbPublishProgress)
    ProgressBar pbPublishProgress;
    @BindView(R.id.tvPublishTip)
    TextView tvPublishTip;

    /**
     * Horizontal list of the parent's babies. It is only filled when there are two or more (see
     * initBabyListDatas), and llTop toggles it.
     */
    HomeTopBabyListAdapter mBabyAdapter;
    protected HomeTopNavListAdapter mNavAdapter;
    boolean mIsTopShowNav = true;

    private TabBarItem mTabBarItem;
    private HomeListAdapter mAdapter;
    private LinearLayoutManager mLinearLayoutManager;
    private HomeListPresenter mPresenter;
    /**
     * Set only when the host activity implements the interface. Scroll offsets from
     * stickyNavLayout are forwarded to it so the host can react to feed scrolling.
     */
    private RefreshStickyNavLayout.OnScrollListener mOnScrollListener;
    private ClassGroupPresenter mClassGroupPresenter;
    private LoadingDialog mLoadingDialog;
    private DynamicPresenter mDynamicPresenter;
    /**
     * baby_is_show_vip and baby_is_user_vip are the reference values that mShowVipEntity and
     * mIsVipText are compared against to decide whether the VIP gate applies and whether it is
     * passed.
     */
    @BindString(R.string.empty_common_not_create_baby) String empty_common_not_create_baby;
    @BindString(R.string.action_common_create_baby) String action_common_create_baby;
    @BindString(R.string.empty_common_not_join_class) String empty_common_not_join_class;
    @BindString(R.string.action_common_join_class) String action_common_join_class;
    @BindString(R.string.baby_is_show_vip) String baby_is_show_vip;
    @BindString(R.string.baby_is_user_vip) String baby_is_user_vip;
    @BindString(R.string.empty_common_vip_text) String empty_common_vip_text;
    @BindString(R.string.action_common_open_vip) String action_common_open_vip;
    @BindString(R.string.empty_common_not_user_vip) String empty_common_not_user_vip;

    /**
     * Wraps loadMoreRecylerContainer and switches it between the loading, content, empty and error
     * states. Its buttons are handled by CmsEmptyClickListener and CmsErrorClickListener.
     */
    MyEmptyLayout mEmptyLayout;

    /**
     * The baby whose feed is shown. If GlobalConstants.userId differs from its user id, the active
     * baby changed elsewhere and onFragmentVisible reloads.
     */
    protected StudentEntity mCurrentStudent;
    /**
     * Starts true so the first onFragmentVisible runs bindData. A ReloadDataEvent sets it again so
     * the next visibility reloads everything.
     */
    private boolean mIsNeedReloadData = true;

    /**
     * String forms of is_vip and is_show from the VIP response, also written to shared
     * preferences. They are replaced only when refreshData gets a response with code 1.
     */
    String mIsVipText = "";
    String mShowVipEntity = "";

    /**
     * First entry of the ad list returned by getTopAdsNL. Its image fills sdvAd.
     */
    TopAdEntity mTopAdEntity;

    /**
     * Unfinished uploads keyed by native DB id, each holding status, bytes sent and total bytes.
     * changeUploadTips summarises them and sendAll resends the failed ones.
     */
    ConcurrentMap<Long, UploadProgressEvent> mProgressDatas = new ConcurrentHashMap<Long, UploadProgressEvent>();
    /**
     * Ids whose upload completed or was deleted. Progress events that arrive later for these ids
     * are ignored so they cannot bring an entry back into mProgressDatas.
     */
    private CopyOnWriteArraySet<Long> mDeleteProgressDatas = new CopyOnWriteArraySet<Long>();
    private String mUrl = UrlConstants.getParentCMSEndpoint()+ "&source_platform=1";


    @Override
    public TabBarItem providerTabBarItem() {
        // Creates the item on every call, using tab index 1 and selector resources so the icon and
        // text follow the selected state.
        mTabBarItem = new TabBarItem(1, R.drawable.sel_tab_cms, R.string.tab_cms, R.color.sel_tabbar_text_color);
        return mTabBarItem;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The cast happens only when the host implements the listener; otherwise scroll forwarding
        // stays off.
        if (activity instanceof RefreshStickyNavLayout.OnScrollListener) {
            mOnScrollListener = (RefreshStickyNavLayout.OnScrollListener) activity;
        }
    }


    @Override
    protected int onLayoutInflater() {
        return R.layout.fragment_home1;
    }


    @Override
    protected void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        UmengEventUtils.onEvent(getActivity(), "message");
        // bindUntilEvent(DESTROY) ends the presenters' subscriptions when the fragment is
        // destroyed, so callbacks that touch views stop arriving after that.
        mPresenter = new HomeListPresenter(this.bindUntilEvent(FragmentEvent.DESTROY));
        mClassGroupPresenter = new ClassGroupPresenter(this.bindUntilEvent(FragmentEvent.DESTROY));
        initTopViews();
        mLinearLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        mAdapter = new HomeListAdapter(getActivity());
        ((SimpleItemAnimator) recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        recyclerView.setLayoutManager(mLinearLayoutManager);
        RecycleViewDivider recycleViewDivider = new RecycleViewDivider(getActivity(), 10f);
        recyclerView.addItemDecoration(recycleViewDivider);
        recyclerView.setAdapter(mAdapter);
        mEmptyLayout = new MyEmptyLayout(getActivity(), loadMoreRecylerContainer);
        mEmptyLayout.setGravityCenter(false);
        mLoadingDialog = new LoadingDialog(getActivity());
        mLoadingDialog.setCanceledOnTouchOutside(false);
        // Created here because registerListener attaches its item click listener, and that runs
        // after initViews.
        publishWindow = new PublishActionWindow(getActivity());

        // The sign-in entry is shown only when dynamic config has a sign section whose viewable
        // value is not "0". That guarantee lets openSignH5Page read getSign() without a null
        // check.
        if (DynamicPresenter.funControllMineNotNull() &&
                GlobalConstants.parentDynamicConfigEntity.getMine().getSign() != null &&
                !"0".equals(GlobalConstants.parentDynamicConfigEntity.getMine().getSign().getViewable())) {
            llSign.setVisibility(View.VISIBLE);
            FrescoImageUtils.loadResGifImage(sdvSign,R.drawable.img_sign_gif);
        }
    }

    @Override
    protected void registerListener() {
        super.registerListener();
        EventBus.getDefault().register(this);
        // Starts the VIP flag request. The feed refresh itself runs only after that request
        // answers.
        refreshData();
        llTop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The baby list and the nav switcher are mutually exclusive. Each tap shows one,
                // hides the other and flips the arrow icon.
                if (recyclerViewBaby.getVisibility()==View.VISIBLE){
                    recyclerViewBaby.setVisibility(View.GONE);
                    ivSwitch.setImageResource(R.mipmap.icon_home_switch_down);
                    vsNavSwitch.setVisibility(View.VISIBLE);
                }else {
                    recyclerViewBaby.setVisibility(View.VISIBLE);
                    ivSwitch.setImageResource(R.mipmap.icon_home_switch_up);
                    vsNavSwitch.setVisibility(View.GONE);
                }

            }
        });

        // The opt and position values are ignored; any tap on a baby goes to switchBaby.
        mBabyAdapter.setOnItemOptListener(new HomeTopBabyListAdapter.OnItemOptListener() {
            @Override
            public void onOpt(StudentEntity data, int opt, int postion) {
                switchBaby(data);
            }
        });

        mNavAdapter.setOnItemOptListener(new HomeTopNavListAdapter.OnItemOptListener() {
            @Override
            public void onOpt(HomeTopNavEntity data, int opt, int postion) {
                handleNav(data);
            }
        });

        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                flAdContainer.setVisibility(View.GONE);
            }
        });
        // TopAdClickListener receives this fragment, so it can reach mTopAdEntity and the
        // fragment's navigation.
        sdvAd.setOnClickListener(new TopAdClickListener(this));

        ivSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checks run in order and stop at the first failure: a baby exists, the baby is
                // bound to a class, the class is joined, then VIP. Passing a null nav path gives a
                // one-button notice with no cancel.
                if(StudentDataUtils.isNotHasBaby()){
                    showNavTipDialog(com.cmcc.hbb.android.phone.parents.R.string.dialog_not_has_baby,
                            com.cmcc.hbb.android.phone.parents.R.string.action_common_create_baby, "/baby/create");
                    return;
                }
                if(StudentDataUtils.isCurrentStudentNotBindToClass()){
                    showNavTipDialog(com.cmcc.hbb.android.phone.parents.R.string.dialog_not_has_class,
                            com.cmcc.hbb.android.phone.parents.R.string.action_alert_dialog_btn_ok, null);
                    return;
                }

                if (!StudentDataUtils.isAlreadyJoinClass(mCurrentStudent)) {
                    showNavTipDialog(R.string.dialog_not_has_class,
                            R.string.action_common_join_class, "/baby/join_class");
                    return;
                }

                // VIP is required only when the show flag equals baby_is_show_vip; otherwise
                // search opens directly.
                if(TextUtils.equals(mShowVipEntity, baby_is_show_vip)){
                    if (TextUtils.equals(mIsVipText, baby_is_user_vip)) {
                        ARouter.getInstance().build(UrlConstants.MAIN_SEARCH).navigation();
                    }else {
                        showNavTipDialog(R.string.dialog_not_user_vip, R.string.action_common_open_vip,"0x8");
                    }
                } else {
                    ARouter.getInstance().build(UrlConstants.MAIN_SEARCH).navigation();
                }
            }
        });

        // Separate listener classes hold this fragment and decide what the empty and error buttons
        // do. Those buttons are reused for the create-baby, join-class and open-VIP prompts set in
        // RefreshCallback.
        mEmptyLayout.setEmptyButtonClickListener(new CmsEmptyClickListener(this));
        mEmptyLayout.setErrorButtonClickListener(new CmsErrorClickListener(this));

        stickyNavLayout.setOnRefreshListener(new RefreshStickyNavLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refreshData();
            }
        });
        stickyNavLayout.setOnScrollListener(new RefreshStickyNavLayout.OnScrollListener() {
            @Override
            public void onScrolled(RefreshStickyNavLayout refreshStickyNavLayout, int dy) {
                if (mOnScrollListener != null) {
                    mOnScrollListener.onScrolled(refreshStickyNavLayout, dy);
                }
            }
        });
        // Scrolling to the end pages in older items through loadMoreData, which uses the last
        // item's creation time as the cursor.
        loadMoreRecylerContainer.setLoadMoreHandler(new LoadMoreRecylerHandler() {
            @Override
            public void onLoadMore(LoadMoreContainerRecyler container) {
                loadMoreData();
            }
        });
        ivPublish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same baby and class gates as search, without the joined-class check, followed by
                // a single combined VIP check before the publish menu drops down below topView.
                if(StudentDataUtils.isNotHasBaby()){
                    showNavTipDialog(com.cmcc.hbb.android.phone.parents.R.string.dialog_not_has_baby,
                            com.cmcc.hbb.android.phone.parents.R.string.action_common_create_baby, "/baby/create");
                    return;
                }
                if(StudentDataUtils.isCurrentStudentNotBindToClass()){
                    showNavTipDialog(com.cmcc.hbb.android.phone.parents.R.string.dialog_not_has_class,
                            com.cmcc.hbb.android.phone.parents.R.string.action_alert_dialog_btn_ok, null);
                    return;
                }

                if (TextUtils.equals(mShowVipEntity, baby_is_show_vip) && !TextUtils.equals(mIsVipText, baby_is_user_vip)) {
                    showNavTipDialog(R.string.dialog_not_user_vip, R.string.action_common_open_vip,"0x8");
                } else {
                    publishWindow.showAsDropDown(topView);
                }
            }
        });
        //视频功能的实现
        publishWindow.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Menu positions are 0 for camera, 1 for album and 2 for small video. The first
                // two open PublishActivity with publish type 2 after their permissions are
                // granted.
                if (position == 0) {
                    AndPermission.with(getActivity())
                            .runtime()
                            .permission(Permission.CAMERA, Permission.READ_EXTERNAL_STORAGE, Permission.WRITE_EXTERNAL_STORAGE)
                            .onGranted(new Action<List<String>>() {
                                @Override
                                public void onAction(List<String> permissions) {
                                    PublishActivity.showActivity(getActivity(), PublishActivity.MODE_CAMERA, 2);
                                }
                            })
                            .onDenied(new Action<List<String>>() {
                                @Override
                                public void onAction(List<String> permissions) {
                                    // Names the denied permissions in a toast. If the user chose
                                    // never to be asked again, the app's system settings page is
                                    // offered instead, since runtime prompts would no longer
                                    // appear.
                                    String permissionNames = TextUtils.join(",", Permission.transformText(getActivity(), permissions));
                                    SingletonToastUtils.showLongToast(getString(R.string.album_permission_denied_tips, permissionNames));
                                    if (AndPermission.hasAlwaysDeniedPermission(getActivity(), permissions)) {
                                        showSettingDialog(R.string.permission_read_write_camea);
                                    }
                                }
                            })
                            .start();

                } else if (position == 1) {
                    AndPermission.with(getActivity())
                            .runtime()
                            .permission(Permission.READ_EXTERNAL_STORAGE, Permission.WRITE_EXTERNAL_STORAGE)
                            .onGranted(new Action<List<String>>() {
                                @Override
                                public void onAction(List<String> permissions) {
                                    PublishActivity.showActivity(getActivity(), PublishActivity.MODE_ALBUM, 2);
                                }
                            })
                            .onDenied(new Action<List<String>>() {
                                @Override
                                public void onAction(List<String> permissions) {
                                    String permissionNames = TextUtils.join(",", Permission.transformText(getActivity(), permissions));
                                    SingletonToastUtils.showLongToast(getString(R.string.album_permission_denied_tips, permissionNames));
                                    if (AndPermission.hasAlwaysDeniedPermission(getActivity(), permissions)) {
                                        showSettingDialog(R.string.permission_read_write_camea);
                                    }
                                }
                            })
                            .start();
                } else if (position == 2) {
                    openSmallVideoPage();

                }
                // The window closes right after the tap for every position, before any permission
                // result arrives.
                publishWindow.dismiss();
            }
        });

        message_homefragment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UmengEventUtils.onEvent(getActivity(), "message_more");
                ARouter.getInstance().build("/push/history").navigation();
            }
        });

        mAdapter.setOnItemOptListener(new LoadMoreBaseAdapter.OnItemOptListener<HomeAggregationEntity>() {
            @Override
            public void onOpt(View clickView, HomeAggregationEntity data, int opt, int postion) {
                handleItemEvent(clickView, data, opt, postion);

            }
        });

        llSign.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When DynamicPresenter.checkClass returns true it has already handled the class
                // problem, so the sign page is not opened.
                if (DynamicPresenter.checkClass( getActivity(),mCurrentStudent)) {
                    return;
                }
                openSignH5Page();
            }
        });

        // Tapping the upload progress strip goes to CmsUploadManagerClickListener.
        rlPublish.setOnClickListener(new CmsUploadManagerClickListener(this));
    }

    @Override
    protected void bindData() {
        super.bindData();
        // Unsent moments are loaded first so the progress strip is rebuilt from the database. The
        // active student is read before initBabyListDatas and initNavDatas because the nav entries
        // depend on it.
        setPublishBtnStatus();
        mClassGroupPresenter.getUnSendMomentEntities(2, new UnSendMomentsCallback());
        mCurrentStudent = ParentConstant.currentActiveParent.getActiveEntity();
        initBabyListDatas();
        initNavDatas();
        mPresenter.getTopAdsNL(new TopAdCallback());
        // The loading view is shown before the feed request. RefreshCallback then swaps it for
        // content, empty or error.
        mEmptyLayout.showLoading();
        mPresenter.getDatasLN(new RefreshCallback());

        // Dynamic config is fetched only for an existing baby. Its callback rebuilds the nav
        // entries, which read that config.
        if (mCurrentStudent != null)
            getDynamicData(mCurrentStudent.getUser_id());
    }

    /**
     * Rebuilds upload state from the local database. Both collections are cleared, and every
     * stored moment with no server moment_id becomes a failed progress entry. Its total size is
     * the sum of the local file lengths: the images for resource type 0, or the video plus its
     * cover for type 1. For example, two images of 300 KB and 200 KB give totalSize 500 KB.
     */
    private class UnSendMomentsCallback implements IUnSendMoments {
        @Override
        public void onSuccess(List<ClassGroupEntity> entities) {
            // Clearing the deleted-id set as well lets ids suppressed earlier show up again if
            // they are still unsent.
            mProgressDatas.clear();
            mDeleteProgressDatas.clear();
            for (ClassGroupEntity entity : entities) {
                // An empty moment_id is the same test isPublishFailed uses: the moment never
                // reached the server.
                if (TextUtils.isEmpty(entity.getMoment_id())) {
                    long nativeId = entity.getNative_id();

                    //为未发送成功的动态生成一个失败状态的进度event
                    UploadProgressEvent uploadProgressEvent = new UploadProgressEvent();
                    uploadProgressEvent.processingDBId = nativeId;
                    uploadProgressEvent.entity = entity;
                    uploadProgressEvent.uploadStatus = UploadProgressEvent.UPLOAD_STATUS_FAIL;
                    uploadProgressEvent.unique_id = entity.user_id;

                    long fileLengthSum = 0;
                    int resourceType = entity.getResource_type();
                    if (resourceType == 0) {
                        List<String> nativeImages = entity.getNative_images();
                        if (nativeImages != null && nativeImages.size() > 0) {
                            for (String nativeImage : entity.getNative_images()) {
                                // File.length returns 0 for a missing file, so a deleted local
                                // image adds nothing to the total.
                                fileLengthSum += new File(nativeImage).length();
                            }
                        }
                    } else if (resourceType == 1) {
                        VideoEntity video = entity.getVideo();
                        String localVideoUrl = video.getLocalVideoUrl();
                        String localCoverUrl = video.getLocalCoverUrl();

                        fileLengthSum += new File(localCoverUrl).length();
                        fileLengthSum += new File(localVideoUrl).length();
                    }
                    uploadProgressEvent.totalSize = fileLengthSum;
                    uploadProgressEvent.totalProgress = entity.getTotalProgress();
                    mProgressDatas.put(nativeId, uploadProgressEvent);
                }
            }

            // The strip is updated first, then resending is attempted. sendAll skips resource
            // uploads unless the device is on Wi-Fi.
            changeUploadTips();
            sendAll();
        }
    }

    /**
     * Both outcomes rebuild the nav row. On failure it is built from whatever config is already in
     * GlobalConstants.
     */
    private class DynamicConfigCallback implements IDynamicConfigCallback {
        @Override
        public void onSuccess() {
            initNavDatas();
        }

        @Override
        public void onFailed(Throwable error) {
            initNavDatas();
        }
    }

    @Override
    public void onFragmentVisible() {
        super.onFragmentVisible();
        setPublishBtnStatus();

        // The flag is cleared before bindData, so later visibility events do not reload again
        // unless a ReloadDataEvent sets it.
        if (mIsNeedReloadData) {
            mIsNeedReloadData = false;
            bindData();
        }
        // Detects that the active baby was switched outside this fragment. The list is cleared,
        // the header reset, the active entity read again, and the load posted to the main thread
        // queue so it runs after this callback. If no active entity exists, loadData returns
        // without loading.
        if (mCurrentStudent != null && !GlobalConstants.userId.equals(mCurrentStudent.getUser_id())) {
            mAdapter.clear();
            stickyNavLayout.reset();
            final StudentEntity studentEntity = mCurrentStudent = ParentConstant.currentActiveParent.getActiveEntity();
            ivSwitch.post(new Runnable() {
                @Override
                public void run() {
                    loadData(studentEntity);
                }
            });
        }

        // Keeps the highlighted baby in view after returning to the tab.
        if (mBabyAdapter != null) {
            recyclerViewBaby.scrollToPosition(mBabyAdapter.getSelectedPos());
        }
    }

    /**
     * Returns early when views are not bound yet, because this also runs from the asynchronous VIP
     * response. The button shows only when a baby exists and GlobalConstants.classId is a joined
     * class, and, when the VIP gate applies, the user is VIP.
     */
    private void setPublishBtnStatus() {
        if (ivPublish == null) {
            return;
        }

        if (TextUtils.equals(mShowVipEntity, baby_is_show_vip)) {
            if(!StudentDataUtils.isNotHasBaby() && StudentDataUtils.isAlreadyJoinClass(GlobalConstants.classId)
                    && TextUtils.equals(mIsVipText, baby_is_user_vip)){
                ivPublish.setVisibility(View.VISIBLE);
            }else {
                ivPublish.setVisibility(View.GONE);
            }
        } else {
            if(!StudentDataUtils.isNotHasBaby() && StudentDataUtils.isAlreadyJoinClass(GlobalConstants.classId)){
                ivPublish.setVisibility(View.VISIBLE);
            }else {
                ivPublish.setVisibility(View.GONE);
            }
        }
    }

    PublishActionWindow publishWindow;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The detail page returns the id of a family activity to remove. Any other result, or a
        // missing intent, leaves the list as is.
        if (requestCode == REQUEST_CODE_FAMILY_ACTIVITY && resultCode == Activity.RESULT_OK && data != null) {
            deleteFamilyActivity(data.getStringExtra("family_activity_id"));
        }
    }

    @Override
    public void onDestroy() {
        // Unregisters before super so no subscribed event reaches the fragment while the base
        // class tears down.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    private void switchBaby(StudentEntity data) {
        // Tapping the already active baby does nothing. Otherwise the global active baby changes,
        // the feed reloads, the web class page is told to refresh, and the publish button is
        // recalculated.
        if (!GlobalConstants.userId.equals(data.getUser_id())) {
            StudentDataUtils.switchBaby(data);
            mCurrentStudent = data;
            loadData(data);
            // Re-runs the llTop click handler. The baby list is visible while a baby is tapped, so
            // this collapses it and shows the nav row again.
            llTop.performClick();
            //刷新班级圈h5页面
            EventBus.getDefault().post(new RefreshCMSWebview(true));
            setPublishBtnStatus();
        }
    }

    /**
     * A null student is ignored. The old baby's items are cleared and the list is scrolled to the
     * top before loading starts, so nothing stale shows during the request.
     */
    private void loadData(final StudentEntity data) {
        if (data == null) return;

        initBabyListDatas();
        getDynamicData(data.getUser_id());
        mAdapter.clear();
        mLinearLayoutManager.scrollToPosition(0);
        mEmptyLayout.showLoading();
        // A new RefreshCallback captures the current user id, so a response for an earlier baby is
        // dropped.
        mPresenter.getDatasLN(new RefreshCallback());
    }


    /**
     * Both top rows use horizontal linear layouts. Adapters are created here and filled by
     * initBabyListDatas and initNavDatas.
     */
    private void initTopViews() {
        LinearLayoutManager llm = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
        mBabyAdapter = new HomeTopBabyListAdapter(getActivity());
        recyclerViewBaby.setLayoutManager(llm);
        recyclerViewBaby.setAdapter(mBabyAdapter);

        LinearLayoutManager llmNav = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
        mNavAdapter = new HomeTopNavListAdapter(getActivity());
        recyclerViewNav.setLayoutManager(llmNav);
        recyclerViewNav.setAdapter(mNavAdapter);
    }

    /**
     * With no parent or no students, the avatar becomes the create-baby icon and the switch arrow
     * is hidden. With exactly one student the arrow is hidden and the baby list is not refilled.
     * With two or more, the list is filled and scrolled to the selected baby. Any student at all
     * means the avatar shows the global user's image.
     */
    private void initBabyListDatas() {
        AuthParentEntity parentEntity = ParentConstant.currentActiveParent;
        if (parentEntity == null) {
            FrescoImageUtils.loadResImage(sdvUser_avatar, R.mipmap.icon_home_create_baby);
            ivSwitch.setVisibility(View.INVISIBLE);
        } else {
            List<StudentEntity> datas = parentEntity.getStudents();
            if (datas == null || datas.isEmpty()) {
                FrescoImageUtils.loadResImage(sdvUser_avatar, R.mipmap.icon_home_create_baby);
                ivSwitch.setVisibility(View.INVISIBLE);
            } else {
                if (datas.size() == 1) {
                    ivSwitch.setVisibility(View.INVISIBLE);
                } else {
                    ivSwitch.setVisibility(View.VISIBLE);
                    mBabyAdapter.swapData(datas);
                    recyclerViewBaby.setAdapter(mBabyAdapter);
                    recyclerViewBaby.scrollToPosition(mBabyAdapter.getSelectedPos());
                }
                FrescoImageUtils.loadCircleImageWithBorder(sdvUser_avatar, GlobalConstants.user_name, FileUrlUtils.getImageUrlWithDomain(GlobalConstants.user_avatar));
            }
        }
    }

    /**
     * The first argument of each entry is its sign, which handleNav branches on. Signs 6, 7, 1, 2
     * and 3 are always present. Sign 7 has an empty path because handleNav builds its URL. Sign 4
     * is added only for a baby that joined a class, and signs 4 and 5 are dropped when
     * DynamicPresenter.viewControll returns true for their config section.
     */
    protected void initNavDatas() {
        List<HomeTopNavEntity> datas = new ArrayList<HomeTopNavEntity>();
        datas.add(new HomeTopNavEntity(6, R.drawable.icon_nav_news_task, R.string.nav_news_tops, "http://class.kidsapp.example/news", "news"));
        datas.add(new HomeTopNavEntity(7,R.drawable.icon_home_live_classroom,R.string.nav_yun_live_endpoint, "", "CharacteristicClassroom"));
        datas.add(new HomeTopNavEntity(1, R.drawable.icon_nav_integral_task, R.string.nav_shell_award, "/integral/task", "taskid"));
        datas.add(new HomeTopNavEntity(2, R.mipmap.icon_enter_class, R.string.nav_enter_class, "/baby/class", "myClass"));
        datas.add(new HomeTopNavEntity(3, R.mipmap.icon_request_for_absence, R.string.nav_request_for_absence, "/attendance/absence", "leaves"));
        if (mCurrentStudent != null
                && StudentDataUtils.isAlreadyJoinClass(mCurrentStudent)
                && (!DynamicPresenter.funControllMineNotNull()
                || !DynamicPresenter.viewControll(GlobalConstants.parentDynamicConfigEntity.getMine().getVideo_monitor(), null))) {
            datas.add(new HomeTopNavEntity(4, R.mipmap.icon_video_monitor, R.string.nav_video_monitor, "/video/monitor", "monitor"));
        }
        if (!DynamicPresenter.funControllMineNotNull()
                || !DynamicPresenter.viewControll(GlobalConstants.parentDynamicConfigEntity.getMine().getGrow_archive(), null))
            datas.add(new HomeTopNavEntity(5, R.mipmap.icon_home_grow_archives, R.string.nav_grow_archives, "", "growth_portfolio"));

        mNavAdapter.swapData(datas);
    }

    /**
     * Without a baby, only signs 6 and 7 open and every other sign prompts to create one. Sign 4
     * then skips the class check and faces only the VIP gate. Next, a baby that has not joined a
     * class still opens 6 and 7, while other signs show a notice. Finally 5, 3, 6, 7 and the rest
     * (1 and 2) get their own handling, mostly VIP gated.
     */
    protected void handleNav(HomeTopNavEntity data) {
        if(StudentDataUtils.isNotHasBaby()){
            if(data.sign == 6){
                UmengEventUtils.onEvent(getActivity(), data.uMengString);
                WebH5Activity.showWebActivity(getActivity(),data.navPath);
            }else if(data.sign == 7){
                UmengEventUtils.onEvent(getActivity(), data.uMengString);
                PureVueH5Activity.showActivity(getActivity(), getClassLiveEndpoint(), false);
            }else {
                showNavTipDialog(R.string.dialog_not_has_baby, R.string.action_common_create_baby, "/baby/create");
            }
            return;
        }

        // Only sign 4 passes this test. Example: show flag matches and the user is not VIP, so
        // tapping sign 4 shows the open-VIP dialog.
        if (data.sign != 1
                && data.sign != 2
                && data.sign != 3
                && data.sign != 5
                && data.sign != 6
                && data.sign != 7) {
            if (TextUtils.equals(mShowVipEntity, baby_is_show_vip)) {
                if (TextUtils.equals(mIsVipText, baby_is_user_vip)) {
                    UmengEventUtils.onEvent(getActivity(), data.uMengString);
                    ARouter.getInstance().build(data.navPath).navigation();
                } else {
                    showNavTipDialog(R.string.dialog_not_user_vip, R.string.action_common_open_vip,"0x8");
                }
            } else {
                UmengEventUtils.onEvent(getActivity(), data.uMengString);
                ARouter.getInstance().build(data.navPath).navigation();
            }
            return;
        }

        // Non-main-account babies get a one-button notice with no navigation. The main account's
        // baby gets a join-class button leading to /baby/join_class.
        if (!StudentDataUtils.isAlreadyJoinClass(mCurrentStudent)) {
            if(!StudentDataUtils.isMainAccountBaby(mCurrentStudent)){
                if(data.sign == 6){
                    UmengEventUtils.onEvent(getActivity(), data.uMengString);
                    WebH5Activity.showWebActivity(getActivity(),data.navPath);
                    return;
                }else if(data.sign == 7){
                    UmengEventUtils.onEvent(getActivity(), data.uMengString);
                    PureVueH5Activity.showActivity(getActivity(), getClassLiveEndpoint(), false);
                    return;
                }
                showNavTipDialog(R.string.dialog_not_has_class,
                        com.cmcc.hbb.android.phone.parents.R.string.action_alert_dialog_btn_ok, null);
                return;
            }else {
                if(data.sign == 6){
                    UmengEventUtils.onEvent(getActivity(), data.uMengString);
                    WebH5Activity.showWebActivity(getActivity(),data.navPath);
                    return;
                }else if(data.sign == 7){
                    UmengEventUtils.onEvent(getActivity(), data.uMengString);
                    PureVueH5Activity.showActivity(getActivity(), getClassLiveEndpoint(), false);
                    return;
                }
                showNavTipDialog(R.string.dialog_not_has_class,
                        R.string.action_common_join_class, "/baby/join_class");
                return;
            }
        }

        // Sign 5 ignores the entry's own empty path and opens the endpoint from
        // UrlConstants.getParentCzdaEndpoint.
        if (data.sign == 5) {
            if (TextUtils.equals(mShowVipEntity, baby_is_show_vip)) {
                if (TextUtils.equals(mIsVipText, baby_is_user_vip)) {
                    String url = UrlConstants.getParentCzdaEndpoint();
                    UmengEventUtils.onEvent(getActivity(), data.uMengString);
                    WebH5Activity.showWebActivity(getActivity(), url);
                } else {
                    showNavTipDialog(R.string.dialog_not_user_vip, R.string.action_common_open_vip,"0x8");
                }
            } else {
                String url = UrlConstants.getParentCzdaEndpoint();
                UmengEventUtils.onEvent(getActivity(), data.uMengString);
                WebH5Activity.showWebActivity(getActivity(), url);
            }
            return;
        }
        //请假
        if (data.sign == 3) {
            // If DynamicPresenter.functionControll returns true for the leave strategy it has
            // already acted, and the leave page is not opened.
            if (DynamicPresenter.funControllMineNotNull()
                    && GlobalConstants.parentDynamicConfigEntity.getMine().getApply_for_leave() != null
                    && DynamicPresenter.functionControll(GlobalConstants.parentDynamicConfigEntity.getMine().getApply_for_leave().getStrategy(), getActivity()))
                return;
            if (TextUtils.equals(mShowVipEntity, baby_is_show_vip)) {
                if (TextUtils.equals(mIsVipText, baby_is_user_vip)) {
                    UmengEventUtils.onEvent(getActivity(), data.uMengString);
                    ARouter.getInstance().build(data.navPath).navigation();
                } else {
                    showNavTipDialog(R.string.dialog_not_user_vip, R.string.action_common_open_vip,"0x8");
                }
            } else {
                UmengEventUtils.onEvent(getActivity(), data.uMengString);
                ARouter.getInstance().build(data.navPath).navigation();
            }
        } else if(data.sign == 6){
            UmengEventUtils.onEvent(getActivity(), data.uMengString);
            WebH5Activity.showWebActivity(getActivity(),data.navPath);
        }  else if(data.sign == 7){
            UmengEventUtils.onEvent(getActivity(), data.uMengString);
            PureVueH5Activity.showActivity(getActivity(), getClassLiveEndpoint(), false);
        }else{
            if (TextUtils.equals(mShowVipEntity, baby_is_show_vip)) {
                if (TextUtils.equals(mIsVipText, baby_is_user_vip)) {
                    UmengEventUtils.onEvent(getActivity(), data.uMengString);
                    ARouter.getInstance().build(data.navPath).navigation();
                } else {
                    showNavTipDialog(R.string.dialog_not_user_vip, R.string.action_common_open_vip,"0x8");
                }
            } else {
                UmengEventUtils.onEvent(getActivity(), data.uMengString);
                ARouter.getInstance().build(data.navPath).navigation();
            }
        }
    }

    /**
     * The positive button goes to CmsNavTipPositiveClickListener with the nav path. A cancel
     * button is added only for a non-null path, so a null path gives a single-button notice.
     */
    protected void showNavTipDialog(int msgId, int btnNameId, final String navPath) {
        final MaterialDialog dialog = new MaterialDialog(getActivity());
        dialog.setMessage(msgId);
        dialog.setPositiveButton(btnNameId, new CmsNavTipPositiveClickListener(this, dialog, navPath));

        if(navPath!=null) {
            dialog.setNegativeButton(com.cmcc.hbb.android.phone.parents.R.string.btn_cancel, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
        }

        dialog.show();

    }


    /**
     * 进入 课堂直播
     */
    private static String getClassLiveEndpoint() {

        String params = "userid=" + Uri.encode(GlobalConstants.parentId)
                + "&username=" + Uri.encode(ParentConstant.currentActiveParent.getParent_display_name())
                + "&telephone=" + Uri.encode(ParentConstant.currentActiveParent.getPhone())
                + "&portrait=" + Uri.encode(FileUrlUtils.getImageUrlWithDomain(GlobalConstants.user_avatar))+ "&token="
                + GlobalConstants.access_token
                + "&schoolId=" + Uri.encode(!TextUtils.isEmpty(GlobalConstants.schoolId) ? GlobalConstants.schoolId : "")
                + "&schoolName=" + Uri.encode(!TextUtils.isEmpty(GlobalConstants.school_name) ? GlobalConstants.school_name : "")
                + "&classId=" + Uri.encode(!TextUtils.isEmpty(GlobalConstants.classId) ? GlobalConstants.classId : "")
                + "&className=" + Uri.encode(!TextUtils.isEmpty(GlobalConstants.className) ? GlobalConstants.className : "")
                + "&babyName=" + Uri.encode(!TextUtils.isEmpty(ParentConstant.currentActiveStudent.getUser_display_name()) ? ParentConstant.currentActiveStudent.getUser_display_name() : "")
                + "&sex=" + ParentConstant.currentActiveParent.getGender()
                + "&identity_type=parent&android=android";
        String CharacteristicClassroom_Url = "";

        // An empty GlobalConstants.user_name falls back to the default classroom endpoint.
        // Otherwise the page URL carries only the parent's encoded phone.
        if(TextUtils.isEmpty(GlobalConstants.user_name)){
            return getClassLiveDefaultEndpoint();
        }else {
            CharacteristicClassroom_Url="http://childapp.kidsapp.example/child/"
                    +"?phone="+Uri.encode(ParentConstant.currentActiveParent.getPhone())+"&web=web#/featureClass?sort=17";
        }

        // appendParamWithUrl is given an empty parameter string here, so only what is already in
        // the URL reaches the page.
        return UrlConstants.appendParamWithUrl(CharacteristicClassroom_Url, "");
    }

    /**
     * Builds the query from parent, school, class and baby fields, with empty values turned into
     * "" before encoding. It expects ParentConstant.currentActiveParent and currentActiveStudent
     * to be set, since both are dereferenced directly.
     */
    private static String getClassLiveDefaultEndpoint() {
        String url = "http://course.coursehub.example/class";
        String params = "userid=" + Uri.encode(GlobalConstants.parentId)
                + "&username=" + Uri.encode(ParentConstant.currentActiveParent.getParent_display_name())
                + "&telephone=" + Uri.encode(ParentConstant.currentActiveParent.getPhone())
                + "&portrait=" + Uri.encode(FileUrlUtils.getImageUrlWithDomain(GlobalConstants.user_avatar))
                + "&token=" + GlobalConstants.access_token
                + "&sex=" + Uri.encode(ParentConstant.currentActiveParent.getGender())
                + "&schoolId=" + Uri.encode(!TextUtils.isEmpty(GlobalConstants.schoolId) ? GlobalConstants.schoolId : "")
                + "&schoolName=" + Uri.encode(!TextUtils.isEmpty(GlobalConstants.school_name) ? GlobalConstants.school_name : "")
                + "&classId=" + Uri.encode(!TextUtils.isEmpty(GlobalConstants.classId) ? GlobalConstants.classId : "")
                + "&className=" + Uri.encode(!TextUtils.isEmpty(GlobalConstants.className) ? GlobalConstants.className : "")
                + "&babyName=" + Uri.encode(!TextUtils.isEmpty(ParentConstant.currentActiveStudent.getUser_display_name()) ?
                ParentConstant.currentActiveStudent.getUser_display_name() : "")
                + "&identity_type=parent&android=android";
        return UrlConstants.appendParamWithUrl(url, params);
    }

    /**
     * 进入 个人签到
     */
    final void openSignH5Page() {
        // Only reachable from llSign, which initViews shows only when the sign config exists, so
        // getSign() is non-null here. "&version=1.0" is appended to the URL that getParentSignUrl
        // returns.
        String url = UrlConstants.getParentSignUrl(GlobalConstants.parentDynamicConfigEntity.getMine().getSign().getStrategy().getRedirect_to()) + "&version=1.0";
        PureH5Activity.showActivity(getActivity(), url, false);
    }

    /**
     * 进入 当前宝宝绑定班级
     */
    final void openJoinClassH5() {
        // Requires mCurrentStudent to be non-null; its relation value selects the join-class page.
        String url = UrlConstants.getJoinClassEndpoint(mCurrentStudent.getRelation());
        PureH5Activity.showActivity(getActivity(), url, false);
    }

    private boolean isPublishFailed(ClassGroupEntity entity) {
        return TextUtils.isEmpty(entity.getMoment_id());
    }

    /**
     * Business type 1 items whose moment never reached the server cannot be acted on. A toast says
     * whether the upload is still running or has failed. Every other item is dispatched on the opt
     * flag: 2 or 17 opens it, 3 thumbs it up, 1 shares, 6 stops following, 4 confirms receipt and
     * 5 opens the related page. Any other flag is ignored.
     */
    private void handleItemEvent(View view, HomeAggregationEntity entity, int flag, int postion) {
        if(entity.getBusiness_type() == 1){
            ClassGroupEntity classGroupEntity = (ClassGroupEntity) entity.getDataObj();
            if (isPublishFailed(classGroupEntity)) {
                UploadProgressEvent uploadProgressEvent = mProgressDatas.get(classGroupEntity.getNative_id());
                // A missing progress entry counts as failed, the same as an entry whose status is
                // FAIL.
                if (uploadProgressEvent != null && uploadProgressEvent.uploadStatus != UploadProgressEvent.UPLOAD_STATUS_FAIL) {
                    com.cmcc.hbb.android.phone.parents.base.utils.SingletonToastUtils.showToast(R.string.toast_on_file_uploading_opt_tips);
                }else {
                    com.cmcc.hbb.android.phone.parents.base.utils.SingletonToastUtils.showToast(R.string.toast_on_file_upload_fail_opt_tips);
                }
                return;
            }
        }

        switch (flag) {
            case 17:
            case 2:
                handleItem(entity);
                break;
            case 3:
                handleThumbups(entity, postion);
                break;
            case 1:
                handleTransmit(entity);
                break;
            case 6:
                handleNotRecerve(view,entity,postion);
                break;
            case 4:
                handleConfirmReceipt(entity, postion);

                break;
            case 5:
                handleImmediatelyCheck(entity);
                break;
        }
    }

    private void handleTransmit(HomeAggregationEntity entity) {
        // Only these business types carry a ClassGroupEntity. The share tag is "classmoment"
        // followed by the moment's label type, so label type 2 gives "classmoment2".
        if(entity.getBusiness_type() == 1
                ||entity.getBusiness_type() == 2
                ||entity.getBusiness_type() == 3
                ||entity.getBusiness_type() == 4
                ||entity.getBusiness_type() == 13){
            ClassGroupEntity dataObj = (ClassGroupEntity)entity.getDataObj();
            MomentShareUtils.momentShare(getActivity(), dataObj, "classmoment" + dataObj.getLabel_type());
        }
    }

    /**
     * 开通会员
     */
    final void openVipActivity() {
        UmengEventUtils.onEvent(getActivity(), "mine_vip");
        Intent intent = new Intent(getActivity(), MyWebviewUrlActivity.class);
        String url="http://class.kidsapp.example/fengche/membership.html";
        String URL2= WebviewSeting.buildMainOpenVipUrl(url, ParentApplication.sp.getString("USERPHONE", ""));
        intent.putExtra("WebUrl",URL2+"&type=2&tttttt=1");
        getActivity().startActivity(intent);
    }
    /**
     * Routes by business type: 8 to the temperature page, 7 to a family activity, 5 to behavior
     * records, 6 to check-in records, and 9, 10 or 11 to the item's jump URL. Other types do
     * nothing.
     */
    private void handleImmediatelyCheck(HomeAggregationEntity entity) {
        final int businessType = entity.getBusiness_type();
        if (businessType == 8) {
            ARouter.getInstance().build("/baby/temperature").navigation();
        } else if (businessType == 7) {
            FamilyActivityModel figure = (FamilyActivityModel) entity.getDataObj();
            // Type 2 family activities open their first course's URL, and nothing happens when
            // there are no courses. Other family activities open the detail page for a result,
            // which can report a deletion.
            if (figure.getType() == 2) {
                List<FamilyActivityCourseEntity> courses = figure.getCourses();
                if (courses != null && courses.size() > 0)
                startActivity(PureH5Activity.getIntent(getActivity(), courses.get(0).getUrl(), false));
            } else {
                String businessId = entity.getBusiness_id();
                Intent intent = FamilyDetailsActivity.getIntent(getContext(), businessId, false);
                startActivityForResult(intent, REQUEST_CODE_FAMILY_ACTIVITY);
            }
        } else if (businessType == 5) {
            ARouter.getInstance().build("/behavior/record").navigation();
        } else if (businessType == 6) {
            // 签到
            if (DynamicPresenter.funControllMineNotNull() &&
                    GlobalConstants.parentDynamicConfigEntity.getMine().getAttendance() != null &&
                    DynamicPresenter.functionControll(GlobalConstants.parentDynamicConfigEntity.getMine().getAttendance().getStrategy(),getContext()))
                return;
            startActivity(CheckinRecordActivity.newInstence(getActivity(), false));
        } else if(businessType == 10
                || businessType == 9
                || businessType == 11){
            URLRelevantModel urlRelevantModel = (URLRelevantModel) entity.getDataObj();
            PureH5Activity.showActivity(getContext(), urlRelevantModel.getJump_url(), false);
        }
    }

    /**
     * Sends a thumbs-up only when already_thumbup is 0, and toasts when it is 1. Other values do
     * nothing. OptCallback with type 3 updates the item afterwards.
     */
    private void handleThumbups(HomeAggregationEntity entity, int postion) {
        ClassGroupEntity data = (ClassGroupEntity) entity.getDataObj();
        int hadThumbUp = data.getAlready_thumbup();
        if (hadThumbUp == 0) {
            mPresenter.thumbups(entity.getBusiness_id(), new OptCallback(entity, 3, postion));
        }else if (hadThumbUp == 1) {
            com.cmcc.hbb.android.phone.parents.base.utils.SingletonToastUtils.showLongToast(R.string.already_zan);
        }
    }
    //不再关注
    private void handleNotRecerve(View view,final HomeAggregationEntity entity, final int postion) {
        // The popup is anchored at the tapped view. Confirming dismisses it before the request,
        // and OptCallback with type 6 lets the adapter drop that business type.
        final NoneReceivePop noneReceivePop=new NoneReceivePop(getContext());
        noneReceivePop.showPopupWindow(view);
        noneReceivePop.setonClickItemListener(new NoneReceivePop.onClickItemListener() {
            @Override
            public void onClickItem(View v) {
                String businessId = entity.getBusiness_id();
                String businessType = entity.getBusiness_type()+"";
                noneReceivePop.dismiss();
                mPresenter.dontAttention(entity.get_id(), businessId, businessType, new OptCallback(entity, 6, postion));
            }
        });
    }

    private void handleConfirmReceipt(HomeAggregationEntity entity, int postion) {
        //确认认收
        if (entity.getBusiness_type() == 2) {
            ClassGroupEntity data = (ClassGroupEntity) entity.getDataObj();
            mPresenter.confirmReceipts(entity.getBusiness_id(), entity.getBusiness_id(), data.getCreator_id(), new OptCallback(entity, 4, postion));
        }
    }

    private void handleItem(HomeAggregationEntity entity) {
        // Types 1 to 4 carry a ClassGroupEntity and open its detail page. Types 9 to 11 carry a
        // URLRelevantModel and open its jump URL. Other types are not opened.
        switch (entity.getBusiness_type()) {
            case 1:
            case 2:
            case 3:
            case 4: {
                ClassGroupEntity data = (ClassGroupEntity) entity.getDataObj();
                ClassGroupDetailActivity.showActivity(getContext(), data);
                break;
            }
            case 9:
            case 10:
            case 11: {
                URLRelevantModel urlRelevantModel = (URLRelevantModel) entity.getDataObj();
                PureH5Activity.showActivity(getContext(), urlRelevantModel.getJump_url(), false);
                break;
            }
            default:
                break;
        }
    }

    /**
     * Captures the user id when it is constructed. Every handler drops its result when
     * GlobalConstants.userId has changed since then. For example, if a request starts for baby A
     * and the user switches to B before it answers, A's response never reaches the list.
     */
    private class RefreshCallback implements IHomeListCallback {

        private String mUserId;

        public RefreshCallback() {
            mUserId = getCurrentUserId();
        }

        @Override
        public void onSuccess(List<HomeAggregationEntity> list) {
            if (!mUserId.equals(GlobalConstants.userId)) {
                return;
            }
            // When the VIP gate applies and the user is not VIP, the received items are not put
            // into the adapter; the open-VIP error screen shows instead.
            if (TextUtils.equals(mShowVipEntity, baby_is_show_vip)) {
                if (TextUtils.equals(mIsVipText, baby_is_user_vip)) {
                    mAdapter.replaceAll(list);
                    mLinearLayoutManager.scrollToPosition(0);
                    stickyNavLayout.setRefreshComplete();
                    mEmptyLayout.showContent();
                    // Twenty items is treated as a full page. Example: 12 items leads to
                    // waitLoadMore, while 20 leads to loadMoreFinish(false, true), which marks
                    // more pages as available.
                    if (list.size() < 20) {
                        loadMoreRecylerContainer.waitLoadMore();
                    } else {
                        loadMoreRecylerContainer.loadMoreFinish(false, true);
                    }
                } else {
                    mEmptyLayout.setErrorImgResId(R.mipmap.img_user_vip_empty_error);
                    mEmptyLayout.setErrorMessage(empty_common_not_user_vip + empty_common_vip_text);
                    mEmptyLayout.setErrorButtonText(action_common_open_vip);
                    mEmptyLayout.showError();
                    stickyNavLayout.setRefreshComplete();
                    if (list.size() < 20) {
                        loadMoreRecylerContainer.waitLoadMore();
                    } else {
                        loadMoreRecylerContainer.loadMoreFinish(false, true);
                    }
                }
            } else {

                mAdapter.replaceAll(list);
                mLinearLayoutManager.scrollToPosition(0);
                stickyNavLayout.setRefreshComplete();
                mEmptyLayout.showContent();
                if (list.size() < 20) {
                    loadMoreRecylerContainer.waitLoadMore();
                } else {
                    loadMoreRecylerContainer.loadMoreFinish(false, true);
                }
            }
        }


        @Override
        public void onRequestFailed(int errorCode) {
            if (!mUserId.equals(GlobalConstants.userId)) {
                return;
            }
            // Each branch sets the image, message and button text before showError. The button
            // action then comes from CmsErrorClickListener.
            if (errorCode == 70200001) {//没有宝宝
                mEmptyLayout.setEmptyImgResId(R.mipmap.img_baby_empty_error);
                mEmptyLayout.setErrorImgResId(R.mipmap.img_baby_empty_error);
                mEmptyLayout.setErrorMessage(empty_common_not_create_baby + "\n\n       创建宝宝后，并为宝宝关联班级，家长可以记录宝宝成长，关注宝宝在校状态，接收学校通知，查看食谱、班级圈等，家长还可以和老师交流互动            ");
                mEmptyLayout.setErrorButtonText(action_common_create_baby);
                mEmptyLayout.showError();
            } else if (errorCode == 70200002) {//没有班级
                mEmptyLayout.setEmptyImgResId(R.mipmap.img_baby_empty_error);
                mEmptyLayout.setErrorImgResId(R.mipmap.img_baby_empty_error);
                mEmptyLayout.setErrorMessage(empty_common_not_join_class);
                mEmptyLayout.setErrorButtonText(action_common_join_class);
                mEmptyLayout.showError();
            } else if (TextUtils.equals(mShowVipEntity, baby_is_show_vip) && !TextUtils.equals(mIsVipText, baby_is_user_vip)) {//不是会员用户
                mEmptyLayout.setErrorImgResId(R.mipmap.img_user_vip_empty_error);
                mEmptyLayout.setErrorMessage(empty_common_not_user_vip + empty_common_vip_text);
                mEmptyLayout.setErrorButtonText(action_common_open_vip);
                mEmptyLayout.showError();
                stickyNavLayout.setRefreshComplete();
                loadMoreRecylerContainer.loadMoreError(0, "");
            }
            // Runs for every error code, so the pull-to-refresh spinner and the load-more footer
            // always stop after a failed request.
            stickyNavLayout.setRefreshComplete();
            loadMoreRecylerContainer.loadMoreError(0, "");
        }

        @Override
        public void onFailed(Throwable e) {
            if (!mUserId.equals(GlobalConstants.userId)) {
                return;
            }
            // The exception toast, and so the network or general distinction, is only produced
            // while the fragment is visible. The error screen replaces the list only when the list
            // is empty; otherwise existing items stay.
            boolean isNetExcetion = false;
            if (mIsVisibleToUser) {
                isNetExcetion = DataExceptionUtils.showException(e);
            }
            if (mAdapter.getCount() == 0) {
                if (isNetExcetion) {
                    mEmptyLayout.setErrorMessage(getString(R.string.msg_net_exception));
                } else {
                    mEmptyLayout.setErrorMessage(getString(R.string.msg_load_data_error));
                }
                mEmptyLayout.setErrorButtonText(getString(R.string.error_button));
                mEmptyLayout.showError();
            }
            stickyNavLayout.setRefreshComplete();
            loadMoreRecylerContainer.loadMoreError(0, "");
        }

        @Override
        public void onEmpty() {
            if (!mUserId.equals(GlobalConstants.userId)) {
                return;
            }
            // Even with no items, a non-VIP user under the VIP gate sees the open-VIP prompt
            // instead of the plain empty view.
            if (TextUtils.equals(mShowVipEntity, baby_is_show_vip)) {
                if(!TextUtils.equals(mIsVipText, baby_is_user_vip)){
                    mEmptyLayout.setErrorImgResId(R.mipmap.img_user_vip_empty_error);
                    mEmptyLayout.setErrorMessage(empty_common_not_user_vip + empty_common_vip_text);
                    mEmptyLayout.setErrorButtonText(action_common_open_vip);
                    mEmptyLayout.showError();
                    stickyNavLayout.setRefreshComplete();
                }else {
                    mEmptyLayout.showEmpty();
                    stickyNavLayout.setRefreshComplete();
                }
            } else {
                mEmptyLayout.showEmpty();
                stickyNavLayout.setRefreshComplete();
            }
            stickyNavLayout.setRefreshComplete();
        }
    }

    /**
     * 加载更多回调
     */
    private class LoadMoreCallback implements IHomeListCallback {

        @Override
        public void onSuccess(List<HomeAggregationEntity> datas) {
            // Marks the footer finished with more available before appending, so every non-empty
            // page allows another load.
            loadMoreRecylerContainer.loadMoreFinish(false, true);
            mAdapter.addAll(datas);
        }

        @Override
        public void onRequestFailed(int errorCode) {

        }

        @Override
        public void onFailed(Throwable e) {
            if (mIsVisibleToUser) {
                DataExceptionUtils.showException(e);
            }
            loadMoreRecylerContainer.loadMoreError(0, "");
        }

        @Override
        public void onEmpty() {
            loadMoreRecylerContainer.loadMoreFinish(false, false);
        }
    }

    /**
     * 下拉刷新
     */
    public void refreshData() {
        RetrofitUtilsFactory
                .getRetrofit()
                .create(RetrofitApiService.class)
                .getVipData(ParentApplication.sp.getString("USERPHONE", ""))
                .enqueue(new Callback<HomeIsVipBean>() {
                    @Override
                    public void onResponse(Call<HomeIsVipBean> call, Response<HomeIsVipBean> response) {
                        // A null response or body returns without touching the flags or the list.
                        if ((response == null) || (response.body() == null)) {
                            return;
                        } else {
                            if (response.body().getCode() == 1) {
                                // Numeric values are turned into strings so they can be compared
                                // with the bound baby_is_user_vip and baby_is_show_vip strings.
                                mIsVipText = response.body().getData().getIs_vip() + "";
                                mShowVipEntity = response.body().getData().getIs_show() + "";
                                ParentApplication.edit.putString("PARENTS_CMSUSERVIPISSHOW", mShowVipEntity);
                                ParentApplication.edit.putString("PARENTS_CMSUSERVIPISVIP", mIsVipText);
                                ParentApplication.edit.commit();
                            } else {
                                mEmptyLayout.showEmpty();
                                return;
                            }
                        }
                        // The feed refresh comes after the flags are stored so RefreshCallback
                        // gates on the new values.
                        mPresenter.getRefreshDatas(new RefreshCallback());
                        setPublishBtnStatus();
                    }

                    @Override
                    public void onFailure(Call<HomeIsVipBean> call, Throwable t) {
                        mEmptyLayout.setErrorMessage(getString(R.string.msg_load_data_error));
                        mEmptyLayout.setErrorButtonText(getString(R.string.error_button));
                        mEmptyLayout.showError();
                        // These null checks cover the case where the views are already unbound
                        // when the callback arrives.
                        if (stickyNavLayout != null) {
                            stickyNavLayout.setRefreshComplete();
                        }
                        if (loadMoreRecylerContainer != null) {
                            loadMoreRecylerContainer.loadMoreError(0, "");
                        }
                    }
                });

    }

    /**
     * 加载更多
     */
    private void loadMoreData() {
        // The paging cursor is the creation time of the last item that is not a push message,
        // turned into a string.
        String lasttime = "" + mAdapter.getLastDataCreateAtExcludePushMsg();
        mPresenter.getMoreDatas(lasttime, new LoadMoreCallback());
    }

    /**
     * 获取动态配置
     *
     * @param userId
     */
    private void getDynamicData(String userId) {
        // Created once on first use and reused for later baby switches. Its subscription is bound
        // to the fragment's DESTROY event.
        if (mDynamicPresenter == null) {
            mDynamicPresenter = new DynamicPresenter(this.bindUntilEvent(FragmentEvent.DESTROY));
        }
        mDynamicPresenter.getDynamicConfigLN(userId, new DynamicConfigCallback());
    }

    /**
     * Constructing one shows the "submitting" loading dialog, and both outcomes dismiss it. Create
     * one only right before sending the request.
     */
    private class OptCallback implements IOptCallback {
        private int mOptType;
        private HomeAggregationEntity mEntity;
        private int mPostion;


        public OptCallback(HomeAggregationEntity entity, int optType, int postion) {
            mOptType = optType;
            mEntity = entity;
            mPostion = postion;
            mLoadingDialog.show(R.string.submitting);
        }

        @Override
        public void onSuccess(CommonDataResponse next) {
            // Opt types follow the handleItemEvent flags: 3 is thumbs-up, 6 is stop following, and
            // 4 is receipt confirmation, which only updates business type 2 items.
            if (mOptType == 3) {
                mAdapter.thumbupsSuccess(mEntity, mPostion);
            } else if (mOptType == 6) {
                mAdapter.notReceiveSuccess(mEntity.getBusiness_type());
            }else if (mEntity.getBusiness_type() == 2 && mOptType == 4) {
                mAdapter.confirmReceiptSuccess(mEntity, mPostion);
            }
            mLoadingDialog.dismiss();
        }

        @Override
        public void onFailed(Throwable e) {
            mLoadingDialog.dismiss();
            // showException returns whether it already told the user. If it did not, a
            // TipException with code 10200009 removes the moment from the list; any other error
            // gets a generic failure toast.
            boolean handle = DataExceptionUtils.showException(e);
            if (!handle) {
                if (e instanceof TipException && (((TipException) e).getErrorCode() == 10200009)) {//删除班级圈
                    com.cmcc.hbb.android.phone.parents.base.utils.SingletonToastUtils.showLongToast(R.string.toast_class_group_deleted);
                    deleteClassGroup((ClassGroupEntity) mEntity.getDataObj());
                } else {
                    com.cmcc.hbb.android.phone.parents.base.utils.SingletonToastUtils.showLongToast(R.string.toast_common_opt_failed);
                }
            }

        }
    }

    private String getCurrentUserId() {
        // Falls back to the global user id when no student is loaded yet.
        return mCurrentStudent == null ? GlobalConstants.userId : mCurrentStudent.getUser_id();
    }

    /**
     * After a removal leaves no data, the header is reset and the empty view replaces the list.
     */
    private void deleteClassGroup(ClassGroupEntity classGroupEntity) {
        mAdapter.deleteClassGroup(classGroupEntity);
        if (mAdapter.getDataSize() <= 0) {
            stickyNavLayout.reset();
            mEmptyLayout.showEmpty();
        }
    }

    /**
     * 删除家庭活动课程
     *
     * @param businessId
     */
    private void deleteFamilyActivity(String businessId) {
        mAdapter.deleteFamilyActivity(businessId);
        if (mAdapter.getDataSize() <= 0) {
            stickyNavLayout.reset();
            mEmptyLayout.showEmpty();
        }
    }

    /**
     * Only the first ad is used, and the container is shown only after a successful load. ivClose
     * hides it again.
     */
    private class TopAdCallback implements ITopAdCallback {
        @Override
        public void onSuccess(List<TopAdEntity> datas) {
            mTopAdEntity = datas.get(0);
            flAdContainer.setVisibility(View.VISIBLE);
            FrescoImageUtils.loadImage(sdvAd, mTopAdEntity.getImg_url());
        }
    }


    /**
     * Records at 360x480, not full screen, between 1.5 s (1500 ms) and 10 s (10 * 1000 ms), at 8
     * fps and a 600000 bitrate. The recorder is given PublishVideoActivity's class name as the
     * next screen, and publish type 2 with create task 0 is stored in that class's static fields.
     */
    public void initVideoConfig() {
        MediaRecorderConfig config = new MediaRecorderConfig.Buidler()
                .fullScreen(false)
                .smallVideoWidth(360)
                .smallVideoHeight(480)
                .recordTimeMax(10 * 1000)
                .recordTimeMin((int) (1.5 * 1000))
                .maxFrameRate(8)
                .videoBitrate(600000)
                .captureThumbnailsTime(1)
                .build();
        GlobalMediaRecorderActivity.goSmallVideoRecorder(getActivity(), PublishVideoActivity.class.getName(), config);
        PublishVideoActivity.sPublishType = 2;
        PublishVideoActivity.sPublishCreateTask = 0;
    }

    /**
     * Points the recorder cache at a "mabeijianxi" folder under the app's video cache dir. When
     * DeviceUtils.isZte() is true and the dir does not exist, "/sdcard/" in its path is replaced
     * with "/sdcard-ext/". initialize must run after the cache path is set.
     */
    public static void initSmallVideoPath(Context context) {
        File dir = CacheFileUtils.getDiskCacheDir(context, "video_file_dir");
        if (DeviceUtils.isZte()) {
            if (dir.exists()) {
                JianXiCamera.setVideoCachePath(dir + "/mabeijianxi/");
            } else {
                JianXiCamera.setVideoCachePath(dir.getPath().replace("/sdcard/", "/sdcard-ext/") + "/mabeijianxi/");
            }
        } else {
            JianXiCamera.setVideoCachePath(dir + "/mabeijianxi/");
        }

        KLog.e("启动");
        JianXiCamera.initialize(false, null);
    }

    @Keep
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void pushToRefresh(HomeFragmentRefreshEvent event) {
        // Push-driven refreshes are ignored until a student is loaded.
        if (mCurrentStudent == null){
            return;
        }
        refreshData();
    }

    @Keep
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void classGroupDataChangeed(DetailBackEntity entity) {
        // State 1 updates the moment in place and state 2 removes it. Other states are ignored.
        if (entity.getState() == 1) {
            mAdapter.updateClassGroup(entity.getClassGroupEntity());
        } else if (entity.getState() == 2) {
            deleteClassGroup(entity.getClassGroupEntity());
        }
    }

    @Keep
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void reloadData(ReloadDataEvent event) {
        // Only marks the flag; the reload itself happens in the next onFragmentVisible.
        mIsNeedReloadData = true;
    }

    @Keep
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBabyInfoUpdateed(BabyInfoUpdatedEvent event) {
        initBabyListDatas();
    }

    @Keep
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPublishMoment(PublishStatusEvent event) {
        // Refreshes for publish type 1 only once it completed and was synced to the class ("1"),
        // and for type 2 on every status event. getDatasL is used here instead of getRefreshDatas.
        boolean needSumbit = event.publish_type == 1 && event.uploadStatus == UploadProgressEvent.UPLOAD_STATUS_COMPLETE && "1".equals(event.sync_to_class);

        boolean needSubmit2 = event.publish_type == 2;

        if(needSumbit || needSubmit2) {//自动刷新
            mPresenter.getDatasL(new RefreshCallback());
        }
    }

    @Keep
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPublishMoment(UploadProgressEvent uploadProgressEvent) {
        // Type 1 publishes do not drive the progress strip; only their PublishStatusEvent matters.
        if (uploadProgressEvent.publish_type == 1) return;
        boolean isNeedChange = false;

        // On completion, the matching entry is removed and its id recorded as deleted, unless the
        // upload was a resend. A resend's entry is removed through deleteProgressData instead,
        // which also drops its placeholder from the list and shows a success toast.
        if (uploadProgressEvent.uploadStatus == UploadProgressEvent.UPLOAD_STATUS_COMPLETE) {//上传成功的就删除
            Iterator<UploadProgressEvent> iterator = mProgressDatas.values().iterator();
            outter:
            while (iterator.hasNext()) {
                UploadProgressEvent next = iterator.next();
                if (next.processingDBId == uploadProgressEvent.processingDBId) {
                    //非重发的才删除
                    if (!uploadProgressEvent.isResend) {
                        iterator.remove();
                        mDeleteProgressDatas.add(uploadProgressEvent.processingDBId);
                    }
                    // Stops at the first entry with the same DB id, since the map holds at most
                    // one entry per id.
                    break outter;
                }
            }

            if (uploadProgressEvent.isResend) {
                deleteProgressData(uploadProgressEvent.processingDBId);//删除
                com.cmcc.hbb.android.phone.parents.base.utils.SingletonToastUtils.showLongToast(R.string.toast_publish_success);

            }

            isNeedChange = true;
        } else {
            // Progress is stored unless the id is already in the deleted set. Example: id 42
            // completes and is recorded, so a late uploading event for 42 is dropped and the strip
            // does not reappear.
            if (mDeleteProgressDatas.size() == 0) {
                isNeedChange = true;
            } else {
                boolean isFind = false;
                for (Long id : mDeleteProgressDatas) {
                    if (id == uploadProgressEvent.processingDBId) {
                        isFind = true;
                        break;
                    }
                }

                if (!isFind) {
                    isNeedChange = true;
                }
            }

            if (isNeedChange) {
                this.mProgressDatas.put(uploadProgressEvent.processingDBId, uploadProgressEvent);
            }
        }

        if (isNeedChange) {
            changeUploadTips();
        }
    }

    @Keep
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDeleteUploadMoment(DeleteUploadEvent deleteUploadEvent) {
        deleteProgressData(deleteUploadEvent.processingDBId);
    }

    @Keep
    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNetworkChanged(ConnectivityStatus event) {
        KLog.d("chwnet", "网络变化了:" + event);
        // Reaching Wi-Fi retries failed uploads, including those with images or video that sendAll
        // holds back on other networks.
        if (event == ConnectivityStatus.WIFI_CONNECTED) {
            sendAll();
        }
    }

    /**
     * Collects only FAIL entries. If MomentUtils.isContainsResource reports media among them and
     * the device is not on Wi-Fi, nothing is resent. Otherwise they are resent newest first, each
     * with a resend callback that refreshes the feed on success.
     */
    private void sendAll() {
        if (mProgressDatas.size() == 0) return;

        List<ClassGroupEntity> needReSendEntities = new ArrayList<>();
        Iterator<UploadProgressEvent> iterator = mProgressDatas.values().iterator();
        while (iterator.hasNext()) {
            UploadProgressEvent next = iterator.next();
            if (next.uploadStatus == UploadProgressEvent.UPLOAD_STATUS_FAIL) {
                needReSendEntities.add(next.entity);
            }
        }

        if (MomentUtils.isContainsResource(needReSendEntities) && !NetworkUtils.isWifi(getActivity())) {
            return;
        }

        // Orders by created_at descending, so the moment created last is resent first.
        Collections.sort(needReSendEntities, new Comparator<ClassGroupEntity>() {
            @Override
            public int compare(ClassGroupEntity o1, ClassGroupEntity o2) {
                if (o1.getCreated_at() > o2.getCreated_at())
                    return -1;
                else
                    return 1;
            }
        });

        for (ClassGroupEntity needReSendEntity : needReSendEntities) {
            mClassGroupPresenter.resendMomemt(needReSendEntity.getNative_id(), new OptGroupCallback(OptGroupCallback.TYPE_RESEND, needReSendEntity));
        }
    }

    /**
     * Only the resend type is used here. Success refreshes the feed when a student is loaded, and
     * failure only reports the exception.
     */
    private class OptGroupCallback implements IClassGroupOptView {

        private static final int TYPE_RESEND = 4;
        private ClassGroupEntity mOptMomentEntity;
        private int optType;
        private int position;

        public OptGroupCallback(int optType, ClassGroupEntity entity) {
            this.optType = optType;
            mOptMomentEntity = entity;
        }

        public OptGroupCallback(int optType, int postion) {
            this.optType = optType;
            position = postion;
        }

        @Override
        public void onSuccess() {
            if (optType == TYPE_RESEND) {
                //重发成功，刷新界面
                if (mCurrentStudent != null) {
                    mPresenter.getRefreshDatas(new RefreshCallback());
                }
            }
        }

        @Override
        public void unreadMessageDataSucess(PushMessageCollection collection) {

        }

        @Override
        public void onFail(Throwable e) {
            DataExceptionUtils.showException(e);
        }
    }

    /**
     * 删除自动发送的动态
     *
     * @param processingDBId
     */
    private void deleteProgressData(long processingDBId) {
        mDeleteProgressDatas.add(processingDBId);
        mProgressDatas.remove(processingDBId);
        changeUploadTips();
        mAdapter.deleteClassGroupByNativeId(processingDBId);
        if (mAdapter.getDataSize() <= 0) {
            stickyNavLayout.reset();
            mEmptyLayout.showEmpty();
        }
    }

    /**
     * Sums bytes sent and total bytes over every entry and counts entries by status. Image
     * uploading takes priority over text uploading, and failures show only when nothing is
     * uploading. Example: 3 MB sent of 4 MB gives 75; 3.99 of 4 gives 99.75 + 0.5, truncated to
     * 100, then capped at 99.
     */
    private void changeUploadTips() {
        int size = mProgressDatas.size();
        if (size > 0) {
            rlPublish.setVisibility(View.VISIBLE);
            long progressSum = 0;
            long fileLengthSum = 0;
            int uploadFailCount = 0;
            int uploadingImageCount = 0;
            int uploadingTextCount = 0;

            for (UploadProgressEvent uploadProgressEvent : mProgressDatas.values()) {
                progressSum += uploadProgressEvent.totalProgress;
                fileLengthSum += uploadProgressEvent.totalSize;

                if (uploadProgressEvent.uploadStatus == UploadProgressEvent.UPLOAD_STATUS_FAIL) {//失败的
                    uploadFailCount++;
                }

                if (uploadProgressEvent.uploadStatus == UploadProgressEvent.UPLOAD_STATUS_IMG_UPLOADING) {//图片
                    uploadingImageCount++;
                }

                if (uploadProgressEvent.uploadStatus == UploadProgressEvent.UPLOAD_STATUS_TEXT_UPLOADING) {//文字
                    uploadingTextCount++;
                }
            }
            KLog.d("chwfff", "上传个数:"+ size);
            KLog.d("chwfff", "失败个数:"+ uploadFailCount);
            KLog.d("chwfff", "上传中的包含图片的item个数:"+ uploadingImageCount);
            KLog.d("chwfff", "上传中的纯文本个数:"+ uploadingTextCount);

            if (uploadingImageCount > 0) {//上传图片中
                int percentage = (int) (progressSum * 100f / fileLengthSum + 0.5f);

                // Capped at 99 so the bar never reads full while an upload is still running;
                // completion removes the entry instead.
                percentage = Math.min(99, percentage);

                pbPublishProgress.setProgress(percentage);
                pbPublishProgress.setProgressDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.layer_blue_progress_2dp_bg));

                String fMessage = getString(R.string.format_upload_progress_tips, percentage);
                tvPublishTip.setText(fMessage);
            } else if (uploadingTextCount > 0) {//不存在上传图片的，上传的就一定是文字了
                // Text uploads have no byte progress, so the bar is fixed at 99 with a generic
                // uploading label.
                pbPublishProgress.setProgress(99);
                pbPublishProgress.setProgressDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.layer_blue_progress_2dp_bg));

                tvPublishTip.setText(R.string.list_title_uploading);
            } else {//上传失败页面
                // A full red bar with the failure count remains until those moments are resent or
                // deleted.
                pbPublishProgress.setProgress(100);
                pbPublishProgress.setProgressDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.layer_red_progress_2dp_bg));

                tvPublishTip.setText(getString(R.string.format_upload_fail_count_tips, uploadFailCount));
            }
        } else {
            // With nothing pending, the last sticky UploadProgressEvent is removed so later sticky
            // subscribers do not receive stale progress.
            EventBus.getDefault().removeStickyEvent(UploadProgressEvent.class);
            rlPublish.setVisibility(View.GONE);
        }
    }

    void openSmallVideoPage() {

        // Needs the camera and microphone and shows a rationale first. Any throwable from the path
        // setup or the recorder launch is caught and printed, so a failure leaves the user on this
        // page.
        AndPermission.with(getActivity())
                .runtime()
                .permission(Permission.CAMERA, Permission.RECORD_AUDIO)
                .rationale(new AlbumRuntimeRationale(getString(R.string.album_permission_camera_rationale)))
                .onGranted(new Action<List<String>>() {
                    @Override
                    public void onAction(List<String> permissions) {
                        try {
                            initSmallVideoPath(getActivity());
                            initVideoConfig();
                        } catch (Throwable e) {
                            e.printStackTrace();
                        }
                    }
                })
                .onDenied(new Action<List<String>>() {
                    @Override
                    public void onAction(List<String> permissions) {
                        String permissionNames = TextUtils.join(",", Permission.transformText(getActivity(), permissions));
                        SingletonToastUtils.showLongToast(getString(R.string.album_permission_denied_tips, permissionNames));
                        if (AndPermission.hasAlwaysDeniedPermission(getActivity(), permissions)) {
                            showSettingDialog(R.string.permission_camera_denied);
                        }
                    }
                })
                .start();
    }

    /**
     * The dialog cannot be cancelled by tapping outside or back. Its settings button opens this
     * app's system details page by package URI, where denied permissions can be granted by hand.
     */
    private void showSettingDialog(@StringRes int stringRes) {
        final MaterialDialog settingDialog = new MaterialDialog(getActivity());
        settingDialog.setMessage(stringRes).
                setPositiveButton(R.string.permission_button_setting, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        settingDialog.dismiss();
                        Uri packageURI = Uri.parse("package:" + getActivity().getPackageName());
                        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, packageURI);
                        startActivity(intent);
                    }
                }).setNegativeButton(R.string.permission_button_cancel, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                settingDialog.dismiss();
            }
        }).setCanCelable(false).show();
    }
}
