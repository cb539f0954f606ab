/*
 * Request body for a class-group list query. It captures the current parent and student ids from
 * GlobalConstants when built, defaults version to "2.0", and takes the label type plus an optional
 * min_pos from its constructors.
 */
package com.telvavex.hbb.data.baby.requestentity;

import com.cmcc.hbb.android.phone.common_data.constant.GlobalConstants;

public class ClassGroupListParam {
    /**
     * These field initializers read GlobalConstants when each instance is built, so a later change
     * to those static values does not reach objects already created.
     */
    private String parent_id = GlobalConstants.parentId;
    private String student_id = GlobalConstants.userId;
    private String label_type;
    private String version="2.0";
    private String max_pos;
    private String min_pos;

    public ClassGroupListParam(String labelType) {
        label_type = labelType;
    }

    /**
     * Sets only min_pos; max_pos stays null unless setMax_pos is called.
     */
    public ClassGroupListParam(String labelType, String minPos) {
        label_type = labelType;
        min_pos = minPos;
    }

    public String getParent_id() {
        return parent_id;
    }

    public void setParent_id(String parent_id) {
        this.parent_id = parent_id;
    }

    public String getStudent_id() {
        return student_id;
    }

    public void setStudent_id(String student_id) {
        this.student_id = student_id;
    }

    public String getLabel_type() {
        return label_type;
    }

    public void setLabel_type(String label_type) {
        this.label_type = label_type;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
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
}
