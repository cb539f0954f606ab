/*
 * Holds a holiday response: a return code, error code and message, plus a list of DataEntity
 * items. Each item has an id, school id, date and a list of VacationsEntity day-status pairs.
 * MonthHolidayMapper copies error_code and error_msg, then reads only the first DataEntity's date
 * and vacations.
 */
package com.telvavex.hbb.data.attendance.model;

import com.cmcc.hbb.android.phone.common_data.transformer.anno.GenericType;

import java.util.ArrayList;
import java.util.List;

/**
 * @description 节假日数据模型类
 */
public class MonthHolidayModel {

    /**
     * return_code is stored but not read by MonthHolidayMapper.
     */
    private int return_code;
    private int error_code;
    private String error_msg;
    /**
     * The GenericType annotation names ArrayList in its instantiate attribute, matching the one on
     * vacations.
     */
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
         * Used as the prefix that MonthHolidayMapper joins to each vacation day with "-".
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
             * Holds only the day part, which becomes a full day string once MonthHolidayMapper
             * prefixes the entry date; status is copied through unchanged.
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
