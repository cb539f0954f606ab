/*
 * Holds the user a reply is addressed to: id, display name and avatar. Each private field has a
 * plain getter and setter that store and return the value unchanged, so null and empty strings
 * pass through, and all three start as null.
 */
package com.cmcc.hbb.android.phone.parents.main.model;

public class ReplyEntity {
    private String reply_to_user_id;
    private String reply_to_user_display_name;
    private String reply_to_user_avatar;

    public String getReply_to_user_id() {
        return reply_to_user_id;
    }

    public void setReply_to_user_id(String reply_to_user_id) {
        this.reply_to_user_id = reply_to_user_id;
    }

    public String getReply_to_user_display_name() {
        return reply_to_user_display_name;
    }

    public void setReply_to_user_display_name(String reply_to_user_display_name) {
        this.reply_to_user_display_name = reply_to_user_display_name;
    }

    public String getReply_to_user_avatar() {
        return reply_to_user_avatar;
    }

    public void setReply_to_user_avatar(String reply_to_user_avatar) {
        this.reply_to_user_avatar = reply_to_user_avatar;
    }
}
