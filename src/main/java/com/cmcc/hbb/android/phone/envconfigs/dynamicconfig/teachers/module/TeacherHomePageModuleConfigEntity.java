/*
 * Carries four DynamicConfigFeatureEntity entries for the teacher home page, held by
 * TeacherDynamicConfigEntity in its home_page field. Fields are plain references: null until set,
 * replaced on each setter call, and returned uncopied by the getters.
 */
package com.cmcc.hbb.android.phone.envconfigs.dynamicconfig.teachers.module;

import com.cmcc.hbb.android.phone.envconfigs.dynamicconfig.DynamicConfigFeatureEntity;

/**
 * desc   :首页
 */

public class TeacherHomePageModuleConfigEntity {
    /**
     * 新增添加行为记录
     */
    private DynamicConfigFeatureEntity add_behavior;

    /**
     * 编辑行为记录
     */
    private DynamicConfigFeatureEntity edit_behaviors;

    /**
     * 添加行为点评
     */
    private DynamicConfigFeatureEntity behavior_add_comment;

    /**
     * 提交考勤记录
     */
    private DynamicConfigFeatureEntity submit_attendance_records;

    /**
     * add_behavior and edit_behaviors are separate entries, so one can be set while the other
     * stays null; callers need to check each on its own.
     */
    public DynamicConfigFeatureEntity getAdd_behavior() {
        return add_behavior;
    }

    public void setAdd_behavior(DynamicConfigFeatureEntity add_behavior) {
        this.add_behavior = add_behavior;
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

    public DynamicConfigFeatureEntity getSubmit_attendance_records() {
        return submit_attendance_records;
    }

    /**
     * No null or value check is made here; whatever object is passed is exactly what later reads
     * return.
     */
    public void setSubmit_attendance_records(DynamicConfigFeatureEntity submit_attendance_records) {
        this.submit_attendance_records = submit_attendance_records;
    }
}
