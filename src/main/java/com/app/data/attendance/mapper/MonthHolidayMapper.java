/*
 * Converts a month-holiday model into the response entity. It copies the error code and message,
 * then builds one vacation for each entry of the first data element, joining each day to that
 * element's date.
 */
package com.app.data.attendance.mapper;

import com.app.data.attendance.model.MonthHolidayModel;
import com.app.domain.attendance.responseentity.MonthHolidayRespEn;

import java.util.ArrayList;
import java.util.List;

public class MonthHolidayMapper {
    /**
     * mapToMonthHolidayRespEn 月节假日数据类型转换
     *  @param monthHolidayModel
     * @return MonthHolidayRespEn
     */
    public static MonthHolidayRespEn mapToMonthHolidayRespEn(MonthHolidayModel monthHolidayModel) throws Exception {


        MonthHolidayRespEn monthHolidayRespEn = new MonthHolidayRespEn();
        monthHolidayRespEn.setError_code(monthHolidayModel.getError_code());
        monthHolidayRespEn.setError_msg(monthHolidayModel.getError_msg());
        List<MonthHolidayRespEn.VacationsEntity> vacations = new ArrayList<>();
        // Only element 0 of data is read. A null or empty data list, or null vacations, throws,
        // and the exception propagates to the caller.
        List<MonthHolidayModel.DataEntity.VacationsEntity> domainVacations = monthHolidayModel.getData().get(0).getVacations();
        String date = monthHolidayModel.getData().get(0).getDate();

        for(MonthHolidayModel.DataEntity.VacationsEntity vacationsEntity:domainVacations) {
            MonthHolidayRespEn.VacationsEntity serverVacationsEntity = new MonthHolidayRespEn.VacationsEntity();
            // The full day is the date, a hyphen and the day, so date "D" with day "5" becomes
            // "D-5". The status is copied unchanged.
            serverVacationsEntity.setDay(date+"-"+vacationsEntity.getDay());
            serverVacationsEntity.setStatus(vacationsEntity.getStatus());

            vacations.add(serverVacationsEntity);
        }

        monthHolidayRespEn.setVacations(vacations);

        return monthHolidayRespEn;
    }
}
