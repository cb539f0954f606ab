package com.app.android.parents.me.view.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.app.android.integral.common.activity.IntegralTaskActivity;
import com.app.android.integral.common.presenter.IntegralPresenter;
import com.app.android.parents.R;
import com.app.android.parents.base.presenter.DynamicPresenter;
import com.app.android.parents.busattendance.view.BusAttendanceActivity;
import com.app.android.parents.checkinnew.activity.CheckinNewActivity;
import com.app.android.parents.collection.view.acitivity.CollectActivity;
import com.app.android.parents.contacts.view.activity.ContactsActivity;
import com.app.android.parents.familyactivities.view.activity.FamilyActivity;
import com.app.android.parents.find.view.activity.PureH5Activity;
import com.app.android.parents.find.view.activity.WebH5Activity;
import com.app.android.parents.me.activity.MessageActivity;
import com.app.android.parents.me.activity.MessageBoxActivity;
import com.app.android.parents.me.activity.TimeLineActivity;
import com.app.android.parents.me.adapter.MeAdapter;
import com.app.android.parents.me.models.Tools;
import com.app.android.parents.me.presenter.MyPresentor;
import com.app.android.parents.me.view.IMeView;
import com.app.android.parents.me.view.activity.TemperatureActivity;
import com.app.android.parents.settings.activity.MeSettingActivity;
import com.app.android.parents.settings.view.activity.SettingActivity;
import com.app.android.parents.smartlab.view.activity.SmartLabActivity;
import com.app.android.parents.smartlab.view.activity.VideoControlActivity;
import com.app.cmandroid.common.reactivenetwork.ConnectivityStatus;
import com.app.cmandroid.common.utils.CompressImageUtils;
import com.app.cmandroid.common.utils.EncryptUtils;
import com.app.cmandroid.common.utils.FrescoImageUtils;
import com.app.cmandroid.common.utils.GridDividerDecoration;
import com.app.cmandroid.commondata.ParentConstant;
import com.app.cmandroid.commondata.constant.GlobalConstants;
import com.app.cmandroid.commondata.constant.UrlConstants;
import com.app.cmandroid.commondata.responseentity.StudentEntity;
import com.app.cmandroid.commondata.utils.FileUrlUtils;
import com.app.cmandroid.envconfigs.constant.EnvCommonConstants;
import com.app.data.classmoment.event.PushMessageEvent;
import com.app.data.setting.event.PhotoNameUpdateEvent;
import com.app.domain.classmoment.models.PushMessageEntity;
import com.app.phone.appcommonlibrary.base.fragment.BaseAppFragment;
import com.facebook.drawee.view.SimpleDraweeView;
import com.trello.rxlifecycle.android.FragmentEvent;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 我 界面
 */

public class MyFragment extends BaseAppFragment {
    @BindView(R.id.me_recyle)
    RecyclerView meRecyler;
    @BindView(R.id.user_image)
    SimpleDraweeView imageView;
    @BindView(R.id.setting)
    ImageView setting;
    @BindView(R.id.header_layout)
    LinearLayout headerLayout;

    @BindView(R.id.user_name)
    TextView usernameTv;

    @BindView(R.id.text_class_name)
    TextView textClassName;

    @BindView(R.id.llShellTask)
    LinearLayout llShellTask;

    @BindView(R.id.tvTotalIntegral)
    TextView tvTotalIntegral;

    private MeAdapter adapter = null;
    private MyPresentor presentor;
    private IntegralPresenter mIntegralPresenter;
    private boolean mIsLoadingIntegralData = true;
    private List<Tools> list = new ArrayList<>();
    private String localUrl = null;
    private CompressImageUtils compressUtils;
    private TextView tvTabRedDot;

