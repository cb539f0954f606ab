/*
 * Shows a parent one day's bus attendance in a sliding panel above a month calendar, and lets the
 * parent confirm that the child got home. initViews builds three presenters and the calendar, then
 * selects today and loads its records. The selected day lives only in mSelectDecorator, and its
 * first entry is read whenever the day is reloaded, confirmed or shown in the title. Day taps
 * reload the list, while month changes and panel collapses fetch holiday data that
 * MonthDataCallBack turns into disabled days. Panel state changes decide which title bar items and
 * labels are visible.
 */
package com.cmcc.hbb.android.phone.parents.busattendance.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.cmcc.hbb.android.phone.parents.R;
import com.cmcc.hbb.android.phone.parents.base.activity.BaseParentsActivity;
import com.cmcc.hbb.android.phone.parents.base.utils.SingletonToastUtils;
import com.cmcc.hbb.android.phone.parents.busattendance.adapter.BusAttendanceAdapter;
import com.cmcc.hbb.android.phone.parents.busattendance.presenter.BusAttendancePresenter;
import com.cmcc.hbb.android.phone.parents.busattendance.presenter.ConfirmAttendancePresenter;
import com.cmcc.hbb.android.phone.parents.busattendance.presenter.viewinterface.BusAttendanceView;
import com.cmcc.hbb.android.phone.parents.busattendance.presenter.viewinterface.ConfirmAttendanceView;
import com.cmcc.hbb.android.phone.parents.checkin.presenter.MonthAttendancePresenter;
import com.cmcc.hbb.android.phone.parents.checkin.view.IMonthAttendanceView;
import com.cmcc.hbb.android.phone.parents.checkinnew.calendardecorators.BroadDecorator;
import com.cmcc.hbb.android.phone.parents.checkinnew.calendardecorators.BusAttendacceSelectDecorator;
import com.cmcc.hbb.android.phone.parents.checkinnew.calendardecorators.DefaultDecorator;
import com.cmcc.hbb.android.phone.parents.checkinnew.calendardecorators.DisableDecorator;
import com.cmcc.hbb.android.phone.parents.main.activity.MainActivity;
import com.cmcc.hbb.android.phone.parents.msgcenter.presenter.MsgCenterPresenter;
import com.hx.hbb.phone.widget.ColorTitleBar;
import com.hx.hbb.phone.widget.model.TitleBarItem;
import com.telvavex.hbb.android.common.utils.DateUtils;
import com.telvavex.hbb.android.common.utils.NetworkUtils;
import com.telvavex.hbb.android.common.widget.LoadingDialog;
import com.telvavex.hbb.data.attendance.model.BusAttendanceModel;
import com.telvavex.hbb.data.common.utils.DateFormatUtils;
import com.telvavex.hbb.domain.attendance.responseentity.AttendanceEntityWrapper;
import com.telvavex.hbb.domain.attendance.responseentity.MonthHolidayRespEn;
import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.CalendarMode;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;
import com.prolificinteractive.materialcalendarview.OnDateSelectedListener;
import com.prolificinteractive.materialcalendarview.OnMonthChangedListener;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;
import com.sothree.slidinguppanel.SlidingUpPanelLayout.PanelState;
import com.trello.rxlifecycle.android.ActivityEvent;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.List;

/**
 * description ：考勤界面
 */
@Route(path = "/baby/bus_attendance")
public class BusAttendanceActivity extends BaseParentsActivity implements BusAttendanceView, ConfirmAttendanceView {

    /**
     * Intent extra key, written by newInstence and read back in initViews.
     */
    public static final String EXTRA_NOTIFICATION = "notification";

