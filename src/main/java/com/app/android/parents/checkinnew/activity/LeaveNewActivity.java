/*
 * Lets a parent pick one or more days on a three-month calendar, choose a leave type and send a
 * leave request. At start it requests attendance and holiday data for the current month and the
 * next two, and each success callback adds days to the shared mDatas list, which the disable
 * decorator marks as not selectable. The selection listeners send past or disabled taps to the
 * point decorator and other days to the select decorator, but only once both loads have succeeded;
 * they then refresh the status text and the send button. The send button is enabled only when both
 * loads succeeded, a leave-type radio button was clicked and at least one non-disabled day is
 * selected. Sending posts the formatted dates with the type, and success closes the screen.
 */
package com.app.android.parents.checkinnew.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.app.android.parents.R;
import com.app.android.parents.base.activity.BaseParentsActivity;
import com.app.android.parents.base.utils.SingletonToastUtils;
import com.app.android.parents.checkin.presenter.LeavePresenter;
import com.app.android.parents.checkin.presenter.MonthAttendancePresenter;
import com.app.android.parents.checkin.view.ILeaveView;
import com.app.android.parents.checkin.view.IMonthAttendanceView;
import com.app.android.parents.checkinnew.calendardecorators.BroadDecorator;
import com.app.android.parents.checkinnew.calendardecorators.DefaultDecorator;
import com.app.android.parents.checkinnew.calendardecorators.MultiDisableDecorator;
import com.app.android.parents.checkinnew.calendardecorators.PointSelectDecorator;
import com.app.android.parents.checkinnew.calendardecorators.SelectDecorator;
import com.app.android.parents.checkinnew.utils.CheckinUtils;
import com.app.cmandroid.common.utils.DateUtils;
import com.app.cmandroid.common.utils.NetworkUtils;
import com.app.cmandroid.common.widget.LoadingDialog;
import com.app.cmandroid.widget.BaseTitleBar;
import com.app.cmandroid.widget.model.TitleBarItem;
import com.app.domain.attendance.models.AttendanceEntity;
import com.app.domain.attendance.responseentity.AttendanceEntityWrapper;
import com.app.domain.attendance.responseentity.MonthHolidayRespEn;
import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.CalendarMode;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;
import com.prolificinteractive.materialcalendarview.OnDateSelectedListener;
import com.prolificinteractive.materialcalendarview.OnMonthChangedListener;
import com.prolificinteractive.materialcalendarview.OnRangeSelectedListener;
import com.prolificinteractive.materialcalendarview.WeekTitleView;
import com.trello.rxlifecycle.android.ActivityEvent;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

public class LeaveNewActivity extends BaseParentsActivity {

    @BindView(R.id.titleBar)
    BaseTitleBar titleBar;
    @BindView(R.id.calendarView)
    MaterialCalendarView calendarView;
    @BindView(R.id.weekTitleView)
    WeekTitleView weekTitleView;
    @BindView(R.id.rgLeave)
    RadioGroup rgLeave;
    @BindView(R.id.rbSeak)
    RadioButton rbSeak;
    @BindView(R.id.rbThing)
    RadioButton rbThing;
    @BindView(R.id.btSend)
    Button btSend;
    @BindView(R.id.tvLeaveStatus)
    TextView tvLeaveStatus;

    private LoadingDialog mDialog;
    /**
     * Holds the days drawn as a valid leave selection; it is fed only with dates that are today or
     * later and not disabled.
     */
    private SelectDecorator mSelectDecorator = new SelectDecorator(this);
    /**
     * Created in initCalendar; its disable data is always the mDatas list, so it answers which
     * days cannot be requested.
     */
    private MultiDisableDecorator mDisableDecorator;
    /**
     * Receives taps on past or disabled days so they can be drawn differently without counting as
     * leave.
     */
    private PointSelectDecorator mPointSelectDecorator = new PointSelectDecorator(this);
    private BroadDecorator mBroadDecorator;


    /**
     * Days gathered from the attendance and holiday responses for all three months; the code here
     * only adds to it and never clears it.
     */
    private ArrayList<CalendarDay> mDatas = new ArrayList<>();

    /**
     * Set by the attendance and holiday callbacks; any failure from either request clears both,
     * and a later success sets only its own flag.
     */
    private boolean mIfLoadSuccess;
    private boolean mIfLoadHolidaySuccess;
    private MonthAttendancePresenter mPresenter;
    private String mLeaveType;
    private TextView mTvTitle;
    /**
     * Becomes true the first time either leave-type radio button is clicked and is never reset, so
     * it gates the send button.
     */
    private boolean mIfSel;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int onLayoutInflater() {
        return R.layout.kaoqin_activity_leavenew;
    }

