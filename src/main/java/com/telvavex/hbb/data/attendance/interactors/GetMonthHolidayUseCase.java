/*
 * Gets one month's holiday, leave and class-day markers from AttendanceRepo.getMonthHoliday, for
 * the date string given at construction.
 */
package com.telvavex.hbb.data.attendance.interactors;

import com.telvavex.hbb.data.attendance.repository.AttendanceRepo;
import com.telvavex.hbb.domain.UseCase;

import rx.Observable;

public class GetMonthHolidayUseCase extends UseCase{

    private AttendanceRepo attendanceRepo;
    private String date;

    /**
     * 获取月宝宝的圆点考勤状态（假期休假上课）
     * @param attendanceRepo
     * @param date
     */
    public GetMonthHolidayUseCase(AttendanceRepo attendanceRepo,String date){
        this.attendanceRepo = attendanceRepo;
        this.date = date;
    }

    @Override
    protected Observable buildUseCaseObservable() {
        // The date string is passed unchanged, so its format must suit the repository.
        return attendanceRepo.getMonthHoliday(date);
    }


}
