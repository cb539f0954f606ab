/*
 * Shows a parent the bus attendance records for one day, with a sliding panel over a pager of
 * month calendars for choosing that day. A calendar page posts a DateEvent when tapped. The
 * activity then loads that day through BusAttendancePresenter, keeps it in selectDate, and posts a
 * SelectDateEvent so pages of other months drop their selection. The go-home button in the list
 * sends a confirmation for selectDate and reloads the list on success. Panel state drives the
 * title bar: expanded shows the list under the app title, collapsed shows the calendar under the
 * current page's month.
 */
package com.app.android.parents.busattendance.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.app.android.parents.MainActivity;
import com.app.android.parents.R;
import com.app.android.parents.base.activity.BaseParentsActivity;
import com.app.android.parents.base.utils.SingletonToastUtils;
import com.app.android.parents.busattendance.adapter.BusAttendanceAdapter;
import com.app.android.parents.busattendance.event.DateEvent;
import com.app.android.parents.busattendance.event.SelectDateEvent;
import com.app.android.parents.busattendance.event.TodayEvent;
import com.app.android.parents.busattendance.presenter.BusAttendancePresenter;
import com.app.android.parents.busattendance.presenter.ConfirmAttendancePresenter;
import com.app.android.parents.busattendance.presenter.viewinterface.BusAttendanceView;
import com.app.android.parents.busattendance.presenter.viewinterface.ConfirmAttendanceView;
import com.app.android.parents.msgcenter.presenter.MsgCenterPresenter;
import com.app.cmandroid.common.adapter.SimpleFragmentAdapter;
import com.app.cmandroid.common.utils.NetworkUtils;
import com.app.cmandroid.common.widget.LoadingDialog;
import com.app.cmandroid.widget.BaseTitleBar;
import com.app.cmandroid.widget.model.TitleBarItem;
import com.app.data.attendance.model.BusAttendanceModel;
import com.app.data.common.utils.DateFormatUtils;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;
import com.trello.rxlifecycle.android.ActivityEvent;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 安全到校（班车考勤）
 */
public class BusAttendanceActivity extends BaseParentsActivity implements BusAttendanceView, ConfirmAttendanceView, BaseTitleBar.OnItemClickListener {
    /**
     * Intent extra written by newInstence and read in initViews; true means the screen was opened
     * from a notification.
     */
    public static final String EXTRA_NOTIFICATION = "notification";
    @BindView(R.id.title_bar)
    BaseTitleBar titleBar;
    @BindView(R.id.today_time)
    TextView todayTime;

    @BindView(R.id.back_today)
    TextView backToday;
    @BindView(R.id.calendar_pager)
    ViewPager calendarPager;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    @BindView(R.id.sliding_layout)
    SlidingUpPanelLayout panelLayout;
    private BusAttendancePresenter presenter;
    private ConfirmAttendancePresenter confirmPresenter;
    private BusAttendanceAdapter adapter;
    private TextView centerText;
    private ImageView leftImage;
    private ImageView rightImage;
    /**
     * Month of each pager page, filled index for index with the fragments, so a page position maps
     * straight to its month.
     */
    private List<Calendar> titles = new ArrayList<>();
    private SimpleFragmentAdapter<BusCalendarFragment> fragmentAdapter;
    /**
     * Pager position of the current month, found while building the pages and reused by the
     * back-to-today button.
     */
    private int nowDateIndex = 0;

    /**
     * Day the list is showing; the go-home confirmation and the reload that follows it both use
     * this value.
     */
    private Calendar selectDate;
    private Calendar nowDate;
    private LoadingDialog loadDialog;
    /**
     * When true, opening marks all attendance messages read, and backing out also starts
     * MainActivity.
     */
    private boolean isFromNotification = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered here and unregistered in onDestroy, so onDateSelected receives DateEvents
        // only while the activity lives.
        EventBus.getDefault().register(this);

