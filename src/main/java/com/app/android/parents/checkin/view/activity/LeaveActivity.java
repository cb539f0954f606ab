/*
 * Lets a parent request leave by picking a range of days on a CalendarRangeView and choosing a
 * leave type, then sends the request through LeavePresenter. The calendar runs from today to the
 * first day of the month three months ahead. Three sets of days are passed to it through
 * withHoldays: days earlier in the current month, days whose first attendance record has a
 * non-zero type, and the holidays handed over by CheckInActivity. The send button is enabled only
 * after a multi-day range has been shown (a 500 ms delayed message) and a type picked. On success
 * the requested days are posted as type-3 AttendanceEntity records on EventBus, and the screen
 * closes half a second later.
 */
package com.app.android.parents.checkin.view.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.ContextCompat;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;

import com.app.android.parents.R;
import com.app.android.parents.base.activity.BaseParentsActivity;
import com.app.android.parents.base.utils.SingletonToastUtils;
import com.app.android.parents.checkin.model.AttendanceModel;
import com.app.android.parents.checkin.presenter.LeavePresenter;
import com.app.android.parents.checkin.view.ILeaveView;
import com.app.cmandroid.common.utils.DateUtils;
import com.app.cmandroid.common.utils.ToolNetWork;
import com.app.cmandroid.common.widget.LoadingDialog;
import com.app.cmandroid.widget.BaseTitleBar;
import com.app.cmandroid.widget.model.TitleBarItem;
import com.app.domain.attendance.models.AttendanceEntity;
import com.app.domain.attendance.responseentity.AttendanceEntityWrapper;
import com.app.phone.appcommonlibrary.utils.DialogUtils;
import com.squareup.timessquare.CalendarRangeView;
import com.trello.rxlifecycle.android.ActivityEvent;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class LeaveActivity extends BaseParentsActivity implements View.OnClickListener, ILeaveView {


    public static final String EXTRA_LEAVE = "extra_leave";
    public static final int QUESR_LEAVE_SUCCESS = 78;
    @BindView(R.id.leave_titlebar)
    BaseTitleBar leave_bar;// 题目
    @BindView(R.id.leave_bt_send)
    Button leave_send;// 发送按钮
    @BindView(R.id.leave_calendar)
    CalendarRangeView pickerView;// 时间选择控件
    @BindView(R.id.starta_tv)
    TextView start_tv;// 起始时间
    @BindView(R.id.end_tv)
    TextView end_tv;// 结束时间
    @BindView(R.id.leave_seak)
    RadioButton seak;// 病假
    @BindView(R.id.leave_thing)
    RadioButton thing;// 事假
    @BindView(R.id.week_layout)
    LinearLayout weekLayout;
    /**
     * Returned by pickerView.init; the day lists from onStatusChange and getBeforeDay are added
     * through it, so it must exist before either runs.
     */
    private CalendarRangeView.FluentInitializer initializer;

    // 选中的日期
    private List<Date> dates;
    /**
     * Set to "1" by the seak button and "0" by the thing button; sent with the request and copied
     * onto each created entity.
     */
    private String leave_type;
    // 记录显示开始和结束时间的按钮点击了的标识
    private boolean if_show, if_sel;
    // 选中的时间进行处理，放在list中
    private List<String> leave_dates = new ArrayList<String>();
    // 发起请求时的加载框
    private LoadingDialog loading_dialog;
    // 请假业务presenter
    private LeavePresenter lprensenter;
    /**
     * Replaced in initParams by the extras CheckInActivity sends; read when the calendar is built.
     */
    private ArrayList<AttendanceEntityWrapper> datas = new ArrayList<>();
    private ArrayList<Calendar> holidays = new ArrayList<>();

    /**
     * Entities built in onSuccess and posted as an AttendanceModel; appended to on each success.
     */
    private ArrayList<AttendanceEntity> entities = new ArrayList<>();
    /**
     * Message 1 arrives 500 ms after a multi-day range is chosen; it marks the range as shown,
     * re-checks the send button and colors the start text. Message 2 closes the screen 500 ms
     * after a successful request.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    if_show = true;
                    update_bt_state();
                    start_tv.setTextColor(ContextCompat.getColor(LeaveActivity.this, R.color.lightgreen_84));
                    break;
                case 2:
                    onLeaveSuccess();
                    break;
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int onLayoutInflater() {
        return R.layout.activity_leave;
    }

    @Override
    protected void initParams() {
        super.initParams();
        // The keys match the extras put by CheckInActivity.jumpLeaveActivity; these lists feed the
        // calendar built in initViews.
        datas = (ArrayList<AttendanceEntityWrapper>) getIntent().getSerializableExtra("status");
        holidays = (ArrayList<Calendar>) getIntent().getSerializableExtra("holidays");
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        leave_bar.addLeftItem(R.id.left_layout, new TitleBarItem(getResources().getDrawable(R.mipmap.icon_close)));
        leave_bar.addCenterText(R.id.center_layout, new TitleBarItem("请假"));
        leave_bar.showDivider();
        // Send starts unclickable and has no click listener; update_bt_state attaches one when its
        // conditions hold.
        leave_send.setClickable(false);
        lprensenter = new LeavePresenter(this, bindUntilEvent(ActivityEvent.DESTROY));
        // Uses datas and holidays, so initParams must already have filled them.
        innit_calendar();
        String[] weeks = getResources().getStringArray(R.array.week);
        // Headers start at the second entry of the week array.
        for (int i = 1; i < weeks.length; i++) {
            weekLayout.addView(createWeekText(weeks[i]));
        }
    }

    public TextView createWeekText(String text) {
        TextView textView = new TextView(this);
        // Width 0, height -1 (MATCH_PARENT) and weight 1 give every day header an equal share of
        // weekLayout's width.
        textView.setLayoutParams(new LinearLayout.LayoutParams(0, -1, 1));
        textView.setText(text);
        textView.setTextColor(getResources().getColor(R.color.drak_text_color));
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.small_text_size));
        textView.setGravity(Gravity.CENTER);
        return textView;
    }

    @Override
    protected void registerListener() {
        leave_bar.setOnItemClickListener(new BaseTitleBar.OnItemClickListener() {

            @Override
            public void onItemClick(BaseTitleBar titleBar, int resId) {
                switch (resId) {
                    case R.id.left_layout:
                        // The close item leaves the same way as back and a successful request,
                        // with the closing animation.
                        onLeaveSuccess();
                        break;
                }
            }
        });
        set_seak_or_thing();
        pickerView.setOnDateSelectedListener(new CalendarRangeView.OnDateSelectedListener() {

            @Override
            public void onDateSelected(Date date) {
                if (dates != null && dates.size() != 0) {
                    dates.clear();
                }

                // Each selection rebuilds leave_dates from scratch out of the picker's current
                // selection.
                leave_dates.clear();
                dates = pickerView.getSelectedDates();
                Log.e("datesss", format_time(date) + "date" + dates.size());
                // 最大时间，最小时间
                Date max_date = null, min_date = null;
                // Min and max are taken only when something is selected; both stay null for an
                // empty selection.
                if (dates.size() != 0) {
                    max_date = Collections.max(dates);
                    min_date = Collections.min(dates);

                }
                // A usable range needs more than one date, with min and max on different days when
                // formatted as yyyy年MM月dd日. For example, picking three consecutive days fills
                // leave_dates with three yyyy-MM-dd strings and schedules message 1.
                if (dates.size() > 1 && max_date != null && min_date != null && !format_time(min_date).equals(format_time(max_date))) {
                    start_tv.setText(format_time(min_date));
                    end_tv.setText(format_time(max_date));

                    for (Date d : dates) {
                        leave_dates.add(format_t(d));
                    }
                    if (leave_dates.size() > 1) {
                        start_tv.setTextColor(getResources().getColor(R.color.lightgreen_84));
                        end_tv.setTextColor(getResources().getColor(R.color.lightgreen_84));
                        // The end label is then overwritten with the last date in the picker's
                        // list.
                        end_tv.setText(format_time(dates.get(dates.size() - 1)));
                        handler.sendEmptyMessageDelayed(1, 500);
                    }

                } else {
                    // Zero dates reset both labels to the placeholder; a single day shows as the
                    // start, the end stays the placeholder and the start text turns gray. Send is
                    // disabled either way.
                    leave_send.setEnabled(false);
                    if (dates.size() == 0) {
                        start_tv.setText(getString(R.string.sel_time));
                        end_tv.setText(getString(R.string.sel_time));
                        start_tv.setTextColor(getResources().getColor(R.color.lightgreen_84));
                        end_tv.setTextColor(getResources().getColor(R.color.lightgreen_84));
                    } else {
                        start_tv.setText(format_time(min_date));
                        end_tv.setText(getString(R.string.sel_time));
                        start_tv.setTextColor(getResources().getColor(R.color.dimGray_3));
                    }
                    // 当个点击，点击无效
                }
            }

            @Override
            public void onDateUnselected(Date date) {
            }
        });
    }

    /**
     * Collects every day of cal's month before cal's own day and passes them to withHoldays; on
     * day 5 the loop yields days 1 to 4, and on day 1 it yields none. The loop mutates cal, so
     * each day is copied into a new Calendar.
     */
    public void getBeforeDay(Calendar cal) {
        List<Calendar> beforedays = new ArrayList<Calendar>();
        int minday = cal.getActualMinimum(Calendar.DAY_OF_MONTH);        //获取本月最小的日期
        int day = cal.get(Calendar.DATE);

        //当前是本月第几天，不含当天
        for (int i = minday; i < day; i++) {
            cal.set(Calendar.DAY_OF_MONTH, i);
            Calendar c = Calendar.getInstance();
            c.setTime(cal.getTime());
            beforedays.add(c);

        }
        initializer.withHoldays(beforedays);
    }

    public void set_seak_or_thing() {
        seak.setOnClickListener(this);
        thing.setOnClickListener(this);
    }

    // 初始化日历，时间跨度为3个月
    public void innit_calendar() {
        Calendar nextYear = Calendar.getInstance();
        // Example: opened on any day of month M, the end becomes the first day of month M+3, at
        // the current time of day.
        nextYear.add(Calendar.MONTH, 3);
        nextYear.set(Calendar.DAY_OF_MONTH, nextYear.getActualMinimum(Calendar.DAY_OF_MONTH));
        Date today = new Date();
        initializer = pickerView.init(today, nextYear.getTime()).setShortWeekdays(getResources().getStringArray(R.array.week));
        // Must run after init, since onStatusChange and getBeforeDay add days through initializer.
        onStatusChange(datas);

        getBeforeDay(Calendar.getInstance());
    }

    // 已签的时间处理，已签不能再选
    public void onStatusChange(List<AttendanceEntityWrapper> datas) {
        // Only the first record of each wrapper is read: its day is parsed by
        // DateUtils.formartToDate and kept when its attendance type is non-zero.
        List<Calendar> stateDays = new ArrayList<Calendar>();
        for (AttendanceEntityWrapper entity : datas) {
            Date date = DateUtils.formartToDate(entity.getAttendanceEntities().get(0).getAttendance_day());
            if (entity.getAttendanceEntities().get(0).getAttendance_type() != 0) {
                Calendar cal = Calendar.getInstance();
                cal.setTime(date);
                stateDays.add(cal);
            }
        }
        // 处理已签的时间
        initializer.withHoldays(stateDays);
        // Holidays come from the intent extra and are added only when it was present.
        if (holidays != null) {
            initializer.withHoldays(holidays);
        }
    }

    // 格式化显示时间
    public String format_time(Date date) {
        // Used for labels and for the same-day comparison in onDateSelected; format_t gives the
        // yyyy-MM-dd strings sent in the request.
        SimpleDateFormat format = new SimpleDateFormat("yyyy年MM月dd日");
        return format.format(date);
    }

    public String format_t(Date d) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        return format.format(d);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.leave_bt_send:
                // Disabled before sending so repeated taps cannot send twice; it is enabled again
                // when there is no network, or in onFail.
                leave_send.setEnabled(false);
                if (ToolNetWork.isNetworkAvailable(LeaveActivity.this)) {
                    // Bound to this activity's DESTROY event, so the request's subscription ends
                    // with the activity.
                    LeavePresenter lpresenter = new LeavePresenter(this, bindUntilEvent(ActivityEvent.DESTROY));
                    lpresenter.addLeaveInfo(leave_dates, leave_type);
                } else {
                    leave_send.setEnabled(true);
                    DialogUtils.showNoNetworkDialog(this);
                }

                break;
            case R.id.leave_seak:
                // Picking a type sets if_sel and re-checks the button; leave_type is written right
                // after, before any send can be tapped.
                if_sel = true;
                update_bt_state();
                leave_type = "1";
                break;
            case R.id.leave_thing:
                if_sel = true;
                update_bt_state();
                leave_type = "0";
                break;
        }

    }

    // 变更发送按钮的状态
    public void update_bt_state() {
        // All three are needed: a range marked shown by message 1, a chosen type, and at least two
        // days in leave_dates.
        if (if_show && if_sel && leave_dates.size() >= 2) {
            leave_send.setEnabled(true);
            Log.e("leave_dates", leave_dates.size() + "--" + leave_dates.toString());
            leave_send.setOnClickListener(this);
        }
    }

    @Override
    public void onLoading() {
        // A new dialog per request; onSuccess and onFail dismiss it, so they rely on onLoading
        // having run first.
        loading_dialog = new LoadingDialog(this);
        loading_dialog.show();
    }

    @Override
    public void onSuccess() {
        // Each requested day becomes an entity with attendance type 3 and the chosen leave type.
        for (String date : leave_dates) {
            AttendanceEntity entity = new AttendanceEntity();
            entity.setAttendance_day(date);
            entity.setAttendance_type(3);
            entity.setLeave_type(leave_type);
            entities.add(entity);
        }
        // Clearing leaves fewer than two days, so update_bt_state cannot enable send again until a
        // new range is picked.
        leave_dates.clear();
        loading_dialog.dismiss();
        SingletonToastUtils.showToast(R.string.send_leave_success);
        // The posted AttendanceModel carries every entity built so far.
        EventBus.getDefault().post(new AttendanceModel(entities));
        handler.sendEmptyMessageDelayed(2, 500);
    }

    @Override
    public void onFail(String msg) {
        // Send is enabled again so the same days and type can be resent.
        leave_send.setEnabled(true);
        loading_dialog.dismiss();
        SingletonToastUtils.showToast(R.string.send_leave_fail);
    }

    @Override
    public void onBackPressed() {
        // Back closes with the same animation as the title's close item.
        onLeaveSuccess();
    }

    public void onLeaveSuccess() {
        // The close animations pair with the open animations used when CheckInActivity starts this
        // screen.
        finish();
        overridePendingTransition(R.anim.activity_colse_in_scaleout, R.anim.activity_colse_out_down);
    }
}
