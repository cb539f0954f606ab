/*
 * Loads and shows a student's home-contact card for one day and lets the parent post a single
 * reply to it. showActivity puts a mode and a date string in the intent, and initParams reads them
 * back. initViews sets up the title bar, calendar and empty layout, and bindData creates the
 * presenter and asks for the month's card days and the selected day's card. In normal mode the
 * calendar, week/month toggle and "now" button are shown, and each tapped date reloads the day;
 * detail mode shows only the passed date. Day replies fill the card views through dayChangeBack,
 * month replies mark days through mBludPointDecorator, and changeMode switches between the
 * placeholder panel and the content panel.
 */
package com.cmcc.hbb.android.phone.parents.homecontactbook.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;

import com.cmcc.hbb.android.phone.common_data.constant.GlobalConstants;
import com.cmcc.hbb.android.phone.parents.R;
import com.cmcc.hbb.android.phone.parents.base.activity.BaseParentsActivity;
import com.cmcc.hbb.android.phone.parents.base.utils.DataExceptionUtils;
import com.cmcc.hbb.android.phone.parents.base.utils.SingletonToastUtils;
import com.cmcc.hbb.android.phone.parents.homecontactbook.calendardecorators.BroadDecorator;
import com.cmcc.hbb.android.phone.parents.homecontactbook.calendardecorators.DefaultDecorator;
import com.cmcc.hbb.android.phone.parents.homecontactbook.calendardecorators.DisableDecorator;
import com.cmcc.hbb.android.phone.parents.homecontactbook.calendardecorators.PointDecorator;
import com.cmcc.hbb.android.phone.parents.homecontactbook.calendardecorators.SelectDecorator;
import com.cmcc.hbb.android.phone.parents.homecontactbook.presenter.HomeContactPresenter;
import com.cmcc.hbb.android.phone.parents.homecontactbook.viewinterface.IHomeContactCardView;
import com.cmcc.hbb.android.phone.parents.homecontactbook.viewinterface.IHomeDetailView;
import com.cmcc.hbb.android.phone.parents.homecontactbook.viewinterface.IReplayView;
import com.cmcc.hbb.android.phone.parents.homecontactbook.widget.HomeCardEditText;
import com.cmcc.hbb.android.phone.parents.homecontactbook.widget.ObsertionLayout;
import com.facebook.drawee.view.SimpleDraweeView;
import com.hx.hbb.phone.widget.ColorTitleBar;
import com.hx.hbb.phone.widget.RatingBarView;
import com.hx.hbb.phone.widget.model.TitleBarItem;
import com.telvavex.hbb.android.common.utils.DateUtils;
import com.telvavex.hbb.android.common.utils.FrescoImageUtils;
import com.telvavex.hbb.android.common.widget.EmptyLayout;
import com.telvavex.hbb.android.common.widget.LoadingDialog;
import com.telvavex.hbb.data.homecontactbook.requestentity.CardContent;
import com.telvavex.hbb.data.homecontactbook.responseentity.HomeContactBookStudentEntity;
import com.telvavex.hbb.data.homecontactbook.responseentity.HomeContactParentCardEntity;
import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.CalendarMode;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;
import com.prolificinteractive.materialcalendarview.OnDateSelectedListener;
import com.prolificinteractive.materialcalendarview.OnMonthChangedListener;
import com.trello.rxlifecycle.android.ActivityEvent;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class HomeContactBookActivity extends BaseParentsActivity {
    /**
     * Holds the currently selected day. In normal mode, bindData, replayProc and the no-message
     * retry read the day to load back from it, so it must be updated on every selection change.
     */
    final SelectDecorator mSelectDecorator = new SelectDecorator(this);
    /**
     * Collects the days known to have a card; invalidateMonth fills it from each month reply.
     */
    private final PointDecorator mBludPointDecorator = new PointDecorator(this, Color.parseColor("#9dbf9a"));
    @BindView(R.id.tv_statExplain)
    TextView mTvStatExplain;
    @BindView(R.id.titleBar)
    ColorTitleBar mTitleBar;
    @BindView(R.id.calendarView)
    MaterialCalendarView mCalendarView;
    @BindView(R.id.cbDicator)
    CheckBox mCbDicator;
    @BindView(R.id.tv_notcard)
    TextView mTvNotCard;
    @BindView(R.id.ll_notcardLayout)
    LinearLayout mLlNotCardLayout;
    @BindView(R.id.tv_evaluate)
    TextView mTvEvaluate;
    @BindView(R.id.totalRatingBarView)
    RatingBarView mTotalRatingBar;
    @BindView(R.id.et_parentReply)
    HomeCardEditText mEtParentReply;
    @BindView(R.id.tv_count)
    TextView mTvCount;
    @BindView(R.id.btn_replay)
    Button mBtnReplay;
    @BindView(R.id.ll_contentLayout)
    LinearLayout mLlContentLayout;
    @BindView(R.id.teacher_simpleDraweeView)
    SimpleDraweeView mTeacherSimpleDrawView;
    @BindView(R.id.tv_teacher_name)
    TextView mTvTeacherName;
    @BindView(R.id.tv_teacherTime)
    TextView mTvTeacherTime;
    @BindView(R.id.tv_teacherReply)
    TextView mTvTeacherReply;
    @BindView(R.id.rl_teacherLayout)
    RelativeLayout mRlTeacherLayout;
    @BindView(R.id.parent_simpleDraweeView)
    SimpleDraweeView mParentSimpleDraweeView;
    @BindView(R.id.tv_parent_name)
    TextView mTvParentName;
    @BindView(R.id.tv_parentTime)
    TextView mTvParentTime;
    @BindView(R.id.rl_parentLayout)
    RelativeLayout mRlParentLayout;
    @BindView(R.id.obsertionLayout)
    ObsertionLayout mObsertionLayout;
    @BindView(R.id.iv_nomsgimg)
    ImageView mIvNoMsgImg;
    @BindView(R.id.sv_content)
    ScrollView mSvContent;

    /**
     * Intent extra keys, written by showActivity and read by initParams.
     */
    private static final String DATE = "date";
    private static final String MODE = "mode";
    /**
     * Public launch modes for showActivity; initParams falls back to NORMALMEDE when no mode extra
     * is present.
     */
    public static final int DETAILMODE = 0;
    public static final int NORMALMEDE = 1;
    /**
     * Panel states for changeMode. They are a separate value set from the launch modes and are
     * never stored in mMode.
     */
    private static final int NONECARD = 2;
    private static final int SHOWCARD = 3;
    private static final int LOADING = 4;
    private static final int ERROR = 5;
    /**
     * Date string from the intent; in DETAILMODE it is the only day loaded, parsed by selectOther
     * and sent as-is to refreshDayData.
     */
    String mDate;
    int mMode;


    private TextView mRightView;
    private DisableDecorator mDisableDecorator;
    private BroadDecorator mBroadDecorator;
    private HomeContactPresenter presenter;
    private HomeContactBookStudentEntity mStudentEntity;
    /**
     * Counts day requests; each dayChangeBack keeps the value it was created with and compares it
     * against this field.
     */
    private int mDayRequest;

    private LoadingDialog mDialog;
    private TextView mTvTitle;
    EmptyLayout mEmptyLayout;

    /**
     * In DETAILMODE, date is the day that is selected and loaded; mode should be one of DETAILMODE
     * or NORMALMEDE.
     */
    public static void showActivity(Context cxt, int mode, String date) {
        Intent intent = new Intent(cxt, HomeContactBookActivity.class);
        intent.putExtra(DATE, date);
        intent.putExtra(MODE, mode);
        cxt.startActivity(intent);
    }

    @Override
    protected void initParams() {
        mDate = getIntent().getStringExtra(DATE);
        mMode = getIntent().getIntExtra(MODE, NORMALMEDE);
    }

    @Override
    protected void initViews(Bundle state) {
        super.initViews(state);
        // The centre text starts as a placeholder and is replaced with a month title once
        // selectNow, selectOther or onMonthChanged run; the text view is looked up only after
        // addCenterText has added it.
        mTitleBar.addCenterText(R.id.center_layout, new TitleBarItem(R.id.center_text, getString(R.string.default_title_time)));
        mTvTitle = (TextView) mTitleBar.findViewById(R.id.center_text);
        mTitleBar.addRightItem(R.string.action_to_now, R.color.sel_titlebar_right_text_color);
        mRightView = (TextView) mTitleBar.findViewById(R.id.right_text);
        // The overall rating is display-only; its grade comes from the server in dayChangeBack.
        mTotalRatingBar.setEnable(false);
        // The calendar's own month header is hidden, and the title bar text stands in for it.
        mCalendarView.setTopbarVisible(false);
        mCalendarView.setDynamicHeightEnabled(true);
        mCalendarView.setWeekDayLabels(R.array.contactbook_array);
        // In detail mode, EmptyLayout's loading and error screens cover the scroll view; normal
        // mode relies on changeMode's placeholder panel instead.
        mEmptyLayout = new EmptyLayout(this, mSvContent);
        mEmptyLayout.setShowLoadingButton(true);
        mEmptyLayout.setShowErrorButton(true);
        mDialog = new LoadingDialog(this);
        // initData calls selectNow or selectOther, which write mTvTitle, and it toggles
        // mRightView, so it has to run after both are assigned here.
        initData();
    }

    private void initData() {
        mDisableDecorator = new DisableDecorator(this);
        mBroadDecorator = new BroadDecorator(this);
        // Selectable range: 36 months back up to the last day of the same month next year
        Calendar instanceMin = Calendar.getInstance();
        // Example: run on any day in March of year Y, the range starts in March of Y-3 and ends on
        // 31 March of Y+1.
        instanceMin.add(Calendar.MONTH, -36);
        Calendar instanceMa = Calendar.getInstance();
        instanceMa.add(Calendar.YEAR, 1);
        instanceMa.set(Calendar.DAY_OF_MONTH, instanceMa.getActualMaximum(Calendar.DAY_OF_MONTH));

        mCalendarView.state().edit().setMinimumDate(instanceMin.getTime()).setMaximumDate(instanceMa.getTime()).isCacheCalendarPositionEnabled(true).commit();
        mCalendarView.addDecorators(mBludPointDecorator, new DefaultDecorator(this), mDisableDecorator, mBroadDecorator, mSelectDecorator);

        // Normal mode starts on today in week view with the toggle and "now" button visible, while
        // detail mode hides all calendar controls. mMode must already be set by initParams.
        if (mMode == NORMALMEDE) {
            selectNow();
            mCalendarView.setVisibility(View.VISIBLE);
            mCbDicator.setVisibility(View.VISIBLE);
            mRightView.setVisibility(View.VISIBLE);
            weekMode();
        } else {
            selectOther(mDate);
            mCalendarView.setVisibility(View.GONE);
            mCbDicator.setVisibility(View.GONE);
            mRightView.setVisibility(View.GONE);
        }
    }

    @Override
    protected void bindData() {
        // bindUntilEvent ties the presenter's requests to the activity lifecycle, ending them at
        // DESTROY.
        presenter = new HomeContactPresenter(bindUntilEvent(ActivityEvent.DESTROY));
        refreshMonthData(mSelectDecorator.getSelectData().getCalendar());
        String date;
        // Normal mode formats the selected day with DATE_FORMAT7, while detail mode passes mDate
        // unchanged and also raises EmptyLayout's loading screen.
        if (mMode == NORMALMEDE) {
            date = DateUtils.formartToDate(mSelectDecorator.getSelectData().getDate(), DateUtils.DATE_FORMAT7);
        } else {
            date = mDate;
            mEmptyLayout.showLoading();
        }
        changeMode(LOADING);
        refreshDayData(date);
    }

    /**
     * Each call starts a new request. Month replies are not numbered like day replies, so every
     * reply that arrives adds its days to the dot decorator.
     */
    final void refreshMonthData(Calendar calendar) {
        presenter.getHomeContactBook(calendar, new monthChangeBack());
    }

    /**
     * Responses are not cancelled when another date is picked. Only the reply to the most recent
     * request is applied, so a slow reply for an earlier date is ignored.
     */
    final void refreshDayData(String date) {
        presenter.getStudentDetailMsg(date, new dayChangeBack(++mDayRequest));
    }

    /**
     * A month failure shows the error panel only when no card content is visible, so a failed
     * month load never hides a card already on screen.
     */
    class monthChangeBack implements IHomeContactCardView {
        @Override
        public void onSuccess(List<HomeContactParentCardEntity> entitys) {
            invalidateMonth(entitys);
        }

        @Override
        public void onFail(Throwable e) {
            if (mLlContentLayout.getVisibility() != View.VISIBLE) {
                changeMode(ERROR);
            }
        }
    }

    class dayChangeBack implements IHomeDetailView {
        /**
         * Request number captured when this callback was created.
         */
        private final int mRequest;

        dayChangeBack(int request) {
            mRequest = request;
        }

        @Override
        public void onSuccess(HomeContactBookStudentEntity entity) {
            // Example: tapping day A and then day B raises mDayRequest to 2; A's callback still
            // holds 1, so its late reply returns here.
            if (mRequest != mDayRequest) {
                return;
            }
            mStudentEntity = entity;
            // Clears EmptyLayout's loading or error screen before either outcome is drawn.
            mEmptyLayout.showContent();
            // A null entity means no card exists for that day.
            if (entity == null) {
                changeMode(NONECARD);
                return;
            }
            mSvContent.setFocusable(true);
            mTvEvaluate.setText(getString(R.string.format_contactbook_parent, GlobalConstants.user_name));
            // overall_comment arrives as a string; a null or non-numeric value makes parseInt
            // throw, and the grade falls back to 0.
            try {
                mTotalRatingBar.setGrade(Integer.parseInt(entity.getOverall_comment()));
            } catch (Exception e) {
                mTotalRatingBar.setGrade(0);
            }
            // The box is re-enabled first because the previous day may have locked it. An existing
            // parent comment is shown read-only, so each card accepts one reply.
            mEtParentReply.setEnabled(true);
            if (!TextUtils.isEmpty(entity.getParent_comment())) {
                mEtParentReply.setText(entity.getParent_comment());
                mEtParentReply.setEnabled(false);
            } else {
                mEtParentReply.setText("");
            }
            // The reply button is enabled only while no parent comment exists.
            mBtnReplay.setEnabled(TextUtils.isEmpty(entity.getParent_comment()));


            mObsertionLayout.addView(entity.getCard_content(), false, true);
            // The star explanation appears only when isHaveStart finds an item with comment_type
            // 1.
            mTvStatExplain.setVisibility(isHaveStart(entity.getCard_content()) ? View.VISIBLE : View.GONE);
            String teacherCommon = entity.getTeacher_comment();
            mTvTeacherReply.setText(TextUtils.isEmpty(teacherCommon) ? getString(R.string.msg_no_assess) : teacherCommon);
            FrescoImageUtils.loadCircleImage(mTeacherSimpleDrawView, entity.getTeacher_name(), entity.getTeacher_avatar());
            mTvTeacherName.setText(entity.getTeacher_name());

            try {
                // Cleared first so a missing or non-numeric timestamp, which makes parseLong
                // throw, leaves the field empty instead of showing the previous day's time.
                mTvTeacherTime.setText("");
                mTvTeacherTime.setText(DateUtils.getClassmomentCreateTime(HomeContactBookActivity.this, Long.parseLong(entity.getTeacher_comment_at())));
            } catch (Exception e) {
            }

            // The parent row shows the student's name and avatar.
            mTvParentName.setText(entity.getStudent_name());
            FrescoImageUtils.loadCircleImage(mParentSimpleDraweeView, entity.getStudent_name(), entity.getStudent_avatar());

            try {
                mTvParentTime.setText("");
                mTvParentTime.setText(DateUtils.getClassmomentCreateTime(HomeContactBookActivity.this, Long.parseLong(entity.getParent_comment_at())));
            } catch (Exception e) {
            }

            changeMode(SHOWCARD);
        }

        @Override
        public void onFail(Throwable e) {
            if (mRequest != mDayRequest) {
                return;
            }
            // Normal mode shows the error panel; detail mode also shows EmptyLayout's error
            // screen, whose button retries the request.
            changeMode(ERROR);
            if (mMode == DETAILMODE) {
                mEmptyLayout.showError();
            }
        }
    }

    @Override
    protected void registerListener() {
        super.registerListener();

        // The left item closes the screen, and the right item jumps back to today.
        mTitleBar.setOnItemClickListener(new ColorTitleBar.OnItemClickListener() {
            @Override
            public void onItemClick(ColorTitleBar titleBar, int id) {
                switch (id) {
                    case R.id.left_layout:
                        finish();
                        break;
                    case R.id.right_text:
                        gotoNow();
                        break;
                    default:
                        break;
                }
            }
        });

        mSvContent.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    //隐藏软键盘
                    HomeContactBookActivity.this.hideSoftInput();
                }
                // Returning false leaves the touch to the scroll view, so scrolling still works
                // while the keyboard is hidden.
                return false;
            }
        });

        mEtParentReply.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Shows the characters left out of 200; for example, 35 typed characters display
                // 165. It only displays the count.
                mTvCount.setText(getString(R.string.homecard_text_num, 200 - s.length() + ""));
            }
        });

        mEtParentReply.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // The counter is visible only while the reply box has focus.
                mTvCount.setVisibility(hasFocus ? View.VISIBLE : View.INVISIBLE);
            }
        });

        mCbDicator.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Checked shows the full month grid, and unchecked shows a single week.
                if (mCbDicator.isChecked()) {
                    mouthMode();
                } else {
                    weekMode();
                }
            }
        });

        mCalendarView.setOnDateChangedListener(new OnDateSelectedListener() {
            @Override
            public void onDateSelected(@NonNull MaterialCalendarView widget,
                                       @NonNull CalendarDay date, boolean selected) {
                // The selection is stored and the decorators redrawn before the request, so the
                // highlight moves at once while the loading panel shows.
                mSelectDecorator.setDate(date);
                widget.invalidateDecorators();
                changeMode(LOADING);
                String dateStr = DateUtils.formartToDate(date.getCalendar().getTime(), DateUtils.DATE_FORMAT7);
                refreshDayData(dateStr);
            }

            public void onDisableDateSelected(@NonNull MaterialCalendarView widget, @NonNull CalendarDay date, boolean selected) {
            }
        });

        mCalendarView.setOnMonthChangedListener(new OnMonthChangedListener() {
            @Override
            public void onMonthChanged(MaterialCalendarView widget, CalendarDay date) {
                // Paging to another month updates the title and requests that month's card days.
                mTvTitle.setText(getTitleText(date.getCalendar()));
                refreshMonthData(date.getCalendar());
            }
        });

        mBtnReplay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                replayProc();
            }
        });

        mEmptyLayout.setErrorButtonClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Retries both the month of the selected day and mDate.
                refreshMonthData(mSelectDecorator.getSelectData().getCalendar());
                refreshDayData(mDate);
            }
        });

        mIvNoMsgImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String date;
                // Uses the same date rules as bindData to retry the day's card.
                if (mMode == NORMALMEDE) {
                    date = DateUtils.formartToDate(mSelectDecorator.getSelectData().getDate(), DateUtils.DATE_FORMAT7);
                } else {
                    date = mDate;
                    mEmptyLayout.showLoading();
                }
                changeMode(LOADING);
                refreshDayData(date);
            }
        });
    }

    /**
     * Empty text only shows a toast and sends nothing. Otherwise the date follows the same mode
     * rules as bindData, and the ids, name and avatar come from mStudentEntity, the last applied
     * day reply.
     */
    final void replayProc() {
        String msg = mEtParentReply.getText().toString();
        if (TextUtils.isEmpty(msg)) {
            SingletonToastUtils.showToast(R.string.msg_contactbook_reply);
            return;
        }
        String date;
        if (mMode == NORMALMEDE) {
            date = DateUtils.formartToDate(mSelectDecorator.getSelectData().getDate(), DateUtils.DATE_FORMAT7);
        } else {
            date = mDate;
        }
        // The dialog stays up until ParentReplayBack dismisses it on either outcome.
        mDialog.show();
        presenter.parentReplay(date, mStudentEntity.get_id(), msg, mStudentEntity.getStudent_name(), mStudentEntity.getStudent_avatar(), mStudentEntity.getTeacher_id(), new ParentReplayBack());
    }

    /**
     * Moves the selection and title to today and shows the loading panel. It sends no request
     * itself; bindData and gotoNow do that afterwards.
     */
    private void selectNow() {
        CalendarDay calendarDay = CalendarDay.from(Calendar.getInstance());
        mSelectDecorator.setDate(calendarDay);
        Calendar calendar = Calendar.getInstance();
        mTvTitle.setText(getTitleText(calendar));
        mCalendarView.setSelectedDate(calendar.getTime());
        changeMode(LOADING);
        mCalendarView.invalidateDecorators();
    }

    /**
     * Parses s into milliseconds to select that day, while the title is built from s directly
     * rather than from the parsed date.
     */
    private void selectOther(String s) {
        Date date = new Date(DateUtils.getTimeMillisByDate1(s));
        CalendarDay day = CalendarDay.from(date);
        mSelectDecorator.setDate(day);
        mCalendarView.setSelectedDate(date);
        mTvTitle.setText(DateUtils.formatDateOnlyWithYear(s));
        changeMode(LOADING);
        mCalendarView.invalidateDecorators();
    }

    /**
     * On success the box and button are locked as if a comment were stored, and the parent time
     * shows the "now" text without reloading the card.
     */
    class ParentReplayBack implements IReplayView {
        @Override
        public void onSuccess(Boolean entity) {
            mDialog.dismiss();
            mEtParentReply.setEnabled(false);
            mBtnReplay.setEnabled(false);
            mTvParentTime.setText(getString(R.string.homecard_now));
            mTvCount.setVisibility(View.INVISIBLE);
            SingletonToastUtils.showToast(R.string.msg_contactbook_reply_success);
        }

        @Override
        public void onFail(Throwable msg) {
            mDialog.dismiss();
            // The generic failure toast appears only when showException returns false for this
            // error.
            if (!DataExceptionUtils.showException(msg)) {
                SingletonToastUtils.showToast(R.string.msg_contactbook_reply_fail);
            }
        }
    }

    /**
     * Returns true at the first item with comment_type 1; a null or empty list gives false.
     */
    private boolean isHaveStart(List<CardContent> list) {
        if (list == null || list.size() <= 0)
            return false;

        for (CardContent cardContent : list) {
            if (cardContent.getComment_type() == 1) {
                return true;
            }
        }

        return false;
    }

    @SuppressLint("StringFormatMatches")
    private String getTitleText(Calendar data) {
        String date = DateUtils.formartToDate(data.getTime(), DateUtils.DATE_FORMAT5);
        return DateUtils.formatDateOnlyWithYear(date);
    }

    final void mouthMode() {
        // The display mode takes effect when the state edit is committed.
        mCalendarView.state().edit().setCalendarDisplayMode(CalendarMode.MONTHS).commit();
    }

    final void weekMode() {
        mCalendarView.state().edit().setCalendarDisplayMode(CalendarMode.WEEKS).commit();
    }

    /**
     * Selects today, scrolls the calendar with animation to today's page, then loads today's card.
     */
    private void gotoNow() {
        selectNow();
        CalendarDay day = CalendarDay.from(Calendar.getInstance());
        mCalendarView.setCurrentDate(day, true);
        String dateStr = DateUtils.formartToDate(CalendarDay.from(Calendar.getInstance()).getDate(), DateUtils.DATE_FORMAT7);
        refreshDayData(dateStr);
    }

    /**
     * Every state except SHOWCARD hides the content and shows the placeholder with its own text,
     * and unknown values change nothing.
     */
    final void changeMode(int mode) {
        switch (mode) {
            case NONECARD:
                mLlNotCardLayout.setVisibility(View.VISIBLE);
                mLlContentLayout.setVisibility(View.GONE);
                mTvNotCard.setText(getString(R.string.notcardmsg));
                break;
            case SHOWCARD:
                mLlNotCardLayout.setVisibility(View.GONE);
                mLlContentLayout.setVisibility(View.VISIBLE);
                break;
            case LOADING:
                mLlNotCardLayout.setVisibility(View.VISIBLE);
                mLlContentLayout.setVisibility(View.GONE);
                mTvNotCard.setText(getString(R.string.loading));
                break;
            case ERROR:
                mLlNotCardLayout.setVisibility(View.VISIBLE);
                mLlContentLayout.setVisibility(View.GONE);
                mTvNotCard.setText(getString(R.string.loadingerror));
                break;
            default:
                break;
        }
    }

    /**
     * Entries whose date fails to split or parse are skipped by the catch, and the other days are
     * still marked.
     */
    private void invalidateMonth(List<HomeContactParentCardEntity> cards) {
        for (HomeContactParentCardEntity entity : cards) {
            try {
                // current_date is "yyyy-MM-dd"; CalendarDay months are zero-based
                String[] dates = entity.getCurrent_date().split("-");
                // Example: a current_date of "yyyy-05-07" becomes month index 4, day 7.
                CalendarDay day = CalendarDay.from(Integer.parseInt(dates[0]), Integer.parseInt(dates[1]) - 1, Integer.parseInt(dates[2]));
                // Removing before adding means a day already present, for example from a repeated
                // month reply, ends up in the collection once.
                mBludPointDecorator.getDatas().remove(day);
                mBludPointDecorator.getDatas().add(day);
            } catch (Exception e) {
            }
        }
        // Redraws the decorators once after the whole list has been processed.
        mCalendarView.invalidateDecorators();
    }

    @Override
    protected int onLayoutInflater() {
        return R.layout.activity_home_contact_book;
    }
}
