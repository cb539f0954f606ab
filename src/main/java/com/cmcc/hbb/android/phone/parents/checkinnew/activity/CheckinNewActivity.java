/*
 * Shows one month of a child's attendance on a calendar and keeps three counters (arrived, on
 * leave, absent) in step with it. Whenever the visible month changes or the screen resumes,
 * refreshMonthCheckin asks MonthAttendancePresenter for that month's records and holidays. The
 * answers come back through MonthDataCallBack. It fills the point decorators, the holiday
 * decorator and the counters, then redraws the calendar. A persisted flag, also updated by
 * ShowTipEvent over EventBus, decides whether the check-in record tip bar is shown.
 */
package com.cmcc.hbb.android.phone.parents.checkinnew.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.cmcc.hbb.android.phone.common_data.constant.GlobalConstants;
import com.cmcc.hbb.android.phone.parents.R;
import com.cmcc.hbb.android.phone.parents.base.activity.BaseParentsActivity;
import com.cmcc.hbb.android.phone.parents.checkin.presenter.MonthAttendancePresenter;
import com.cmcc.hbb.android.phone.parents.checkin.view.IMonthAttendanceView;
import com.cmcc.hbb.android.phone.parents.checkin.window.LeavePopWin;
import com.cmcc.hbb.android.phone.parents.checkinnew.calendardecorators.BroadDecorator;
import com.cmcc.hbb.android.phone.parents.checkinnew.calendardecorators.CheckinNewDecorator;
import com.cmcc.hbb.android.phone.parents.checkinnew.calendardecorators.DefaultDecorator;
import com.cmcc.hbb.android.phone.parents.checkinnew.calendardecorators.DisableDecorator;
import com.cmcc.hbb.android.phone.parents.checkinnew.calendardecorators.PointDecorator;
import com.cmcc.hbb.android.phone.parents.checkinnew.event.ShowTipEvent;
import com.cmcc.hbb.android.phone.parents.checkinnew.utils.CheckinUtils;
import com.hx.hbb.phone.widget.ColorTitleBar;
import com.hx.hbb.phone.widget.model.TitleBarItem;
import com.telvavex.hbb.android.common.utils.SharedUtils;
import com.telvavex.hbb.android.common.widget.SquartTextView;
import com.telvavex.hbb.domain.attendance.models.AttendanceEntity;
import com.telvavex.hbb.domain.attendance.responseentity.AttendanceEntityWrapper;
import com.telvavex.hbb.domain.attendance.responseentity.MonthHolidayRespEn;
import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.CalendarMode;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;
import com.prolificinteractive.materialcalendarview.OnDateSelectedListener;
import com.prolificinteractive.materialcalendarview.OnMonthChangedListener;
import com.prolificinteractive.materialcalendarview.WeekTitleView;
import com.trello.rxlifecycle.android.ActivityEvent;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Route(path = "/attendance/checkin")
public class CheckinNewActivity extends BaseParentsActivity {


    @BindView(R.id.titleBar)
    ColorTitleBar titleBar;
    @BindView(R.id.calendarView)
    MaterialCalendarView calendarView;
    @BindView(R.id.weekTitleView)
    WeekTitleView weekTitleView;
    @BindView(R.id.tvHasArrive)
    TextView tvHasArrive;
    @BindView(R.id.moment_new_num)
    SquartTextView momentNewNum;
    @BindView(R.id.tvLeave)
    TextView tvLeave;
    @BindView(R.id.tvQueqin)
    TextView tvQueqin;
    @BindView(R.id.ivDelete)
    ImageView ivDelete;
    @BindView(R.id.llQiandao)
    LinearLayout llQiandao;
    @BindView(R.id.llTip)
    LinearLayout llTip;

    /**
     * True hides the tip bar; it mirrors the stored preference key used by onResume and showTip.
     */
    boolean mIfLoadRecordSuccess;

    private MonthAttendancePresenter mPresenter;

    private BroadDecorator mBroadDecorator;

    /**
     * Holiday days for the current month, rebuilt from each holiday response and handed to
     * mDisableDecorator.
     */
    private List<CalendarDay> mHolidays = new ArrayList<>();

    /**
     * Holds the single highlighted day; goToToday, date taps and askForLeave replace its list.
     */
    private CheckinNewDecorator mSelectDecorator = new CheckinNewDecorator(this);
    private DisableDecorator mDisableDecorator;//假期日期


