/*
 * Carries user_id, class_id and school_id for a request; they can be set one at a time through
 * setters or all at once through the constructor.
 */
package com.telvavex.hbb.data.im.requestentity;

public class IMStudengsInfoParam {
    private String user_id;
    private String class_id;
    private String school_id;

    public IMStudengsInfoParam() {
    }

    /**
     * Arguments must come in user, class, school order; swapping two of the Strings still compiles
     * but stores each value in the wrong field.
     */
    public IMStudengsInfoParam(String user_id, String class_id, String school_id) {
        this.user_id = user_id;
        this.class_id = class_id;
        this.school_id = school_id;
    }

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
}
