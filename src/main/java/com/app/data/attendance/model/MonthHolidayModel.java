/*
 * Holds a month-holiday response: a return code, an error code, an error message and a list of
 * data elements. Each data element has an id, a school id, a date and a list of vacation day
 * entries. MonthHolidayMapper reads only the error fields and the first data element.
 */
package com.app.data.attendance.model;

import com.app.cmandroid.commondata.transformer.anno.GenericType;

import java.util.ArrayList;
import java.util.List;

/**
 * Desc: 月节假日时间数据
 */

public class MonthHolidayModel {

    /**
     * return_code is kept alongside error_code, but MonthHolidayMapper copies only error_code and
     * error_msg.
     */
    private int return_code;
    private int error_code;
    private String error_msg;
    @GenericType(instantiate = ArrayList.class)
    private List<DataEntity> data;

    public void setReturn_code(int return_code) {
        this.return_code = return_code;
    }

    public void setError_code(int error_code) {
        this.error_code = error_code;
    }

    public void setError_msg(String error_msg) {
        this.error_msg = error_msg;
    }

    public void setData(List<DataEntity> data) {
        this.data = data;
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

    public List<DataEntity> getData() {
        return data;
    }

    public static class DataEntity {
        private String _id;
        private String school_id;
        /**
         * The date is the prefix MonthHolidayMapper puts before each vacation day, joined with a
         * hyphen.
         */
        private String date;
        @GenericType(instantiate = ArrayList.class)
        private List<VacationsEntity> vacations;

        public void set_id(String _id) {
            this._id = _id;
        }

        public void setSchool_id(String school_id) {
            this.school_id = school_id;
        }

        public void setDate(String date) {
            this.date = date;
        }

        public void setVacations(List<VacationsEntity> vacations) {
            this.vacations = vacations;
        }

        public String get_id() {
            return _id;
        }

        public String getSchool_id() {
            return school_id;
        }

        public String getDate() {
            return date;
        }

        public List<VacationsEntity> getVacations() {
            return vacations;
        }

        public static class VacationsEntity {

            /**
             * Both fields are strings; the mapper appends day to the parent date and copies status
             * as it is.
             */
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
}
