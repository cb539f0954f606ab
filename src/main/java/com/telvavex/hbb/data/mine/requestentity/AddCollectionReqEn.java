/*
 * Request body for adding a collection entry: school, class, teacher and user ids, with an
 * address, a type, a sender name and a title, all as plain strings.
 */
package com.telvavex.hbb.data.mine.requestentity;

public class AddCollectionReqEn {
    private String school_id;
    private String class_id;
    private String teacher_id;
    /**
     * user_id and teacher_id are independent; nothing here requires either one to be set.
     */
    private String user_id;
    private String address;
    /**
     * type is free text; this class neither lists nor checks its values.
     */
    private String type;
    private String from_user_name;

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

    public String getTeacher_id() {
        return teacher_id;
    }

    public void setTeacher_id(String teacher_id) {
        this.teacher_id = teacher_id;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getFrom_user_name() {
        return from_user_name;
    }

    public void setFrom_user_name(String from_user_name) {
        this.from_user_name = from_user_name;
    }
    /**
     * Declared after the other accessors, but it is an ordinary field like the rest; field order
     * does not change its name.
     */
    private String title;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
