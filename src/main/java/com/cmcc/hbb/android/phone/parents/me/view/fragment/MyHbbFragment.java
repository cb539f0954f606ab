/*
 * Builds a screen with a header (avatar, name, class label), a two-column grid of feature tiles
 * and an integral total. initViews binds views, registers on EventBus and fills the tile list,
 * leaving out some tiles according to the dynamic config. registerListener then wires header and
 * tile clicks, and bindData creates the integral presenter and starts the first refresh.
 * mIsLoadingIntegralData keeps onResume and onFragmentVisible from starting a refresh while one is
 * pending. Push and photo events and MyPresentor results update the class label, header and red
 * dots.
 */
package com.cmcc.hbb.android.phone.parents.me.view.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cmcc.hbb.android.phone.common_data.ParentConstant;
import com.cmcc.hbb.android.phone.common_data.constant.GlobalConstants;
import com.cmcc.hbb.android.phone.common_data.constant.UrlConstants;
import com.cmcc.hbb.android.phone.common_data.responseentity.StudentEntity;
import com.cmcc.hbb.android.phone.common_data.utils.FileUrlUtils;
import com.cmcc.hbb.android.phone.data.integral.common.responseentity.IntegralTaskEntity;
import com.cmcc.hbb.android.phone.envconfigs.constant.EnvCommonConstants;
import com.cmcc.hbb.android.phone.envconfigs.constant.EnvUrlConstants;
import com.cmcc.hbb.android.phone.integral.common.presenter.IntegralPresenter;
import com.cmcc.hbb.android.phone.integral.common.viewinterface.IIntegralTasksCallback;
import com.cmcc.hbb.android.phone.parents.R;
import com.cmcc.hbb.android.phone.parents.base.presenter.DynamicPresenter;
import com.cmcc.hbb.android.phone.parents.busattendance.view.BusAttendanceActivity;
import com.cmcc.hbb.android.phone.parents.checkinnew.activity.CheckinNewActivity;
import com.cmcc.hbb.android.phone.parents.collection.view.acitivity.CollectionListActivity;
import com.cmcc.hbb.android.phone.parents.contacts.view.activity.ContactsActivity;
import com.cmcc.hbb.android.phone.parents.familyactivities.activity.FamilyTabActivity;
import com.cmcc.hbb.android.phone.parents.find.view.activity.PureH5Activity;
import com.cmcc.hbb.android.phone.parents.find.view.activity.WebH5Activity;
import com.cmcc.hbb.android.phone.parents.me.activity.MessageActivity;
import com.cmcc.hbb.android.phone.parents.me.activity.MessageBoxActivity;
import com.cmcc.hbb.android.phone.parents.me.activity.TimeLineActivity;
import com.cmcc.hbb.android.phone.parents.me.adapter.MeAdapter;
import com.cmcc.hbb.android.phone.parents.me.models.Tools;
import com.cmcc.hbb.android.phone.parents.me.presenter.MyPresentor;
import com.cmcc.hbb.android.phone.parents.me.view.IMeView;
import com.cmcc.hbb.android.phone.parents.me.view.activity.MemberBusinessActivity;
import com.cmcc.hbb.android.phone.parents.me.view.activity.TemperatureActivity;
import com.cmcc.hbb.android.phone.parents.smartlab.view.activity.SmartLabActivity;
import com.cmcc.hbb.android.phone.parents.smartlab.view.activity.VideoControlActivity;
import com.facebook.drawee.view.SimpleDraweeView;
import com.hx.hbb.phone.hbbcommonlibrary.base.fragment.BaseHbbFragment;
import com.telvavex.hbb.android.common.reactivenetwork.ConnectivityStatus;
import com.telvavex.hbb.android.common.utils.CompressImageUtils;
import com.telvavex.hbb.android.common.utils.EncryptUtils;
import com.telvavex.hbb.android.common.utils.FrescoImageUtils;
import com.telvavex.hbb.android.common.utils.GridDividerDecoration;
import com.telvavex.hbb.data.classmoment.event.PushMessageEvent;
import com.telvavex.hbb.data.setting.event.PhotoNameUpdateEvent;
import com.telvavex.hbb.domain.classmoment.models.PushMessageEntity;
import com.trello.rxlifecycle.android.FragmentEvent;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MyHbbFragment extends BaseHbbFragment {

    @BindView(R.id.user_image)
    SimpleDraweeView imageView;//用户头像
    @BindView(R.id.user_name)
    TextView usernameTv;//用户名称
    @BindView(R.id.text_class_name)
    TextView textClassName;
    @BindView(R.id.header_layout)
    LinearLayout headerLayout;//我界面的上半部分位置
    @BindView(R.id.me_recyle)
    RecyclerView meRecyler;
    @BindView(R.id.setting)
    ImageView setting; //用户点击之后的设置界面
    /**
     * Looked up in the host activity's layout, not this fragment's, so it may be null; each use
     * checks for that.
     */
    private TextView tvTabRedDot;//家长我的红点
    private CompressImageUtils compressUtils;
    private MeAdapter adapter = null;
    private MyPresentor presentor;

    /**
     * Filled once in initViews and handed to MeAdapter.
     */
    private List<Tools> list = new ArrayList<Tools>();
    private String localUrl = null;
    @BindView(R.id.llShellTask)
    LinearLayout llShellTask;// 贝壳任务布局
    @BindView(R.id.tvTotalIntegral)
    TextView tvTotalIntegral; // 积分总数
    private IntegralPresenter mIntegralPresenter;
    /**
     * True while an integral request is pending. Starting as true also stops onResume and
     * onFragmentVisible from calling refreshData before bindData has created mIntegralPresenter.
     */
    private boolean mIsLoadingIntegralData = true;

    @Override
    protected int onLayoutInflater() {
        return R.layout.fragment_me;
    }

    @Override
    public void onFragmentVisible() {
        super.onFragmentVisible();
        // Skipped while a request is pending, so repeated visibility changes do not stack
        // requests.
        if (!mIsLoadingIntegralData) {
            refreshData();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The dot is hidden on each resume; MyCallback shows it again only when a check below
        // reports unread items.
        if (tvTabRedDot != null) {
            tvTabRedDot.setVisibility(View.GONE);
        }
        // presentor is created in initViews, so this relies on initViews having run; results come
        // back through MyCallback.
        presentor.hasUnreadCZDA();
        presentor.hasUnreadBehaviorRecordComment();
        if (!mIsLoadingIntegralData) {
            refreshData();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initViews, so the bus stops delivering events once the
        // fragment is destroyed.
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        // Views must be bound before anything below touches them. register subscribes
        // pushMessageControll, photoUpdate and onNetworkChanged.
        ButterKnife.bind(this,getContentView());
        EventBus.getDefault().register(this);
        compressUtils = new CompressImageUtils(getActivity());
        presentor = new MyPresentor(new MyCallback());
        tvTabRedDot = (TextView) getActivity().findViewById(R.id.new_activity);

        // With no active student, the header keeps the layout's defaults.
        StudentEntity currentActiveStudent = ParentConstant.currentActiveStudent;
        if (currentActiveStudent != null) {
            // updateUserInfo sets the name from GlobalConstants.user_name, and the next line then
            // replaces it with the student's display name.
            updateUserInfo();
            usernameTv.setText("" + currentActiveStudent.getUser_display_name()); // 显示
            String tempTa = "";
            // getStatus() must not return null, since a switch on a null String throws
            // NullPointerException. Status "2" appends the terminal-class text; "1" or any other
            // value leaves the class name bare.
            switch (currentActiveStudent.getStatus()) {
                case "2":
                    tempTa = getString(R.string.msg_terminal_class);
                    break;
                case "1":
                    tempTa = "";
                    break;
            }
            textClassName.setText(currentActiveStudent.getClass_name() + tempTa);
        }


        // 功能入口
        if (!funControll() || !DynamicPresenter.viewControll(GlobalConstants.parentDynamicConfigEntity.getMine().getAttendance(), null)) {
            // A config-controlled tile is added when funControll() is false or when viewControll
            // returns false for its entry. The third Tools argument uses the same numbers as the
            // cases in registerListener's switch.
            list.add(new Tools(R.mipmap.icon_class_attendance, R.string.checking_in, 0));
        }
        // Tiles 1, 2 and 4 are added without any config check.
        list.add(new Tools(R.mipmap.icon_class_family_activity, R.string.family_activities, 1));
        list.add(new Tools(R.mipmap.icon_class_exciting_moment, R.string.baby_timeline, 2));
        if (!funControll() || !DynamicPresenter.viewControll(GlobalConstants.parentDynamicConfigEntity.getMine().getBehavior_records_view(), null)) {
            list.add(new Tools(R.mipmap.icon_class_behavior_record, R.string.family_contacts, 3));
        }
        list.add(new Tools(R.mipmap.icon_class_lntelligence_laboratory, R.string.smart_lab, 4));
        if (!funControll() || !DynamicPresenter.viewControll(GlobalConstants.parentDynamicConfigEntity.getMine().getVideo_monitor(), null)) {
            list.add(new Tools(R.mipmap.icon_class_lntelligence_laboratory, R.string.video, 5));
        }
        if (!funControll() || !DynamicPresenter.viewControll(GlobalConstants.parentDynamicConfigEntity.getMine().getBaby_grow(), null)) {
            list.add(new Tools(R.mipmap.ic_baby_grow, R.string.baby_grow, 6));
        }
        // Tile 7 is always added; MyCallback.onCZDA marks it through setHasNewMessage(7, ...).
        list.add(new Tools(R.mipmap.icon_class_grow_archives, R.string.pi, 7));

        //通信录
        list.add(new Tools(R.mipmap.grid_address_book 	, R.string.grid_address_book , 9));

        if (!funControll() || !DynamicPresenter.viewControll(GlobalConstants.parentDynamicConfigEntity.getMine().getPrincipal_mailbox(), null)) {
            list.add(new Tools(R.mipmap.icon_class_principal_mailbox, R.string.mail_feedback, 10));
        }
        // 体温检测
        if (!funControll() || !DynamicPresenter.viewControll(GlobalConstants.parentDynamicConfigEntity.getMine().getTemperature(), null)) {
            list.add(new Tools(R.mipmap.ic_temperature, R.string.title_grid_temperature, 11));
        }
        // 本地收藏
        if (funControll()) {
            DynamicPresenter.viewControll(GlobalConstants.parentDynamicConfigEntity.getMine().getCollection(), null);
        }
        // 会员业务应用
        if (!funControll() || !DynamicPresenter.viewControll(GlobalConstants.parentDynamicConfigEntity.getMine().getMember_business(), null)) {
            list.add(new Tools(R.mipmap.ic_member_business, R.string.member_business, 12));
        }
        // 安全用车
        if (!funControll() || !DynamicPresenter.viewControll(GlobalConstants.parentDynamicConfigEntity.getMine().getSafe_car(), null)) {
            list.add(new Tools(R.mipmap.ic_me_safebus, R.string.title_safe_bus, 13));
        }
        // 平安直播
        list.add(new Tools(R.mipmap.icon_me_he_live_endpoint, R.string.he_live_endpoint, 14));

        // 健康专家
        if (!funControll() || !DynamicPresenter.viewControll(GlobalConstants.parentDynamicConfigEntity.getMine().getHealthy_children(), null)) {
            list.add(new Tools(R.mipmap.icon_class_baby_health, R.string.title_health, 15));
        }

        //学校简介
        list.add(new Tools(R.mipmap.icon_jieshao, R.string.list_title_school_introductin, 16));

        /**
         * 我的界面Recyler配置
         */
        adapter = new MeAdapter(getActivity(), list);
        // Two columns, so tiles fill rows left to right in the order they were added above.
        meRecyler.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        meRecyler.setAdapter(adapter);
        meRecyler.addItemDecoration(new GridDividerDecoration(getActivity()));
    }

    @Override
    protected void registerListener() {
        // adapter is created in initViews, so this needs initViews to have run first. Each of the
        // three header listeners filters repeat clicks within one second.
        imageView.setOnClickListener(new MeSettingClickListener(this));

        setting.setOnClickListener(new SettingClickListener(this));

        llShellTask.setOnClickListener(new IntegralTaskClickListener(this));

        adapter.setOnItemClickListener(new MeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int postion) {
                switch (postion) {
                    case 0:
                        // This rule applies to the gated cases: the screen opens when
                        // funControll() is false, when the entry is null, or when functionControll
                        // returns false for its strategy. A true result keeps it closed.
                        if (!funControll() || GlobalConstants.parentDynamicConfigEntity.getMine().getAttendance() == null
                                || !DynamicPresenter.functionControll(GlobalConstants.parentDynamicConfigEntity.getMine().getAttendance().getStrategy(), getActivity())) {
                            startActivity(new Intent(getActivity(), CheckinNewActivity.class));
                        }
                        break;
                    case 1:
                        startActivity(new Intent(getActivity(), FamilyTabActivity.class));
                        break;
                    case 2:
                        startActivity(new Intent(getActivity(), TimeLineActivity.class));
                        break;
                    case 3:
                        if (!funControll() || GlobalConstants.parentDynamicConfigEntity.getMine().getBehavior_records_view() == null
                                || !DynamicPresenter.functionControll(GlobalConstants.parentDynamicConfigEntity.getMine().getBehavior_records_view().getStrategy(), getActivity())) {
                            startActivity(new Intent(getActivity(), ContactsActivity.class));
                            // The unread comment mark is cleared right after the screen is
                            // started.
                            presentor.clearBehaviorRecordComment();
                        }
                        break;
                    case 4:
                        startActivity(new Intent(getActivity(), SmartLabActivity.class));
                        break;
                    case 5:
                        // The same rule in reverse form: return early only when config, entry and
                        // a true functionControll result are all present.
                        if (funControll() && GlobalConstants.parentDynamicConfigEntity.getMine().getVideo_monitor() != null
                                && DynamicPresenter.functionControll(GlobalConstants.parentDynamicConfigEntity.getMine().getVideo_monitor().getStrategy(), getActivity())) {
                            return;
                        }
                        Intent intent = new Intent(getActivity(), VideoControlActivity.class);
                        startActivity(intent);
                        break;
                    case 6:
                        // Unlike the other gated cases, this one opens only when config and entry
                        // both exist and functionControll returns false, using the strategy's
                        // redirect_to. With no config the switch just breaks and nothing opens.
                        if (funControll() && GlobalConstants.parentDynamicConfigEntity.getMine().getBaby_grow() != null) {
                            if (!DynamicPresenter.functionControll(GlobalConstants.parentDynamicConfigEntity.getMine().getBaby_grow().getStrategy(), getActivity())) {
                                String redirectTo = GlobalConstants.parentDynamicConfigEntity.getMine().getBaby_grow().getStrategy().getRedirect_to();
                                String babyUrl = UrlConstants.getBabyGrowUrlWithParams(redirectTo);
                                PureH5Activity.showActivity(getActivity(), babyUrl, getString(R.string.title_baby_grow));
                            }
                            return;
                        }
                        break;
                    case 7:
                        // Opens the endpoint in WebH5Activity, then clears the CZDA push mark.
                        String url = UrlConstants.getParentCzdaEndpoint();
                        WebH5Activity.showWebActivity(getActivity(), url);
                        presentor.clearCZDAPushMessage();
                        break;
                    case 8:
                        if (funControll() && GlobalConstants.parentDynamicConfigEntity.getMine().getCollection() != null
                                && DynamicPresenter.functionControll(GlobalConstants.parentDynamicConfigEntity.getMine().getCollection().getStrategy(), getActivity())) {
                            return;
                        }
                        startActivity(new Intent(getActivity(), CollectionListActivity.class));
                        break;
                    case 9:
                        startActivity(new Intent(getActivity(), MessageActivity.class));
                        break;
                    case 10:
                        if (funControll() && GlobalConstants.parentDynamicConfigEntity.getMine().getPrincipal_mailbox() != null
                                && DynamicPresenter.functionControll(GlobalConstants.parentDynamicConfigEntity.getMine().getPrincipal_mailbox().getStrategy(), getActivity())) {
                            return;
                        }
                        startActivity(new Intent(getActivity(), MessageBoxActivity.class));
                        break;
                    case 11:
                        if (funControll() && GlobalConstants.parentDynamicConfigEntity.getMine().getTemperature() != null
                                && DynamicPresenter.functionControll(GlobalConstants.parentDynamicConfigEntity.getMine().getTemperature().getStrategy(), getActivity())) {
                            return;
                        }
                        startActivity(new Intent(getActivity(), TemperatureActivity.class));
                        break;
                    case 12:
                        if (funControll() && GlobalConstants.parentDynamicConfigEntity.getMine().getMember_business() != null
                                && DynamicPresenter.functionControll(GlobalConstants.parentDynamicConfigEntity.getMine().getMember_business().getStrategy(), getActivity())) {
                            return;
                        }
                        // TextUtils.isEmpty is true for null or "", so an unset payment endpoint
                        // makes the tap do nothing.
                        if (!TextUtils.isEmpty(UrlConstants.getPackagePaymentEndpoint())) {
                            MemberBusinessActivity.showMemberBusiness(getActivity(), UrlConstants.getPackagePaymentEndpoint());
                        }
                        break;
                    case 13:
                        if (funControll() && GlobalConstants.parentDynamicConfigEntity.getMine().getSafe_car() != null
                                && DynamicPresenter.functionControll(GlobalConstants.parentDynamicConfigEntity.getMine().getSafe_car().getStrategy(), getActivity())) {
                            return;
                        }
                        startActivity(new Intent(getActivity(), BusAttendanceActivity.class));
                        break;
                    case 14:
                        PureH5Activity.showActivity(getActivity(),getHeLiveEndpoint(),false);
                        break;
                    case 15:
                        // Health opens with no config, with no strategy entry, or when
                        // functionControll returns false, the same rule that shows the tile.
                        if (!funControll() || GlobalConstants.parentDynamicConfigEntity.getMine().getHealthy_children() == null
                                || !DynamicPresenter.functionControll(GlobalConstants.parentDynamicConfigEntity.getMine().getHealthy_children().getStrategy(), getActivity())) {
                            PureH5Activity.showActivity(getActivity(), getHealthChildrenUrl(), false);
                        }
                        break;
                    case 16:
                        // The school page gets the same string resource as its title that the tile
                        // uses.
                        String schoolUrl = UrlConstants.getSchoolIntroductionUrl();
                        PureH5Activity.showActivity(getActivity(), schoolUrl,getString(R.string.list_title_school_introductin));
                        break;
                }
            }
        });
    }

    @Override
    protected void bindData() {
        super.bindData();
        // Requests made through this presenter are tied to the fragment's DESTROY event.
        mIntegralPresenter = new IntegralPresenter(bindUntilEvent(FragmentEvent.DESTROY));
        refreshData();
    }

    private void refreshData() {
        mIsLoadingIntegralData = true;// 避免以往的刷新过程还未返回，多次调用该函数
        // Each callback clears the flag, which lets the next onResume or visible event refresh
        // again; if no callback arrives, those refreshes stay blocked.
        mIntegralPresenter.getIntegralTasksLN(new IIntegralTasksCallback() {
            @Override
            public void onSuccess(int totalGrowthValue, int totalIntegral, int totalIntegralValue, List<IntegralTaskEntity> tasks) {
                // Only totalGrowthValue is shown in tvTotalIntegral; the other totals and the task
                // list are not read.
                tvTotalIntegral.setText("" + totalGrowthValue);
                mIsLoadingIntegralData = false;
            }

            @Override
            public void onEmpty() {
                // Empty and failed results leave the previous total on screen.
                mIsLoadingIntegralData = false;
            }

            @Override
            public void onFailed(Throwable e) {
                mIsLoadingIntegralData = false;
            }
        });
    }

    /**
     * 获取当前模块的健康专家
     *
     * @return url
     */
    private static String getHealthChildrenUrl() {
        // The signature is computed from token, the current time, the fixed nonce "10" and userId.
        // The same time and nonce are also put into the query.
        String appId = GlobalConstants.token;
        String currentTimeMillis = System.currentTimeMillis() + "";
        String nonce = "10";
        String secretKey = GlobalConstants.userId;
        //加密结果
        String signature = EncryptUtils.getEncrypyResult(appId, currentTimeMillis, nonce, secretKey);
        StringBuilder builder = new StringBuilder();
        // Every parameter is appended with a leading '&', never '?'.
        builder.append(UrlConstants.getHealthChildrenEndpoint());
        builder.append("&signature=" + signature);
        builder.append("&timestamp=" + currentTimeMillis);
        builder.append("&nonce=10");
        builder.append("&userid=" + GlobalConstants.userId);
        return builder.toString();
    }

    private static String getHeLiveEndpoint() {
        // Plain concatenation of the endpoint constant and the CMS parameter string from
        // UrlConstants.
        return EnvUrlConstants.HE_LIVE_ENDPOINT+UrlConstants.getParentCMSParams();
    }

    public boolean funControll() {
        // Every getMine() call in this class sits behind this check. It is true only when the
        // config and its mine section both exist.
        return GlobalConstants.parentDynamicConfigEntity != null && GlobalConstants.parentDynamicConfigEntity.getMine() != null;
    }

    /**
     * Receives MyPresentor's unread results. A true state shows the tab dot and marks the tile; a
     * false state only clears the tile mark, since the dot is hidden in onResume.
     */
    public class MyCallback implements IMeView {

        @Override
        public void onCZDA(boolean state) {
            if (adapter != null) {
                // When CZDA_SWITCHER is off, CZDA results are ignored entirely.
                if (EnvCommonConstants.CZDA_SWITCHER) {
                    if (state && tvTabRedDot != null) {
                        tvTabRedDot.setVisibility(View.VISIBLE);
                    }
                    // 7 is the number given to the tile added with R.string.pi.
                    adapter.setHasNewMessage(7, state);
                }
            }
        }

        @Override
        public void onBehaviorRecordComment(boolean state) {
            if (adapter != null) {
                if (state && tvTabRedDot != null) {
                    tvTabRedDot.setVisibility(View.VISIBLE);
                }
                // 3 is the number given to the behavior record tile.
                adapter.setHasNewMessage(3, state);
            }
        }

    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNetworkChanged(ConnectivityStatus status) {
    }

    /**
     * 推动消息事件
     *
     * @param event 事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void pushMessageControll(PushMessageEvent event) {
        PushMessageEntity entity = event.getMessageEntity();
        // Service types other than 5, 3 and 6 are ignored. For 3 and 6, only the operate types
        // checked below have any effect.
        int type = entity.getService_type();
        int operation = entity.getOperate_type();
        if (type == 5) {//成长档案
            // Asks again rather than setting the mark directly; the answer arrives through
            // MyCallback.onCZDA.
            presentor.hasUnreadCZDA();
        } else if (type == 3) {//行为习惯--添加评论
            if (operation == 2) {
                presentor.hasUnreadBehaviorRecordComment();
            }
        }else if (type == 6) {//进退班提醒推送
            // Like initViews, this path leaves the class label alone when no student is active.
            StudentEntity currentActiveStudent = ParentConstant.currentActiveStudent;
            if (currentActiveStudent == null) {
                return;
            }
            // Operation 3 appends the terminal-class text and 4 removes it, matching status "2"
            // and "1" in initViews.
            if(operation == 3){
                textClassName.setText(currentActiveStudent.getClass_name() + getString(R.string.msg_terminal_class));
            }else if(operation ==4){
                textClassName.setText(currentActiveStudent.getClass_name());
            }
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void photoUpdate(PhotoNameUpdateEvent event) {
        // Reloads the avatar and name; the name shown becomes GlobalConstants.user_name, replacing
        // the student display name set in initViews.
        updateUserInfo();
    }


    private void updateUserInfo() {
        // FileUrlUtils turns the avatar path into a full URL, and the image is drawn as a circle;
        // the user name is passed to the loader too.
        FrescoImageUtils.loadCircleImage(imageView, GlobalConstants.user_name, FileUrlUtils.getImageUrlWithDomain(GlobalConstants.user_avatar));
        usernameTv.setText(GlobalConstants.user_name);
    }
}
