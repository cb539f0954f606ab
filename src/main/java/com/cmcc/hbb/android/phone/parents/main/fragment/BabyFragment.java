/*
 * Runs the baby tab. A horizontal strip lists the parent's students plus one extra family entry at
 * the end, and the selected entry decides which child page is shown in bottomView and whether the
 * header shows one baby's details or the family summary. mFragmentMap keeps one child page per
 * user id: a timeline for each student and a recommend page under MY_FAMILY_STUDENT_ID.
 * changeFragment hides the previous page and shows or adds the next one. The fragment also tracks
 * unsent and uploading moments in mProgressDatas, filled from a database query and from EventBus
 * upload events, shows their combined progress in the publish banner, and resends failed ones
 * after loading and when Wi-Fi connects.
 */
package com.cmcc.hbb.android.phone.parents.main.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Keep;
import android.support.annotation.NonNull;
import android.support.annotation.StringRes;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.support.v4.util.ArrayMap;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindString;
import butterknife.BindView;

import com.cmcc.hbb.android.phone.common_data.ParentConstant;
import com.cmcc.hbb.android.phone.common_data.constant.GlobalConstants;
import com.cmcc.hbb.android.phone.common_data.responseentity.StudentEntity;
import com.cmcc.hbb.android.phone.common_data.utils.KLog;
import com.cmcc.hbb.android.phone.commonalbum.permission.AlbumRuntimeRationale;
import com.cmcc.hbb.android.phone.parents.ParentApplication;
import com.cmcc.hbb.android.phone.parents.R;
import com.cmcc.hbb.android.phone.parents.base.event.BabyInfoUpdatedEvent;
import com.cmcc.hbb.android.phone.parents.base.event.ParentInfoUpdatedEvent;
import com.cmcc.hbb.android.phone.parents.base.presenter.DynamicPresenter;
import com.cmcc.hbb.android.phone.parents.base.utils.DataExceptionUtils;
import com.cmcc.hbb.android.phone.parents.base.utils.SingletonToastUtils;
import com.cmcc.hbb.android.phone.parents.classmoment.presenter.ClassGroupPresenter;
import com.cmcc.hbb.android.phone.parents.classmoment.view.IClassGroupOptView;
import com.cmcc.hbb.android.phone.parents.classmoment.viewinterface.IUnSendMoments;
import com.cmcc.hbb.android.phone.parents.main.IRefreshListener;
import com.cmcc.hbb.android.phone.parents.main.IUploadCallback;
import com.cmcc.hbb.android.phone.parents.main.RefreshStickyNavLayout;
import com.cmcc.hbb.android.phone.parents.main.adapter.BabyTopBabyAdapter;
import com.cmcc.hbb.android.phone.parents.main.adapter.CommonBaseAdapter;
import com.cmcc.hbb.android.phone.parents.main.presenter.BabyPresenter;
import com.cmcc.hbb.android.phone.parents.main.util.MomentUtils;
import com.cmcc.hbb.android.phone.parents.main.util.StudentDataUtils;
import com.cmcc.hbb.android.phone.parents.main.util.video.GlobalMediaRecorderActivity;
import com.cmcc.hbb.android.phone.parents.main.viewinterface.IFamilyMemberCallback;
import com.cmcc.hbb.android.phone.parents.publish.view.activity.PublishActivity;
import com.cmcc.hbb.android.phone.parents.publish.view.activity.PublishVideoActivity;
import com.cmcc.hbb.android.phone.parents.publish.view.window.PublishActionWindow;
import com.hx.hbb.phone.filecachelibrary.filedownload.CacheFileUtils;
import com.hx.hbb.phone.hbbcommonlibrary.base.fragment.BaseHbbFragment;
import com.hx.hbb.phone.hbbcommonlibrary.event.RefreshCMSWebview;
import com.hx.hbb.phone.widget.MaterialDialog;
import com.telvavex.hbb.android.common.reactivenetwork.ConnectivityStatus;
import com.telvavex.hbb.android.common.utils.NetworkUtils;
import com.telvavex.hbb.android.common.utils.ScreenUtils;
import com.telvavex.hbb.android.common.widget.tabbar.model.TabBarItem;
import com.telvavex.hbb.android.common.widget.tabbar.viewinterface.ITabBarItemProvider;
import com.telvavex.hbb.data.classmoment.event.DeleteUploadEvent;
import com.telvavex.hbb.data.classmoment.event.PublishStatusEvent;
import com.telvavex.hbb.data.classmoment.event.UploadProgressEvent;
import com.telvavex.hbb.data.greendaodb.FamilyMemberModel;
import com.telvavex.hbb.data.main.responseentity.ClassGroupEntity;
import com.telvavex.hbb.domain.classmoment.models.PushMessageCollection;
import com.telvavex.hbb.domain.classmoment.requestentity.VideoEntity;
import com.mabeijianxi.smallvideorecord2.DeviceUtils;
import com.mabeijianxi.smallvideorecord2.JianXiCamera;
import com.mabeijianxi.smallvideorecord2.model.MediaRecorderConfig;
import com.trello.rxlifecycle.android.FragmentEvent;
import com.yanzhenjie.permission.Action;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.runtime.Permission;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;
import java.util.concurrent.CopyOnWriteArraySet;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 *
 * class descripton 宝宝圈页面
 *
 */

public class BabyFragment extends BaseHbbFragment implements ITabBarItemProvider, IUploadCallback {