    /**
     * Dot decorators for leave, absence and arrival days; setMonthAttanceDatas chooses one by
     * attendance type.
     */
    private PointDecorator mLeavePointDecorator = new PointDecorator(this, Color.parseColor("#fec734"));
    private PointDecorator mQueqinPointDecorator = new PointDecorator(this, Color.parseColor("#ee7070"));
    private PointDecorator mRuyuanPointDecorator = new PointDecorator(this, Color.parseColor("#9dbf9a"));

    /**
     * "Back to now" title item; hidden at start and shown only while a month other than the
     * current one is displayed.
     */
    private View mRightView;


    /**
     * Reset before each month request and set by the callbacks; failures clear both flags.
     */
    private boolean mIfLoadSuccess;
    private boolean mIfLoadHolidaySuccess;

    @Override
    protected int onLayoutInflater() {
        return R.layout.kaoqin_activity_checkin_new;
    }

    @Override
    protected void initParams() {
        super.initParams();
        initCalendar();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads whichever month is on screen, so data changed on other screens shows up on
        // return.
        refreshMonthCheckin(calendarView.getCurrentDate());
        mIfLoadRecordSuccess = SharedUtils.getBoolean(this, "kaoqin_record_if_sucess", false);
        // The tip bar is visible while the stored flag is false, the default when nothing is
        // stored yet.
        llTip.setVisibility(mIfLoadRecordSuccess ? View.GONE : View.VISIBLE);
    }

    private void initCalendar() {

        mDisableDecorator = new DisableDecorator(this);
        mBroadDecorator = new BroadDecorator(this);

        // The range runs from 36 months before now to the last day of the same month next year;
        // getActualMaximum gives 28 to 31, so a mid-month today becomes month-end.
        Calendar lastYear = Calendar.getInstance();
        lastYear.add(Calendar.MONTH, -36);
        Calendar nextYear = Calendar.getInstance();
        nextYear.add(Calendar.YEAR, 1);
        nextYear.set(Calendar.DATE, nextYear.getActualMaximum(Calendar.DATE));


        // The decorator objects are shared with the rest of the class, which changes their date
        // lists and then calls invalidateDecorators to repaint.
        calendarView.addDecorators(mRuyuanPointDecorator, mLeavePointDecorator, mQueqinPointDecorator, new DefaultDecorator(this), mBroadDecorator, mDisableDecorator, mBroadDecorator, mSelectDecorator);
        calendarView.setTopbarVisible(false);
        calendarView.setDynamicHeightEnabled(true);
        calendarView.setDateTextAppearance(R.style.CustomDayTextAppearance);
        calendarView.setSelectionMode(MaterialCalendarView.SELECTION_MODE_SINGLE);//每次只能选一个
        calendarView.state().edit()
                .setCalendarDisplayMode(CalendarMode.MONTHS)
                .setMinimumDate(lastYear.getTime())//限制三年
                .setMaximumDate(nextYear.getTime())
                .commit();
        // Starts on the current month with today highlighted through mSelectDecorator.
        goToToday();
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        titleBar.setTitle(getTitleText(Calendar.getInstance()));
        // R.id.right_layout is the id the click listener checks for to jump back to today.
        titleBar.addRightItem(R.id.right_layout, new TitleBarItem(getString(R.string.action_to_now), R.color.sel_titlebar_right_text_color));
        mRightView = titleBar.findViewById(R.id.right_layout);
        mRightView.setVisibility(View.INVISIBLE);
    }

    @Override
    protected void bindData() {

        // The presenter reports through a MonthDataCallBack and is bound to this activity until
        // DESTROY.
        mPresenter = new MonthAttendancePresenter(new MonthDataCallBack(), this.bindUntilEvent(ActivityEvent.DESTROY));
    }


    private void refreshMonthCheckin(CalendarDay date) {

        mIfLoadSuccess = false;
        mIfLoadHolidaySuccess = false;
        // Only the year of the shown month is compared, as a string; four-digit years sort the
        // same as numbers. A year earlier than GlobalConstants.enrolment_year skips the requests
        // and shows zero counts.
        SimpleDateFormat yearSdf = new SimpleDateFormat("yyyy");
        String dateString = yearSdf.format(date.getDate());
        if (dateString.compareTo(GlobalConstants.enrolment_year) >= 0) {
            // Two separate requests: attendance records land in onSuccess, holidays in
            // onGetHolidatSuccess.
            mPresenter.getMonthAttendanceInfo(date.getCalendar());
            mPresenter.getMonthWeekdayInfo(date.getCalendar());
        } else {
            tvHasArrive.setText("0");
            tvLeave.setText("0");
            tvQueqin.setText("0");

        }

    }

