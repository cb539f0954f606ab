/*
 * Shows the class page: one scrolling list made of a header adapter and a four-column grid of
 * feature entrances, with a title bar that shows text once the list has scrolled. initViews
 * creates both adapters and stacks them in one DelegateAdapter. registerListener wires the back
 * button, the scroll listener and the entrance click handler, and bindData fills the grid. The
 * grid entries and the click handler share an integer type: bindClassStageEntranceData decides
 * which types appear from the dynamic config, and the click handler either handles a type itself
 * or falls through to analytics plus ARouter navigation. registerListener and bindData both use
 * mClassStageEntranceAdapter, so they depend on initViews having run first.
 */
package com.cmcc.hbb.android.phone.parents.main.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.alibaba.android.vlayout.layout.GridLayoutHelper;
import com.alibaba.android.vlayout.layout.SingleLayoutHelper;
import com.cmcc.hbb.android.phone.common_data.ParentConstant;
import com.cmcc.hbb.android.phone.common_data.constant.GlobalConstants;
import com.cmcc.hbb.android.phone.common_data.constant.UrlConstants;
import com.cmcc.hbb.android.phone.common_data.responseentity.StudentEntity;
import com.cmcc.hbb.android.phone.parents.R;
import com.cmcc.hbb.android.phone.parents.base.activity.BaseParentsActivity;
import com.cmcc.hbb.android.phone.parents.base.presenter.DynamicPresenter;
import com.cmcc.hbb.android.phone.parents.find.view.activity.PureH5Activity;
import com.cmcc.hbb.android.phone.parents.find.view.activity.WebH5Activity;
import com.cmcc.hbb.android.phone.parents.homecontactbook.activity.HomeContactBookActivity;
import com.cmcc.hbb.android.phone.parents.main.adapter.ClassStageEntranceAdapter;
import com.cmcc.hbb.android.phone.parents.main.adapter.ClassTopAdapter;
import com.cmcc.hbb.android.phone.parents.main.model.ClassEntranceEntity;
import com.cmcc.hbb.android.phone.parents.main.util.CommonUrlUtils;
import com.cmcc.hbb.android.phone.parents.main.util.StudentDataUtils;
import com.cmcc.hbb.android.phone.parents.main.util.umeng.UmengEventUtils;
import com.hx.hbb.phone.widget.ColorTitleBar;

import java.util.ArrayList;
import java.util.List;

/**
 * ARouter resolves "/baby/class" to this screen; showActivity opens the same screen with an
 * explicit Intent.
 */
@Route(path = "/baby/class")
public class ClassActivity extends BaseParentsActivity {


    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    @BindView(R.id.titleBar)
    ColorTitleBar titleBar;

    /**
     * Single-item header adapter created in initClassTop; it is added first to the
     * DelegateAdapter, so it sits above the grid.
     */
    private ClassTopAdapter mClassTopAdapter;

    /**
     * Entrance grid adapter: created in initClassStageEntrance, given a listener in
     * registerListener and filled in bindClassStageEntranceData, so it must exist before either of
     * the last two runs.
     */
    private ClassStageEntranceAdapter mClassStageEntranceAdapter;


    /**
     * 跳转这个界面
     *
     * @param context
     */
    public static void showActivity(Context context) {
        // Plain explicit Intent with no extras; nothing on this screen reads intent data.
        Intent intent = new Intent(context, ClassActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected int onLayoutInflater() {
        return R.layout.activity_class;
    }


    @Override
    protected void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);

        // VirtualLayoutManager lets each sub-adapter bring its own LayoutHelper, which is how a
        // single header block and a 4-column grid share one RecyclerView.
        VirtualLayoutManager layoutManager = new VirtualLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);

        // The DelegateAdapter is built on the same layout manager the RecyclerView uses, so the
        // sub-adapters' LayoutHelpers drive that manager.
        DelegateAdapter delegateAdapter = new DelegateAdapter(layoutManager, false);
        recyclerView.setAdapter(delegateAdapter);

        // These assign the two adapter fields, so they must run before the addAdapter calls below.
        initClassTop();
        initClassStageEntrance();

