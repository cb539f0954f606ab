/*
 * Runs two queries keyed by a date string taken from a Calendar and passes each result to an
 * IMonthAttendanceView. Both methods format the Calendar with DateUtils.DATE_FORMAT5, build a
 * fresh AttendanceRepoImpl and use case, tell the view it is loading, and execute through the
 * shared transformer. The subscriber captures the caller's Calendar and hands the same instance
 * back on success, so the view can match the data to its request. Attendance failures and empty
 * results reach onFail with a message. Holiday failures and empty results reach onGetHolidayFail
 * with none.
 */
package com.cmcc.hbb.android.phone.parents.checkin.presenter;

import android.util.Log;

import com.cmcc.hbb.android.phone.common_data.FeedSubscriber;
import com.cmcc.hbb.android.phone.common_data.exception.EmptyException;
import com.cmcc.hbb.android.phone.parents.checkin.view.IMonthAttendanceView;
import com.telvavex.hbb.android.common.utils.DateUtils;
import com.telvavex.hbb.data.attendance.interactors.GetMonthHolidayUseCase;
import com.telvavex.hbb.data.attendance.interactors.GetStudentMonthAttendanceUseCase;
import com.telvavex.hbb.data.attendance.repository.impl.AttendanceRepoImpl;
import com.telvavex.hbb.domain.attendance.responseentity.AttendanceEntityWrapper;
import com.telvavex.hbb.domain.attendance.responseentity.MonthAttendanceResponseEntity;
import com.telvavex.hbb.domain.attendance.responseentity.MonthHolidayRespEn;

import java.util.Calendar;
import java.util.List;

import rx.Observable;

/**
 * 功能：    月签到接口
 */
public class MonthAttendancePresenter {
    private IMonthAttendanceView iMonthAttendanceView;
    private Observable.Transformer mTransformer;

    public MonthAttendancePresenter(IMonthAttendanceView iMonthAttendanceView, Observable.Transformer mTransformer) {
        this.iMonthAttendanceView = iMonthAttendanceView;
        this.mTransformer = mTransformer;
    }

    /**
     * The Calendar is final because the anonymous subscriber captures it. If the caller changes
     * that Calendar before the response arrives, onSuccess passes on the changed object.
     */
    public void getMonthAttendanceInfo(final Calendar calendar) {
        iMonthAttendanceView.onLoading();
        String dateStr = DateUtils.DATE_FORMAT5.format(calendar.getTime());
        AttendanceRepoImpl attendanceRepo = new AttendanceRepoImpl();
        GetStudentMonthAttendanceUseCase getStudentAttendanceListUseCase =
                new GetStudentMonthAttendanceUseCase(attendanceRepo, dateStr);
        getStudentAttendanceListUseCase.execute(new FeedSubscriber<MonthAttendanceResponseEntity>() {
            @Override
            public void onFailed(Throwable e) {
                iMonthAttendanceView.onFail(e.getMessage());
            }

            @Override
            public void onEmpty() {
                // super.onEmpty() runs FeedSubscriber's own empty handling first; the view then
                // gets the message of a new EmptyException.
                super.onEmpty();
                iMonthAttendanceView.onFail(new EmptyException().getMessage());
            }

            @Override
            public void onSuccess(MonthAttendanceResponseEntity monthAttendanceResponseEntity) {
                Log.e("aaa", monthAttendanceResponseEntity.toString());
                // Only the wrapper list is forwarded; the rest of the response is not passed to
                // the view.
                List<AttendanceEntityWrapper> attendanceEntities = monthAttendanceResponseEntity.getAttendanceEntityWrappers();
                iMonthAttendanceView.onSuccess(calendar, attendanceEntities);
            }

            // The body is empty and super is not called, so FeedSubscriber's completion handling
            // does not run for this request.
            @Override
            public void onCompleted() {

            }
        }, mTransformer);
    }

    /**
     * Calls the same onLoading as getMonthAttendanceInfo but ends only in onGetHolidatSuccess or
     * onGetHolidayFail. A view that starts both requests must not expect onSuccess or onFail from
     * this one.
     */
    public void getMonthWeekdayInfo(final Calendar calendar) {
        iMonthAttendanceView.onLoading();
        String dateStr = DateUtils.DATE_FORMAT5.format(calendar.getTime());
        AttendanceRepoImpl attendanceRepo = new AttendanceRepoImpl();
        GetMonthHolidayUseCase getMonthHolidayUseCase =
                new GetMonthHolidayUseCase(attendanceRepo, dateStr);
        getMonthHolidayUseCase.execute(new FeedSubscriber<MonthHolidayRespEn>() {
            @Override
            public void onFailed(Throwable e) {
                // The Throwable is dropped, so the view learns only that fetching holidays failed,
                // not why.
                iMonthAttendanceView.onGetHolidayFail();
            }

            @Override
            public void onEmpty() {
                super.onEmpty();
                iMonthAttendanceView.onGetHolidayFail();
            }

            @Override
            public void onSuccess(MonthHolidayRespEn monthHolidayRespEn) {
                iMonthAttendanceView.onGetHolidatSuccess(calendar, monthHolidayRespEn.getVacations());
            }

            // Empty and without a super call, as in getMonthAttendanceInfo, so FeedSubscriber's
            // completion handling is skipped here too.
            @Override
            public void onCompleted() {

            }
        }, mTransformer);
    }
}