    /**
     * Made-up user id given to the family entry appended to the strip. It is also the key of the
     * recommend page in mFragmentMap, so no real student may have this id, or the two pages would
     * share one slot.
     */
    private static final String MY_FAMILY_STUDENT_ID = "my_family_student_id";
    /**
     * True while the family entry is selected. selectMyFamily and selectBaby keep it matched to
     * mCurrentStudent being null or not, and bindData reads it to decide which of the two to
     * restore.
     */
    public boolean sIsInMyFamilyPage = false;
    @BindView(R.id.llMyFamily)
    LinearLayout llMyFamily;
    @BindView(R.id.tvParentName)
    TextView tvParentName;
    @BindView(R.id.tvBabyCount)
    TextView tvBabyCount;
    @BindView(R.id.tvFamilyMemberCount)
    TextView tvFamilyMemberCount;
    @BindView(R.id.tvUser_display_name)
    TextView tvUserDisplayName;
    @BindView(R.id.tvStudentAge)
    TextView tvStudentAge;
    @BindView(R.id.tvSchool_name)
    TextView tvSchoolName;
    @BindView(R.id.tvClass_name)
    TextView tvClassName;
    @BindView(R.id.llBabyInfo)
    LinearLayout llBabyInfo;
    @BindView(R.id.recyclerViewBaby)
    RecyclerView recyclerViewBaby;
    @BindView(R.id.tvTaskSign)
    TextView tvTaskSign;
    @BindView(R.id.llHealthReprots)
    LinearLayout llHealthReprots;
    @BindView(R.id.llAllergyRecords)
    LinearLayout llAllergyRecords;
    @BindView(R.id.llFamilyMemberCount)
    LinearLayout llFamilyMemberCount;
    @BindView(R.id.ivPublish)
    ImageView ivPublish;
    @BindView(R.id.stickyNavLayout)
    RefreshStickyNavLayout stickyNavLayout;
    @BindView(R.id.llCenter)
    LinearLayout llCenter;
    @BindView(R.id.bottomView)
    FrameLayout bottomView;
    @BindView(R.id.topView)
    RelativeLayout topView;
    /**
     * setPublishBtnStatus compares this string with the cached show-VIP preference.
     */
    @BindString(R.string.baby_is_show_vip)
    String baby_is_show_vip;
    /**
     * setPublishBtnStatus compares this string with the cached is-VIP preference.
     */
    @BindString(R.string.baby_is_user_vip)
    String baby_is_user_vip;
    @BindView(R.id.tvInviteFamilyMember)
    TextView tvInviteFamilyMember;
    @BindView(R.id.rlPublish)
    RelativeLayout rlPublish;
    @BindView(R.id.pbPublishProgress)
    ProgressBar pbPublishProgress;
    @BindView(R.id.tvPublishTip)
    TextView tvPublishTip;
    /**
     * Adapter for the top strip. It is created in initTopBabyList and refilled by
     * loadTopBabyListData.
     */
    private BabyTopBabyAdapter mBabyAdapter;
    /**
     * Fetches the family member list used for the member count in the header.
     */
    private BabyPresenter mBabyPresenter;

    /**
     * Publish popup. Its item positions map to actions: 0 opens the camera, 1 opens the album, 2
     * opens small-video capture. It is created in initViews, which must run before
     * registerListener attaches its item listener.
     */
    PublishActionWindow publishWindow;
    /**
     * Student whose timeline is on screen. Null means the family page is selected, and several
     * methods test for null before using it.
     */
    StudentEntity mCurrentStudent;
    /**
     * Set only when the host activity implements the scroll interface. stickyNavLayout's scroll
     * events are forwarded to it.
     */
    private RefreshStickyNavLayout.OnScrollListener mOnScrollListener;
    /**
     * Child page currently shown in bottomView. changeFragment hides it before showing the next
     * page and does nothing when asked for this same page again.
     */
    private Fragment mPreFragment;


    @Override
    protected int onLayoutInflater() {
        return R.layout.fragment_baby;
    }

    /**
     * Each call creates a new tab item with this page's icon, title and text colour and stores it
     * in mTabBarItem.
     */
    @Override
    public TabBarItem providerTabBarItem() {
        mTabBarItem = new TabBarItem(1, R.drawable.sel_tab_baby, R.string.tab_baby, R.color.sel_tabbar_text_color);
        return mTabBarItem;
    }

    private TabBarItem mTabBarItem;


    /**
     * Stores the flag under is_open_publish_popwin, and initParams reads it back. When the flag is
     * true, bindData clicks the publish button once the view is ready, so the popup opens as soon
     * as the page appears.
     */
    public static Fragment createFragment(boolean isOpenPublish) {
        BabyFragment babyFragment = new BabyFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean("is_open_publish_popwin", isOpenPublish);
        babyFragment.setArguments(bundle);
        return babyFragment;
    }