    @Override
    protected void initParams() {
        super.initParams();
        initCalendar();
    }

    /**
     * Limits the calendar to the shown month through the end of the month two months ahead. For
     * example, on 10 Nov the maximum becomes 10 Jan, then 31 Jan, which matches the three months
     * loaded in bindData.
     */
    private void initCalendar() {
        mDisableDecorator = new MultiDisableDecorator(this);
        mBroadDecorator = new BroadDecorator(this);

        Calendar maxTime = Calendar.getInstance();
        maxTime.add(Calendar.MONTH, 2);
        maxTime.set(Calendar.DAY_OF_MONTH, maxTime.getActualMaximum(Calendar.DAY_OF_MONTH));

        calendarView.addDecorators(new DefaultDecorator(this), mBroadDecorator, mDisableDecorator, mPointSelectDecorator, mSelectDecorator);
        calendarView.setTopbarVisible(false);
        calendarView.setDynamicHeightEnabled(true);
        calendarView.setDateTextAppearance(R.style.CustomDayTextAppearance);
        // In range mode a two-point pick fires onRangeSelected with every day between, while a
        // single tap fires onDateSelected.
        calendarView.setSelectionMode(MaterialCalendarView.SELECTION_MODE_RANGE);
        calendarView.setShowOtherDates(MaterialCalendarView.SHOW_DEFAULTS);
        calendarView.state().edit()
                .setCalendarDisplayMode(CalendarMode.MONTHS)
                .setMinimumDate(calendarView.getCurrentDate())
                .setMaximumDate(maxTime.getTime())
                .commit();
    }


    @Override
    protected void initViews(Bundle savedInstanceState) {
        // The title starts with the current year and month, and the month-change listener keeps it
        // in step with paging.
        titleBar.addCenterText(R.id.center_layout, new TitleBarItem(R.id.center_text, getTitleText(Calendar.getInstance())));
        mTvTitle = (TextView) titleBar.findViewById(R.id.center_text);
        mDialog = new LoadingDialog(this);
    }

    @Override
    protected void bindData() {
        // Binding to DESTROY ties the requests to the activity lifecycle; the results come back
        // through MonthDataCallBack in whatever order they finish.
        mPresenter = new MonthAttendancePresenter(new MonthDataCallBack(), bindUntilEvent(ActivityEvent.DESTROY));
        Calendar oneTime = Calendar.getInstance();
        oneTime.add(Calendar.MONTH, 1);

        Calendar twoTime = Calendar.getInstance();
        twoTime.add(Calendar.MONTH, 2);

        // Each month needs both calls, since the select listeners act only after an attendance
        // success and a holiday success have both been seen.
        mPresenter.getMonthAttendanceInfo(calendarView.getCurrentDate().getCalendar());
        mPresenter.getMonthWeekdayInfo(calendarView.getCurrentDate().getCalendar());

        mPresenter.getMonthAttendanceInfo(oneTime);
        mPresenter.getMonthWeekdayInfo(oneTime);

        mPresenter.getMonthAttendanceInfo(twoTime);
        mPresenter.getMonthWeekdayInfo(twoTime);

    }


