/*
 * Holds one family activity row: school and class ids and names, an int type, text content, a
 * String status and a list of FamilyActivityCourseEntity courses. It has only getters and setters,
 * so every rule about these values lives outside this class.
 */
package com.telvavex.hbb.data.greendaodb;

import com.telvavex.hbb.data.main.entity.FamilyActivityCourseEntity;
import java.util.List;

/** Row of table "FAMILY_ACTIVITY_MODEL" (the entity that FamilyActivityModelDao reads and writes). */
public class FamilyActivityModel {

    /**
     * Null until the row is inserted.
     */
    private Long family_activity_model_db_id;
    private String school_id;
    private String school_name;
    /**
     * Primitive int, so an unset type reads 0. This class does not restrict its range.
     */
    private int type;
    private String class_id;
    private String class_name;
    private String content;
    /**
     * The getter hands back the same list the setter stored, with no copy, so a caller that
     * changes the returned list changes this entity's courses too. It is null until set.
     */
    private List<FamilyActivityCourseEntity> courses;
    /**
     * Status is kept as a String, not a number.
     */
    private String status;

    public FamilyActivityModel() {
    }

    public Long getFamily_activity_model_db_id() {
        return family_activity_model_db_id;
    }

    public void setFamily_activity_model_db_id(Long family_activity_model_db_id) {
        this.family_activity_model_db_id = family_activity_model_db_id;
    }

    public String getSchool_id() {
        return school_id;
    }

    public void setSchool_id(String school_id) {
        this.school_id = school_id;
    }

    public String getSchool_name() {
        return school_name;
    }

    public void setSchool_name(String school_name) {
        this.school_name = school_name;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getClass_id() {
        return class_id;
    }

    public void setClass_id(String class_id) {
        this.class_id = class_id;
    }

    public String getClass_name() {
        return class_name;
    }

    public void setClass_name(String class_name) {
        this.class_name = class_name;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public List<FamilyActivityCourseEntity> getCourses() {
        return courses;
    }

    public void setCourses(List<FamilyActivityCourseEntity> courses) {
        this.courses = courses;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