        // Only a warning; the screen still builds and requests data.
        if (!NetworkUtils.isNetworkAvailable(this)) {
            SingletonToastUtils.showToast(R.string.msg_net_exception);
        }
    }
    public static Intent newInstence(Context context, boolean isFromNotification) {
        Intent intent = new Intent(context, BusAttendanceActivity.class);
        intent.putExtra(EXTRA_NOTIFICATION, isFromNotification);
        return intent;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected int onLayoutInflater() {
        return R.layout.activity_busattendance;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        isFromNotification = getIntent().getBooleanExtra(EXTRA_NOTIFICATION, false);
        loadDialog = new LoadingDialog(this);
        titleBar.addLeftItem(R.id.left_layout, new TitleBarItem(R.id.imageIcon, ContextCompat.getDrawable(this, R.mipmap.icon_titlebar_back)));
        leftImage = (ImageView) findViewById(R.id.imageIcon);
        titleBar.addCenterText(R.id.center_layout, new TitleBarItem(R.id.center_text, getString(R.string.safe_bus)));
        centerText = (TextView) findViewById(R.id.center_text);
        titleBar.addRightItem(R.id.right_layout, new TitleBarItem(R.id.image_right, getResources().getDrawable(R.mipmap.ic_calendar)));
        rightImage = (ImageView) findViewById(R.id.image_right);
        titleBar.showDivider();
        titleBar.setOnItemClickListener(this);

        // Touch dragging is off, so the panel moves only when code sets its state: the calendar
        // icon, a date tap or back-to-today.
        panelLayout.setTouchEnabled(false);
        panelLayout.setPanelState(SlidingUpPanelLayout.PanelState.EXPANDED);
        adapter = new BusAttendanceAdapter(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);

        // Both fields start as one shared instance; later code assigns a new Calendar to
        // selectDate instead of changing this one.
        nowDate = selectDate = Calendar.getInstance();

        List<BusCalendarFragment> fragments = new ArrayList<BusCalendarFragment>();

        Calendar startCalendar = Calendar.getInstance();
        // Only year, month and day are set, so the start keeps the current time of day; the pages
        // depend only on year and month.
        startCalendar.set(1970, 0, 1);

        Calendar endCalendar = Calendar.getInstance();
        // Pages run from the start month to 240 months past now, one fragment per month.
        endCalendar.add(Calendar.MONTH, 240);

        long startTime = startCalendar.getTimeInMillis();
        long endTime = endCalendar.getTimeInMillis();

        int i = 0;
        // startCalendar advances one month per pass, so index i equals months since the start; for
        // example, index 12 is the first month of the second year.
        while (startTime <= endTime) {
            // Each page gets its own Calendar, because startCalendar keeps changing after this
            // pass.
            Calendar useCalendar = Calendar.getInstance();
            useCalendar.setTimeInMillis(startTime);

            // Matches on year and month only, so the current month's page becomes the pager's home
            // position.
            if (isNowDate(useCalendar)) {
                nowDateIndex = i;
            }
            i++;

            titles.add(useCalendar);

            BusCalendarFragment fragment = BusCalendarFragment.newInstance(useCalendar);
            fragments.add(fragment);

            startCalendar.add(Calendar.MONTH, 1);
            startTime = startCalendar.getTimeInMillis();
        }
        fragmentAdapter = new SimpleFragmentAdapter<>(getSupportFragmentManager(), fragments);
        calendarPager.setAdapter(fragmentAdapter);
        calendarPager.setOffscreenPageLimit(2);
        calendarPager.setCurrentItem(nowDateIndex);
        // Both presenters get a transformer bound to this activity's destroy event, which ends
        // their subscriptions along with the screen.
        confirmPresenter = new ConfirmAttendancePresenter(this, bindUntilEvent(ActivityEvent.DESTROY));

        presenter = new BusAttendancePresenter(this, bindUntilEvent(ActivityEvent.DESTROY));
        Calendar nowCal = Calendar.getInstance();
        // The first load is today, which matches the expanded panel and the initial selectDate.
        getData(nowCal);
        if (isFromNotification) {
            MsgCenterPresenter msgCenterPresenter = new MsgCenterPresenter(bindUntilEvent(ActivityEvent.DESTROY));
            msgCenterPresenter.setAllAttendanceReaded(null);
        }
    }

    /**
     * isOpen means the panel is expanded, which shows the app title; otherwise the title shows
     * date's year and month, as while browsing the calendar.
     */
    public void setCenterText(Calendar date, boolean isOpen) {
        if (isOpen) {
            centerText.setText(R.string.safe_bus);
        } else {
            centerText.setText(DateFormatUtils.formatDate("yyyy年MM月", date.getTimeInMillis()));
        }
    }

    @Override
    protected void registerListener() {
        backToday.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Returns pager, list and selection to today. TodayEvent makes the current month's
                // page select today, and SelectDateEvent with now makes every other page clear its
                // selection.
                calendarPager.setCurrentItem(nowDateIndex);
                selectDate = Calendar.getInstance();
                getData(selectDate);
                EventBus.getDefault().post(new TodayEvent());
                EventBus.getDefault().post(new SelectDateEvent(Calendar.getInstance().getTime()));
                panelLayout.setPanelState(SlidingUpPanelLayout.PanelState.EXPANDED);
            }
        });
        calendarPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // position indexes titles directly because titles and fragments were filled in the
                // same loop.
                Calendar date = titles.get(position);

                // The month label replaces the title only while the calendar is showing, that is,
                // while the panel is collapsed.
                if (panelLayout.getPanelState() == SlidingUpPanelLayout.PanelState.COLLAPSED) {
                    setCenterText(date, false);
                } else {
                    setCenterText(date, true);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        adapter.setOnGoHomeClickListener(new BusAttendanceAdapter.OnGoHomeClickListener() {
            @Override
            public void onClick() {
                // Confirms the day being viewed, which need not be today; onConfirmSuccess or
                // onConfirmFail closes the dialog.
                confirmPresenter.postGoHomeDate(DateFormatUtils.formatDate(selectDate.getTimeInMillis()));
                loadDialog.show();
            }
        });

        panelLayout.addPanelSlideListener(new SlidingUpPanelLayout.PanelSlideListener() {
            @Override
            public void onPanelSlide(View panel, float slideOffset) {

            }

            @Override
            public void onPanelStateChanged(View panel, SlidingUpPanelLayout.PanelState previousState, SlidingUpPanelLayout.PanelState newState) {

                // Acts only when dragging starts and uses the earlier state to tell the direction:
                // from COLLAPSED the list is opening, from EXPANDED the calendar is.
                if (newState == SlidingUpPanelLayout.PanelState.DRAGGING) {
                    if (previousState == SlidingUpPanelLayout.PanelState.COLLAPSED) {
                        todayTime.setVisibility(View.VISIBLE);
                        backToday.setVisibility(View.GONE);
                        leftImage.setVisibility(View.VISIBLE);
                        rightImage.setVisibility(View.VISIBLE);
                        setCenterText(selectDate, true);
                    } else if (previousState == SlidingUpPanelLayout.PanelState.EXPANDED) {
                        todayTime.setVisibility(View.GONE);
                        backToday.setVisibility(View.VISIBLE);
                        leftImage.setVisibility(View.GONE);
                        rightImage.setVisibility(View.GONE);
                        // The title takes the month of the pager's current page, which can differ
                        // from selectDate after swiping.
                        setCenterText(titles.get(calendarPager.getCurrentItem()), false);
                    }
                }
            }
        });
    }

    /**
     * The parameter shadows the nowDate field, and any day may be passed; the label and the query
     * both come from it, so they always agree.
     */
    public void getData(Calendar nowDate) {
        todayTime.setText(DateFormatUtils.formatMonth(nowDate.getTimeInMillis()));
        //格式化要查询的日期
        String date = DateFormatUtils.formatDate(nowDate.getTime().getTime());
        presenter.getBusAttendanceList(date);
    }

    /**
     * Both items respond only while the panel is not collapsed; for a notification launch, back
     * also opens MainActivity before finishing.
     */
    @Override
    public void onItemClick(BaseTitleBar titleBar, int id) {
        switch (id) {
            case R.id.left_layout:
                if (panelLayout.getPanelState() != SlidingUpPanelLayout.PanelState.COLLAPSED) {
                    if (isFromNotification) {
                        startActivity(new Intent(this, MainActivity.class));
                    }
                    finish();
                }
                break;
            case R.id.right_layout:
                if (panelLayout.getPanelState() != SlidingUpPanelLayout.PanelState.COLLAPSED) {
                    // Inside this branch the state is never COLLAPSED, so the ternary always
                    // yields COLLAPSED, and the calendar icon only collapses the panel to reveal
                    // the calendar.
                    SlidingUpPanelLayout.PanelState state = panelLayout.getPanelState() == SlidingUpPanelLayout.PanelState.COLLAPSED ? SlidingUpPanelLayout.PanelState.EXPANDED : SlidingUpPanelLayout.PanelState.COLLAPSED;
                    panelLayout.setPanelState(state);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Compares year-month strings formatted with the default locale and time zone, ignoring day
     * and time.
     */
    private boolean isNowDate(Calendar date) {
        Calendar nowCalendar = Calendar.getInstance();
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM");
        String nowDate = dateFormat.format(nowCalendar.getTime());
        String paramDate = dateFormat.format(date.getTime());
        if (nowDate.equals(paramDate)) {
            return true;
        }
        return false;
    }

    /**
     * Runs on the main thread for each DateEvent a calendar page posts.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDateSelected(DateEvent event) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(event.getDate());
        // Loads the tapped day and makes it the target of go-home confirmations. It then shows the
        // list and tells pages of other months to clear their selection.
        getData(calendar);

        selectDate = calendar;
        panelLayout.setPanelState(SlidingUpPanelLayout.PanelState.EXPANDED);
        EventBus.getDefault().post(new SelectDateEvent(event.getDate()));
    }

    @Override
    public void onSuccess(BusAttendanceModel data) {
        // The model's enter and leave records go to the adapter as two separate lists.
        adapter.bindDatas(data.getEnter(),data.getLeave());
    }

    @Override
    public void onFail() {
        // Failure and empty both show the adapter's empty state, so a failed request looks like a
        // day without records.
        adapter.bindEmptyData();
    }

    @Override
    public void onEmpty() {
        adapter.bindEmptyData();

    }

    @Override
    public void onConfirmSuccess() {
        // Reloads the same day so the list shows the confirmation.
        getData(selectDate);
        loadDialog.dismiss();
        SingletonToastUtils.showLongToast(R.string.enter_go_home_success);
    }

    @Override
    public void onConfirmFail() {
        loadDialog.dismiss();
        SingletonToastUtils.showLongToast(R.string.enter_go_home_fail);
    }
}
