/*
 * Request bean for changing a user's avatar; it names the user, class, school and role together
 * with the new avatar value.
 */
package com.telvavex.hbb.domain.setting.requestentity;

public class PhotoRequestEntity {
    private String user_id;
    private String class_id;
    private String school_id;
    /**
     * Holds whatever string the caller supplies, and nothing here checks its form.
     */
    private String avatar;

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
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

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }
    /**
     * Declared after the other accessors but part of the same bean; it stays null until
     * setUser_role is called.
     */
    private String user_role;

    public String getUser_role() {
        return user_role;
    }

    public void setUser_role(String user_role) {
        this.user_role = user_role;
    }
}
