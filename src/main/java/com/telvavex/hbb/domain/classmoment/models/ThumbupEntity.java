/*
 * Holds one like on a moment: its own id, the liking user's id, display name and avatar, and when
 * it was made.
 */
package com.telvavex.hbb.domain.classmoment.models;

import java.util.Date;

/**
 * A like of a class moment.
 */
public class ThumbupEntity {
    private String thumbup_id;
    private String user_id;
    private String user_display_name;
    private String user_avatar;
    /**
     * A mutable java.util.Date returned as stored, so callers that change it change this entity;
     * CommentEntity uses a long for a field of the same name.
     */
    private Date created_at;

    public String getThumbup_id() {
        return thumbup_id;
    }

    public void setThumbup_id(String thumbup_id) {
        this.thumbup_id = thumbup_id;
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

    public Date getCreated_at() {
        return created_at;
    }

    public void setCreated_at(Date created_at) {
        this.created_at = created_at;
    }
}
