/*
 * Groups the home-page feature switches, each one a DynamicConfigFeatureEntity with its own label,
 * visibility text and strategy. Callers fetch the entity for a feature through its getter and then
 * read its fields; every field starts as null and stays so until something assigns it, so each
 * read needs a null check first.
 */
package com.app.cmandroid.envconfigs.dynamicconfig.module;

import com.app.cmandroid.envconfigs.dynamicconfig.DynamicConfigFeatureEntity;

public class HomePageModuleConfigEntity {

    /**
     * publish : {"label":"发布动态","viewable":"true"}
     * edit_behaviors : {"label":"修改行为评分","viewable":"true"}
     * behavior_add_comment : {"label":"行为点评","viewable":"true"}
     * view_behavior_record_add_comment : {"label":"行为记录点评","viewable":"true"}
     */
    public static final String TAG = "HomePageModuleConfigEntity";
    /**
     * Field names follow the snake_case keys of the sample JSON, and so do the accessor names,
     * such as getEdit_behaviors; keep field and accessors in step when renaming.
     */
    private DynamicConfigFeatureEntity publish;
    private DynamicConfigFeatureEntity edit_behaviors;
    private DynamicConfigFeatureEntity behavior_add_comment;
    private DynamicConfigFeatureEntity view_behavior_record_add_comment;
    /**
     * Absent from the sample JSON above; when nothing assigns it the getter returns null, so check
     * it before reading label or viewable.
     */
    private DynamicConfigFeatureEntity submit_attendance_records;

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
