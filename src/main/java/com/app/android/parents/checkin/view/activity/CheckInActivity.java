/*
 * Shows attendance month by month in a ViewPager, with one CalendarFragment per month from January
 * 1970 to 240 months after the current month, and opens on the current month. The title bar shows
 * the visible page's year and month, plus a right-hand item that returns to the current month;
 * that item is visible only while another month is shown. The activity listens on the default
 * EventBus for attendance data, holiday lists and a navigation request. It collects the first two
 * and hands them to LeaveActivity as Serializable extras when the request arrives.
 */
package com.app.android.parents.checkin.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.app.android.parents.R;
import com.app.android.parents.base.activity.BaseParentsActivity;
import com.app.android.parents.base.utils.SingletonToastUtils;
import com.app.android.parents.checkin.event.NavLeaveActivityEvent;
import com.app.android.parents.checkin.model.AttendanceModelWrapper;
import com.app.android.parents.checkin.view.fragment.CalendarFragment;
import com.app.cmandroid.common.adapter.SimpleFragmentAdapter;
import com.app.cmandroid.common.utils.NetworkUtils;
import com.app.cmandroid.widget.BaseTitleBar;
import com.app.cmandroid.widget.model.TitleBarItem;
import com.app.domain.attendance.responseentity.AttendanceEntityWrapper;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 考勤界面
 *
 */
public class CheckInActivity extends BaseParentsActivity implements BaseTitleBar.OnItemClickListener {

    @BindView(R.id.title_bar)
    BaseTitleBar titleBar;
    @BindView(R.id.calendar_pager)
    ViewPager calendarPager;

    /**
     * Title-bar item that jumps back to nowDateIndex; kept INVISIBLE while the current month is on
     * screen.
     */
    private View mRightView;
    /**
     * One Calendar per pager page, in the same order as the fragments, so a page position indexes
     * straight into this list.
     */
    private List<Calendar> titles = new ArrayList<>();
    private SimpleFragmentAdapter<CalendarFragment> fragmentAdapter;
    /**
     * Set in initParams; equals the number of months from January 1970 to the current month.
     */
    private int nowDateIndex = 0;//当前日期对应的索引
    private TextView mTvTitle;
    /**
     * Becomes true on the first AttendanceModelWrapper event and is not reset anywhere here; the
     * leave screen opens only after that.
     */
    private boolean isLoadSuccess = false;
    /**
     * Attendance data and holiday dates collected from EventBus events, passed to LeaveActivity
     * under the keys "status" and "holidays".
     */
    private ArrayList<AttendanceEntityWrapper> datas = new ArrayList<>();
    private ArrayList<Calendar> holidays = new ArrayList<>();

    /**
     * Registering here is paired with unregistering in onDestroy; a missing network only shows a
     * toast and the screen still loads.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
        if (!NetworkUtils.isNetworkAvailable(this)) {
            SingletonToastUtils.showToast(R.string.msg_net_exception);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected int onLayoutInflater() {
        return R.layout.activity_checkin;
    }

    /**
     * The center text view is looked up after it is added so the page listener can retitle it; the
     * right item starts INVISIBLE because the pager opens on the current month.
     */
    @Override
    public void initViews(Bundle savedInstanceState) {
        Calendar now = Calendar.getInstance();
        titleBar.addLeftItem(R.id.left_layout, new TitleBarItem(ContextCompat.getDrawable(this, R.mipmap.icon_titlebar_back)));
        titleBar.addCenterText(R.id.center_layout, new TitleBarItem(R.id.center_text, getTitleText(now)));
        mTvTitle = (TextView) titleBar.findViewById(R.id.center_text);
        titleBar.addRightItem(R.id.right_layout, new TitleBarItem(getString(R.string.action_to_now), R.color.primaryColor));
        mRightView = titleBar.findViewById(R.id.right_layout);
        mRightView.setVisibility(View.INVISIBLE);
        titleBar.showDivider();
        titleBar.setOnItemClickListener(this);
    }

