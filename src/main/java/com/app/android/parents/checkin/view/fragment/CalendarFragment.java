/*
 * Shows one month of attendance on a CalendarPickerView, with a record list and counts of days
 * due, attended and on leave. newInstance stores the month, and initViews reads it back, limits
 * the calendar to that month and, when its year is after the enrolment year, asks
 * MonthAttendancePresenter for records and holidays. The presenter's callbacks colour calendar
 * days, fill the adapter and set the three counts. Leave saved through LeavePopWin, and
 * AttendanceModel records pushed over EventBus, both go through changeLeaveData, which updates the
 * same views. The `days` list and the initializer returned by calendarView.init are shared state
 * that later calls keep adding to.
 */
package com.app.android.parents.checkin.view.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.app.android.parents.R;
import com.app.android.parents.base.utils.SingletonToastUtils;
import com.app.android.parents.checkin.adapter.CheckInAdapter;
import com.app.android.parents.checkin.event.NavLeaveActivityEvent;
import com.app.android.parents.checkin.model.AttendanceModel;
import com.app.android.parents.checkin.model.AttendanceModelWrapper;
import com.app.android.parents.checkin.presenter.MonthAttendancePresenter;
import com.app.android.parents.checkin.view.IMonthAttendanceView;
import com.app.android.parents.checkin.window.LeavePopWin;
import com.app.cmandroid.common.utils.DateUtils;
import com.app.cmandroid.common.widget.LoadingDialog;
import com.app.cmandroid.commondata.constant.GlobalConstants;
import com.app.domain.attendance.models.AttendanceEntity;
import com.app.domain.attendance.responseentity.AttendanceEntityWrapper;
import com.app.domain.attendance.responseentity.MonthHolidayRespEn;
import com.app.phone.appcommonlibrary.base.fragment.BaseAppFragment;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;
import com.squareup.timessquare.CalendarPickerView;
import com.squareup.timessquare.DayDescriptor;
import com.squareup.timessquare.MonthCellDescriptor;
import com.trello.rxlifecycle.android.FragmentEvent;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 描述：考勤状态的界面的fragment类
 */
public class CalendarFragment extends BaseAppFragment implements IMonthAttendanceView {

    /**
     * Kept from calendarView.init so that later callbacks can push holiday and day-state lists
     * into the calendar after it has been set up.
     */
    public CalendarPickerView.FluentInitializer fluentInitializer;
    /**
     * Day colours gathered across every onStatusChange call; nothing clears it, so each call
     * passes every state seen so far, not just the new ones.
     */
    List<DayDescriptor> days = new ArrayList<>();

    @BindView(R.id.tv_shouldArrive)
    TextView tv_shouldArrive;
    @BindView(R.id.tv_hasArrive)
    TextView tv_hasArrive;
    @BindView(R.id.tv_leave)
    TextView tv_leave;
    @BindView(R.id.iv_push)
    ImageView iv_push;

    @BindView(R.id.ll_listContainer)
    LinearLayout ll_listContainer;
    @BindView(R.id.tv_leaveMore)
    TextView tv_leaveMore;
    @BindView(R.id.sliding_layout)
    SlidingUpPanelLayout sildingLayout;//主要layout，在panel上传或者收起的时候改变箭头图片状态
    @BindView(R.id.calendar_view)
    CalendarPickerView calendarView;

    @BindView(R.id.checkin_recyler)
    RecyclerView checkinRecycler;

    private CheckInAdapter adapter;

    private MonthAttendancePresenter presenter;

    private Calendar monthCalendar;

    private View main;
    private LoadingDialog ldialog;
    private String mCurrentYearMonth;

    /**
     * Empty until onGetHolidatSuccess replaces it, so if records arrive first,
     * updateBottomPanelTvCount subtracts zero holidays.
     */
    private List<Calendar> holidays = new ArrayList<>();

