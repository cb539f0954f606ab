/*
 * Flattens a holiday model into a MonthHolidayRespEn. It copies the error fields, then turns each
 * vacation of the first data entry into a full day string with its status.
 */
package com.telvavex.hbb.data.attendance.mapper;

import com.telvavex.hbb.data.attendance.model.MonthHolidayModel;
import com.telvavex.hbb.domain.attendance.responseentity.MonthHolidayRespEn;

import java.util.ArrayList;
import java.util.List;

/**
 * @description 节假日模块的数据映射转化类
 */

public class MonthHolidayMapper {
    public static MonthHolidayRespEn mapToMonthHolidayRespEn(MonthHolidayModel model) throws Exception {
        MonthHolidayRespEn respEn = new MonthHolidayRespEn();
        respEn.setError_code(model.getError_code());
        respEn.setError_msg(model.getError_msg());
        List<MonthHolidayRespEn.VacationsEntity> vacationsEntities = new ArrayList<>();
        // Only the first data entry is read; a null or empty data list throws here, and the
        // exception leaves through the throws clause.
        List<MonthHolidayModel.DataEntity.VacationsEntity>  vacations = (model.getData()).get(0).getVacations();
        String   date = model.getData().get(0).getDate();
        for (MonthHolidayModel.DataEntity.VacationsEntity vacation : vacations) {
            MonthHolidayRespEn.VacationsEntity vacationsEntity = new MonthHolidayRespEn.VacationsEntity();
            // No padding is added: date "X" and day "7" give "X-7".
            vacationsEntity.setDay(date+"-"+vacation.getDay());
            vacationsEntity.setStatus(vacation.getStatus());
            vacationsEntities.add(vacationsEntity);
        }
        respEn.setVacations(vacationsEntities);

        return respEn;
    }
}
