/*
 * Lets a parent pick leave days on a month calendar, choose a leave type with two radio buttons
 * and submit the request. The calendar spans from the month it first shows to the last day of the
 * month two months later. MonthAttendancePresenter loads attendance and holiday data for those
 * three months, and the callbacks collect the returned days into one shared list that the disable
 * decorator marks. The selection listeners keep past or disabled days out of the leave selection
 * and update the status text and send button. Sending is possible only after data has loaded, a
 * type is chosen and at least one usable day is selected; it posts the formatted dates through
 * LeavePresenter and closes on success.
 */
package com.cmcc.hbb.android.phone.parents.checkinnew.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.cmcc.hbb.android.phone.parents.R;
import com.cmcc.hbb.android.phone.parents.base.activity.BaseParentsActivity;
import com.cmcc.hbb.android.phone.parents.base.utils.SingletonToastUtils;
import com.cmcc.hbb.android.phone.parents.checkin.presenter.LeavePresenter;
import com.cmcc.hbb.android.phone.parents.checkin.presenter.MonthAttendancePresenter;
import com.cmcc.hbb.android.phone.parents.checkin.view.ILeaveView;
import com.cmcc.hbb.android.phone.parents.checkin.view.IMonthAttendanceView;
import com.cmcc.hbb.android.phone.parents.checkinnew.calendardecorators.BroadDecorator;
import com.cmcc.hbb.android.phone.parents.checkinnew.calendardecorators.DefaultDecorator;
import com.cmcc.hbb.android.phone.parents.checkinnew.calendardecorators.MultiDisableDecorator;
import com.cmcc.hbb.android.phone.parents.checkinnew.calendardecorators.PointSelectDecorator;
import com.cmcc.hbb.android.phone.parents.checkinnew.calendardecorators.SelectDecorator;
import com.cmcc.hbb.android.phone.parents.checkinnew.utils.CheckinUtils;
import com.hx.hbb.phone.widget.ColorTitleBar;
import com.telvavex.hbb.android.common.utils.DateUtils;
import com.telvavex.hbb.android.common.utils.NetworkUtils;
import com.telvavex.hbb.android.common.widget.LoadingDialog;
import com.telvavex.hbb.domain.attendance.models.AttendanceEntity;
import com.telvavex.hbb.domain.attendance.responseentity.AttendanceEntityWrapper;
import com.telvavex.hbb.domain.attendance.responseentity.MonthHolidayRespEn;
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
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;

@Route(path = "/attendance/absence")
public class LeaveNewActivity extends BaseParentsActivity {
	@BindView(R.id.titleBar)
	ColorTitleBar		titleBar;
	@BindView(R.id.rbSeak)
	RadioButton			rbSeak;
	@BindView(R.id.rbThing)
	RadioButton			rbThing;
	@BindView(R.id.rgLeave)
	RadioGroup			rgLeave;
	@BindView(R.id.weekTitleView)
	WeekTitleView		weekTitleView;
	@BindView(R.id.calendarView)
	MaterialCalendarView	calendarView;
	@BindView(R.id.tvLeaveStatus)
	TextView				tvLeaveStatus;
	@BindView(R.id.tvSend)
	TextView				tvSend;
	/**
	 * Set from the chosen radio button's view tag and sent as the leave type.
	 */
	String				mLeaveType;
	/**
	 * Becomes true once either leave type is clicked and never goes back to false; it is one of
	 * the conditions for enabling the send button.
	 */
	boolean				mIfSel;
	private LoadingDialog	   mDialog;
	private SelectDecorator	  mSelectDecorator	= new SelectDecorator(this);
	private MultiDisableDecorator mDisableDecorator;
	private BroadDecorator		mBroadDecorator;
	private PointSelectDecorator  mPointSelectDecorator = new PointSelectDecorator(this);
	/**
	 * Shared list of days to disable, filled by both the attendance and the holiday callbacks; the
	 * same list object is handed to mDisableDecorator each time it grows.
	 */
	private ArrayList<CalendarDay> mDatas			 = new ArrayList<CalendarDay>();
	private MonthAttendancePresenter mPresenter;
	/**
	 * Both load flags reflect the most recent callback: any success sets its flag and any failure
	 * clears both.
	 */
	private boolean		mIfLoadSuccess;
	private boolean		mIfLoadHolidaySuccess;

