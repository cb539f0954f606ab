/*
 * Response holder for a month's holidays: return code, error code, error message and a list of
 * VacationsEntity entries, each a day string and a status string. Every field is reached only
 * through its getter and setter.
 */
package com.app.domain.attendance.responseentity;

import java.util.List;

public class MonthHolidayRespEn {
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

    public List<VacationsEntity> getVacations() {
        return vacations;
    }

    public void setVacations(List<VacationsEntity> vacations) {
        this.vacations = vacations;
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
     * Static nested, so entries can be created without an outer response instance; day and status
     * stay plain strings with no parsing here.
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
