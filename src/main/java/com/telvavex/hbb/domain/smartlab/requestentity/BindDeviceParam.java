/*
 * The only constructor fixes the type and device id, and there are no setters for them, so they
 * cannot change after creation; the three owner ids start null and are set afterwards.
 */
package com.telvavex.hbb.domain.smartlab.requestentity;

/**
 * Binds a device (its type and id) to the current student, class and school.
 */
public class BindDeviceParam {
    private String type;
    private String device_id;
    private String student_id;
    private String class_id;
    private String school_id;

    /**
     * Stores both arguments as given, including null, and nothing checks them.
     */
    public BindDeviceParam(String type, String device_id) {
        this.type = type;
        this.device_id = device_id;
    }

    public String getType() {
        return type;
    }

    public String getDevice_id() {
        return device_id;
    }

    public String getStudent_id() {
        return student_id;
    }

    public void setStudent_id(String student_id) {
        this.student_id = student_id;
    }

    public String getClass_id() {
        return class_id;
    }

    public void setClass_id(String class_id) {
        this.class_id = class_id;
    }

    public String getSchool_id() {
        return school_id;
    }

    public void setSchool_id(String school_id) {
        this.school_id = school_id;
    }
}
