/*
 * Holds the teacher's profile and classes as the server sent them; every scalar is a String, so
 * ids, type and dates are compared or parsed by callers, not here.
 */
package com.cmcc.hbb.android.phone.common_data.responseentity;

import java.util.List;

/**
 * The signed-in teacher as the server's teacher_info describes it, with the classes.
 */
public class AuthTeacherEntity {
    /**
     * Sits beside the classes list; nothing here checks that each class belongs to this school.
     */
    private String school_id;
    /**
     * The setter stores the given list itself and the getter returns it, so edits through either
     * alter this entity; it stays null until set.
     */
    private List<ClassEntity> classes;
    private String user_id;
    private String user_avatar;
    /**
     * Stored as sent; no colour format is checked here.
     */
    private String avatar_color;
    private String user_display_name;
    /**
     * Kept as text; any meaning of its values lies with the code that reads it.
     */
    private String user_type;
    private String school_name;
    /**
     * Raw string; no date format is checked or parsed.
     */
    private String birthday;
    private String gender;
    private String phone;

    public String getSchool_id() {
        return school_id;
    }

    public void setSchool_id(String school_id) {
        this.school_id = school_id;
    }

    public List<ClassEntity> getClasses() {
        return classes;
    }

    public void setClasses(List<ClassEntity> classes) {
        this.classes = classes;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getUser_avatar() {
        return user_avatar;
    }

    public void setUser_avatar(String user_avatar) {
        this.user_avatar = user_avatar;
    }

    public String getAvatar_color() {
        return avatar_color;
    }

    public void setAvatar_color(String avatar_color) {
        this.avatar_color = avatar_color;
    }

    public String getUser_display_name() {
        return user_display_name;
    }

    public void setUser_display_name(String user_display_name) {
        this.user_display_name = user_display_name;
    }

    public String getUser_type() {
        return user_type;
    }

    public void setUser_type(String user_type) {
        this.user_type = user_type;
    }

    public String getSchool_name() {
        return school_name;
    }

    public void setSchool_name(String school_name) {
        this.school_name = school_name;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }
}
