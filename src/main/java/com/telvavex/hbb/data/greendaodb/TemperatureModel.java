/*
 * Stores one temperature reading for a student as a mutable record whose accessors pass values
 * straight through. temperature_model_db_id is a boxed Long and reads null on a new instance,
 * while created_at is a primitive long and reads 0.
 */
package com.telvavex.hbb.data.greendaodb;

/** Row of table "TEMPERATURE_MODEL" (the entity that TemperatureModelDao reads and writes). */
public class TemperatureModel {

    private Long temperature_model_db_id;
    private String school_id;
    private String class_id;
    private String student_id;
    private String student_name;
    private String student_avatar;
    /**
     * time is a String kept apart from the numeric created_at; neither value is derived from the
     * other.
     */
    private String time;
    /**
     * temperature is held as text, so no numeric parsing or range check happens here; any string,
     * including null, is accepted.
     */
    private String temperature;
    private long created_at;

    public TemperatureModel() {
    }

    public Long getTemperature_model_db_id() {
        return temperature_model_db_id;
    }

    public void setTemperature_model_db_id(Long temperature_model_db_id) {
        this.temperature_model_db_id = temperature_model_db_id;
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

    public String getStudent_avatar() {
        return student_avatar;
    }

    public void setStudent_avatar(String student_avatar) {
        this.student_avatar = student_avatar;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getTemperature() {
        return temperature;
    }

    public void setTemperature(String temperature) {
        this.temperature = temperature;
    }

    public long getCreated_at() {
        return created_at;
    }

    public void setCreated_at(long created_at) {
        this.created_at = created_at;
    }
}