    /**
     * Keeps the activity as the scroll listener only if it implements the interface. Otherwise
     * scroll events are simply not forwarded.
     */
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        if (activity instanceof RefreshStickyNavLayout.OnScrollListener) {
            mOnScrollListener = (RefreshStickyNavLayout.OnScrollListener) activity;

        }

    }

    private boolean mIsOpenPublishPopwin;

    /**
     * getArguments() is used without a null check, so instances must be made through
     * createFragment.
     */
    @Override
    protected void initParams() {
        super.initParams();
        mIsOpenPublishPopwin = getArguments().getBoolean("is_open_publish_popwin");
    }

    /**
     * Both presenters are bound to the DESTROY lifecycle event, so their requests end with this
     * fragment. publishWindow must exist before registerListener runs.
     */
    @Override
    protected void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        publishWindow = new PublishActionWindow(getActivity());
        mBabyPresenter = new BabyPresenter(bindUntilEvent(FragmentEvent.DESTROY));
        mClassGroupPresenter = new ClassGroupPresenter(bindUntilEvent(FragmentEvent.DESTROY));
    }

    /**
     * Registers this fragment with EventBus, which onDestroy undoes, and wires the refresh,
     * scroll, click and popup listeners.
     */
    @Override
    protected void registerListener() {
        super.registerListener();
        EventBus.getDefault().register(this);
        // Pull-to-refresh goes to the child page of the current selection. With mCurrentStudent
        // null that is the recommend page. Otherwise it is the student's timeline, and the family
        // member count is reloaded as well. Either page must implement IRefreshListener.
        stickyNavLayout.setOnRefreshListener(new RefreshStickyNavLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                Fragment fragment;
                if (mCurrentStudent == null) {
                    fragment = mFragmentMap.get(MY_FAMILY_STUDENT_ID);
                } else {
                    fragment = mFragmentMap.get(mCurrentStudent.getUser_id());
                    loadFamilyMemberData();
                }
                ((IRefreshListener) fragment).onRefresh();
            }
        });
        // Passes each scroll distance on to the host activity, if it listens.
        stickyNavLayout.setOnScrollListener(new RefreshStickyNavLayout.OnScrollListener() {

            @Override
            public void onScrolled(RefreshStickyNavLayout stickyNavLayout, int dy) {
                if (mOnScrollListener != null) {
                    mOnScrollListener.onScrolled(stickyNavLayout, dy);
                }
            }
        });
        tvInviteFamilyMember.setOnClickListener(new InviteFamilyMemberClickListener(this));
        // Task check-in only shows a toast here.
        tvTaskSign.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SingletonToastUtils.showToast("任务打卡");
            }
        });
        // Health reports, allergy records, the family member count and the publish button each get
        // their own listener class, built with this fragment.
        llHealthReprots.setOnClickListener(new HealthReportsClickListener(this));

        llAllergyRecords.setOnClickListener(new AllergyRecordsClickListener(this));

        llFamilyMemberCount.setOnClickListener(new FamilyMemberClickListener(this));

        ivPublish.setOnClickListener(new BabyPublishClickListener(this));

        // Position 0 asks for camera and storage and then opens PublishActivity in camera mode.
        // Position 1 asks for storage only and opens album mode. Position 2 goes through
        // openSmallVideoPage. In every case the popup is dismissed once the chosen request has
        // been started.
        publishWindow.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (position == 0) {
                    AndPermission.with(BabyFragment.this.getActivity())
                            .runtime()
                            .permission(Permission.CAMERA, Permission.READ_EXTERNAL_STORAGE, Permission.WRITE_EXTERNAL_STORAGE)
                            .onGranted(new Action<List<String>>() {
                                @Override
                                public void onAction(List<String> permissions) {
                                    PublishActivity.showActivity(getActivity(), PublishActivity.MODE_CAMERA, 1);
                                }
                            })
                            .onDenied(new Action<List<String>>() {
                                @Override
                                public void onAction(@NonNull List<String> permissions) {
                                    // Turns the denied permission names into readable labels,
                                    // joined with commas, for the toast text.
                                    String mPermissionMessage = TextUtils.join(",", Permission.transformText(BabyFragment.this.getActivity(), permissions));
                                    com.telvavex.hbb.android.common.utils.SingletonToastUtils.showLongToast(BabyFragment.this.getString(R.string.album_permission_denied_tips, mPermissionMessage));

                                    // Only permissions the user has denied permanently lead to the
                                    // settings dialog, because the system will no longer prompt
                                    // for those.
                                    if (AndPermission.hasAlwaysDeniedPermission(BabyFragment.this.getActivity(), permissions))
                                        showSettingDialog(R.string.permission_read_write_camea);
                                }
                            })
                            .start();

                } else if (position == 1) {
                    AndPermission.with(BabyFragment.this.getActivity())
                            .runtime()
                            .permission(Permission.READ_EXTERNAL_STORAGE, Permission.WRITE_EXTERNAL_STORAGE)
                            .onGranted(new Action<List<String>>() {
                                @Override
                                public void onAction(List<String> permissions) {
                                    PublishActivity.showActivity(getActivity(), PublishActivity.MODE_ALBUM, 1);
                                }
                            })
                            .onDenied(new Action<List<String>>() {
                                @Override
                                public void onAction(@NonNull List<String> permissions) {
                                    // Same denial handling as the camera branch: a toast lists the
                                    // labels, and the settings dialog appears only for permanent
                                    // denial.
                                    String mPermissionMessage = TextUtils.join(",", Permission.transformText(BabyFragment.this.getActivity(), permissions));
                                    com.telvavex.hbb.android.common.utils.SingletonToastUtils.showLongToast(BabyFragment.this.getString(R.string.album_permission_denied_tips, mPermissionMessage));

                                    if (AndPermission.hasAlwaysDeniedPermission(BabyFragment.this.getActivity(), permissions))
                                        showSettingDialog(R.string.permission_read_write_camea);
                                }
                            })
                            .start();

                } else if (position == 2) {
                    openSmallVideoPage();
                }
                publishWindow.dismiss();
            }
        });

        // Tapping the upload banner opens the upload manager through its own listener class.
        rlPublish.setOnClickListener(new BabyUploadManagerClickListener(this));


    }

    /**
     * Loads unsent moments and resends failed ones.
     */
    private ClassGroupPresenter mClassGroupPresenter;
    /**
     * Upload state for every moment not yet confirmed sent, keyed by its local database id.
     * changeUploadTips sums it for the banner, and sendAll takes the failed entries from it. It is
     * a concurrent map, so the handlers may remove entries while looping over values() without an
     * exception.
     */
    ConcurrentMap<Long, UploadProgressEvent> mProgressDatas = new ConcurrentHashMap<>();
    /**
     * Database ids that are already completed or deleted. Later progress events for these ids are
     * dropped, so a finished upload cannot show up in the banner again.
     */
    private CopyOnWriteArraySet<Long> mDeleteProgressDatas = new CopyOnWriteArraySet<>();

    /**
     * The order matters. The unsent-moment query starts first, then mCurrentStudent is read from
     * the active parent, then the strip and child pages are built. Only after that is the baby or
     * family page selected, because selection needs the pages in mFragmentMap.
     */
    @Override
    protected void bindData() {
        super.bindData();
        // 从首页PublishActionWindow过来的立刻弹出
        if (mIsOpenPublishPopwin) {
            // post waits until ivPublish is attached to the window before clicking it. The strip
            // also gets 20 dp of extra top padding, converted to pixels.
            ivPublish.post(new Runnable() {
                @Override
                public void run() {
                    ivPublish.performClick();
                    recyclerViewBaby.setPadding(recyclerViewBaby.getLeft(), recyclerViewBaby.getTop() + ScreenUtils.dip2px(getActivity(), 20), 0, 0);
                }
            });

        }

        // 获得未发送成功的Moments
        mClassGroupPresenter.getUnSendMomentEntities(1, new UnSendMomentsCallback());
        // Seeds the selection from the parent's active student. selectMyFamily may set it back to
        // null.
        mCurrentStudent = ParentConstant.currentActiveParent.getActiveEntity();
        initTopBabyList();
        if (sIsInMyFamilyPage) {
            mBabyAdapter.selecteMyFamily();
            selectMyFamily();
        } else {
            selectBaby(mCurrentStudent);
        }
    }

    /**
     * Rebuilds the upload map from the moments stored on the device. Both collections are cleared
     * first. Then every entity with an empty server moment id is recorded as a failed upload,
     * keyed by its native id, and its user_id becomes unique_id so the owning timeline page can be
     * found later.
     */
    private class UnSendMomentsCallback implements IUnSendMoments {
        @Override
        public void onSuccess(List<ClassGroupEntity> entityList) {
            // 未发送成功的Moment
            mProgressDatas.clear();
            mDeleteProgressDatas.clear();
            for (ClassGroupEntity entity : entityList) {
                if (TextUtils.isEmpty(entity.getMoment_id())) {
                    long dbId = entity.getNative_id();
                    UploadProgressEvent publishStatusEvent = new UploadProgressEvent();
                    publishStatusEvent.processingDBId = dbId;
                    publishStatusEvent.entity = entity;
                    publishStatusEvent.uploadStatus = UploadProgressEvent.UPLOAD_STATUS_FAIL;
                    publishStatusEvent.unique_id = entity.user_id;
                    // Total bytes to send, summed from local files. Resource type 0 adds every
                    // native image, type 1 adds the video cover plus the video itself, and other
                    // types stay 0. For example, images of 300000 and 200000 bytes give a
                    // totalSize of 500000. A missing file adds 0, because File.length returns 0
                    // for it.
                    long size = 0;
                    int resourceType = entity.getResource_type();
                    if (resourceType == 0) {
                        List<String> paths = entity.getNative_images();
                        if (paths != null && paths.size() > 0) {
                            for (String path : entity.getNative_images()) {
                                File file = new File(path);
                                size = size + file.length();
                            }
                        }
                    } else if (resourceType == 1) {
                        // For resource type 1 the video entity and both of its local paths must be
                        // present, since they are used without checks.
                        VideoEntity videoEntity = entity.getVideo();
                        File file = new File(videoEntity.getLocalCoverUrl());
                        size = size + file.length();
                        file = new File(videoEntity.getLocalVideoUrl());
                        size = size + file.length();
                    }
                    publishStatusEvent.totalSize = size;
                    publishStatusEvent.totalProgress = entity.getTotalProgress();
                    mProgressDatas.put(dbId, publishStatusEvent);
                }
            }
            // The banner is refreshed before the resend starts, so the failed count appears right
            // away. sendAll may then hold everything back if Wi-Fi is required.
            changeUploadTips();
            sendAll();
        }
    }

    /**
     * Setting mCurrentStudent to null marks the family page. The header shows the parent's name
     * and the first two values from getBabyCategoryCount formatted into one string, and then the
     * recommend page is shown.
     */
    private void selectMyFamily() {
        sIsInMyFamilyPage = true;
        mCurrentStudent = null;
        tvParentName.setText(getString(R.string.format_baby_tab_page_my_family_title, ParentConstant.currentActiveParent.getParent_display_name()));
        int myBabyCount[] = StudentDataUtils.getBabyCategoryCount();
        tvBabyCount.setText(getString(R.string.format_baby_tab_page_my_family_baby_count, myBabyCount[0], myBabyCount[1]));
        showFamilyMember();
        loadParentingRecommendedData();
    }

    /**
     * Keeps sIsInMyFamilyPage and mCurrentStudent consistent before switching, because switchBaby
     * and the methods it calls read mCurrentStudent.
     */
    private void selectBaby(StudentEntity studentEntity) {
        sIsInMyFamilyPage = false;
        mCurrentStudent = studentEntity;
        switchBaby(mCurrentStudent);

    }

    /**
     * The layout manager and adapter are attached before loadTopBabyListData fills the adapter.
     * The listener's branch chooses the family page or a student.
     */
    private void initTopBabyList() {
        LinearLayoutManager manager = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
        mBabyAdapter = new BabyTopBabyAdapter(getActivity());
        recyclerViewBaby.setLayoutManager(manager);
        recyclerViewBaby.setAdapter(mBabyAdapter);
        loadTopBabyListData();
        mBabyAdapter.setOnItemOptListener(new CommonBaseAdapter.OnItemOptListener<StudentEntity>() {
            @Override
            public void onOpt(View view, StudentEntity student, int position, int type) {
                // BabyTopBabyAdapter passes the option type as the third argument, so 2 is
                // OPT_TYPE_CLICK_FAMILY_MEMBER, the appended family entry.
                if (position == 2) {
                    selectMyFamily();
                } else {
                    selectBaby(student);
                }
                // After either branch, the strip scrolls to the adapter's selected position so the
                // chosen entry stays visible.
                recyclerViewBaby.scrollToPosition(mBabyAdapter.getSelectedPos());
            }
        });
    }

    /**
     * Copies the parent's students into a new list so that adding the family entry leaves the
     * parent's list untouched. The entity objects are still shared, though, so their isSelected
     * flags change on the parent's data. On the family page no student is selected. Otherwise only
     * the student whose active flag is true is selected. The family entry is selected exactly when
     * mCurrentStudent is null.
     */
    private void loadTopBabyListData() {
        List<StudentEntity> entities = new ArrayList<>();
        entities.addAll(ParentConstant.currentActiveParent.getStudents());
        for (StudentEntity entity : entities) {
            if (mCurrentStudent == null) {
                entity.isSelected = false;
            } else
                entity.isSelected = entity.getActive() != null && entity.getActive();
        }
        StudentEntity studentEntity = new StudentEntity();
        studentEntity.setUser_id(MY_FAMILY_STUDENT_ID);
        studentEntity.isSelected = (mCurrentStudent == null);
        entities.add(studentEntity);
        // Pages are created before the adapter is refilled, so any entry the user taps already has
        // a page in mFragmentMap.
        initFragments(entities);
        mBabyAdapter.replaceAll(entities);
    }

    /**
     * One child page per user id. Entries are only ever added, so a page keeps its state when the
     * strip is rebuilt.
     */
    private Map<String, Fragment> mFragmentMap = new ArrayMap<>();

    /**
     * Keys are trimmed user ids, but loadTimelineData, onPublishMoment and deleteProgressData look
     * pages up with the raw id. Both forms must therefore be equal, which holds when ids carry no
     * spaces at either end.
     */
    private void initFragments(List<StudentEntity> entities) {
        for (StudentEntity studentEntity : entities) {
            Fragment fragment = mFragmentMap.get(studentEntity.getUser_id().trim());
            if (fragment == null) {
                // The family entry gets the recommend page. Each student gets a timeline page.
                // Both are given stickyNavLayout as the root view that scrolls.
                if (studentEntity.getUser_id().trim().equals(MY_FAMILY_STUDENT_ID)) {
                    fragment = new RecommendFragment();
                    RecommendFragment f = (RecommendFragment) fragment;
                    f.setScrollRootView(stickyNavLayout);
                } else {
                    fragment = new BabyGrowupTimelineFragment();
                    BabyGrowupTimelineFragment babyGrowupTimelineFragment = (BabyGrowupTimelineFragment) fragment;
                    babyGrowupTimelineFragment.setScrollRootView(stickyNavLayout);
                }
                mFragmentMap.put(studentEntity.getUser_id().trim(), fragment);
            }
            // The family entry has no student data to pass on. Every other page, including reused
            // ones, gets its id and display name again on each call, so a renamed baby shows the
            // new name.
            if (studentEntity.getUser_id().trim().equals(MY_FAMILY_STUDENT_ID)) {
                continue;
            }
            ((BabyGrowupTimelineFragment) fragment).setStudentIdAndName(studentEntity.getUser_id(), studentEntity.getUser_display_name());
        }
    }

    // 调用切换接口,展示宝宝数据
    private void switchBaby(StudentEntity student) {
        // 切换接接口不允许切换自己名下的宝宝
        if (!GlobalConstants.userId.equals(student.getUser_id())) {
            // Runs only for a student whose id differs from the logged-in user id. It switches the
            // active baby, fetches that baby's dynamic configuration and posts an event asking CMS
            // web views to refresh. loadData runs in both cases.
            StudentDataUtils.switchBaby(student);
            getDynamicData(student.getUser_id());

            EventBus.getDefault().post(new RefreshCMSWebview(true));
        }
        loadData(student);
    }


    /**
     * Cached is-VIP preference, read again each time the page becomes visible.
     */
    private String mIsVipText;
    /**
     * Cached show-VIP preference, read again each time the page becomes visible.
     */
    private String mShowVipEntity;

    /**
     * Reloads both VIP preferences. Then, when a baby other than the logged-in user is selected,
     * it resyncs the selection with the parent's active entity: every flag is cleared, the active
     * entity is marked, the strip redraws, and the header, page and member count reload.
     */
    @Override
    public void onFragmentVisible() {
        super.onFragmentVisible();
        mShowVipEntity = ParentApplication.sp.getString("PARENTS_CMSUSERVIPISSHOW", "");
        mIsVipText = ParentApplication.sp.getString("PARENTS_CMSUSERVIPISVIP", "");

        if (mCurrentStudent != null) {
            if (!GlobalConstants.userId.equals(mCurrentStudent.getUser_id())) {
                for (StudentEntity entity : ParentConstant.currentActiveParent.getStudents()) {
                    entity.isSelected = false;

                }
                mCurrentStudent = ParentConstant.currentActiveParent.getActiveEntity();

                // getActiveEntity must not return null here, because its result is used directly.
                mCurrentStudent.isSelected = true;
                mBabyAdapter.notifyDataSetChanged();
                loadData(mCurrentStudent);
            }
        }
        setPublishBtnStatus();

        // Guarded because mBabyAdapter exists only after initTopBabyList has run in bindData.
        if (mBabyAdapter != null) {
            recyclerViewBaby.scrollToPosition(mBabyAdapter.getSelectedPos());
        }

    }

    /**
     * The button is hidden only when the show-VIP preference equals baby_is_show_vip and the
     * is-VIP preference differs from baby_is_user_vip. Every other combination shows it. The
     * method returns early when the views are not bound.
     */
    private void setPublishBtnStatus() {
        if (ivPublish == null) {
            return;
        }
        if (TextUtils.equals(mShowVipEntity, baby_is_show_vip)) {
            if (!TextUtils.equals(mIsVipText, baby_is_user_vip)) {
                ivPublish.setVisibility(View.GONE);
            } else {
                ivPublish.setVisibility(View.VISIBLE);
            }
        } else {
            ivPublish.setVisibility(View.VISIBLE);
        }
    }


    /**
     * A null student is ignored. Otherwise it refreshes the three things tied to one student: the
     * header, the timeline page and the family member count.
     */
    private void loadData(StudentEntity student) {
        if (student == null)
            return;

        showTopViewByStudent(student);
        loadTimelineData(student);

        loadFamilyMemberData();
    }

    // 从服务器拿过来下行数据,服务器没有就用默认数据
    private void getDynamicData(String studentId) {
        // Created on first use and bound to DESTROY, like the other presenters.
        if (mDynamicPresenter == null) {
            mDynamicPresenter = new DynamicPresenter(bindUntilEvent(FragmentEvent.DESTROY));
        }
        mDynamicPresenter.getDynamicConfigLN(studentId, null);
    }

    /**
     * Shows the baby header and hides the family one first, then fills in the name, the age
     * computed from the birthday and the school details.
     */
    private void showTopViewByStudent(StudentEntity entity) {
        showBabyInfo(entity);

        tvUserDisplayName.setText(entity.getUser_display_name());
        tvStudentAge.setText(StudentDataUtils.getComputeAge(entity.getBirthday()));
        // A student who has not joined a class gets a join-class prompt in the school field, and
        // the class name is hidden.
        if (StudentDataUtils.isAlreadyJoinClass(entity)) {
            tvSchoolName.setText(entity.getSchool_name());
            tvClassName.setText(entity.getClass_name());
            tvClassName.setVisibility(View.VISIBLE);
        } else {
            tvSchoolName.setText(R.string.page_baby_join_class_tips);
            tvClassName.setVisibility(View.GONE);

        }
    }

    /**
     * The invite-family-member button appears only for babies that StudentDataUtils treats as the
     * main account's babies.
     */
    private void showBabyInfo(StudentEntity entity) {
        llBabyInfo.setVisibility(View.VISIBLE);
        llMyFamily.setVisibility(View.GONE);
        if (StudentDataUtils.isMainAccountBaby(entity)) {
            tvInviteFamilyMember.setVisibility(View.VISIBLE);
        } else {
            tvInviteFamilyMember.setVisibility(View.GONE);
        }
    }

    private void showFamilyMember() {
        llMyFamily.setVisibility(View.VISIBLE);
        llBabyInfo.setVisibility(View.GONE);
    }

    private DynamicPresenter mDynamicPresenter;

    /**
     * Shows the page stored for the student's user id. changeFragment does nothing if no page
     * exists for it.
     */
    private void loadTimelineData(StudentEntity student) {
        Fragment fragment = mFragmentMap.get(student.getUser_id());
        changeFragment(fragment);
    }

    /**
     * Skipped on the family page. The callback keeps the requested id, so a late reply for a baby
     * that is no longer selected is dropped in onSuccess.
     */
    private void loadFamilyMemberData() {
        // 获得家庭成员和人数
        if (mCurrentStudent != null) {
            mBabyPresenter.getFamilyMembersLN(mCurrentStudent.getUser_id(),
                    new FamilyMemberCallback(mCurrentStudent.getUser_id()));
        }
    }

    /**
     * Shows the recommend page stored under MY_FAMILY_STUDENT_ID.
     */
    private void loadParentingRecommendedData() {
        Fragment fragment = mFragmentMap.get(MY_FAMILY_STUDENT_ID);
        changeFragment(fragment);
    }


    /**
     * Does nothing for null or for the page already shown. Otherwise one transaction hides the
     * previous page and shows the target, adding it to bottomView the first time, so pages keep
     * their state instead of being rebuilt. onChangeView is called right after commit, which only
     * schedules the transaction. Every page passed in must implement IRefreshListener.
     */
    private void changeFragment(Fragment fragment) {

        if (fragment != null) {
            if (mPreFragment == null || mPreFragment != fragment) {
                FragmentTransaction ft = getChildFragmentManager().beginTransaction();
                if (mPreFragment != null) {
                    ft.hide(mPreFragment);
                }

                if (fragment.isAdded()) {
                    ft.show(fragment);
                } else {
                    ft.add(R.id.bottomView, fragment);
                }
                mPreFragment = fragment;
                ft.commit();
                IRefreshListener iRefreshListener = (IRefreshListener) fragment;
                iRefreshListener.onChangeView();

            }
        }
    }


    /**
     * Builds the recorder settings and opens the recorder, with PublishVideoActivity named as the
     * next screen. Then it sets two static fields on PublishVideoActivity to 1 and 0.
     */
    public void initVideoConfig() {
        MediaRecorderConfig config = new MediaRecorderConfig.Buidler()
                .fullScreen(false)
                .smallVideoWidth(360)
                .smallVideoHeight(480)
                .recordTimeMax(10000)
                .recordTimeMin(1500)
                .maxFrameRate(8)
                .videoBitrate(600000)
                .captureThumbnailsTime(1)
                .build();
        GlobalMediaRecorderActivity.goSmallVideoRecorder(getActivity(), PublishVideoActivity.class.getName(), config);

        // 设置为视频类型类型
        PublishVideoActivity.sPublishType = 1;
        PublishVideoActivity.sPublishCreateTask = 0;

    }

    /**
     * Chooses the recorder's cache folder inside the app's disk cache directory, with a fixed
     * subfolder added. Normally the folder path is used as it is. When DeviceUtils.isZte() is true
     * and the folder does not exist, /sdcard/ in the path is replaced by /sdcard-ext/. The camera
     * library is initialised afterwards. The method is static and uses only the context passed in.
     */
    public static void initSmallVideoPath(Context context) {
        File folder = CacheFileUtils.getDiskCacheDir(context, "video_file_dir");
        if (DeviceUtils.isZte()) {
            if (folder.exists()) {
                JianXiCamera.setVideoCachePath(folder + "/mabeijianxi/");
            } else {
                JianXiCamera.setVideoCachePath(folder.getPath().replace("/sdcard/", "/sdcard-ext/") + "/mabeijianxi/");
            }
        } else {
            JianXiCamera.setVideoCachePath(folder + "/mabeijianxi/");
        }
        com.telvavex.hbb.android.common.utils.KLog.e("启动");
        // 初始化拍摄,最好放到application做
        JianXiCamera.initialize(false, null);
    }

    /**
     * 获得家庭成员数
     */
    private class FamilyMemberCallback implements IFamilyMemberCallback {
        /**
         * Student id the request was made for. onSuccess compares it with the current selection.
         */
        private String mStudentId;

        public FamilyMemberCallback(String studentId) {
            mStudentId = studentId;
        }

        @Override
        public void onSuccess(List<FamilyMemberModel> entityList) {
            // Updates the count only if the same baby is still selected, so a reply that arrives
            // after switching to the family page or another baby leaves the header alone.
            if (mCurrentStudent != null && mCurrentStudent.getUser_id().equals(mStudentId))
                tvFamilyMemberCount.setText(getString(R.string.format_baby_family_member_count, entityList.size()));
        }

        /**
         * A failure leaves the count that is already shown unchanged.
         */
        @Override
        public void onFailed(Throwable e) {

        }

        /**
         * An empty reply also leaves the count unchanged.
         */
        @Override
        public void onEmpty() {

        }
    }


    /**
     * Rewrites the family title from the parent's current display name, even while the family
     * header is hidden, so the title is already right when the family page is next shown.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    @Keep
    public void onParentInfoUpdateed(ParentInfoUpdatedEvent event) {
        // 家长名称修改时候跟新数据
        tvParentName.setText(getString(R.string.format_baby_tab_page_my_family_title, ParentConstant.currentActiveParent.getParent_display_name()));
    }

    /**
     * First rebuilds the strip and adds pages for any new babies. Then, only if the updated baby
     * is the one on screen, it rereads the current student from the parent's active entity and
     * redraws the header.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    @Keep
    public void onBabyInfoUpdateed(BabyInfoUpdatedEvent event) {
        // 绑定宝宝后,对应宝宝的信息更新;
        loadTopBabyListData();
        // The event's entity must carry a user id, because it is compared without a null check.
        StudentEntity entity = event.mEntity;
        if (mCurrentStudent != null && entity.getUser_id().equals(mCurrentStudent.getUser_id())) {
            mCurrentStudent = ParentConstant.currentActiveParent.getActiveEntity();
            showTopViewByStudent(mCurrentStudent);
        }

    }

    /**
     * Asks the page keyed by the event's unique_id to refresh its local data once the event counts
     * as finished. publish_type 2 counts only with a complete upload status, while publish_type 1
     * always counts. A page must exist under that id.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    @Keep
    public void onPublishMoment(PublishStatusEvent event) {
        boolean isFinish1 = event.publish_type == 2
                && event.uploadStatus == UploadProgressEvent.UPLOAD_STATUS_COMPLETE;
        boolean isFinish2 = event.publish_type == 1;
        if (isFinish1 || isFinish2) {
            String unique_id = event.unique_id;
            Fragment mTimelineFragment = mFragmentMap.get(unique_id);
            IRefreshListener refreshListener = (IRefreshListener) mTimelineFragment;
            refreshListener.onRefreshLocal();
        }
    }


    /**
     * Events with publish_type 2 are ignored. A complete event that is not a resend removes its
     * entry and marks the id finished. A complete resend goes through deleteProgressData, which
     * also tells the page to drop the row, and then shows a success toast. Any other status
     * overwrites the entry for its id, unless that id is already finished.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    @Keep
    public void onPublishMoment(UploadProgressEvent event) {
        if (event.publish_type == 2) {
            return;
        }
        if (event.uploadStatus == UploadProgressEvent.UPLOAD_STATUS_COMPLETE) {
            for (UploadProgressEvent event1 : mProgressDatas.values()) {
                if (event1.processingDBId == event.processingDBId) {
                    if (!event.isResend) {
                        mProgressDatas.remove(event1.processingDBId);
                        mDeleteProgressDatas.add(event.processingDBId);
                    }
                    break;
                }
            }
            if (event.isResend) {
                deleteProgressData(event.processingDBId);
                SingletonToastUtils.showLongToast(R.string.toast_publish_success);
            }

        } else {
            // dbId is a Long and processingDBId a long, so == unboxes dbId and compares the
            // values, not the references.
            for (Long dbId : mDeleteProgressDatas) {
                if (dbId == event.processingDBId) {
                    return;
                }
            }
            mProgressDatas.put(event.processingDBId, event);
        }
        changeUploadTips();
    }

    // 监听被删除的uploadEvent事件
    @Subscribe(threadMode = ThreadMode.MAIN)
    @Keep
    public void onDeleteUploadMoment(DeleteUploadEvent event) {
        deleteProgressData(event.processingDBId);
    }

    /**
     * Only a Wi-Fi connection starts a resend. Every other status change is just logged.
     */
    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    @Keep
    public void onNetworkChanged(ConnectivityStatus status) {
        KLog.d("chwnet", "网络变化了:" + status);
        if (status == ConnectivityStatus.WIFI_CONNECTED) {
            // 普通WIFI自动加载
            sendAll();
        }
    }

    /**
     * Collects only the failed entries. If any of them contains media according to
     * MomentUtils.isContainsResource and the device is not on Wi-Fi, nothing is sent, so text-only
     * failures wait in that case too.
     */
    private void sendAll() {
        if (mProgressDatas.size() == 0) {
            return;
        }
        List<ClassGroupEntity> listToExec = new ArrayList<>();
        for (UploadProgressEvent event : mProgressDatas.values()) {
            if (event.uploadStatus == UploadProgressEvent.UPLOAD_STATUS_FAIL) {
                listToExec.add(event.entity);
            }
        }
        if (MomentUtils.isContainsResource(listToExec) && !NetworkUtils.isWifi(getActivity())) {
            return;
        }

        // 降序排列一下
        Collections.sort(listToExec, new Comparator<ClassGroupEntity>() {
            @Override
            public int compare(ClassGroupEntity o1, ClassGroupEntity o2) {
                if (o1.getCreated_at() > o2.getCreated_at()) {
                    return -1;
                }
                return 1;
            }
        });

        // Each resend gets its own callback. When a resend succeeds, that callback reloads the
        // timeline of the currently selected baby.
        for (ClassGroupEntity entity : listToExec) {
            mClassGroupPresenter.resendMomemt(entity.getNative_id(), new OptGroupCallback(OptGroupCallback.TYPE_RESEND, entity));
        }
    }

    /**
     * Needs an entry for the id in mProgressDatas, because its unique_id selects the page to
     * update. The id is marked finished before it is removed, the banner is refreshed, and the
     * page deletes its row for that database id.
     */
    private void deleteProgressData(long processingDBId) {
        UploadProgressEvent event1 = mProgressDatas.get(processingDBId);
        String id = event1.unique_id;
        mDeleteProgressDatas.add(processingDBId);
        mProgressDatas.remove(processingDBId);
        changeUploadTips();
        Fragment fragment = mFragmentMap.get(id);
        IRefreshListener refreshListener = (IRefreshListener) fragment;
        refreshListener.delData(processingDBId);
    }

    /**
     * Banner priority works like this. If any image upload is in progress, the banner shows summed
     * progress over summed size as a rounded percentage, capped at 99. Otherwise, if any text
     * upload is running, the bar sits at 99 with an uploading label. Otherwise the bar is full and
     * red, and the text gives failSize. With no entries at all, the banner hides and the sticky
     * UploadProgressEvent is removed.
     */
    private void changeUploadTips() {
        int size = mProgressDatas.size();
        if (size > 0) {
            rlPublish.setVisibility(View.VISIBLE);
            long allProgress = 0;
            long allSize = 0;
            int failSize = 0;
            int imageSize = 0;
            int textSize = 0;
            for (UploadProgressEvent event : mProgressDatas.values()) {
                allProgress = allProgress + event.totalProgress;
                allSize = allSize + event.totalSize;
                if (event.uploadStatus == UploadProgressEvent.UPLOAD_STATUS_FAIL) {
                    failSize++;
                }
                if (event.uploadStatus == UploadProgressEvent.UPLOAD_STATUS_IMG_UPLOADING) {
                    imageSize++;
                }
                if (event.uploadStatus == UploadProgressEvent.UPLOAD_STATUS_TEXT_UPLOADING) {
                    textSize++;
                }
            }
            KLog.d("chwfff", "上传个数:" + size);
            KLog.d("chwfff", "失败个数:" + failSize);
            KLog.d("chwfff", "上传中的包含图片的item个数:" + imageSize);
            KLog.d("chwfff", "上传中的纯文本个数:" + textSize);

            if (imageSize > 0) {
                // Adding 0.5 before the int cast rounds to the nearest whole number. Progress 450
                // of 1000 gives 45.0 + 0.5 = 45.5, which becomes 45. Progress 999 of 1000 gives
                // 100.4, which becomes 100 and is then capped to 99.
                int progerss = (int) (allProgress * 100.0f / allSize + 0.5f);
                progerss = Math.min(99, progerss);
                pbPublishProgress.setProgress(progerss);
                pbPublishProgress.setProgressDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.layer_blue_progress_2dp_bg));
                String progressStr = getString(R.string.format_upload_progress_tips, progerss);
                tvPublishTip.setText(progressStr);
            } else if (textSize > 0) {
                pbPublishProgress.setProgress(99);
                pbPublishProgress.setProgressDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.layer_blue_progress_2dp_bg));
                tvPublishTip.setText(R.string.list_title_uploading);
            } else {
                pbPublishProgress.setProgress(100);
                pbPublishProgress.setProgressDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.layer_red_progress_2dp_bg));
                tvPublishTip.setText(getString(R.string.format_upload_fail_count_tips, failSize));
            }
        } else {
            EventBus.getDefault().removeStickyEvent(UploadProgressEvent.class);
            rlPublish.setVisibility(View.GONE);
        }
    }

    /**
     * IUploadCallback lookup of the tracked state for one local id. It returns null when the id is
     * not in mProgressDatas.
     */
    @Override
    public UploadProgressEvent getUploadStatus(long processingDBId) {
        return mProgressDatas.get(processingDBId);
    }

    /**
     * Unregisters from EventBus before the base teardown, matching the register call in
     * registerListener.
     */
    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * 生活圈发布动态部分回调
     */
    private class OptGroupCallback implements IClassGroupOptView {

        /**
         * Decides what onSuccess does. Only TYPE_RESEND has an effect here.
         */
        private int optType;
        private int position;
        /**
         * Moment being resent, set by the resend constructor.
         */
        private ClassGroupEntity mOptMomentEntity;
        /**
         * Value that sendAll passes in as the resend type.
         */
        private static final int TYPE_RESEND = 4;

        // 重新发送
        public OptGroupCallback(int optType, ClassGroupEntity entity) {
            this.optType = optType;
            this.mOptMomentEntity = entity;
        }

        public OptGroupCallback(int optType, int position) {
            this.optType = optType;
            this.position = position;
        }

        /**
         * After a resend succeeds, the selected baby's page is shown again through
         * loadTimelineData. On the family page nothing happens.
         */
        @Override
        public void onSuccess() {
            if (optType == TYPE_RESEND) {
                if (mCurrentStudent != null)
                    loadTimelineData(mCurrentStudent);
            }
        }

        @Override
        public void onFail(Throwable e) {
            // Errors are shown through DataExceptionUtils. The upload state itself is updated by
            // the upload events, not here.
            DataExceptionUtils.showException(e);
        }

        @Override
        public void unreadMessageDataSucess(PushMessageCollection entityList) {

        }
    }


    /**
     * Asks for camera and audio, showing a rationale first. Once granted, it sets up the cache
     * path and opens the recorder. Any Throwable from that setup is caught and printed, so a setup
     * failure does not crash the page.
     */
    void openSmallVideoPage() {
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
                    public void onAction(@NonNull List<String> permissions) {
                        String mPermissionMessage = TextUtils.join(",", Permission.transformText(getActivity(), permissions));
                        com.telvavex.hbb.android.common.utils.SingletonToastUtils.showLongToast(getString(R.string.album_permission_denied_tips, mPermissionMessage));

                        // Permanent denial leads to the settings dialog with the camera-specific
                        // message.
                        if (AndPermission.hasAlwaysDeniedPermission(getActivity(), permissions))
                            showSettingDialog(R.string.permission_camera_denied);
                    }
                })
                .start();

    }

    /**
     * The dialog cannot be cancelled, so the user must press either settings or cancel. Each
     * button listener receives this fragment and the dialog.
     */
    private void showSettingDialog(@StringRes int messageId) {
        MaterialDialog dialog = new MaterialDialog(getActivity());
        dialog.setMessage(messageId)
                .setPositiveButton(R.string.permission_button_setting, new BabyPermissionSettingClickListener(this, dialog))
                .setNegativeButton(R.string.permission_button_cancel, new BabyPermissionCancelClickListener(this, dialog))
                .setCanCelable(false)
                .show();
    }

}
