/*
 * Holds one behavior record row: a student's id and name, the school and class ids, a text content
 * and a creation time. It has plain getters and setters and no logic. BehaviorRecordModelDao fills
 * it from a cursor in readEntity and binds it column by column in bindValues.
 */
package com.telvavex.hbb.data.greendaodb;

/** Row of table "BEHAVIOR_RECORD_MODEL" (the entity that BehaviorRecordModelDao reads and writes). */
public class BehaviorRecordModel {

    /**
     * Null until the row is inserted. The DAO's updateKeyAfterInsert then writes the generated row
     * id here. Leaving it null lets SQLite pick the next id.
     */
    private Long behavior_record_model_db_id;
    private String school_id;
    private String class_id;
    private String student_id;
    private String student_name;
    private String content;
    /**
     * Primitive, so it reads 0 when never set. It maps to the NOT NULL CREATED_AT column and is
     * always bound.
     */
    private long created_at;

    public BehaviorRecordModel() {
    }

    public Long getBehavior_record_model_db_id() {
        return behavior_record_model_db_id;
    }

    public void setBehavior_record_model_db_id(Long behavior_record_model_db_id) {
        this.behavior_record_model_db_id = behavior_record_model_db_id;
    }

    public String getSchool_id() {
        return school_id;
    }

    public void setSchool_id(String school_id) {
        this.school_id = school_id;
    }

    public String getClass_id() {
        return class_id;
    }

    public void setClass_id(String class_id) {
        this.class_id = class_id;
    }

    public String getStudent_id() {
        return student_id;
    }

    public void setStudent_id(String student_id) {
        this.student_id = student_id;
    }

    public String getStudent_name() {
        return student_name;
    }

    public void setStudent_name(String student_name) {
        this.student_name = student_name;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public long getCreated_at() {
        return created_at;
    }

    public void setCreated_at(long created_at) {
        this.created_at = created_at;
    }
}
