/*
 * Bundles a reply's target _id, its content, the replying user's name and avatar, a teacher_id and
 * a date into a mutable holder.
 */
package com.telvavex.hbb.data.homecontactbook.requestentity;

public class SendReplyParams {
    private String _id;
    private String content;
    private String user_name;
    private String user_avatar;
    private String teacher_id;
    /**
     * date is a String, so its format is whatever the caller supplies; nothing here parses it.
     */
    private String date;

    /**
     * The accessor names keep the leading underscore of _id, which gives get_id and set_id.
     */
    public String get_id() {
        return _id;
    }

    public void set_id(String _id) {
        this._id = _id;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getUser_name() {
        return user_name;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }

    public String getUser_avatar() {
        return user_avatar;
    }

    public void setUser_avatar(String user_avatar) {
        this.user_avatar = user_avatar;
    }

    public String getTeacher_id() {
        return teacher_id;
    }

    public void setTeacher_id(String teacher_id) {
        this.teacher_id = teacher_id;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }
}
