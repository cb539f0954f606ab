/*
 * Collects query values from two sources. province, parent_id and student_id are read from static
 * state in ParentConstant and GlobalConstants when the object is constructed, while label_type and
 * version carry fixed defaults. The one-argument constructor seeds min_pos, and max_pos stays null
 * until it is set.
 */
package com.telvavex.hbb.data.main.requestentity;

import com.cmcc.hbb.android.phone.common_data.ParentConstant;
import com.cmcc.hbb.android.phone.common_data.constant.GlobalConstants;

/**
 * 获取首页列表
 *
 */
public class HomeListParam {

    /**
     * Reads ParentConstant.currentActiveStudent during construction, so that field must be
     * non-null before either constructor runs; otherwise a NullPointerException is thrown.
     */
    private String province = ParentConstant.currentActiveStudent.getProvince();
    // 标签，"0" 为全部
    private String label_type = "0";
    private String parent_id = GlobalConstants.parentId;
    /**
     * student_id comes from GlobalConstants.userId, not from the active student object that
     * supplies province.
     */
    private String student_id = GlobalConstants.userId;
    private String version = "2.0";
    private String max_pos;

    private String min_pos;

    public HomeListParam() {

    }

    public HomeListParam(String minPos) {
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

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }
}