    @BindView(R.id.titleBar)
    ColorTitleBar titleBar;
    @BindView(R.id.calendarView)
    MaterialCalendarView calendarView;
    @BindView(R.id.sliding_layout)
    SlidingUpPanelLayout panelLayout;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.today_time)
    TextView todayTime;
    @BindView(R.id.back_today)
    TextView backToday;
    private ImageView rightImage;

    private BusAttendanceAdapter adapter;
    private ConfirmAttendancePresenter confirmPresenter;
    private MonthAttendancePresenter mAttendancePresenter;
    private LoadingDialog loadDialog;
    private BusAttendancePresenter presenter;

    /**
     * When true, the back item opens MainActivity before finishing, and initViews marks all
     * attendance messages as read.
     */
    private boolean isFromNotification = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only shows a toast; setup continues and the first data request is still made.
        if (!NetworkUtils.isNetworkAvailable(this)) {
            SingletonToastUtils.showToast(R.string.msg_net_exception);
        }
    }

    @Override
    protected int onLayoutInflater() {
        return R.layout.activity_busattendance;
    }

    /**
     * Builds the launch intent that carries the notification flag read by initViews.
     */
    public static Intent newInstence(Context context, boolean isFromNotification) {
        Intent intent = new Intent(context, BusAttendanceActivity.class);
        intent.putExtra(EXTRA_NOTIFICATION, isFromNotification);
        return intent;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        // Falls back to false when the extra is absent, as for any launch not made through
        // newInstence.
        isFromNotification = getIntent().getBooleanExtra(EXTRA_NOTIFICATION, false);
        loadDialog = new LoadingDialog(this);
        titleBar.addRightItem(new TitleBarItem(R.id.rightImage,
                ContextCompat.getDrawable(this, R.drawable.icon_titlebar_calendar)));
        // The view is looked up by the same id it was added with, so the panel listener can later
        // hide and show it.
        rightImage = (ImageView) titleBar.findViewById(R.id.rightImage);
        // With touch disabled, the panel moves only through setPanelState calls from the title
        // bar, calendar and back-to-today handlers.
        panelLayout.setTouchEnabled(false);
        panelLayout.setPanelState(SlidingUpPanelLayout.PanelState.EXPANDED);

        adapter = new BusAttendanceAdapter(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        // Each presenter gets a transformer bound to DESTROY, so RxLifecycle ends its
        // subscriptions when the activity is destroyed.
        confirmPresenter = new ConfirmAttendancePresenter(this, bindUntilEvent(ActivityEvent.DESTROY));
        presenter = new BusAttendancePresenter(this, bindUntilEvent(ActivityEvent.DESTROY));
        mAttendancePresenter = new MonthAttendancePresenter(new MonthDataCallBack(), bindUntilEvent(ActivityEvent.DESTROY));
        // This must come after the presenters are built, because togoToday ends in getData, which
        // calls presenter.
        initCalendarView();
        if (isFromNotification) {
            MsgCenterPresenter presenter = new MsgCenterPresenter(bindUntilEvent(ActivityEvent.DESTROY));
            // The local variable shadows the presenter field; only the message-center presenter is
            // used here.
            presenter.setAllAttendanceReaded(null);
        }
    }

    private BroadDecorator mBroadDecorator;
    /**
     * Holds the selected day. Every setDays call in this class passes a one-element list, and the
     * rest of the class reads getDays().get(0) as the current selection.
     */
    private BusAttendacceSelectDecorator mSelectDecorator = new BusAttendacceSelectDecorator(this);
    private DisableDecorator mDisableDecorator;

    private void initCalendarView() {
        mDisableDecorator = new DisableDecorator(this);
        mBroadDecorator = new BroadDecorator(this);
        Calendar beginCalendar = Calendar.getInstance();
        // The range runs from 36 months back to the last day of the month five years ahead. For
        // example, from day 10 of a month the maximum becomes the final day of that same month
        // five years later.
        beginCalendar.add(Calendar.MONTH, -3 * 12);
        Calendar endCalendar = Calendar.getInstance();
        endCalendar.add(Calendar.YEAR, 5);
        endCalendar.set(Calendar.DAY_OF_MONTH, endCalendar.getActualMaximum(Calendar.DAY_OF_MONTH));
        calendarView.addDecorators(new DefaultDecorator(this), mDisableDecorator, mBroadDecorator, mSelectDecorator);
        // The widget's own month header is hidden because setCenterText writes the month into the
        // title bar instead.
        calendarView.setTopbarVisible(false);
        calendarView.setDynamicHeightEnabled(true);
        calendarView.setDateTextAppearance(R.style.CustomDayTextAppearance);
        calendarView.setSelectionMode(MaterialCalendarView.SELECTION_MODE_SINGLE);
        calendarView.state().edit().setCalendarDisplayMode(CalendarMode.MONTHS).setMinimumDate(beginCalendar.getTime()).setMaximumDate(endCalendar.getTime()).commit();
        togoToday();
    }

    /**
     * Selects today by updating mSelectDecorator rather than calendarView's selection, jumps the
     * view to the current month, and loads today's records.
     */
    final void togoToday() {
        CalendarDay calendarDay = CalendarDay.today();
        List selectedDays = new ArrayList();
        selectedDays.add(calendarDay);
        calendarView.setCurrentDate(Calendar.getInstance());
        mSelectDecorator.setDays(selectedDays);
        // A redraw is needed for the decorator's new day to show on screen.
        calendarView.invalidateDecorators();
        getData(Calendar.getInstance());
    }


    /**
     * @param calendar
     * @description 设置当前titlebar显示的日期
     */
    public void setCenterText(Calendar calendar, boolean centerSafeBus) {
        // true shows the fixed safe-bus title; false shows the calendar's month as "yyyy年MM月".
        if (centerSafeBus) {
            titleBar.setTitle(R.string.title_safe_bus);
        } else {
            titleBar.setTitle(DateFormatUtils.formatDate("yyyy年MM月", calendar.getTimeInMillis()));
        }
    }

    @Override
    protected void registerListener() {
        /*两侧按钮的点击事件*/
        titleBar.setOnItemClickListener(new ColorTitleBar.OnItemClickListener() {
            @Override
            public void onItemClick(ColorTitleBar bar, int itemId) {
                // The back item is ignored while the panel is collapsed; the panel listener also
                // hides it when collapsing starts.
                if (itemId == R.id.left_layout) {
                    PanelState panelState = panelLayout.getPanelState();
                    if (panelState == PanelState.COLLAPSED) {
                        return;
                    }
                    if (isFromNotification) {
                        startActivity(new Intent(BusAttendanceActivity.this, MainActivity.class));
                    }
                    finish();
                } else if (itemId == R.id.rightImage) {
                    PanelState panelState = panelLayout.getPanelState();
                    if (panelState == PanelState.COLLAPSED) {
                        return;
                    }
                    // The guard above has already returned on COLLAPSED, so this always picks
                    // COLLAPSED and the icon can only collapse the panel.
                    PanelState state = panelState == PanelState.COLLAPSED ? PanelState.EXPANDED : PanelState.COLLAPSED;
                    panelLayout.setPanelState(state);
                }
            }
        });
        /*日历控件发生改变*/
        calendarView.setOnDateChangedListener(new OnDateSelectedListener() {
            @Override
            public void onDateSelected(@NonNull MaterialCalendarView widget, @NonNull CalendarDay date, boolean selected) {
                // Future days are refused. The redraw keeps the earlier selection highlighted, and
                // no data is loaded.
                if (date.isAfter(CalendarDay.today())) {
                    calendarView.invalidateDecorators();
                    return;
                }
                List selectedDays = new ArrayList();
                selectedDays.add(date);
                // Storing the tapped day as the single selection is what the confirm button and
                // reloads later read.
                mSelectDecorator.setDays(selectedDays);
                calendarView.invalidateDecorators();
                setCenterText(date.getCalendar(), false);
                getData(date.getCalendar());
                // Tapping a day while collapsed reopens the list for that day.
                panelLayout.setPanelState(PanelState.EXPANDED);
            }

            public void onDisableDateSelected(@NonNull MaterialCalendarView widget, @NonNull CalendarDay date, boolean selected) {

            }
        });

        calendarView.setOnMonthChangedListener(new OnMonthChangedListener() {
            @Override
            public void onMonthChanged(MaterialCalendarView widget, CalendarDay date) {
                // Fetches holiday data for the newly shown month; MonthDataCallBack, given to this
                // presenter, receives it.
                mAttendancePresenter.getMonthWeekdayInfo(date.getCalendar());
                setCenterText(date.getCalendar(), false);
            }
        });

        backToday.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               togoToday();
                // togoToday alone does not move the panel, so it is expanded here explicitly.
                panelLayout.setPanelState(PanelState.EXPANDED);
            }
        });
        /*点击确认到家按钮*/
        adapter.setOnGoHomeClickListener(new BusAttendanceAdapter.OnGoHomeClickListener() {
            @Override
            public void onClick() {
                // The confirmation is dated by the selected day, not the current time, so a past
                // day can be confirmed too.
                long leaveTime = mSelectDecorator.getDays().get(0).getCalendar().getTimeInMillis();
                confirmPresenter.postGoHomeDate(DateFormatUtils.formatDate(leaveTime));
                // The dialog stays up until onConfirmSuccess or onConfirmFail dismisses it.
                loadDialog.show();
            }
        });

        panelLayout.addPanelSlideListener(new SlidingUpPanelLayout.PanelSlideListener() {
            @Override
            public void onPanelSlide(View panel, float slideOffset) {

            }

            @Override
            public void onPanelStateChanged(View panel, PanelState previousState, PanelState newState) {
                // Only the start of a slide is handled, and previousState gives the direction.
                // Leaving COLLAPSED restores the list view's title, back item and calendar icon,
                // while leaving EXPANDED switches to calendar mode.
                if (newState == PanelState.DRAGGING) {
                    if (previousState == PanelState.COLLAPSED) {
                        todayTime.setVisibility(View.VISIBLE);
                        backToday.setVisibility(View.GONE);
                        titleBar.setLeftItem(true, false);
                        rightImage.setVisibility(View.VISIBLE);
                        setCenterText(mSelectDecorator.getDays().get(0).getCalendar(), true);
                    } else if (previousState == PanelState.EXPANDED) {
                        // The holiday data is refreshed for the selected day's month just before
                        // the calendar comes into view, so disabled days are current.
                        mAttendancePresenter.getMonthWeekdayInfo(mSelectDecorator.getDays().get(0).getCalendar());
                        todayTime.setVisibility(View.GONE);
                        backToday.setVisibility(View.VISIBLE);
                        titleBar.setLeftItem(false, false);
                        rightImage.setVisibility(View.GONE);
                        setCenterText(mSelectDecorator.getDays().get(0).getCalendar(), false);
                    }
                }
            }
        });
    }

    /**
     * @param calendar
     * @description 通过日期获取此天的信息
     */
    public void getData(Calendar calendar) {
        // The label and the request both use the same calendar: the label as a month string, the
        // request as a date string.
        todayTime.setText(DateFormatUtils.formatMonth(calendar.getTimeInMillis()));
        String date = DateFormatUtils.formatDate(calendar.getTime().getTime());
        presenter.getBusAttendanceList(date);
    }


    @Override
    public void onSuccess(BusAttendanceModel attendancemodel) {
        // Passes the entry and exit records to the adapter, which receives them as two separate
        // lists.
        adapter.bindDatas(attendancemodel.getEnter(), attendancemodel.getLeave());
    }

    @Override
    public void onFail() {
        // A failure shows the same empty state as an empty reply.
        adapter.bindEmptyData();
    }

    @Override
    public void onEmpty() {
        adapter.bindEmptyData();
    }


    @Override
    public void onConfirmSuccess() {
        // Reloads the selected day so the list reflects the confirmation just made, before the
        // dialog closes and the toast appears.
        getData(mSelectDecorator.getDays().get(0).getCalendar());
        loadDialog.dismiss();
        SingletonToastUtils.showLongToast(R.string.enter_go_home_success);
    }

    @Override
    public void onConfirmFail() {
        loadDialog.dismiss();
        SingletonToastUtils.showLongToast(R.string.enter_go_home_fail);
    }

    /**
     * Receives month data from MonthAttendancePresenter; only onGetHolidatSuccess acts, and every
     * other callback is a no-op.
     */
    public class MonthDataCallBack implements IMonthAttendanceView {
        @Override
        public void onLoading() {

        }

        @Override
        public void onSuccess(Calendar calendar, List<AttendanceEntityWrapper> list) {

        }

        @Override
        public void onEmpty() {

        }

        @Override
        public void onFail(String info) {

        }

        @Override
        public void onGetHolidatSuccess(Calendar calendar, List<MonthHolidayRespEn.VacationsEntity> vacations) {
            // A null or empty list returns early, so the disabled days set for an earlier month
            // stay in place.
            if (null == vacations || vacations.size() <= 0) {
                return;
            }

            Collection<CalendarDay> specials = new ArrayList<>();
            for (MonthHolidayRespEn.VacationsEntity object : vacations) {
                // Only days with status "1" or "2" are disabled. For a list with day A at "1" and
                // day B at "0", only A is passed on.
                if (object.getStatus().equals("1") || object.getStatus().equals("2")) {
                    specials.add(CalendarDay.from(DateUtils.formartToDate(object.getDay())));
                }
            }
            mDisableDecorator.setDisableData(specials);
            // A redraw is required for the new disabled days to show on screen.
            calendarView.invalidateDecorators();
        }

        @Override
        public void onGetHolidayFail() {

        }
    }
}
