/*
 * Groups five home page feature settings, each a DynamicConfigFeatureEntity in its own field with
 * a plain getter and setter. Each field starts null, and setters store the given reference with no
 * check or copy. A caller must therefore null-check the returned entry before reading its label,
 * viewable value or strategy.
 */
package com.cmcc.hbb.android.phone.envconfigs.dynamicconfig.module;

import com.cmcc.hbb.android.phone.envconfigs.dynamicconfig.DynamicConfigFeatureEntity;

public class HomePageModuleConfigEntity {

    /**
     * Static constant equal to the class's simple name; it is shared by all instances and is not
     * part of any instance's feature data.
     */
    public static final String TAG = "HomePageModuleConfigEntity";

    private DynamicConfigFeatureEntity publish;//首页-动态-发布按钮
    private DynamicConfigFeatureEntity edit_behaviors;//首页-动态-表现记录-编辑按钮
    private DynamicConfigFeatureEntity behavior_add_comment;//首页-表现记录-评价按钮
    private DynamicConfigFeatureEntity view_behavior_record_add_comment;//家长端-首页-动态-查看表现记录-评价按钮
    private DynamicConfigFeatureEntity submit_attendance_records;//老师端-首页-动态-考勤记录

    /**
     * Returns the stored reference itself, so changes made through it are seen by every other
     * holder of that entry.
     */
    public DynamicConfigFeatureEntity getPublish() {
        return publish;
    }

    public void setPublish(DynamicConfigFeatureEntity publish) {
        this.publish = publish;
    }

    public DynamicConfigFeatureEntity getEdit_behaviors() {
        return edit_behaviors;
    }

    public void setEdit_behaviors(DynamicConfigFeatureEntity edit_behaviors) {
        this.edit_behaviors = edit_behaviors;
    }

    public DynamicConfigFeatureEntity getBehavior_add_comment() {
        return behavior_add_comment;
    }

    public void setBehavior_add_comment(DynamicConfigFeatureEntity behavior_add_comment) {
        this.behavior_add_comment = behavior_add_comment;
    }

    public DynamicConfigFeatureEntity getView_behavior_record_add_comment() {
        return view_behavior_record_add_comment;
    }

    public void setView_behavior_record_add_comment(DynamicConfigFeatureEntity view_behavior_record_add_comment) {
        this.view_behavior_record_add_comment = view_behavior_record_add_comment;
    }

    public DynamicConfigFeatureEntity getSubmit_attendance_records() {
        return submit_attendance_records;
    }

    public void setSubmit_attendance_records(DynamicConfigFeatureEntity submit_attendance_records) {
        this.submit_attendance_records = submit_attendance_records;
    }
}