    /**
     * The month goes in as a serializable Calendar under "date", the key initViews reads back;
     * only its year and month are used.
     */
    public static CalendarFragment newInstance(Calendar date) {

        Bundle bundle = new Bundle();
        CalendarFragment fragment = new CalendarFragment();
        bundle.putSerializable("date", date);
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    protected int onLayoutInflater() {
        return R.layout.fragment_checkin;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        // Registering here and unregistering in onDestroy lets changeDateStatus receive
        // AttendanceModel posts while the fragment lives.
        EventBus.getDefault().register(this);
        monthCalendar = (Calendar) getArguments().getSerializable("date");

        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM");
        // Prefix in yyyy-MM form that changeDateStatus matches against the start of each pushed
        // day string.
        mCurrentYearMonth = sdf.format(monthCalendar.getTime());

        // Presenter requests are tied to this fragment's lifecycle through bindUntilEvent and end
        // when it reaches DESTROY.
        presenter = new MonthAttendancePresenter(this, bindUntilEvent(FragmentEvent.DESTROY));


        ldialog = new LoadingDialog(getActivity());


        adapter = new CheckInAdapter(getActivity());
        checkinRecycler.setLayoutManager(new LinearLayoutManager(getActivity()));
        checkinRecycler.setAdapter(adapter);


        // The range start keeps today's day of month and time of day, with only the year and month
        // replaced by the shown month's.
        Calendar now_calendar = Calendar.getInstance();
        Calendar startCalendar = Calendar.getInstance();
        startCalendar.set(Calendar.YEAR, monthCalendar.get(Calendar.YEAR));
        startCalendar.set(Calendar.MONTH, monthCalendar.get(Calendar.MONTH));

        // Only the month index is compared, not the year, so for any other month index the range
        // starts on day 1 while the current month starts today.
        if (monthCalendar.get(Calendar.MONTH) != now_calendar.get(Calendar.MONTH)) {
            startCalendar.set(Calendar.DAY_OF_MONTH, 1);
        }

        Calendar endCalendar = Calendar.getInstance();
        endCalendar.set(Calendar.YEAR, monthCalendar.get(Calendar.YEAR));
        // Month plus one with day 1 gives the first day of the following month as the range end;
        // for month index 11, setting 12 rolls into January of the next year because Calendar is
        // lenient by default.
        endCalendar.set(Calendar.MONTH, monthCalendar.get(Calendar.MONTH) + 1);
        endCalendar.set(Calendar.DAY_OF_MONTH, 1);


        boolean notInMode = false;
        // displayOnly(false) keeps taps active so the listeners set in registerListener fire, and
        // SINGLE lets one day be selected at a time.
        fluentInitializer = calendarView.init(startCalendar.getTime(), endCalendar.getTime())
                .inMode(CalendarPickerView.SelectionMode.SINGLE)
                .displayOnly(notInMode)
                .setShortWeekdays(getResources().getStringArray(R.array.week));


        ///// GET DATA ////////
        getData(monthCalendar);
    }

    @Override
    protected void registerListener() {

        tv_leaveMore.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Navigation is left to whichever subscriber handles NavLeaveActivityEvent.
                EventBus.getDefault().post(new NavLeaveActivityEvent());

            }
        });

        calendarView.setOnDateSelectedListener(new CalendarPickerView.OnDateSelectedListener() {
            @Override
            public void onDateSelected(Date date) {

                // isInThreeMonth returns true, after showing its own toast, when the date lies
                // past the limit, so the leave popup opens only for dates up to that limit.
                if (!isInThreeMonth(date)) {
                    LeavePopWin leavePopWin = new LeavePopWin(getActivity(), date, bindUntilEvent(FragmentEvent.DESTROY));
                    leavePopWin.showPopupWindow(calendarView, Gravity.CENTER);
                    leavePopWin.setOnOptSuccessListener(new LeavePopWin.OnOptSuccessListener() {
                        @Override
                        public void onSuccess(String date, String leaveType) {
                            // Type 3 is the code onStatusChange colours orange and changeLeaveData
                            // counts toward tv_leave; the day and leave type come from the popup.
                            AttendanceEntity entity = new AttendanceEntity();
                            entity.setAttendance_day(date);
                            entity.setAttendance_type(3);
                            entity.setLeave_type(leaveType);

                            List<AttendanceEntity> attendanceEntities = new ArrayList<AttendanceEntity>();
                            attendanceEntities.add(entity);

                            AttendanceEntityWrapper wrapper = new AttendanceEntityWrapper();
                            wrapper.setDate(date);
                            wrapper.setAttendanceEntities(attendanceEntities);
                            List<AttendanceEntityWrapper> datas = new ArrayList<AttendanceEntityWrapper>();
                            datas.add(wrapper);


                            // The single new wrapper takes the same path as pushed records: leave
                            // count, calendar colour, list append and the outward post.
                            changeLeaveData(datas);
                        }

                        @Override
                        public void onDismiss() {
                            // Clears the highlighted day so a later tap on it is reported as a new
                            // selection.
                            calendarView.clearOldSelections();
                        }
                    });
                }
            }

            @Override
            public void onDateUnselected(Date date) {

            }
        });


        calendarView.setOnInvalidDateSelectedListener(new CalendarPickerView.OnInvalidDateSelectedListener() {
            @Override
            public void onInvalidDateSelected(MonthCellDescriptor cell, Date date) {

                // Branch order decides which hint shows: a past date gets the past-date hint even
                // when coloured, green means already checked in and orange already on leave; in
                // the last branch a date within the limit gets the holiday hint, while a later one
                // gets the long toast that isInThreeMonth shows itself.
                if (isBeforeNowDate(date.getTime())) {
                    SingletonToastUtils.showToast(R.string.hint_choose_old_date);
                } else if (cell.getDayState() == MonthCellDescriptor.DayState.GREEN) {
                    SingletonToastUtils.showToast(R.string.already_checin);
                } else if (cell.getDayState() == MonthCellDescriptor.DayState.ORANGE) {
                    SingletonToastUtils.showToast(R.string.already_leave);
                } else if (!isInThreeMonth(date)) {
                    SingletonToastUtils.showToast(R.string.today_is_holiday);
                }
            }
        });


        // 滚动背景箭头
        sildingLayout.addPanelSlideListener(new SlidingUpPanelLayout.PanelSlideListener() {
            @Override
            public void onPanelSlide(View panel, float slideOffset) {

            }

            @Override
            public void onPanelStateChanged(View panel, SlidingUpPanelLayout.PanelState previousState, SlidingUpPanelLayout.PanelState newState) {
                // Only these two states swap the arrow; intermediate states such as dragging leave
                // the image as it was.
                if (newState == SlidingUpPanelLayout.PanelState.EXPANDED) {
                    iv_push.setImageResource(R.mipmap.chuqin_btn_push_down);
                } else if (newState == SlidingUpPanelLayout.PanelState.COLLAPSED) {
                    iv_push.setImageResource(R.mipmap.chuqin_btn_push_up);

                }

            }

        });

    }

    /**
     * 判断是否在过去日期
     *
     * @param milliseconds 日期的毫秒时间
     * @return true：当前选择是过去的日期，false：请假日期不在过去
     */
    private boolean isBeforeNowDate(long milliseconds) {
        // Both days are formatted as zero-padded yyyy-MM-dd, so string order matches date order
        // for four-digit years; time of day is ignored, and a date on the current day returns
        // false.
        Calendar now_calendar = Calendar.getInstance();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        String nowDate = sdf.format(now_calendar.getTime());
        String paramDate = sdf.format(milliseconds);

        return nowDate.compareTo(paramDate) > 0;
    }

    /**
     * 判断是否在3月内
     *
     * @param date 请假日期
     * @return true：请假日期不在三个月内，false：请假日期在三个月内
     */
    private boolean isInThreeMonth(Date date) {
        // The limit is taken from now moved two months ahead, then set to that month's
        // second-to-last day with the hour, minute and second fields overwritten; any later date
        // shows a long toast before returning true.
        Calendar leaveCalendar = Calendar.getInstance();
        leaveCalendar.add(Calendar.MONTH, 2);
        // getActualMaximum is read after the add, so it is the length of the target month; a
        // 31-day month gives day 30 and a 28-day month gives day 27.
        leaveCalendar.set(Calendar.DAY_OF_MONTH, leaveCalendar.getActualMaximum(Calendar.DATE) - 1);
        leaveCalendar.set(Calendar.HOUR, 12);
        leaveCalendar.set(Calendar.MINUTE, 59);
        leaveCalendar.set(Calendar.SECOND, 59);

        if (date.getTime() > leaveCalendar.getTimeInMillis()) {
            SingletonToastUtils.showLongToast(R.string.msg_leave_within_three_month);
            return true;

        } else {
            return false;
        }
    }

    public void getData(Calendar date) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy");
        String curr_year = sdf.format(date.getTime());
        // Years are compared as strings, which matches numeric order when both have four digits;
        // at or before the enrolment year no request is made, and the due count shows every day of
        // monthCalendar's month.
        if (curr_year.compareTo(GlobalConstants.enrolment_year) > 0) {
            presenter.getMonthAttendanceInfo(date);
            presenter.getMonthWeekdayInfo(date);
        } else {
            int maxDay = monthCalendar.getActualMaximum(Calendar.DAY_OF_MONTH);
            tv_shouldArrive.setText("" + (maxDay)); //应到天数为当月的全部天数
        }
    }


    @Override
    public void onLoading() {
    }

    @Override
    public void onSuccess(Calendar calendar, List<AttendanceEntityWrapper> datas) {

        // swapData replaces the list here, while changeLeaveData later appends with addAll.
        adapter.swapData(datas);// 给列表更新数据

        // 给日历中对应的日期设置考勤状态颜色
        onStatusChange(datas);

        updateBottomPanelTvCount(calendar, datas);//  更新下方信息

        changeAttendanceStatusData(datas);
    }

    @Override
    public void onGetHolidatSuccess(Calendar calendar, List<MonthHolidayRespEn.VacationsEntity> datas) {
        // Only vacation entries with status 1 or 2 are kept, as filtered by getHolidays.
        holidays = getHolidays(calendar, datas); // 获取这个月中节假日的日期集合

        int maxDay = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);

        // For example, 31 days with 9 holidays shows 22; whichever of this and
        // updateBottomPanelTvCount runs later sets the shown value.
        tv_shouldArrive.setText("" + (maxDay - holidays.size())); //当月应到天数

        fluentInitializer.withHoldays(holidays); //节假日传入日历中
        // The holiday list itself is posted, so any subscriber for List events receives it.
        EventBus.getDefault().post(holidays);

    }

    @Override
    public void onGetHolidayFail() {

        // Without holiday data no days are excluded from the due count.
        int maxDay = monthCalendar.getActualMaximum(Calendar.DAY_OF_MONTH);
        tv_shouldArrive.setText("" + (maxDay)); //应到天数为当月的全部天数
    }

    @Override
    public void onFail(String msg) {

    }

    @Override
    public void onEmpty() {
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }


    /**
     * 给月视图设置颜色
     *
     * @param datas
     */
    public void onStatusChange(List<AttendanceEntityWrapper> datas) {

        // Each wrapper's first entity decides its colour, so every wrapper needs a non-empty list;
        // types 0 red, 1 and 2 green, 3 orange, and any other type adds nothing.
        for (AttendanceEntityWrapper entity : datas) {

            Date date = DateUtils.formartToDate(entity.getAttendanceEntities().get(0).getAttendance_day());

            switch (entity.getAttendanceEntities().get(0).getAttendance_type()) {
                case 0:
                    days.add(new DayDescriptor(date, MonthCellDescriptor.DayState.RED));
                    break;
                case 1:
                    days.add(new DayDescriptor(date, MonthCellDescriptor.DayState.GREEN));
                    break;
                case 2:
                    days.add(new DayDescriptor(date, MonthCellDescriptor.DayState.GREEN));
                    break;
                case 3: //请假
                    days.add(new DayDescriptor(date, MonthCellDescriptor.DayState.ORANGE));
                    break;

            }

        }


        // Passes the whole accumulated list, including states from earlier calls.
        fluentInitializer.withStateDates(days);

    }


    /**
     * 接收来自点名系统接收推过来的数据
     *
     * @param model
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void changeDateStatus(AttendanceModel model) {
        List<AttendanceEntityWrapper> datas = new ArrayList<AttendanceEntityWrapper>();

        // Keeps only entries whose day text starts with this fragment's yyyy-MM prefix, each
        // wrapped alone, so every month fragment takes just its own days from the same post.
        for (AttendanceEntity entity : model.getEntities()) {

            if (entity.getAttendance_day().startsWith(mCurrentYearMonth)) {
                AttendanceEntityWrapper wrapper = new AttendanceEntityWrapper();
                List<AttendanceEntity> entities = new ArrayList<AttendanceEntity>();
                entities.add(entity);
                wrapper.setDate(entity.getAttendance_day());
                wrapper.setAttendanceEntities(entities);
                datas.add(wrapper);
            }
        }

        // Runs even when nothing matched: the leave count stays the same and
        // changeAttendanceStatusData may still post an empty wrapper.
        changeLeaveData(datas);

    }

    /**
     * 更改点名状态时间状态
     *
     * @param datas
     */
    public void changeLeaveData(List<AttendanceEntityWrapper> datas) {
        // Requires tv_leave to hold an integer; it holds one after updateBottomPanelTvCount, and
        // each wrapper of type 0 or 3 passed in adds one leave, as in updateBottomPanelTvCount.
        int leaveCountInMonth = Integer.parseInt(tv_leave.getText().toString());
        for (AttendanceEntityWrapper data : datas) {
            int type = data.getAttendanceEntities().get(0).getAttendance_type();
            if (type == 0 || type == 3) {
                leaveCountInMonth++;
            }
        }

        tv_leave.setText(leaveCountInMonth + "");
        onStatusChange(datas); //设置数据

        // Appends without removing earlier list entries for the same day.
        adapter.addAll(datas);

        changeAttendanceStatusData(datas);
    }


    /**
     * 更新当前考勤条
     *
     * @param datas
     */
    public void changeAttendanceStatusData(List<AttendanceEntityWrapper> datas) {
        Calendar cal = Calendar.getInstance();
        Calendar calNext = Calendar.getInstance();
        calNext.add(Calendar.MONTH, 1);
        Calendar calThird = Calendar.getInstance();

        calThird.add(Calendar.MONTH, 2);
        // Only month indexes are compared: with the current month at index 11, the next two are 0
        // and 1 because add rolls the year, and monthCalendar's year is not checked.
        if (cal.get(Calendar.MONTH) == monthCalendar.get(Calendar.MONTH) || calNext.get(Calendar.MONTH) == monthCalendar.get(Calendar.MONTH) || calThird.get(Calendar.MONTH) == monthCalendar.get(Calendar.MONTH)) {

            // The records are posted for other subscribers only when the shown month is the
            // current one or one of the next two.
            EventBus.getDefault().post(new AttendanceModelWrapper(datas));
        }
    }


    /**
     * 得到节假日的日期集合
     *
     * @param calendar
     * @param datas
     * @return
     */
    public List<Calendar> getHolidays(Calendar calendar, List<MonthHolidayRespEn.VacationsEntity> datas) {
        List<Calendar> holidays = new ArrayList<>();

        for (MonthHolidayRespEn.VacationsEntity entity : datas) {
            // Status is parsed as an int, so a non-numeric status throws NumberFormatException;
            // each kept day becomes its own Calendar.
            if (Integer.parseInt(entity.getStatus()) == 1 || Integer.parseInt(entity.getStatus()) == 2) {
                Date dateDay = DateUtils.formartToDate(entity.getDay());
                Calendar cal = Calendar.getInstance();
                cal.setTime(dateDay);
                holidays.add(cal);                                //具体节假日的具体日期

            }
        }
        return holidays;
    }

    /**
     * 更新底部板条数据(包括应到、已到、请假)
     *
     * @param cal   calendar对象
     * @param datas 点名信息
     */
    private void updateBottomPanelTvCount(Calendar cal, List<AttendanceEntityWrapper> datas) {
        // Days in the month minus the holidays known so far, e.g. 30 days with 8 holidays gives
        // 22.
        int shouldArriveNum = cal.getActualMaximum(Calendar.DAY_OF_MONTH) - holidays.size();
        int hasArriveCountInMonth = 0;
        int leaveCountInMonth = 0;
        for (AttendanceEntityWrapper data : datas) {
            // Only the first entity of each wrapper is counted: types 0 and 3 as leave, 1 and 2 as
            // arrived, and other types in neither.
            switch (data.getAttendanceEntities().get(0).getAttendance_type()) {
                case 0:
                case 3://请假
                    leaveCountInMonth++;
                    break;
                case 1:
                case 2:
                    hasArriveCountInMonth++;
                    break;
                default:
                    break;
            }
        }

        tv_shouldArrive.setText("" + shouldArriveNum);
        tv_hasArrive.setText("" + hasArriveCountInMonth);
        // This sets the integer text that changeLeaveData later parses and increments.
        tv_leave.setText("" + leaveCountInMonth);

    }

}