    @Override
    protected void registerListener() {
        titleBar.setOnItemClickListener(new BaseTitleBar.OnItemClickListener() {
            @Override
            public void onItemClick(BaseTitleBar baseTitleBar, int id) {
                if (id == R.id.left_layout) {
                    onLeaveSuccess();
                }
            }
        });

        calendarView.setOnMonthChangedListener(new OnMonthChangedListener() {
            @Override
            public void onMonthChanged(MaterialCalendarView widget, CalendarDay date) {
                mTvTitle.setText(getTitleText(date.getCalendar()));
            }
        });

        calendarView.setOnRangeSelectedListener(new OnRangeSelectedListener() {
            @Override
            public void onRangeSelected(@NonNull MaterialCalendarView widget, @NonNull List<CalendarDay> dates) {
                // Only the first day of the range is checked: if it is in the past or disabled,
                // the whole range goes to the point decorator and the valid selection is left
                // untouched.
                if (dates.get(0).isBefore(CalendarDay.today())) {
                    mPointSelectDecorator.setDate(dates);
                } else {
                    if (mDisableDecorator.getDisableData().contains(dates.get(0))) {
                        mPointSelectDecorator.setDate(dates);
                    } else {
                        if (mIfLoadSuccess && mIfLoadHolidaySuccess) {
                            // Removes disabled days from the list the calendar passed in. For
                            // example, a Mon–Sun range with Sat and Sun disabled leaves five days
                            // for the select decorator, while the calendar's own selection still
                            // holds all seven.
                            Iterator<CalendarDay> it = dates.iterator();
                            while (it.hasNext()) {
                                CalendarDay day = it.next();
                                if (mDisableDecorator.getDisableData().contains(day)) {
                                    it.remove();
                                }
                            }
                            mSelectDecorator.setDate(dates);
                            // getLeaveInfo filters disabled days again, so the button turns on
                            // only if a real working day is selected.
                            setSendStatus(getLeaveInfo(calendarView.getSelectedDates()).size() >= 1);
                            setRiliStatus();
                        } else {
                            // Reached until both loads succeed, or after either one fails.
                            SingletonToastUtils.showToast(R.string.error_kaoqin_tip);
                        }
                    }
                }
                calendarView.invalidateDecorators();
            }
        });

        calendarView.setOnDateChangedListener(new OnDateSelectedListener() {
            @Override
            public void onDateSelected(@NonNull MaterialCalendarView widget, @NonNull CalendarDay date, boolean selected) {

                // A tap on a past or disabled day marks just that day with the point decorator.
                if (date.isBefore(CalendarDay.today())) {
                    List<CalendarDay> calendarDays = new ArrayList<>();
                    calendarDays.add(date);
                    mPointSelectDecorator.setDate(calendarDays);
                } else {
                    if (mDisableDecorator.getDisableData().contains(date)) {
                        List<CalendarDay> calendarDays = new ArrayList<>();
                        calendarDays.add(date);
                        mPointSelectDecorator.setDate(calendarDays);
                    } else {
                        if (mIfLoadSuccess && mIfLoadHolidaySuccess) {
                            List<CalendarDay> selectDays = new ArrayList<>();
                            // A deselect passes an empty list, which clears the valid selection.
                            if (selected) {
                                selectDays.add(date);
                            }
                            mSelectDecorator.setDate(selectDays);
                            // Equivalent to selected && at least one non-disabled selected day.
                            setSendStatus(!(!selected || getLeaveInfo(calendarView.getSelectedDates()).size() < 1));
                            setRiliStatus();
                        } else {
                            SingletonToastUtils.showToast(R.string.error_kaoqin_tip);
                        }
                    }
                }
                calendarView.invalidateDecorators();
            }

            @Override
            public void onDisableDateSelected(@NonNull MaterialCalendarView widget, @NonNull CalendarDay date, boolean selected) {
            }
        });

        rbSeak.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The radio button's tag carries the type string that askForLeave sends with the
                // dates.
                mIfSel = true;
                mLeaveType = (String) rbSeak.getTag();
                setSendStatus(getLeaveInfo(calendarView.getSelectedDates()).size() >= 1);
            }
        });

        rbThing.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mIfSel = true;
                mLeaveType = (String) rbThing.getTag();
                setSendStatus(getLeaveInfo(calendarView.getSelectedDates()).size() >= 1);
            }
        });

        btSend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without a network, the user gets a toast and no request or dialog is started.
                if (!NetworkUtils.isNetworkAvailable(LeaveNewActivity.this)) {
                    SingletonToastUtils.showLongToast(R.string.msg_net_exception);
                    return;
                }
                askForLeave();
            }
        });
    }

    /**
     * The text depends on the calendar's selection count: none shows the hint, one shows that
     * date, and more show the earliest and latest. For example, 3, 4 and 7 May show 3 May to 7
     * May.
     */
    private void setRiliStatus() {
        if (calendarView.getSelectedDates().size() <= 0) {
            tvLeaveStatus.setText(getString(R.string.msg_kaoqin_qingjia_tip));
        } else if (calendarView.getSelectedDates().size() == 1) {
            tvLeaveStatus.setText(getString(R.string.format_kaoqin_leave_dantian, getCalendarText(calendarView.getSelectedDates().get(0).getCalendar())));
        } else if (calendarView.getSelectedDates().size() > 1) {
            CalendarDay maxDay = Collections.max(calendarView.getSelectedDates());
            CalendarDay minDay = Collections.min(calendarView.getSelectedDates());
            tvLeaveStatus.setText(getString(R.string.format_kaoqin_leave_duotian, getCalendarText(minDay.getCalendar()), getCalendarText(maxDay.getCalendar())));
        }
    }

    /**
     * A new presenter is made for each send; the dialog shown here is dismissed by LeaveCallBack
     * on success or failure.
     */
    private void askForLeave() {
        LeavePresenter presenter = new LeavePresenter(new LeaveCallBack(), bindUntilEvent(ActivityEvent.DESTROY));
        mDialog.show();
        presenter.addLeaveInfo(getLeaveInfo(calendarView.getSelectedDates()), mLeaveType);
    }

    public String getTitleText(Calendar calendar) {
        // Calendar.MONTH is zero-based, hence the +1.
        return getString(R.string.format_kaoqin_leave_title, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1);
    }

    public String getCalendarText(Calendar calendar) {
        return getString(R.string.format_kaoqin_leave_rili_status, calendar.get(Calendar.YEAR), (calendar.get(Calendar.MONTH) + 1), calendar.get(Calendar.DAY_OF_MONTH));
    }

    /**
     * Turns selected days into DATE_FORMAT7 strings, skipping any day in the disable list; an
     * empty selection gives an empty list.
     */
    private List<String> getLeaveInfo(List<CalendarDay> calendarDays) {
        List<String> leaveInfos = new ArrayList<>();


        for (CalendarDay calendarDay : calendarDays) {
            if (!mDisableDecorator.getDisableData().contains(calendarDay)) {
                leaveInfos.add(DateUtils.formatBaseDate(calendarDay.getDate(), DateUtils.DATE_FORMAT7));
            }
        }

        return leaveInfos;
    }

    private void setSendStatus(boolean selected) {
        // All four conditions must hold; a load failure disables the button even if days stay
        // selected.
        btSend.setEnabled(mIfLoadSuccess && mIfLoadHolidaySuccess && mIfSel && selected);
    }

    @Override
    protected void goBack() {
        // The base back handling runs first, and then the activity finishes.
        super.goBack();
        onLeaveSuccess();
    }

    public void onLeaveSuccess() {
        finish();
    }

    /**
     * Handles the leave request result: success dismisses the dialog, shows a toast and closes the
     * screen, while failure dismisses and stays so the user can retry.
     */
    public class LeaveCallBack implements ILeaveView {

        @Override
        public void onLoading() {

        }

        @Override
        public void onSuccess() {
            mDialog.dismiss();

            SingletonToastUtils.showToast(R.string.send_leave_success);

            onLeaveSuccess();
        }

        @Override
        public void onFail(String msg) {
            mDialog.dismiss();
            SingletonToastUtils.showToast(R.string.send_leave_fail);
        }
    }

    /**
     * Receives both kinds of month result, once per request, so onSuccess and onGetHolidatSuccess
     * each run up to three times.
     */
    public class MonthDataCallBack implements IMonthAttendanceView {


        @Override
        public void onLoading() {

        }

        @Override
        public void onSuccess(Calendar calendar, List<AttendanceEntityWrapper> datas) {
            // Any one month's success sets the flag, even if other months are still loading.
            mIfLoadSuccess = true;
            setMonthAttanceDatas(datas);
            // The same growing list is handed back each time, so the disable set builds up across
            // months.
            mDisableDecorator.setDisableData(mDatas);
            calendarView.invalidateDecorators();
        }

        @Override
        public void onEmpty() {

        }

        @Override
        public void onFail(String msg) {
            // Either kind of failure clears both flags, blocking selection and sending.
            mIfLoadSuccess = false;
            mIfLoadHolidaySuccess = false;
        }

        @Override
        public void onGetHolidatSuccess(Calendar calendar, List<MonthHolidayRespEn.VacationsEntity> datas) {
            mIfLoadHolidaySuccess = true;
            mDatas.addAll(CheckinUtils.getHolidays(datas));
            mDisableDecorator.setDisableData(mDatas);
            calendarView.invalidateDecorators();
        }

        @Override
        public void onGetHolidayFail() {
            mIfLoadSuccess = false;
            mIfLoadHolidaySuccess = false;
        }
    }

    private void setMonthAttanceDatas(List<AttendanceEntityWrapper> attendanceEntityWrappers) {
        for (AttendanceEntityWrapper attendanceEntityWrapper : attendanceEntityWrappers) {
            // Only the first entity of each wrapper is used; get(0) throws
            // IndexOutOfBoundsException if a wrapper holds none.
            AttendanceEntity attendanceEntity = attendanceEntityWrapper.getAttendanceEntities().get(0);
            mDatas.addAll(CheckinUtils.getCalendarDays(attendanceEntity));
            calendarView.invalidateDecorators();
        }
    }
}