    @Override
    protected void registerListener() {
        // Paired with the unregister in onDestroy; showTip needs this registration to receive
        // events.
        EventBus.getDefault().register(this);
        titleBar.setOnItemClickListener(new ColorTitleBar.OnItemClickListener() {
            @Override
            public void onItemClick(ColorTitleBar titleBar, int viewId) {
                if (viewId == R.id.left_layout) {
                    CheckinNewActivity.this.finish();
                } else if (viewId == R.id.right_layout) {
                    goToToday();
                }
            }
        });

        calendarView.setOnMonthChangedListener(new OnMonthChangedListener() {
            @Override
            public void onMonthChanged(MaterialCalendarView widget, CalendarDay date) {
                // GONE inside the current month, VISIBLE elsewhere, so the jump-to-today item
                // appears only when useful.
                mRightView.setVisibility(ifInThisMonth(date) ? View.GONE : View.VISIBLE);

                titleBar.setTitle(getTitleText(date.getCalendar()));

                // Each month change fetches fresh records and holidays for the new month.
                refreshMonthCheckin(date);

                calendarView.invalidateDecorators();
            }
        });
        calendarView.setOnDateChangedListener(new OnDateSelectedListener() {
            @Override
            public void onDateSelected(@NonNull MaterialCalendarView widget, @NonNull CalendarDay date, boolean selected) {
                // A fresh one-item list replaces whatever the highlight held before.
                List<CalendarDay> dates = new ArrayList<>();
                dates.add(date);
                mSelectDecorator.setDate(dates);
                calendarView.invalidateDecorators();
            }

            // Empty on purpose; taps on disabled days do nothing here.
            public void onDisableDateSelected(@NonNull MaterialCalendarView widget, @NonNull CalendarDay date, boolean publicOrSpecial) {
            }
        });

        //前往打卡记录
        llQiandao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = CheckinRecordActivity.newInstence(CheckinNewActivity.this, false);
                startActivity(intent);
            }
        });

        //去掉小红点
        ivDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Hides the tip only for this session; the stored flag is untouched, so the next
                // onResume can show it again.
                mIfLoadRecordSuccess = false;
                llTip.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Delivered on the main thread because it changes view visibility.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void showTip(ShowTipEvent event) {
        mIfLoadRecordSuccess = event.mIfLoadRecordSuccess;
        // Saved under the same key onResume reads, so the choice survives a restart.
        SharedUtils.setBoolean(this, "kaoqin_record_if_sucess", mIfLoadRecordSuccess);
        llTip.setVisibility(mIfLoadRecordSuccess ? View.GONE : View.VISIBLE);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops EventBus delivery to this finished activity.
        EventBus.getDefault().unregister(this);
    }

    /**
     * 回到今天
     */
    private void goToToday() {
        // Highlights today through the decorator and moves the visible month; calendar selection
        // itself is left unchanged.
        List<CalendarDay> dates = new ArrayList<>();
        dates.add(CalendarDay.today());
        mSelectDecorator.setDate(dates);
        calendarView.setCurrentDate(Calendar.getInstance());
        calendarView.invalidateDecorators();
    }

    /**
     * 请假
     */
    private void askForLeave(CalendarDay day) {
        // The popup's requests are bound to this activity's DESTROY event.
        LeavePopWin leavePopWin = new LeavePopWin(CheckinNewActivity.this, day.getDate(), bindUntilEvent(ActivityEvent.DESTROY));

        leavePopWin.showPopupWindow(calendarView, Gravity.CENTER);
        leavePopWin.setOnOptSuccessListener(new LeavePopWin.OnOptSuccessListener() {
            @Override
            public void onSuccess(String dateStr, String leaveType) {
                // Builds one local record of type 3 (leave) for the confirmed day so its dot
                // appears without reloading the month.
                AttendanceEntity attendanceEntity = new AttendanceEntity();
                attendanceEntity.setAttendance_day(dateStr);
                attendanceEntity.setAttendance_type(3);
                attendanceEntity.setLeave_type(leaveType);//请假
                List<AttendanceEntity> attendanceEntities = new ArrayList<>();
                attendanceEntities.add(attendanceEntity);

                AttendanceEntityWrapper wrapper = new AttendanceEntityWrapper();
                wrapper.setDate(dateStr);
                wrapper.setAttendanceEntities(attendanceEntities);
                List<AttendanceEntityWrapper> attendanceEntityWrappers = new ArrayList<AttendanceEntityWrapper>();
                attendanceEntityWrappers.add(wrapper);
                setMonthAttanceDatas(attendanceEntityWrappers);
                // Adds one to the shown leave count; the text must hold an integer, otherwise
                // parseInt throws. A shown "2" becomes "3".
                int leaveSize = Integer.parseInt(tvLeave.getText().toString());
                tvLeave.setText(leaveSize + attendanceEntityWrappers.size() + "");

            }

            @Override
            public void onDismiss() {

            }
        });
        // Highlight follows the calendar's own selection.
        mSelectDecorator.setDate(calendarView.getSelectedDates());
    }


    /**
     * 是否在本月
     */
    private boolean ifInThisMonth(CalendarDay date) {
        CalendarDay today = CalendarDay.today();
        // Year and month must both match; the same month in another year is not "this month".
        return date.getYear() == today.getYear() && date.getMonth() == today.getMonth();
    }

    public String getTitleText(Calendar calendar) {
        int year = calendar.get(Calendar.YEAR);
        // Calendar.MONTH counts from 0, so January (0) becomes 1 in the title.
        int month = calendar.get(Calendar.MONTH) + 1;
        return getString(R.string.attendances_time, year, month);
    }


    /**
     * Receives the presenter's results for the month requested by refreshMonthCheckin.
     */
    public class MonthDataCallBack implements IMonthAttendanceView {
        @Override
        public void onLoading() {

        }

        @Override
        public void onSuccess(Calendar calendar, List<AttendanceEntityWrapper> wrappers) {
            mIfLoadSuccess = true;
            // Dots first, then counters; both use the same list.
            setMonthAttanceDatas(wrappers);
            updateTongji(wrappers);
        }

        @Override
        public void onEmpty() {
        }

        @Override
        public void onGetHolidatSuccess(Calendar calendar, List<MonthHolidayRespEn.VacationsEntity> holidays) {
            mIfLoadHolidaySuccess = true;
            // Vacations are converted to CalendarDay entries, and those days are drawn as
            // disabled.
            mHolidays = CheckinUtils.getHolidays(holidays);
            mDisableDecorator.setDisableData(mHolidays);
            calendarView.invalidateDecorators();
        }

        @Override
        public void onGetHolidayFail() {
            // Any failure clears both load flags, whichever request failed.
            mIfLoadSuccess = false;
            mIfLoadHolidaySuccess = false;
        }

        @Override
        public void onFail(String error) {
            mIfLoadSuccess = false;
            mIfLoadHolidaySuccess = false;
        }


    }

    /**
     * Only the first record of each wrapper is read, so a wrapper with an empty entity list
     * throws. Types 1 and 2 both use the arrival dot; other types add no dot.
     */
    private void setMonthAttanceDatas(List<AttendanceEntityWrapper> wrappers) {
        for (AttendanceEntityWrapper entity : wrappers) {
            //根据type添加
            AttendanceEntity attendanceEntity = entity.getAttendanceEntities().get(0);
            if (attendanceEntity.getAttendance_type() == 0) {//未签到
                mQueqinPointDecorator.setDates(CheckinUtils.getCalendarDays(attendanceEntity));
            } else if (attendanceEntity.getAttendance_type() == 1) {//已签到
                mRuyuanPointDecorator.setDates(CheckinUtils.getCalendarDays(attendanceEntity));
            } else if (attendanceEntity.getAttendance_type() == 2) {//补签
                mRuyuanPointDecorator.setDates(CheckinUtils.getCalendarDays(attendanceEntity));
            } else if (attendanceEntity.getAttendance_type() == 3) {//请假
                mLeavePointDecorator.setDates(CheckinUtils.getCalendarDays(attendanceEntity));
            }
            // Redraws after every wrapper, so each day's dot appears as soon as it is set.
            calendarView.invalidateDecorators();
        }
    }

    /**
     * Counts one per wrapper from its first record. Types 1,2,0,3,1 give arrived 3, leave 1,
     * absent 1; unknown types are not counted.
     */
    private void updateTongji(List<AttendanceEntityWrapper> wrappers) {
        int arrive = 0;
        int leave = 0;
        int queqin = 0;
        for (AttendanceEntityWrapper entity : wrappers) {
            AttendanceEntity attendanceEntity = entity.getAttendanceEntities().get(0);
            switch (attendanceEntity.getAttendance_type()) {//0=未到，1=入园，2=补签,3=请假
                case 0://未签到
                    queqin++;
                    break;
                case 1://已签到
                    arrive++;
                    break;
                case 2://补签
                    arrive++;
                    break;
                case 3://请假
                    leave++;
                    break;
                default:
                    break;
            }
        }
        tvHasArrive.setText(arrive + "");
        tvLeave.setText(leave + "");
        tvQueqin.setText(queqin + "");
    }
}