    @Override
    public void initParams() {
        List<CalendarFragment> fragments = new ArrayList<>();
        Calendar start = Calendar.getInstance();
        // Only year, month and day are set, so the time of day stays that of now; each loop step
        // adds one month to this same object.
        start.set(1970, 0, 1);

        Calendar end = Calendar.getInstance();
        // Since start stays on day 1 with now's time of day, the final start value is still at or
        // before this end, so the last page is the month 240 months ahead.
        end.add(Calendar.MONTH, 240);

        long startDate = start.getTimeInMillis();
        long endDate = end.getTimeInMillis();

        int i = 0;
        while (startDate <= endDate) {
            // A new Calendar per page, because start keeps being mutated and each fragment and
            // title needs its own fixed month.
            Calendar useCalendar = Calendar.getInstance();
            useCalendar.setTimeInMillis(startDate);
            // Example: if the current month is 62 months after January 1970, i is 62 here, so
            // nowDateIndex becomes 62 and the loop creates 62 + 241 = 303 pages.
            if (isNowDate(useCalendar)) {
                nowDateIndex = i;
            }
            i++;

            titles.add(useCalendar);
            fragments.add(CalendarFragment.newInstance(useCalendar));
            start.add(Calendar.MONTH, 1);
            startDate = start.getTimeInMillis();
        }

        fragmentAdapter = new SimpleFragmentAdapter<>(getSupportFragmentManager(), fragments);
        calendarPager.setAdapter(fragmentAdapter);
        // Keeps two pages on each side of the visible one alive.
        calendarPager.setOffscreenPageLimit(2);
        calendarPager.setCurrentItem(nowDateIndex);
    }


    @Override
    protected void registerListener() {
        calendarPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Retitles from titles at the same position and shows the back-to-now item only
                // for pages outside the current month.
                Calendar date = titles.get(position);
                mTvTitle.setText(getTitleText(date));

                if (!isNowDate(date)) {
                    mRightView.setVisibility(View.VISIBLE);
                } else {
                    mRightView.setVisibility(View.INVISIBLE);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * Compares only year and month by formatting both as yyyy-MM, so any day within the current
     * month matches.
     */
    private boolean isNowDate(Calendar date) {
        Calendar nowCalendar = Calendar.getInstance();
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM");
        String nowDate = simpleDateFormat.format(nowCalendar.getTime());
        String paramDate = simpleDateFormat.format(date.getTime());
        return nowDate.equals(paramDate);
    }

    public String getTitleText(Calendar calendar) {
        // Calendar.MONTH is zero-based, hence the +1 before filling the attendances_time string.
        return getString(R.string.attendances_time, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1);
    }

    @Override
    public void onItemClick(BaseTitleBar titleBar, int resId) {
        // The left item closes the screen; the right item pages back to the current month.
        switch (resId) {
            case R.id.left_layout:
                finish();
                break;
            case R.id.right_layout:
                calendarPager.setCurrentItem(nowDateIndex);
                break;
        }

    }

    //跳转到请假界面
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void jumpLeaveActivity(NavLeaveActivityEvent e) {

        // Needs an AttendanceModelWrapper event to have arrived first; otherwise only a failure
        // toast is shown.
        if (!isLoadSuccess) {
            SingletonToastUtils.showToast("获取请假信息失败！");
        } else {
            // Both lists go as Serializable extras, read back in LeaveActivity.initParams under
            // the same keys, and the opening animation pairs with the closing one in
            // LeaveActivity.onLeaveSuccess.
            Intent intent = new Intent(this, LeaveActivity.class);
            intent.putExtra("status", datas);
            intent.putExtra("holidays", holidays);
            this.startActivity(intent);
            this.overridePendingTransition(R.anim.activity_open_in_up,
                    R.anim.activity_open_in_scalein);
        }
    }

    //获取签到的日期状态
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoadDayStates(AttendanceModelWrapper data) {
        // Each event's list is appended, so repeated events accumulate entries in datas.
        isLoadSuccess = true;
        datas.addAll(data.getDatas());
    }

    //获取到假期
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoadHolidays(ArrayList<Calendar> holidays) {
        // EventBus matches on the event's runtime class, so this receives any posted ArrayList;
        // its elements are appended to the holidays kept for LeaveActivity.
        this.holidays.addAll(holidays);
    }
}
