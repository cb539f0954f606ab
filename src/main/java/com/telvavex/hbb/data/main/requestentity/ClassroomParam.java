/*
 * Holds the paging markers max_pos and min_pos beside preset label_type and version strings. The
 * one-argument constructor seeds min_pos, and max_pos stays null until its setter runs.
 */
package com.telvavex.hbb.data.main.requestentity;

public class ClassroomParam {

    /**
     * label_type : 0
     * version : 1.1
     */

    private String label_type = "0";
    private String max_pos;
    private String min_pos;
    private String version = "1.1";
    /**
     * Public with no getter or setter, so callers read and write it directly; it stays null unless
     * a caller assigns it.
     */
    public String unique_id;

    public ClassroomParam() {
    }

    public ClassroomParam(String min_pos) {
        this.min_pos = min_pos;
    }

    public String getLabel_type() {
        return label_type;
    }

    public void setLabel_type(String label_type) {
        this.label_type = label_type;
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

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }
}
