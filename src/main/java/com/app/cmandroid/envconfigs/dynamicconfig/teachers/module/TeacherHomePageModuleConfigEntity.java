/*
 * Holds four feature settings for the teacher home page module, each a DynamicConfigFeatureEntity
 * stored as given. Three are about behaviors and one is about attendance records. The accessor
 * names copy the field names, underscores included.
 */
package com.app.cmandroid.envconfigs.dynamicconfig.teachers.module;

import com.app.cmandroid.envconfigs.dynamicconfig.DynamicConfigFeatureEntity;

public class TeacherHomePageModuleConfigEntity {
    private DynamicConfigFeatureEntity add_behavior;

    /**
     * The plural edit_behaviors, unlike the singular add_behavior, is part of getEdit_behaviors
     * and setEdit_behaviors, so callers must use this exact spelling.
     */
    private DynamicConfigFeatureEntity edit_behaviors;

    private DynamicConfigFeatureEntity behavior_add_comment;

    private DynamicConfigFeatureEntity submit_attendance_records;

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

    /**
     * Returns null when no attendance setting has been stored, because there is no default object.
     */
    public DynamicConfigFeatureEntity getSubmit_attendance_records() {
        return submit_attendance_records;
    }

    public void setSubmit_attendance_records(DynamicConfigFeatureEntity submit_attendance_records) {
        this.submit_attendance_records = submit_attendance_records;
    }
}