	@Override
	protected void initParams() {
		super.initParams();
		initCalendar();
	}

	private void initCalendar() {
		mDisableDecorator = new MultiDisableDecorator(this);
		mBroadDecorator = new BroadDecorator(this);
		Calendar instance = Calendar.getInstance();
		instance.add(Calendar.MONTH, 2);
		// Moves to the last day of the month two months ahead; if it is now mid-January, add gives
		// mid-March and this line sets it to March 31, which becomes the maximum date.
		instance.set(Calendar.DAY_OF_MONTH, instance.getActualMaximum(Calendar.DAY_OF_MONTH));
		// All decorators live on the same calendar and re-read their data only when
		// invalidateDecorators is called, which is why each data change below is followed by that
		// call.
		calendarView.addDecorators(new DefaultDecorator(this), mBroadDecorator, mDisableDecorator, mPointSelectDecorator, mSelectDecorator);
		calendarView.setTopbarVisible(false);
		calendarView.setDynamicHeightEnabled(true);
		calendarView.setDateTextAppearance(R.style.CustomDayTextAppearance);
		calendarView.setSelectionMode(MaterialCalendarView.SELECTION_MODE_RANGE);
		calendarView.setShowOtherDates(MaterialCalendarView.SHOW_DECORATED_DISABLED);
		// The lower bound is the date the calendar shows when set up, so earlier days of the
		// current month can still be tapped; the listeners divert days before today instead of
		// treating them as leave.
		calendarView.state().edit().setCalendarDisplayMode(CalendarMode.MONTHS).setMinimumDate(calendarView.getCurrentDate()).setMaximumDate(instance.getTime()).commit();
	}

	@Override
	protected void initViews(Bundle savedInstanceState) {
		titleBar.setTitle(getTitleText(Calendar.getInstance()));
		mDialog = new LoadingDialog(this);
	}

	@Override
	protected void bindData() {
		mPresenter = new MonthAttendancePresenter(new MonthDataCallBack(),bindUntilEvent(ActivityEvent.DESTROY));
		Calendar nettomonth = Calendar.getInstance();
		nettomonth.add(Calendar.MONTH, 1);
		Calendar nettomonth2 = Calendar.getInstance();
		nettomonth2.add(Calendar.MONTH, 2);
		// Asks for attendance and holiday data for the shown month and the next two, which matches
		// the three months the calendar allows; responses may arrive in any order.
		mPresenter.getMonthAttendanceInfo(calendarView.getCurrentDate().getCalendar());
		mPresenter.getMonthWeekdayInfo(calendarView.getCurrentDate().getCalendar());
		mPresenter.getMonthAttendanceInfo(nettomonth);
		mPresenter.getMonthWeekdayInfo(nettomonth);
		mPresenter.getMonthAttendanceInfo(nettomonth2);
		mPresenter.getMonthWeekdayInfo(nettomonth2);
	}

