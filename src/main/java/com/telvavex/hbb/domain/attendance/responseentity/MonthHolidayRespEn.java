/*
 * Carries a month holiday response: return and error codes, an error message, and a list of
 * VacationsEntity day entries. Unlike StudentAttendanceListRespEn and
 * MonthAttendanceResponseEntity, its list has no transformer annotation.
 */
package com.telvavex.hbb.domain.attendance.responseentity;

import java.util.List;

public class MonthHolidayRespEn {

    /**
     * The codes and message are stored as received; this class does not check or interpret them.
     */
    private int return_code;
    private int error_code;
    private String error_msg;
    private List<VacationsEntity> vacations;

    public void setReturn_code(int return_code) {
        this.return_code = return_code;
    }

    public void setError_code(int error_code) {
        this.error_code = error_code;
    }

    public void setError_msg(String error_msg) {
        this.error_msg = error_msg;
    }

    public void setVacations(List<VacationsEntity> vacations) {
        this.vacations = vacations;
    }

    public List<VacationsEntity> getVacations() {
        return vacations;
    }

    public int getReturn_code() {
        return return_code;
    }

    public int getError_code() {
        return error_code;
    }

    public String getError_msg() {
        return error_msg;
    }

    /**
     * Static nested, so an entry can be created without an outer response object. Each entry pairs
     * a day string with a status string, and both are kept unparsed.
     */
    public static class VacationsEntity {

        private String day;
        private String status;

        public void setDay(String day) {
            this.day = day;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getDay() {
            return day;
        }

        public String getStatus() {
            return status;
        }
    }
}
