/*
 * One month page of the bus calendar, which shows that month's days, marks holidays from
 * MonthAttendancePresenter, and turns taps into DateEvents for the activity. Between initViews and
 * onDestroy it listens on the EventBus for two events. A TodayEvent selects today only if this
 * page is the current month. A SelectDateEvent clears this page's selection when the chosen day
 * belongs to another month. Holiday marks arrive later through onGetHolidatSuccess, after the
 * calendar view has been set up.
 */
package com.app.android.parents.busattendance.view;

import android.os.Bundle;

import butterknife.BindView;

import com.app.android.parents.R;
import com.app.android.parents.busattendance.event.DateEvent;
import com.app.android.parents.busattendance.event.SelectDateEvent;
import com.app.android.parents.busattendance.event.TodayEvent;
import com.app.android.parents.checkin.presenter.MonthAttendancePresenter;
import com.app.android.parents.checkin.view.IMonthAttendanceView;
import com.app.cmandroid.common.utils.DateUtils;
import com.app.domain.attendance.responseentity.AttendanceEntityWrapper;
import com.app.domain.attendance.responseentity.MonthHolidayRespEn;
import com.app.phone.appcommonlibrary.base.fragment.BaseAppFragment;
import com.squareup.timessquare.CalendarPickerView;
import com.trello.rxlifecycle.android.FragmentEvent;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BusCalendarFragment extends BaseAppFragment implements IMonthAttendanceView {
    @BindView(R.id.calendar_view)
    CalendarPickerView calendarView;

    private MonthAttendancePresenter presenter;
    private List<Calendar> holidays = new ArrayList<>();
    private Calendar monthCalendar;
    /**
     * Kept from init so the holiday list can be applied when the presenter answers.
     */
    public CalendarPickerView.FluentInitializer fluentInitializer;

    public static BusCalendarFragment newInstance(Calendar date) {
        BusCalendarFragment fragment = new BusCalendarFragment();
        Bundle arguments = new Bundle();
        // Calendar is Serializable, so the month travels in the arguments bundle and is read back
        // in initViews.
        arguments.putSerializable("date", date);
        fragment.setArguments(arguments);
        return fragment;
    }


    @Override
    protected int onLayoutInflater() {
        return R.layout.fragment_bus_calendar;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {

        // Registered before anything loads, so events posted while this page exists reach
        // onBackToday and clearOldDate.
        EventBus.getDefault().register(this);

        monthCalendar = (Calendar) getArguments().getSerializable("date");
        Calendar nowCalendar = Calendar.getInstance();
        // The range starts on day 1 of the page's month, and the time of day stays as now.
        Calendar startDate = Calendar.getInstance();
        startDate.set(Calendar.YEAR, monthCalendar.get(Calendar.YEAR));
        startDate.set(Calendar.MONTH, monthCalendar.get(Calendar.MONTH));
        startDate.set(Calendar.DAY_OF_MONTH, 1);
        Calendar dateCalendar = Calendar.getInstance();
        dateCalendar.set(Calendar.YEAR, monthCalendar.get(Calendar.YEAR));
        // The end is day 1 of the next month; for December, month 11 + 1 = 12, and the lenient
        // Calendar rolls over into January of the next year.
        dateCalendar.set(Calendar.MONTH, monthCalendar.get(Calendar.MONTH) + 1);
        dateCalendar.set(Calendar.DAY_OF_MONTH, 1);

        fluentInitializer = calendarView.init(startDate.getTime(), dateCalendar.getTime())
                .inMode(CalendarPickerView.SelectionMode.SINGLE)
                .displayOnly(false)
                .selectBeforeDay(true)
                .selectAfterDay(false)
                .setShortWeekdays(getResources().getStringArray(R.array.week));
        presenter = new MonthAttendancePresenter(this, bindUntilEvent(FragmentEvent.DESTROY));
        // Requests this month's holiday info; the answer comes back through onGetHolidatSuccess or
        // onGetHolidayFail.
        presenter.getMonthWeekdayInfo(monthCalendar);

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void registerListener() {
        calendarView.setOnDateSelectedListener(new CalendarPickerView.OnDateSelectedListener() {
            @Override
            public void onDateSelected(Date date) {
                // The activity handles this DateEvent and answers with a SelectDateEvent that
                // every registered page receives, this one included.
                EventBus.getDefault().post(new DateEvent(date));
            }

            @Override
            public void onDateUnselected(Date date) {

            }
        });
    }


    @Override
    public void onLoading() {

    }

    @Override
    public void onSuccess(Calendar calendar, List<AttendanceEntityWrapper> attendanceDatas) {

    }

    @Override
    public void onGetHolidatSuccess(Calendar calendar, List<MonthHolidayRespEn.VacationsEntity> data) {
        // Replaces the field with the filtered list and hands it to the calendar through the
        // initializer kept from init.
        holidays = getHolidays(calendar, data);
        fluentInitializer.withHoldays(holidays);
    }

    @Override
    public void onFail(String error) {

    }

    @Override
    public void onGetHolidayFail() {

    }

    @Override
    public void onEmpty() {

    }

    /**
     * Builds one Calendar per qualifying day, and an empty input list gives an empty result; a
     * non-numeric status makes Integer.parseInt throw NumberFormatException.
     */
    public List<Calendar> getHolidays(Calendar calendar, List<MonthHolidayRespEn.VacationsEntity> holidayEntities) {
        List<Calendar> tempHolidays = new ArrayList<Calendar>();
        for (MonthHolidayRespEn.VacationsEntity holiday : holidayEntities) {
            // only status 1 and 2 mark a day off
            if (Integer.parseInt(holiday.getStatus()) == 1 || Integer.parseInt(holiday.getStatus()) == 2) {
                Date dateDay = DateUtils.formartToDate(holiday.getDay());
                Calendar cal = Calendar.getInstance();
                cal.setTime(dateDay);
                tempHolidays.add(cal);
            }
        }
        return tempHolidays;
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBackToday(TodayEvent event) {
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM");
        Date today = new Date();
        // Only the page whose year and month match today selects today; other pages ignore the
        // event.
        if (dateFormat.format(monthCalendar.getTime()).equals(dateFormat.format(today))) {
            calendarView.selectDate(today);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void clearOldDate(SelectDateEvent event) {
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM");
        String nowDate = dateFormat.format(monthCalendar.getTime());
        String paramDate = dateFormat.format(event.getDate().getTime());
        // Pages of other months clear their selection, which leaves a selection only on the page
        // of the chosen month.
        if (!nowDate.equals(paramDate)) {
            calendarView.clearOldSelections();
        }
    }
}