	@Override
	protected void registerListener() {
		titleBar.setOnItemClickListener(new ColorTitleBar.OnItemClickListener() {
			@Override
			public void onItemClick(ColorTitleBar colorTitleBar, int i) {
				if (i == R.id.left_layout) {
					onLeaveSuccess();
				}
			}
		});
		calendarView.setOnMonthChangedListener(new OnMonthChangedListener() {
			@Override
			public void onMonthChanged(MaterialCalendarView widget, CalendarDay date) {
				titleBar.setTitle(getTitleText(date.getCalendar()));
			}
		});
		calendarView.setOnRangeSelectedListener(new OnRangeSelectedListener() {
			@Override
			public void onRangeSelected(@NonNull MaterialCalendarView widget, @NonNull List<CalendarDay> dates) {
				// A range whose first day is in the past or disabled goes to the point decorator
				// only, so it is never offered as leave and the send state is left unchanged.
				if (dates.get(0).isBefore(CalendarDay.today())) {
					mPointSelectDecorator.setDate(dates);
				} else if (mDisableDecorator.getDisableData().contains(dates.get(0))) {
					mPointSelectDecorator.setDate(dates);
				} else if (mIfLoadSuccess && mIfLoadHolidaySuccess) {
					// Drops disabled days from the range so the selection decorator marks only
					// days that can be requested.
					Iterator<CalendarDay> iterator = dates.iterator();
					while (iterator.hasNext()) {
						CalendarDay calendarDay = iterator.next();
						if (mDisableDecorator.getDisableData().contains(calendarDay)) {
							iterator.remove();
						}
					}
					mSelectDecorator.setDate(dates);
					// getLeaveInfo filters disabled days again, so the button is enabled only when
					// at least one selected day is a usable leave day.
					setSendStatus(getLeaveInfo(calendarView.getSelectedDates()).size() >= 1 ? true : false);
					setRiliStatus();
				} else {
					SingletonToastUtils.showToast(R.string.error_kaoqin_tip);
				}
				calendarView.invalidateDecorators();
			}
		});

		calendarView.setOnDateChangedListener(new OnDateSelectedListener() {
			@Override
			public void onDateSelected(@NonNull MaterialCalendarView widget, @NonNull CalendarDay date, boolean selected) {
				if (date.isBefore(CalendarDay.today())) {
					List<CalendarDay> datas = new ArrayList<>();
					datas.add(date);
					mPointSelectDecorator.setDate(datas);
				} else if (mDisableDecorator.getDisableData().contains(date)) {
					List<CalendarDay> datas = new ArrayList<>();
					datas.add(date);
					mPointSelectDecorator.setDate(datas);
				} else if (mIfLoadSuccess && mIfLoadHolidaySuccess) {
					List<CalendarDay> datas = new ArrayList<>();
					// When a day is deselected the selection decorator gets an empty list, and the
					// send button is disabled because b requires selected.
					if (selected) {
						datas.add(date);
					}
					mSelectDecorator.setDate(datas);
					boolean b = selected && (getLeaveInfo(calendarView.getSelectedDates()).size() >= 1);
					setSendStatus(b);
					setRiliStatus();
				} else {
					SingletonToastUtils.showToast(R.string.error_kaoqin_tip);
				}
				calendarView.invalidateDecorators();
			}

			public void onDisableDateSelected(@NonNull MaterialCalendarView widget, @NonNull CalendarDay date, boolean selected) {
			}
		});

		rbSeak.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				mIfSel = true;
				// The leave type value comes from the button's tag in the layout, not from its
				// text.
				mLeaveType = (String) rbSeak.getTag();
				setSendStatus(getLeaveInfo(calendarView.getSelectedDates()).size() >= 1);
			}
		});
		rbThing.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				mIfSel = true;
				mLeaveType = (String) rbThing.getTag();
				setSendStatus(getLeaveInfo(calendarView.getSelectedDates()).size() >= 1);
			}
		});
		tvSend.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (!NetworkUtils.isNetworkAvailable(LeaveNewActivity.this)) {
					SingletonToastUtils.showLongToast(R.string.msg_net_exception);
					return;
				}
				askForLeave();
			}
		});
	}

	/**
	 * Calendar order of days; the calendar's CalendarDay is not Comparable.
	 */
	private static final Comparator<CalendarDay> DAY_ORDER = new Comparator<CalendarDay>() {
		@Override
		public int compare(CalendarDay day, CalendarDay other) {
			// Compares the underlying Date values, so the min and max in setRiliStatus give the
			// earliest and latest day whatever order the selection list is in.
			return day.getDate().compareTo(other.getDate());
		}
	};

	private void setRiliStatus() {
		// No selection shows the hint text, one day shows that single date, and more than one
		// shows the range from the earliest to the latest selected day.
		if (calendarView.getSelectedDates().size() <= 0) {
			tvLeaveStatus.setText(getString(R.string.msg_kaoqin_qingjia_tip));
		} else if (calendarView.getSelectedDates().size() == 1) {
			tvLeaveStatus.setText(getString(R.string.format_kaoqin_leave_dantian, getCalendarText(calendarView.getSelectedDates().get(0).getCalendar())));
		} else if (calendarView.getSelectedDates().size() > 1) {
			CalendarDay maxDate = Collections.max(calendarView.getSelectedDates(), DAY_ORDER);
			CalendarDay minDate = Collections.min(calendarView.getSelectedDates(), DAY_ORDER);
			tvLeaveStatus.setText(getString(R.string.format_kaoqin_leave_duotian, getCalendarText(minDate.getCalendar()), getCalendarText(maxDate.getCalendar())));
		}
	}

	final void askForLeave() {
		// A new presenter is made for each send and tied to the activity's DESTROY event; the
		// dialog shown here is dismissed by LeaveCallBack on both success and failure.
		LeavePresenter leavePresenter = new LeavePresenter(new LeaveCallBack(),bindUntilEvent(ActivityEvent.DESTROY));
		mDialog.show();
		leavePresenter.addLeaveInfo(getLeaveInfo(calendarView.getSelectedDates()), mLeaveType);
	}

	public String getTitleText(Calendar calendar) {
		// Calendar.MONTH counts from zero, so March (2) is shown as 3.
		return getString(R.string.format_kaoqin_leave_title, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1);
	}

	public String getCalendarText(Calendar calendar) {
		return getString(R.string.format_kaoqin_leave_rili_status, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.DAY_OF_MONTH));
	}

	/**
	 * Returns each selected day that is not in the disabled list, formatted with DATE_FORMAT7; an
	 * empty selection yields an empty list, and this list's size drives the send button.
	 */
	final List<String> getLeaveInfo(List<CalendarDay> calendarDays) {
		List<String> leaveStrings = new ArrayList<>();
		for (CalendarDay data : calendarDays) {
			if (!mDisableDecorator.getDisableData().contains(data)) {
				leaveStrings.add(DateUtils.formatBaseDate(data.getDate(), DateUtils.DATE_FORMAT7));
			}
		}
		return leaveStrings;
	}

	final void setSendStatus(boolean status) {
		// The caller's status is combined with both load flags and the type choice, so the button
		// stays disabled until all data has loaded and a leave type is picked.
		tvSend.setEnabled(mIfLoadSuccess && mIfLoadHolidaySuccess && mIfSel && status);
	}

	@Override
	protected int onLayoutInflater() {
		return R.layout.kaoqin_activity_leavenew;
	}

	@Override
	protected void goBack() {
		super.goBack();
		// Both the system back path and the title bar's left item end in finish through
		// onLeaveSuccess.
		onLeaveSuccess();
	}

	public void onLeaveSuccess() {
		finish();
	}


	/**
	 * Receives the result of the leave submission: success shows a toast and closes the screen,
	 * and failure shows a toast and keeps the selection so it can be sent again.
	 */
	public class LeaveCallBack implements ILeaveView {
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

		@Override
		public void onLoading() {
		}
	}

	public class MonthDataCallBack implements IMonthAttendanceView {

		@Override
		public void onSuccess(Calendar reqCalendar, List<AttendanceEntityWrapper> wrapper) {
			mIfLoadSuccess = true;
			setMonthAttanceDatas(wrapper);
			// Passing the accumulated list again lets the decorator see days added by every
			// month's response so far.
			mDisableDecorator.setDisableData(mDatas);
			calendarView.invalidateDecorators();
		}

		@Override
		public void onGetHolidatSuccess(Calendar reqCalendar, List<MonthHolidayRespEn.VacationsEntity> holidayEntities) {
			mIfLoadHolidaySuccess = true;
			// Holiday days join the same list as attendance days, so both kinds are disabled for
			// selection and excluded from getLeaveInfo.
			mDatas.addAll(CheckinUtils.getHolidays(holidayEntities));
			mDisableDecorator.setDisableData(mDatas);
			calendarView.invalidateDecorators();
		}

		@Override
		public void onFail(String msg) {
			// Clearing both flags makes later taps show the load error toast and keeps the send
			// button disabled until a later success sets the flags again.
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

		@Override
		public void onLoading() {

		}
	}


	private void setMonthAttanceDatas(List<AttendanceEntityWrapper> wrapper) {
		// Only the first AttendanceEntity of each wrapper is read, so each wrapper must hold at
		// least one entity; its days are appended to mDatas.
		for (AttendanceEntityWrapper w : wrapper) {
			AttendanceEntity attendanceEntity = w.getAttendanceEntities().get(0);
			mDatas.addAll(CheckinUtils.getCalendarDays(attendanceEntity));
			calendarView.invalidateDecorators();
		}
	}
}