        // Add order is display order: the header comes before the entrance grid.
        delegateAdapter.addAdapter(mClassTopAdapter);
        delegateAdapter.addAdapter(mClassStageEntranceAdapter);
    }


    /**
     * Running sum of vertical scroll deltas since the list was created; only the scroll listener
     * reads or changes it, and scrolling back up subtracts from it.
     */
    private int overallXScroll = 0;

    @Override
    protected void registerListener() {
        super.registerListener();
        titleBar.setOnItemClickListener(new ColorTitleBar.OnItemClickListener() {
            @Override
            public void onItemClick(ColorTitleBar titleBar, int pos) {
                // Only the left layout of the title bar is handled; clicks on other title bar
                // items do nothing.
                if (pos == R.id.left_layout) {
                    finish();
                }
            }
        });

        // 滚动超过标题栏高度的三分之一时显示班级名称
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // dy is positive when content moves up, so the sum tracks how far the list is from
                // its top.
                overallXScroll += dy;

                // Integer division sets the threshold: with a 150 px bar the class name appears at
                // 50 px of scroll and is cleared below that. The height check keeps the title
                // empty before layout, when getHeight is 0 and 0 >= 0 would otherwise show the
                // name at rest.
                if (titleBar.getHeight() > 0 && overallXScroll >= (titleBar.getHeight() / 3)) {
                    titleBar.setTitle(GlobalConstants.className);
                } else {
                    titleBar.setTitle("");
                }
            }
        });

        // mIconType is compared against the same numbers passed as the first ClassEntranceEntity
        // argument in bindClassStageEntranceData, so a new entry type needs a branch here only
        // when it should not just log and navigate.
        mClassStageEntranceAdapter.setOnItemOptListener(new ClassStageEntranceAdapter.OnItemOptListener() {
            // Branches ending in return handle the click fully. When a gate check fails, or type
            // 17 has no strategy, control falls through to the shared step that logs uMengUrl and
            // navigates with ARouter to entranceUri; types with no branch, such as 2 or 6, go
            // straight there.
            @Override
            public void onOpt(ClassEntranceEntity entranceEntity, int mIconType) {

                /** 控制点击处理 **/
                if (mIconType == 7) {
                    //考勤
                    if (DynamicPresenter.funControllMineNotNull() &&
                            GlobalConstants.parentDynamicConfigEntity.getMine().getAttendance() != null &&
                            DynamicPresenter.functionControll(GlobalConstants.parentDynamicConfigEntity.getMine().getAttendance().getStrategy(), ClassActivity.this)) {
                        // The && chain reads getMine() only after funControllMineNotNull
                        // succeeded; a true result from functionControll stops the click here, a
                        // false one falls through to the shared navigation.
                        return;
                    }
                } else if (mIconType == 5) {
                    //摄像头监控
                    if (DynamicPresenter.funControllMineNotNull() &&
                            GlobalConstants.parentDynamicConfigEntity.getMine().getVideo_monitor() != null &&
                            DynamicPresenter.functionControll(GlobalConstants.parentDynamicConfigEntity.getMine().getVideo_monitor().getStrategy(), ClassActivity.this)) {
                        // Same gate using the video monitor strategy; a false result falls through
                        // to the shared step.
                        return;
                    }
                } else if (mIconType == 14) {
                    // The entry built with 14 passes an empty string where most entries pass a
                    // path; this branch always returns, so that empty value never reaches ARouter.
                    String czdaUrl = UrlConstants.getParentCzdaEndpoint();
                    UmengEventUtils.onEvent(ClassActivity.this, entranceEntity.uMengUrl);
                    WebH5Activity.showWebActivity(ClassActivity.this, czdaUrl);
                    return;
                } else if (mIconType == 9) {
                    // Like the other branches, this one checks funControllMineNotNull and
                    // getHealthy_children before reading the strategy.
                    if (DynamicPresenter.funControllMineNotNull()
                            && GlobalConstants.parentDynamicConfigEntity.getMine().getHealthy_children() != null
                            && GlobalConstants.parentDynamicConfigEntity.getMine().getHealthy_children().getStrategy() != null
                            && !TextUtils.isEmpty(GlobalConstants.parentDynamicConfigEntity.getMine().getHealthy_children().getStrategy().getRedirect_to())) {
                        // The entry built with 9 also passes an empty string; the branch returns
                        // whether or not a redirect is configured, so without redirect_to the
                        // click does nothing, not even the analytics event.
                        UmengEventUtils.onEvent(ClassActivity.this, entranceEntity.uMengUrl);
                        // The opened URL comes from CommonUrlUtils, not from redirect_to;
                        // redirect_to only has to be non-empty for the page to open.
                        PureH5Activity.showActivity(ClassActivity.this,
                                CommonUrlUtils.getHealthChildrenUrl(), false);
                    }
                    return;

                } else if (mIconType == 12) {
                    //行为记录
                    if (DynamicPresenter.funControllMineNotNull() &&
                            GlobalConstants.parentDynamicConfigEntity.getMine().getBehavior_records_view() != null &&
                            DynamicPresenter.functionControll(GlobalConstants.parentDynamicConfigEntity.getMine().getBehavior_records_view().getStrategy(), ClassActivity.this)) {
                        // Same gate using the behavior records strategy; false falls through to
                        // the shared step.
                        return;
                    }
                } else if (mIconType == 10) {
                    //校长信箱
                    if (DynamicPresenter.funControllMineNotNull() &&
                            GlobalConstants.parentDynamicConfigEntity.getMine().getPrincipal_mailbox() != null &&
                            DynamicPresenter.functionControll(GlobalConstants.parentDynamicConfigEntity.getMine().getPrincipal_mailbox().getStrategy(), ClassActivity.this)) {
                        // Same gate using the principal mailbox strategy.
                        return;
                    }
                } else if (mIconType == 15) {
                    //晨检
                    if (DynamicPresenter.funControllMineNotNull() &&
                            GlobalConstants.parentDynamicConfigEntity.getMine().getTemperature() != null &&
                            DynamicPresenter.functionControll(GlobalConstants.parentDynamicConfigEntity.getMine().getTemperature().getStrategy(), ClassActivity.this)) {
                        // Same gate using the temperature strategy.
                        return;
                    }
                } else if (mIconType == 17) {
                    // Unlike the gated branches above, this one needs only a non-null strategy and
                    // never calls functionControll; without a strategy it falls through to the
                    // shared step.
                    if (DynamicPresenter.funControllMineNotNull() &&
                            GlobalConstants.parentDynamicConfigEntity.getMine().getBaby_grow() != null &&
                            GlobalConstants.parentDynamicConfigEntity.getMine().getBaby_grow().getStrategy() != null) {
                        // redirect_to may be null or empty here; it is handed unchanged to
                        // getBabyGrowUrlWithParams.
                        String const_regular = GlobalConstants.parentDynamicConfigEntity.getMine().getBaby_grow().getStrategy().getRedirect_to();
                        UmengEventUtils.onEvent(ClassActivity.this, entranceEntity.uMengUrl);
                        PureH5Activity.showActivity(ClassActivity.this,
                                UrlConstants.getBabyGrowUrlWithParams(const_regular), getString(R.string.title_baby_grow));
                        return;
                    }
                }else if (mIconType == 20) {
                    UmengEventUtils.onEvent(ClassActivity.this, entranceEntity.uMengUrl);
                    // Opens the contact book with the arguments 1 and an empty string; returning
                    // here means the entry's escaped fourth argument is never given to ARouter.
                    HomeContactBookActivity.showActivity(ClassActivity.this, 1,"");
                    return;
                }else if (mIconType == 18) {
                    // Types 18 and 23 are handled entirely in their branches and always log then
                    // return.
                    UmengEventUtils.onEvent(ClassActivity.this, entranceEntity.uMengUrl);
                    PureH5Activity.showActivity(ClassActivity.this, CommonUrlUtils.getLiveClassRoomUrl(), false);
                    return;
                }else if (mIconType == 23) {
                    UmengEventUtils.onEvent(ClassActivity.this, entranceEntity.uMengUrl);
                    // The clicked entity's navTitleResId supplies the page title, so an entry of
                    // this type must carry a valid string resource id.
                    PureH5Activity.showActivity(ClassActivity.this,
                            UrlConstants.getSchoolIntroductionUrl(),
                            getString(entranceEntity.navTitleResId));
                    return;
                }

                /** 统计处理 **/
                UmengEventUtils.onEvent(ClassActivity.this, entranceEntity.uMengUrl);

                /** 导航处理 **/
                ARouter.getInstance().build(entranceEntity.entranceUri).navigation();

            }
        });

    }


    @Override
    protected void bindData() {
        super.bindData();
        // setDatas runs on the adapter created in initViews, so this depends on initViews having
        // run.
        bindClassStageEntranceData();
    }

    /**
     * 班级头部信息
     */
    private void initClassTop() {
        // SingleLayoutHelper lays the header adapter out as one full-width block.
        SingleLayoutHelper singleLayoutHelper = new SingleLayoutHelper();
        mClassTopAdapter = new ClassTopAdapter(this, singleLayoutHelper);
    }

    /**
     * 班级功能入口
     */
    private void initClassStageEntrance() {
        // Four columns. If only the 7 always-present entries are shown the grid has 2 rows with 3
        // cells in the second; with all 18 possible entries it has 5 rows with 2 in the last.
        GridLayoutHelper layoutHelper = new GridLayoutHelper(4);
        // With auto-expand off, a last row that is not full keeps normal cell widths instead of
        // stretching.
        layoutHelper.setAutoExpand(false);
        layoutHelper.setBgColor(ContextCompat.getColor(this, R.color.white));

        mClassStageEntranceAdapter = new ClassStageEntranceAdapter(this, layoutHelper);
    }

    private void bindClassStageEntranceData() {
        // List order is grid order, left to right then top to bottom.
        List<ClassEntranceEntity> entranceEntities = new ArrayList<>();


        // Types 1 to 4 all point at the class group screen via getClassGroupPath, which passes the
        // type on as label_type.
        entranceEntities.add(new ClassEntranceEntity(2,
                R.drawable.icon_class_notification,
                R.string.list_title_class_notification,
                getClassGroupPath(2),
                "noticeList"));

        // Each optional entry follows this pattern: it is added when there is no global mine
        // config or when viewControll returns false for that feature's config; short-circuit
        // evaluation keeps getMine() from being called when funControllMineNotNull is false.
        if (!DynamicPresenter.funControllMineNotNull() ||
                !DynamicPresenter.viewControll(GlobalConstants.parentDynamicConfigEntity.getMine().getVideo_monitor(), null)) {
            entranceEntities.add(new ClassEntranceEntity(5,
                    R.mipmap.icon_class_video_surveillance,
                    R.string.list_title_class_video_surveillance,
                    "/video/monitor",
                    "safeSee"));
        }

        entranceEntities.add(new ClassEntranceEntity(6,
                R.mipmap.icon_class_family_activity,
                R.string.list_title_class_family_activity,
                "/family/activity",
                "parenting"));

        if (!DynamicPresenter.funControllMineNotNull() ||
                !DynamicPresenter.viewControll(GlobalConstants.parentDynamicConfigEntity.getMine().getAttendance(), null)) {
            entranceEntities.add(new ClassEntranceEntity(7,
                    R.mipmap.icon_class_attendance,
                    R.string.list_title_class_attendance,
                    "/attendance/checkin",
                    "timeTag"));
        }

        entranceEntities.add(new ClassEntranceEntity(1,
                R.mipmap.icon_class_exciting_moment,
                R.string.list_title_class_exciting_moment,
                getClassGroupPath(1),
                "myclass_moments"
                ));

        // The fourth argument is an escaped literal rather than a path; the type 20 click branch
        // returns before ARouter navigation.
        entranceEntities.add(new ClassEntranceEntity(20,
                R.mipmap.icon_class_home_contact_book,R.string.contact_book,
                "\u65e0\u9700\u8def\u7531",
                "Home_Contact_Card"
                ));

        if (!DynamicPresenter.funControllMineNotNull() ||
                !DynamicPresenter.viewControll(GlobalConstants.parentDynamicConfigEntity.getMine().getApply_for_leave(), null)) {
            entranceEntities.add(new ClassEntranceEntity(8,
                    R.drawable.icon_class_leave_application,
                    R.string.list_title_class_leave_application,
                    "/attendance/absence",
                    "myclass_leave"));
        }

        entranceEntities.add(new ClassEntranceEntity(3,
                R.drawable.icon_class_course_plan,
                R.string.list_title_class_course_plan,
                getClassGroupPath(3),
                "myclass_plan"
        ));

        entranceEntities.add(new ClassEntranceEntity(4,
                R.mipmap.icon_class_weekly_cookbook,
                R.string.list_title_class_weekly_cookbook,
                getClassGroupPath(4),
                "myclass_weeklyrecipe"));

        if (!DynamicPresenter.funControllMineNotNull() ||
                !DynamicPresenter.viewControll(GlobalConstants.parentDynamicConfigEntity.getMine().getHealthy_children(), null)) {
            // Empty fourth argument, which is never navigated to because the type 9 click branch
            // always returns.
            entranceEntities.add(new ClassEntranceEntity(9,
                    R.mipmap.icon_class_baby_health,
                    R.string.list_title_class_baby_health,
                    "",
                    "noticeList"));
        }

        if (!DynamicPresenter.funControllMineNotNull() ||
                !DynamicPresenter.viewControll(GlobalConstants.parentDynamicConfigEntity.getMine().getPrincipal_mailbox(), null)) {
            entranceEntities.add(new ClassEntranceEntity(10,
                    R.mipmap.icon_class_principal_mailbox,
                    R.string.list_title_class_principal_mailbox,
                    "/baby/messagebox",
                    "myclass_mailbox"));
        }

        entranceEntities.add(new ClassEntranceEntity(11,
                R.mipmap.icon_class_mail_list,
                R.string.list_title_class_mail_list,
                "/baby/message",
                "myclass_addressbook"));

        if (!DynamicPresenter.funControllMineNotNull() ||
                !DynamicPresenter.viewControll(GlobalConstants.parentDynamicConfigEntity.getMine().getBehavior_records_view(), null)) {
            entranceEntities.add(new ClassEntranceEntity(12,
                    R.mipmap.icon_class_behavior_record,
                    R.string.list_title_class_behavior_record,
                    "/behavior/record",
                    "myclass_BehaviorRecord"));
        }

        if (!DynamicPresenter.funControllMineNotNull() ||
                !DynamicPresenter.viewControll(GlobalConstants.parentDynamicConfigEntity.getMine().getIntelligence_laboratory(), null)) {
            entranceEntities.add(new ClassEntranceEntity(13,
                    R.mipmap.icon_class_lntelligence_laboratory,
                    R.string.list_title_class_intelligence_laboratory,
                    "/baby/smartlab",
                    "myclass_TechnologyTouchable"));
        }

        if (!DynamicPresenter.funControllMineNotNull() ||
                !DynamicPresenter.viewControll(GlobalConstants.parentDynamicConfigEntity.getMine().getGrow_archive(), null)) {
            // Empty fourth argument; the type 14 click branch always returns before navigation.
            entranceEntities.add(new ClassEntranceEntity(14,
                    R.mipmap.icon_class_grow_archives,
                    R.string.list_title_class_grow_archives,
                    "",
                    "myclass_GrowthArchives"));
        }

        if (!DynamicPresenter.funControllMineNotNull() ||
                !DynamicPresenter.viewControll(GlobalConstants.parentDynamicConfigEntity.getMine().getTemperature(), null)) {
            entranceEntities.add(new ClassEntranceEntity(15,
                    R.mipmap.icon_class_temperature,
                    R.string.list_title_class_temperature,
                    "/baby/temperature",
                    "myclass_Morningcheck"));
        }


        if (!DynamicPresenter.funControllMineNotNull() ||
                !DynamicPresenter.viewControll(GlobalConstants.parentDynamicConfigEntity.getMine().getSafe_car(), null)) {
            entranceEntities.add(new ClassEntranceEntity(16,
                    R.mipmap.icon_class_safety_school_bus,
                    R.string.list_title_class_fafety_school_bus,
                    "/baby/bus_attendance",
                    "myclass_Safetybus"));
        }

        // The timecard entry depends on the active student's own config rather than the global
        // one, and is only considered when isMainAccountBaby accepts that student.
        StudentEntity activeStudent = ParentConstant.currentActiveStudent;
        if (StudentDataUtils.isMainAccountBaby(activeStudent)) {
            // When the student, its config or its mine is null, funControllByStudent is false and
            // the entry is added without calling viewControll; the || stops before that
            // dereference.
            if (!funControllByStudent(activeStudent) ||
                    !DynamicPresenter.viewControll(activeStudent.parentDynamicConfigEntity.getMine().getAttendance_card(), null)) {
                entranceEntities.add(new ClassEntranceEntity(19,
                        R.drawable.icon_class_timecard_bind,
                        R.string.list_title_class_timecard,
                        "/baby/timecard",
                        "noticeList"));
            }
        }
        // The finished list goes to the adapter in one call; running bindData again rebuilds it
        // from the current config.
        mClassStageEntranceAdapter.setDatas(entranceEntities);
    }


    private String getClassGroupPath(int iconType) {
        // For iconType 3 this gives "/baby/class_group?label_type=3", the route ClassGroupActivity
        // registers; that screen reads label_type back and shows the course plan title.
        return "/baby/class_group?label_type=" + iconType;
    }


    /**
     * 判断该孩子的动态配置是否可用
     *
     * @param studentEntity
     * @return
     */
    public boolean funControllByStudent(StudentEntity studentEntity) {
        // True only when the student, its parentDynamicConfigEntity and its getMine() are all
        // non-null, so callers can read getMine() afterwards; a null student gives false.
        if (studentEntity == null || studentEntity.parentDynamicConfigEntity == null
                || studentEntity.parentDynamicConfigEntity.getMine() == null) {
            return false;
        }
        return true;
    }
}
