/*
 * Request bean for editing a user's profile: name, birthday, gender and avatar, plus the user,
 * school and class ids that identify the record. Every field is a String that starts null.
 */
package com.telvavex.hbb.domain.setting.requestentity;

public class UpdatePersonInfoParam {
    private String user_name;
    /**
     * A String and not a date type, so its format is whatever the caller puts in; nothing here
     * parses or checks it.
     */
    private String birthday;
    private String gender;
    private String avatar;
    private String user_id;
    private String school_id;

    public String getUser_name() {
        return user_name;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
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

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getSchool_id() {
        return school_id;
    }

    public void setSchool_id(String school_id) {
        this.school_id = school_id;
    }
    /**
     * Declared after the other accessors, yet it belongs to the same request as the fields above.
     */
    private String class_id;

    public String getClass_id() {
        return class_id;
    }

    public void setClass_id(String class_id) {
        this.class_id = class_id;
    }
}
