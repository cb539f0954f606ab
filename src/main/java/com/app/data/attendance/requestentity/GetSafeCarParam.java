/*
 * Holds the class id and one paging bound, min_pos or max_pos, for a safe-car query; which bound
 * is set depends on the constructor used.
 */
package com.app.data.attendance.requestentity;

public class GetSafeCarParam {

    private String min_pos;
    private String class_id;
    private String max_pos;

    /**
     * Sets only max_pos and class_id. isRefresh is not stored, and min_pos stays null.
     */
    public GetSafeCarParam(String max_pos, boolean isRefresh, String class_id) {
        this.max_pos = max_pos;
        this.class_id = class_id;
    }

    /**
     * Sets min_pos and class_id, leaving max_pos null.
     */
    public GetSafeCarParam(String min_pos, String class_id) {
        this.min_pos = min_pos;
        this.class_id = class_id;
    }

    public String getMax_pos() {
        return max_pos;
    }

    public void setMax_pos(String max_pos) {
        this.max_pos = max_pos;
    }

    public String getMin_pos() {
        return min_pos;
    }

    public void setMin_pos(String min_pos) {
        this.min_pos = min_pos;
    }

    public String getClass_id() {
        return class_id;
    }

    public void setClass_id(String class_id) {
        this.class_id = class_id;
    }
}
