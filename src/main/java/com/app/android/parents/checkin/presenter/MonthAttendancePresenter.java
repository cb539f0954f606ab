/*
 * Loads one month's attendance records and, separately, that month's holidays, reporting both to
 * the same view. Both methods format the given Calendar into a month string with
 * DateUtils.DATE_FORMAT5 and run a use case through the shared transformer. On success each hands
 * the original Calendar back, so the view can tell which month a result belongs to. Only the
 * attendance request signals loading. Holiday failures and empty holiday results both go to
 * onGetHolidayFail, which receives no message.
 */
package com.app.android.parents.checkin.presenter;

import android.util.Log;

import com.app.android.parents.checkin.view.IMonthAttendanceView;
import com.app.cmandroid.common.utils.DateUtils;
import com.app.cmandroid.commondata.FeedSubscriber;
import com.app.cmandroid.commondata.exception.EmptyException;
import com.app.data.attendance.interactors.GetMonthHolidayUseCase;
import com.app.data.attendance.interactors.GetStudentMonthAttendanceUseCase;
import com.app.data.attendance.repository.AttendanceRepo;
import com.app.data.attendance.repository.impl.AttendanceRepoImpl;
import com.app.domain.attendance.responseentity.AttendanceEntityWrapper;
import com.app.domain.attendance.responseentity.MonthAttendanceResponseEntity;
import com.app.domain.attendance.responseentity.MonthHolidayRespEn;

import java.util.Calendar;
import java.util.List;

import rx.Observable;

public class MonthAttendancePresenter {
    private IMonthAttendanceView iMonthAttendanceView;
    private Observable.Transformer mTransformer;

    public MonthAttendancePresenter(IMonthAttendanceView iMonthAttendanceView, Observable.Transformer mTransformer) {
        this.iMonthAttendanceView = iMonthAttendanceView;
        this.mTransformer = mTransformer;
    }


    /**
     * cal is final because the callback captures it, and the view gets this same instance back, so
     * changing it after the call changes what onSuccess reports.
     */
    public void getMonthAttendanceInfo(final Calendar cal) {
        iMonthAttendanceView.onLoading();
        // 获取所选月份
        String month = DateUtils.DATE_FORMAT5.format(cal.getTime());

        AttendanceRepo attendanceRepo = new AttendanceRepoImpl();
        GetStudentMonthAttendanceUseCase attendanceUseCase = new GetStudentMonthAttendanceUseCase(attendanceRepo, month);
        attendanceUseCase.execute(new FeedSubscriber<MonthAttendanceResponseEntity>() {
            // Overridden with an empty body and no super call, so the base completion handling
            // does not run here.
            @Override
            public void onCompleted() {
            }

            @Override
            public void onFailed(Throwable e) {
                iMonthAttendanceView.onFail(e.getMessage());
            }

            @Override
            public void onEmpty() {
                // The base empty handling runs first; then the view receives EmptyException's
                // message as a failure, so an empty month is shown like an error.
                super.onEmpty();
                iMonthAttendanceView.onFail(new EmptyException().getMessage());
            }

            @Override
            public void onSuccess(MonthAttendanceResponseEntity monthAttendanceResponseEntity) {
                Log.e("aaa", monthAttendanceResponseEntity.toString());
                // Passed to the view unchanged, with no null or empty check.
                List<AttendanceEntityWrapper> datas = monthAttendanceResponseEntity.getAttendanceEntityWrappers();
                iMonthAttendanceView.onSuccess(cal, datas);
            }
        }, mTransformer);
    }


    /**
     * Unlike getMonthAttendanceInfo, this does not call onLoading before the request.
     */
    public void getMonthWeekdayInfo(final Calendar cal) {
        String month = DateUtils.DATE_FORMAT5.format(cal.getTime());
        GetMonthHolidayUseCase weekHolidayUseCase = new GetMonthHolidayUseCase(new AttendanceRepoImpl(), month);

        weekHolidayUseCase.execute(new FeedSubscriber<MonthHolidayRespEn>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onFailed(Throwable e) {
                iMonthAttendanceView.onGetHolidayFail();
            }

            @Override
            public void onEmpty() {
                super.onEmpty();
                iMonthAttendanceView.onGetHolidayFail();
            }

            @Override
            public void onSuccess(MonthHolidayRespEn monthHolidayRespEn) {
                iMonthAttendanceView.onGetHolidatSuccess(cal, monthHolidayRespEn.getVacations());
            }
        }, mTransformer);
    }

}
