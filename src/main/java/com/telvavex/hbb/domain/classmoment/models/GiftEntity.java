/*
 * Holds one gift on a moment: the gift's id and type, the sending user's id, display name and
 * avatar, and when it was sent.
 */
package com.telvavex.hbb.domain.classmoment.models;

import java.util.Date;

/**
 * A gift sent to a class moment.
 */
public class GiftEntity {
    /**
     * A mutable java.util.Date; the getter returns the stored object itself, so changing it
     * changes this entity.
     */
    private Date created_at;

    public Date getCreated_at() {
        return created_at;
    }

    public void setCreated_at(Date created_at) {
        this.created_at = created_at;
    }
    private String gift_id;
    private String user_id;
    private String user_display_name;
    private String user_avatar;
    /**
     * Free text; no values are checked.
     */
    private String gift_type;

    public String getGift_id() {
        return gift_id;
    }

    public void setGift_id(String gift_id) {
        this.gift_id = gift_id;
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

    public String getGift_type() {
        return gift_type;
    }

    public void setGift_type(String gift_type) {
        this.gift_type = gift_type;
    }
}