    /**
     * Only refreshes once the first integral load started in bindData has cleared
     * mIsLoadingIntegralData; before that, a refresh here would overlap the initial one.
     */
    @Override
    public void onFragmentVisible() {
        super.onFragmentVisible();
        if (!mIsLoadingIntegralData) {
            refreshData();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The dot belongs to the host activity's layout and may be absent, so it is looked up once
        // and null-checked here.
        if (tvTabRedDot != null) {
            tvTabRedDot.setVisibility(View.GONE);
        }
        // Both checks report back through MyCallback, which can turn the tab dot back on.
        presentor.hasUnreadCZDA();
        presentor.hasUnreadBehaviorRecordComment();

        if (!mIsLoadingIntegralData) {
            refreshData();
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected int onLayoutInflater() {
        return R.layout.fragment_me;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        EventBus.getDefault().register(this);
        compressUtils = new CompressImageUtils(getActivity());
        // The presenter must exist before onResume, which calls it unconditionally.
        presentor = new MyPresentor(new MyCallback());
        tvTabRedDot = (TextView) getActivity().findViewById(R.id.new_activity);

        // With no active student the header keeps its layout defaults and the avatar is not loaded
        // here.
        StudentEntity selectedStudent = ParentConstant.currentActiveStudent;
        if (selectedStudent != null) {
            updateUserInfo();

            // The empty-string prefix turns a null display name into the text "null" instead of
            // failing.
            usernameTv.setText(""+ selectedStudent.getUser_display_name());
            String userStatus = "";
            // Status "2" appends the terminal-class marker. "1" and any other value append
            // nothing.
            switch (selectedStudent.getStatus()) {
                case "2":
                    userStatus = getString(R.string.msg_terminal_class);
                    break;
                case "1":
                    userStatus = "";
                    break;
                default:
                    break;
            }
            // For example, a class name "Class A" with status "2" shows "Class A" followed by the
            // terminal-class text.
            textClassName.setText(selectedStudent.getClass_name() + userStatus);
        }

        // A tile is shown when there is no dynamic config at all, or when viewControll does not
        // hide it. With a missing config every gated tile appears.
        if (!funControll() || !DynamicPresenter.viewControll(GlobalConstants.parentDynamicConfigEntity.getMine().getAttendance(), null)) {
            // The third argument is the order code that onItemClick switches on, so each code must
            // match a case there. Order codes 6, 12 and 14 are never added.
            list.add(new Tools(R.mipmap.icon_me_checkint_in, R.string.checking_in, 0));
        }
        // Tiles without a gate are always listed. Their position in the grid follows insertion
        // order, not the order code.
        list.add(new Tools(R.mipmap.icon_me_family_acitvies, R.string.family_activities, 1));
        list.add(new Tools(R.mipmap.icon_me_timeline, R.string.baby_timeline, 2));
        if (!funControll() || !DynamicPresenter.viewControll(GlobalConstants.parentDynamicConfigEntity.getMine().getBehavior_records_view(), null)) {
            list.add(new Tools(R.mipmap.icon_me_family_contacts, R.string.family_contacts, 3));
        }
        list.add(new Tools(R.mipmap.icon_me_smart_lab, R.string.smart_lab, 4));
        if (!funControll() || !DynamicPresenter.viewControll(GlobalConstants.parentDynamicConfigEntity.getMine().getVideo_monitor(), null)) {
            list.add(new Tools(R.mipmap.icon_me_video, R.string.video, 5));
        }
        list.add(new Tools(R.mipmap.icon_me_pi, R.string.pi, 7));
        list.add(new Tools(R.mipmap.grid_address_book, R.string.grid_address_book, 9));
        if (!funControll() || !DynamicPresenter.viewControll(GlobalConstants.parentDynamicConfigEntity.getMine().getPrincipal_mailbox(), null)) {
            list.add(new Tools(R.mipmap.icon_me_mail, R.string.mail_feedback, 10));
        }
        if (!funControll() || !DynamicPresenter.viewControll(GlobalConstants.parentDynamicConfigEntity.getMine().getTemperature(), null)) {
            list.add(new Tools(R.mipmap.ic_temperature, R.string.grid_temperature, 11));
        }

        // Collections is added after temperature even though its code is 8, so it appears later in
        // the grid.
        if (!funControll() || !DynamicPresenter.viewControll(GlobalConstants.parentDynamicConfigEntity.getMine().getCollection(), null)) {
            list.add(new Tools(R.mipmap.icon_me_collections, R.string.collections, 8));
        }
        if (!funControll() || !DynamicPresenter.viewControll(GlobalConstants.parentDynamicConfigEntity.getMine().getSafe_car(), null)) {
            list.add(new Tools(R.mipmap.ic_me_safebus, R.string.safe_bus, 13));
        }
        if (!funControll() || !DynamicPresenter.viewControll(GlobalConstants.parentDynamicConfigEntity.getMine().getHealthy_children(), null)) {
            list.add(new Tools(R.mipmap.icon_me_health, R.string.title_health, 15));
        }

        // The list is final once the adapter is built. Tiles never change while the fragment
        // lives.
        list.add(new Tools(R.mipmap.icon_jieshao, R.string.title_school_introductin, 16));
        adapter = new MeAdapter(getActivity(), list);
        // Two columns, so the tiles fill the grid row by row in pairs.
        meRecyler.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        meRecyler.setAdapter(adapter);
        meRecyler.addItemDecoration(new GridDividerDecoration(getActivity()));
    }

    @Override
    protected void registerListener() {
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), MeSettingActivity.class);
                startActivity(intent);
            }
        });

        setting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(getActivity(), SettingActivity.class);
                startActivity(i);
            }
        });

        llShellTask.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //跳到积分任务列表
                startActivity(new Intent(getActivity(), IntegralTaskActivity.class));
            }
        });

        adapter.setOnItemClickListener(new MeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int order) {
                // Each gated case repeats the display rule at click time: with no config, or a
                // null entry, the screen opens. Otherwise functionControll decides, and it is
                // given the activity.
                switch (order) {
                    case 0:
                        if (!funControll() || GlobalConstants.parentDynamicConfigEntity.getMine().getAttendance() == null || !DynamicPresenter.functionControll(GlobalConstants.parentDynamicConfigEntity.getMine().getAttendance().getStrategy(), getActivity())) {
                            startActivity(new Intent(getActivity(), CheckinNewActivity.class));
                        }
                        break;
                    case 1:
                        startActivity(new Intent(getActivity(), FamilyActivity.class));
                        break;
                    case 2:
                        startActivity(new Intent(getActivity(), TimeLineActivity.class));
                        break;
                    case 3:
                        if (!funControll() || GlobalConstants.parentDynamicConfigEntity.getMine().getBehavior_records_view() == null || !DynamicPresenter.functionControll(GlobalConstants.parentDynamicConfigEntity.getMine().getBehavior_records_view().getStrategy(), getActivity())) {
                            startActivity(new Intent(getActivity(), ContactsActivity.class));
                            // Opening this screen also clears the comment badge shown on tile 3.
                            presentor.clearBehaviorRecordComment();
                        }
                        break;
                    case 4:
                        startActivity(new Intent(getActivity(), SmartLabActivity.class));
                        break;
                    case 5:
                        if (!funControll() || GlobalConstants.parentDynamicConfigEntity.getMine().getVideo_monitor() == null || !DynamicPresenter.functionControll(GlobalConstants.parentDynamicConfigEntity.getMine().getVideo_monitor().getStrategy(), getActivity())) {
                            Intent intent = new Intent(getActivity(), VideoControlActivity.class);
                            startActivity(intent);
                        }
                        break;
                    case 7:
                        String czdaEndpoint = UrlConstants.getParentCzdaEndpoint();
                        WebH5Activity.showWebActivity(getActivity(), czdaEndpoint);
                        // Opening the growth page clears the badge on tile 7 that onCZDA sets.
                        presentor.clearCZDAPushMessage();
                        break;
                    case 8:
                        if (!funControll() || GlobalConstants.parentDynamicConfigEntity.getMine().getCollection() == null || !DynamicPresenter.functionControll(GlobalConstants.parentDynamicConfigEntity.getMine().getCollection().getStrategy(), getActivity())) {
                            startActivity(new Intent(getActivity(), CollectActivity.class));
                        }
                        break;
                    case 9:
                        startActivity(new Intent(getActivity(), MessageActivity.class));
                        break;
                    case 10:
                        if (!funControll() || GlobalConstants.parentDynamicConfigEntity.getMine().getPrincipal_mailbox() == null || !DynamicPresenter.functionControll(GlobalConstants.parentDynamicConfigEntity.getMine().getPrincipal_mailbox().getStrategy(), getActivity())) {
                            startActivity(new Intent(getActivity(), MessageBoxActivity.class));
                        }
                        break;
                    case 11:
                        if (!funControll() || GlobalConstants.parentDynamicConfigEntity.getMine().getTemperature() == null || !DynamicPresenter.functionControll(GlobalConstants.parentDynamicConfigEntity.getMine().getTemperature().getStrategy(), getActivity())) {
                            startActivity(new Intent(getActivity(), TemperatureActivity.class));
                        }
                        break;
                    case 13:
                        if (!funControll() || GlobalConstants.parentDynamicConfigEntity.getMine().getSafe_car() == null || !DynamicPresenter.functionControll(GlobalConstants.parentDynamicConfigEntity.getMine().getSafe_car().getStrategy(), getActivity())) {
                            startActivity(new Intent(getActivity(), BusAttendanceActivity.class));
                        }
                        break;
                    case 15:
                        // 无动态配置、无该项配置或未被限制时打开
                        if (!funControll() || GlobalConstants.parentDynamicConfigEntity.getMine().getHealthy_children() == null || !DynamicPresenter.functionControll(GlobalConstants.parentDynamicConfigEntity.getMine().getHealthy_children().getStrategy(), getActivity())) {
                            // The URL is signed anew on each click, so the timestamp is current.
                            PureH5Activity.showActivity(getActivity(), getHealthChildrenUrl(), false);
                        }
                        break;
                    case 16:
                        PureH5Activity.showActivity(getActivity(), UrlConstants.getSchoolIntroductionUrl(), getString(R.string.title_school_introductin));
                        break;
                    default:
                        break;
                }
            }

        });
    }

    @Override
    protected void bindData() {
        super.bindData();
        // The presenter's work is bound to this fragment's lifecycle and ends at DESTROY.
        mIntegralPresenter = new IntegralPresenter(bindUntilEvent(FragmentEvent.DESTROY));
        refreshData();
    }

    private void refreshData() {
    }


    /**
     * Builds the signed health URL from the token, a millisecond timestamp, the fixed nonce and
     * the user id. The same timestamp, nonce and user id are also sent as query parameters.
     */
    private static String getHealthChildrenUrl() {
        final long timestamp = System.currentTimeMillis();
        final String nonce = "10";
        String signature = EncryptUtils.getEncrypyResult(GlobalConstants.token, timestamp + "", nonce, GlobalConstants.userId);
        // The endpoint is expected to already contain a query string, since the parameters are
        // appended with "&".
        String url = UrlConstants.getHealthChildrenEndpoint() + "&signature=" + signature + "&timestamp=" + timestamp
                + "&nonce=" + nonce + "&userid=" + GlobalConstants.userId;
        return url;
    }

    /**
     * True only when both the dynamic config and its "mine" section exist. Every gate above checks
     * this first, before reading getMine().
     */
    public boolean funControll() {
        return GlobalConstants.parentDynamicConfigEntity != null && GlobalConstants.parentDynamicConfigEntity.getMine() != null;
    }

    public class MyCallback implements IMeView {
        @Override
        public void onCZDA(boolean hasNew) {
            // Callbacks arriving before initViews builds the adapter are dropped. The growth badge
            // is also dropped whenever CZDA_SWITCHER is off.
            if (adapter != null && EnvCommonConstants.CZDA_SWITCHER) {
                if (hasNew && tvTabRedDot != null) {
                    // The dot is only turned on here. Clearing it happens in onResume.
                    tvTabRedDot.setVisibility(View.VISIBLE);
                }
                // 7 is the order code of the growth tile, so the badge lands on that tile.
                adapter.setHasNewMessage(7, hasNew);
            }
        }

        @Override
        public void onBehaviorRecordComment(boolean hasNew) {
            if (adapter != null) {
                if (hasNew && tvTabRedDot != null) {
                    tvTabRedDot.setVisibility(View.VISIBLE);
                }
                // 3 is the order code of the contacts tile.
                adapter.setHasNewMessage(3, hasNew);
            }
        }
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNetworkChanged(ConnectivityStatus connectivityStatus) {
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void pushMessageControll(PushMessageEvent event) {
        // Service type 5 refreshes the growth badge. Type 3 with operate type 2 refreshes the
        // comment badge. Type 6 rewrites the class line. All other types are ignored.
        PushMessageEntity message = event.getMessageEntity();
        int serviceType = message.getService_type();
        int operateType = message.getOperate_type();
        if (serviceType == 5) {
            presentor.hasUnreadCZDA();
        } else if (serviceType == 3) {
            if (operateType == 2) {
                presentor.hasUnreadBehaviorRecordComment();
            }
        } else if (serviceType == 6) {
            StudentEntity selectedStudent = ParentConstant.currentActiveStudent;
            if (selectedStudent == null) {
                return;
            }
            // Operate type 3 adds the terminal-class marker and 4 removes it, matching statuses
            // "2" and "1" in initViews.
            if (operateType == 3) {
                textClassName.setText(selectedStudent.getClass_name() + getString(R.string.msg_terminal_class));
            } else if (operateType == 4) {
                textClassName.setText(selectedStudent.getClass_name());
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void photoUpdate(PhotoNameUpdateEvent event) {
        // Reloads the avatar and name from the global user fields, after an edit on the settings
        // screen.
        updateUserInfo();
    }

    private void updateUserInfo() {
        // The user name is passed along with the avatar URL, and the URL is turned into a full
        // address from the stored avatar path.
        FrescoImageUtils.loadCircleImage(imageView,
                GlobalConstants.user_name,
                FileUrlUtils.getImageUrlWithDomain(GlobalConstants.user_avatar));
        // This overwrites the student display name set in initViews with the global user name.
        usernameTv.setText(GlobalConstants.user_name);
    }
}
