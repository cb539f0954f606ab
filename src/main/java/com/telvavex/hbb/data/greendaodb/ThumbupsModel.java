/*
 * Holds one like record: a nullable Long row id, the long id of an owning class group row, string
 * ids for the like, moment, school, class and user, the user's display name and avatar, and a long
 * creation time. Each is a plain getter/setter pair with no checks. It implements Serializable so
 * instances can pass through Java serialization.
 */
package com.telvavex.hbb.data.greendaodb;

import java.io.Serializable;

public class ThumbupsModel implements Serializable{

    /**
     * A fixed serial version keeps serialized forms readable after compatible changes to the
     * fields.
     */
    static final long serialVersionUID = 42L;

    /**
     * Boxed Long so an unsaved record can carry null as its row id.
     */
    private Long thumbups_model_db_id;

    /**
     * Primitive long, so it reads 0 until set.
     */
    private long class_group_model_db_id;

    private String thumbup_id;

    private String moment_id;

    private String school_id;

    private String class_id;

    private String user_id;

    private String user_display_name;

    private String user_avatar;

    /**
     * Primitive long; 0 until set.
     */
    private long created_at;

    public Long getThumbups_model_db_id() {
        return thumbups_model_db_id;
    }

    public void setThumbups_model_db_id(Long thumbups_model_db_id) {
        this.thumbups_model_db_id = thumbups_model_db_id;
    }

    public long getClass_group_model_db_id() {
        return class_group_model_db_id;
    }

    public void setClass_group_model_db_id(long class_group_model_db_id) {
        this.class_group_model_db_id = class_group_model_db_id;
    }

    public String getThumbup_id() {
        return thumbup_id;
    }

    public void setThumbup_id(String thumbup_id) {
        this.thumbup_id = thumbup_id;
    }

    public String getMoment_id() {
        return moment_id;
    }

    public void setMoment_id(String moment_id) {
        this.moment_id = moment_id;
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

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getUser_display_name() {
        return user_display_name;
    }

    public void setUser_display_name(String user_display_name) {
        this.user_display_name = user_display_name;
    }

    public String getUser_avatar() {
        return user_avatar;
    }

    public void setUser_avatar(String user_avatar) {
        this.user_avatar = user_avatar;
    }

    public long getCreated_at() {
        return created_at;
    }

    public void setCreated_at(long created_at) {
        this.created_at = created_at;
    }
}
