/*
 * Holds one message-box entry; MessageBoxDetailAdapter uses is_anonymous and reply_id to choose
 * each row's look.
 */
package com.cmcc.hbb.android.phone.parents.me.models;

public class MessageBoxDetailModel {
    public String  content;
    public int is_anonymous;
    public String reply_id;
    public String school_name;
    public String class_name;
    public String creator_display_name;
    public String creator_avatar;
    public long created_at;
}
