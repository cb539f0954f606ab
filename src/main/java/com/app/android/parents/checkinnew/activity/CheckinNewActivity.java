/*
 * Shows a month calendar of attendance and lets a parent request leave for a day. Each time the
 * screen resumes or the displayed month changes, refreshMonthCheckin asks MonthAttendancePresenter
 * for that month's attendance records and holidays. MonthDataCallBack turns the results into
 * coloured point decorators, disabled holiday dates and three counters, and sets two load flags.
 * Tapping an unmarked day opens a LeavePopWin only when both flags are set, and a successful
 * request is added to the calendar and the leave counter locally. A ShowTipEvent from EventBus
 * controls a tip bar whose state is kept in shared preferences.
 */
package com.app.android.parents.checkinnew.activity;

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

import com.app.android.parents.R;
import com.app.android.parents.base.activity.BaseParentsActivity;
import com.app.android.parents.base.utils.SingletonToastUtils;
import com.app.android.parents.checkin.presenter.MonthAttendancePresenter;
import com.app.android.parents.checkin.view.IMonthAttendanceView;
import com.app.android.parents.checkin.window.LeavePopWin;
import com.app.android.parents.checkinnew.calendardecorators.BroadDecorator;
import com.app.android.parents.checkinnew.calendardecorators.DefaultDecorator;
import com.app.android.parents.checkinnew.calendardecorators.DisableDecorator;
import com.app.android.parents.checkinnew.calendardecorators.PointDecorator;
import com.app.android.parents.checkinnew.calendardecorators.PointSelectDecorator;
import com.app.android.parents.checkinnew.calendardecorators.SelectDecorator;
import com.app.android.parents.checkinnew.event.ShowTipEvent;
import com.app.android.parents.checkinnew.utils.CheckinUtils;
import com.app.cmandroid.common.utils.SharedUtils;
import com.app.cmandroid.common.widget.SquartTextView;
import com.app.cmandroid.commondata.constant.GlobalConstants;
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
import com.prolificinteractive.materialcalendarview.WeekTitleView;
import com.trello.rxlifecycle.android.ActivityEvent;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CheckinNewActivity extends BaseParentsActivity {

    @BindView(R.id.moment_new_num)
    SquartTextView momentNewNum;
    @BindView(R.id.calendarView)
    MaterialCalendarView calendarView;
    @BindView(R.id.titleBar)
    BaseTitleBar titleBar;
    private View mRightView;

    /**
     * Holiday days from the latest successful holiday load; replaced on each success and handed to
     * mDisableDecorator.
     */
    private List<CalendarDay> mHolidays = new ArrayList<>();
    private MonthAttendancePresenter mPresenter;

    private DisableDecorator mDisableDecorator;
    private SelectDecorator mSelectDecorator = new SelectDecorator(this);
    private PointSelectDecorator mPointSelectDecorator = new PointSelectDecorator(this);
    /**
     * Three point decorators, one colour each, hold the days marked as leave, absent and arrived.
     * Date selection reads their getDatas() to decide which toast to show.
     */
    private PointDecorator mLeavePointDecorator = new PointDecorator(this,
            Color.parseColor("#fec734"));
    private PointDecorator mQueqinPointDecorator = new PointDecorator(this,
            Color.parseColor("#ee7070"));
    private PointDecorator mRuyuanPointDecorator = new PointDecorator(this,
            Color.parseColor("#9dbf9a"));
    private BroadDecorator mBroadDecorator;
    private TextView mTvTitle;
    /**
     * mIfLoadSuccess and mIfLoadHolidaySuccess are cleared at the start of each refresh and set by
     * the matching presenter callbacks. A leave popup opens only while both are true.
     */
    private boolean mIfLoadSuccess;
    private boolean mIfLoadHolidaySuccess;

    @BindView(R.id.weekTitleView)
    WeekTitleView weekTitleView;
    @BindView(R.id.tvHasArrive)
    TextView tvHasArrive;
    @BindView(R.id.tvLeave)
    TextView tvLeave;
    @BindView(R.id.tvQueqin)
    TextView tvQueqin;
    @BindView(R.id.llQiandao)
    LinearLayout llQiandao;
    @BindView(R.id.llleave)
    LinearLayout lleave;
    @BindView(R.id.llTip)
    LinearLayout llTip;
    @BindView(R.id.ivDelete)
    ImageView ivDelete;
    /**
     * Whether the tip bar stays hidden; showTip stores it in shared preferences under
     * kaoqin_record_if_sucess.
     */
    private boolean mIfLoadRecordSuccess;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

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
        // Reloads the displayed month on every resume, so changes made on other screens show on
        // return. It uses mPresenter, which bindData assigns.
        refreshMonthCheckin(calendarView.getCurrentDate());
        // The tip bar shows unless the stored flag is true.
        mIfLoadRecordSuccess =SharedUtils.getBoolean(this,"kaoqin_record_if_sucess",false);
        llTip.setVisibility(mIfLoadRecordSuccess?View.GONE:View.VISIBLE);
    }

    private void initCalendar() {
        mDisableDecorator = new DisableDecorator(this);
        mBroadDecorator = new BroadDecorator(this);

        // Selectable range runs from 36 months before now to the last day of the month one year
        // ahead. For example, with today in month M of year Y, the minimum is the same day in
        // month M of Y-3 and the maximum is the last day of month M in Y+1.
        Calendar mixTime = Calendar.getInstance();
        mixTime.add(Calendar.MONTH, -36);

        Calendar maxTime = Calendar.getInstance();
        maxTime.add(Calendar.YEAR, 1);
        // getActualMaximum gives the real length of that month, 28 to 31, including leap years.
        maxTime.set(Calendar.DAY_OF_MONTH, maxTime.getActualMaximum(Calendar.DAY_OF_MONTH));


        calendarView.addDecorators(
                mRuyuanPointDecorator,
                mLeavePointDecorator,
                mQueqinPointDecorator,
                new DefaultDecorator(this),
                mBroadDecorator,
                mDisableDecorator,
                mSelectDecorator,
                mPointSelectDecorator,
                mBroadDecorator
        );

        // The library's own header is hidden; the title bar's centre text shows the month instead
        // and is updated in onMonthChanged.
        calendarView.setTopbarVisible(false);
        calendarView.setDynamicHeightEnabled(true);
        calendarView.setDateTextAppearance(R.style.CustomDayTextAppearance);
        calendarView.setSelectionMode(MaterialCalendarView.SELECTION_MODE_SINGLE);
        calendarView.state().edit()
                .setCalendarDisplayMode(CalendarMode.MONTHS)
                .setMinimumDate(mixTime.getTime())
                .setMaximumDate(maxTime.getTime())
                .commit();
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        titleBar.addCenterText(R.id.center_layout, new TitleBarItem(R.id.center_text, getTitleText(Calendar.getInstance())));
        titleBar.addRightItem(R.id.right_layout, new TitleBarItem(getString(R.string.action_to_now), R.color.primaryColor));

        mRightView = titleBar.findViewById(R.id.right_layout);
        // The "to now" item starts hidden; onMonthChanged shows it only when the displayed month
        // differs from today's month.
        mRightView.setVisibility(View.INVISIBLE);

        mTvTitle = (TextView) titleBar.findViewById(R.id.center_text);
    }

    @Override
    protected void bindData() {
        // The DESTROY-bound transformer ties the presenter's requests to this activity's lifetime,
        // and MonthDataCallBack receives all of their results.
        mPresenter = new MonthAttendancePresenter(
                new MonthDataCallBack(),
                bindUntilEvent(ActivityEvent.DESTROY)
        );

    }

    private void refreshMonthCheckin(CalendarDay date) {
        // Clearing both flags first blocks leave requests until this month's attendance and
        // holiday data have both loaded again.
        mIfLoadHolidaySuccess = false;

        mIfLoadSuccess = false;

        // The year is compared as a string with GlobalConstants.enrolment_year. For two four-digit
        // strings, lexicographic compareTo matches numeric order, so only years strictly after it
        // are fetched. The same year compares as 0 and takes the zero-counter branch.
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy");
        String year = dateFormat.format(date.getDate());
        if (year.compareTo(GlobalConstants.enrolment_year) > 0) {
            mPresenter.getMonthAttendanceInfo(date.getCalendar());
            mPresenter.getMonthWeekdayInfo(date.getCalendar());
        } else {
            // Earlier years get zero counters and no request.
            tvHasArrive.setText("0");
            tvLeave.setText("0");
            tvQueqin.setText("0");
        }
    }

    @Override
    protected void registerListener() {
        // Registered here and unregistered in onDestroy, so showTip can receive events for the
        // whole lifetime of the activity.
        EventBus.getDefault().register(this);

        titleBar.setOnItemClickListener(new BaseTitleBar.OnItemClickListener() {
            @Override
            public void onItemClick(BaseTitleBar bar, int id) {
                if (id == R.id.left_layout) {
                    CheckinNewActivity.this.finish();
                } else if (id == R.id.right_layout) {
                    goToToday();
                }
            }
        });

        calendarView.setOnMonthChangedListener(new OnMonthChangedListener() {
            @Override
            public void onMonthChanged(MaterialCalendarView widget, CalendarDay date) {
                // The "to now" item is shown only when the displayed month is not today's month.
                mRightView.setVisibility(ifInThisMonth(date) ?
                        View.GONE : View.VISIBLE);
                mTvTitle.setText(getTitleText(date.getCalendar()));

                // Reloads data for the new month, then redraws the decorators so the change shows.
                refreshMonthCheckin(date);
                calendarView.invalidateDecorators();
            }
        });

        calendarView.setOnDateChangedListener(new OnDateSelectedListener() {
                                                  @Override
                                                  public void onDateSelected(@NonNull MaterialCalendarView widget,
                                                                             @NonNull CalendarDay date, boolean selected) {

                                                      // Checks run in a fixed order and the first match
                                                      // wins. First comes the isInThreeMonth rule, then
                                                      // past days, then days already marked as leave,
                                                      // arrived or absent, which get the point-selected
                                                      // style. Only an unmarked day after all of these can
                                                      // open the leave popup.
                                                      if (CheckinUtils.isInThreeMonth(date.getDate())) {
                                                          SingletonToastUtils.showLongToast(R.string.msg_leave_within_three_month);
                                                      } else if (date.isBefore(CalendarDay.today())) {
                                                          // 过去时间不能请假
                                                          SingletonToastUtils.showToast(R.string.hint_choose_old_date);
                                                      } else if (mLeavePointDecorator.getDatas().contains(date)) {
                                                          // 已经请假
                                                          SingletonToastUtils.showToast(R.string.already_leave);
                                                          List<CalendarDay> days = new ArrayList<CalendarDay>();
                                                          days.add(date);
                                                          mPointSelectDecorator.setDate(days);
                                                      } else if (mRuyuanPointDecorator.getDatas().contains(date)) {
                                                          // 已经签到
                                                          SingletonToastUtils.showToast(R.string.already_checin);
                                                          List<CalendarDay> days = new ArrayList<CalendarDay>();
                                                          days.add(date);
                                                          mPointSelectDecorator.setDate(days);
                                                      } else if (mQueqinPointDecorator.getDatas().contains(date)) {
                                                          // 缺勤
                                                          SingletonToastUtils.showToast(R.string.today_is_holiday);
                                                          List<CalendarDay> days = new ArrayList<CalendarDay>();
                                                          days.add(date);
                                                          mPointSelectDecorator.setDate(days);
                                                      } else if (mIfLoadSuccess && mIfLoadHolidaySuccess) {
                                                          askForLeave(date);
                                                          // 设置选择样式
                                                          mSelectDecorator.setDate(calendarView.getSelectedDates());
                                                      }

                                                      // Redraws every decorator so the updated selection
                                                      // and point styles appear.
                                                      calendarView.invalidateDecorators();
                                                  }

                                                  @Override
                                                  public void onDisableDateSelected(@NonNull MaterialCalendarView widget,
                                                                                    @NonNull CalendarDay date, boolean selected) {
                                                      // Called for days the calendar treats as disabled,
                                                      // which include the holidays set on
                                                      // mDisableDecorator.
                                                      SingletonToastUtils.showToast(R.string.today_is_holiday);
                                                  }
                                              }
        );
        llQiandao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = CheckinRecordActivity.newInstence(CheckinNewActivity.this, false);
                startActivity(intent);
            }
        });
        lleave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(CheckinNewActivity.this,LeaveNewActivity.class));
            }
        });
        ivDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Hides the tip for now only. The stored flag is untouched, so the next onResume
                // shows the tip again unless a ShowTipEvent has stored true.
                mIfLoadRecordSuccess = false;
                llTip.setVisibility(View.GONE);
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void showTip(ShowTipEvent event) {
        // Stores the event's flag so that later resumes keep the same tip state.
        mIfLoadRecordSuccess = event.mIfLoadRecordSuccess;
        SharedUtils.setBoolean(this,"kaoqin_record_if_sucess",mIfLoadRecordSuccess);
        llTip.setVisibility(mIfLoadRecordSuccess?View.GONE:View.VISIBLE);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * 回到今天
     */
    private void goToToday() {
        // Moves the calendar's displayed month to the current one.
        calendarView.setCurrentDate(Calendar.getInstance());
    }

    /**
     * 请假
     */
    private void askForLeave(CalendarDay date) {


        // Each tap creates a new popup, and the transformer bound to DESTROY is passed on to the
        // leave request.
        LeavePopWin leavePopWin = new LeavePopWin(this, date.getDate(),
                bindUntilEvent(ActivityEvent.DESTROY));
        leavePopWin.showPopupWindow(calendarView, Gravity.CENTER);
        // The listener is set after showing; LeavePopWin reads it at callback time, so it is in
        // place for both dismiss and success.
        leavePopWin.setOnOptSuccessListener(new LeavePopWin.OnOptSuccessListener() {
            @Override
            public void onSuccess(String dateStr, String leaveType) {
                //1.自动添加到日历上
                AttendanceEntity entity = new AttendanceEntity();
                entity.setAttendance_day(dateStr);
                // Type 3 makes setMonthAttanceDatas route the day to mLeavePointDecorator, so the
                // new leave dot appears without a reload.
                entity.setAttendance_type(3);
                entity.setLeave_type(leaveType);

                List<AttendanceEntity> array = new ArrayList();
                array.add(entity);
                AttendanceEntityWrapper obj = new AttendanceEntityWrapper();
                obj.setDate(dateStr);
                obj.setAttendanceEntities(array);
                List<AttendanceEntityWrapper> datas = new ArrayList<>();
                datas.add(obj);
                setMonthAttanceDatas(datas);
                //2.更新请假陈列
                int leaveCountInMonth = Integer.parseInt(tvLeave.getText().toString());
                tvLeave.setText("" + (leaveCountInMonth + datas.size()));
            }

            @Override
            public void onDismiss() {

            }
        });
        // Applies the selection style to the tapped day right away.
        mSelectDecorator.setDate(calendarView.getSelectedDates());
    }

    private boolean ifInThisMonth(CalendarDay date) {
        CalendarDay today = CalendarDay.today();
        return (date.getYear() == today.getYear()
                && date.getMonth() == today.getMonth());
    }

    /**
     * Calendar.MONTH is zero-based, so 1 is added: a January calendar gives month 1.
     */
    public String getTitleText(Calendar calendar) {
        return getString(R.string.attendances_time, calendar.get(Calendar.YEAR),
                calendar.get(Calendar.MONTH) + 1);
    }

    /**
     * Only the first entity of each wrapper decides the mark. Type 0 goes to the absent decorator,
     * types 1 and 2 both go to the arrived decorator, type 3 goes to leave, and other types are
     * skipped. Each wrapper must hold at least one entity, or get(0) throws.
     */
    private void setMonthAttanceDatas(List<AttendanceEntityWrapper> datas) {
        for (AttendanceEntityWrapper obj : datas) {
            AttendanceEntity attendanceEntity = obj.getAttendanceEntities().get(0);
            if (attendanceEntity.getAttendance_type() == 0) {
                // 缺勤
                mQueqinPointDecorator.setDates(CheckinUtils.getCalendarDays(attendanceEntity));
            } else if (attendanceEntity.getAttendance_type() == 1) {
                // 到园
                mRuyuanPointDecorator.setDates(CheckinUtils.getCalendarDays(attendanceEntity));
            } else if (attendanceEntity.getAttendance_type() == 2) {
                // 签出
                mRuyuanPointDecorator.setDates(CheckinUtils.getCalendarDays(attendanceEntity));
            } else if (attendanceEntity.getAttendance_type() == 3) {
                // 请假
                mLeavePointDecorator.setDates(CheckinUtils.getCalendarDays(attendanceEntity));
            }
            // Redraws after every wrapper, not once after the loop.
            calendarView.invalidateDecorators();
        }
    }

    /**
     * Recounts the month from zero using the same first-entity type. For example, types 1, 2, 0, 3
     * and 5 give arrived 2, absent 1 and leave 1, with 5 counted nowhere.
     */
    private void updateTongji(List<AttendanceEntityWrapper> datas) {
        int hasArriveCountInMonth = 0;
        int leaveCountInMonth = 0;
        int queqingCountInMonth = 0;
        for (AttendanceEntityWrapper entity : datas) {
            switch (entity.getAttendanceEntities().get(0).getAttendance_type()) {
                case 0:
                    queqingCountInMonth++;
                    break;
                case 1:
                case 2:
                    hasArriveCountInMonth++;
                    break;
                case 3:
                    leaveCountInMonth++;
                    break;
            }
        }
        tvHasArrive.setText("" + hasArriveCountInMonth);
        tvLeave.setText("" + leaveCountInMonth);
        tvQueqin.setText("" + queqingCountInMonth);
    }

    /**
     * Receives results for both requests made by refreshMonthCheckin, and each success sets only
     * its own flag.
     */
    public class MonthDataCallBack implements IMonthAttendanceView {

        @Override
        public void onLoading() {

        }

        @Override
        public void onSuccess(Calendar calendar, List<AttendanceEntityWrapper> datas) {
            mIfLoadSuccess = true;
            setMonthAttanceDatas(datas);
            updateTongji(datas);
        }

        @Override
        public void onGetHolidatSuccess(Calendar calendar, List<MonthHolidayRespEn.VacationsEntity> datas) {
            mIfLoadHolidaySuccess = true;
            mHolidays = CheckinUtils.getHolidays(datas);
            mDisableDecorator.setDisableData(mHolidays);
            calendarView.invalidateDecorators();
        }

        @Override
        public void onFail(String msg) {
            // Either failure clears both flags, so leave requests stay blocked until the next
            // refresh succeeds for both.
            mIfLoadSuccess = false;
            mIfLoadHolidaySuccess = false;
        }

        @Override
        public void onGetHolidayFail() {
            mIfLoadSuccess = false;
            mIfLoadHolidaySuccess = false;
        }

        @Override
        public void onEmpty() {

        }
    }
}
