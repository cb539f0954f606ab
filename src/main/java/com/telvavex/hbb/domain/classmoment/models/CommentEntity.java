/*
 * Holds one comment: who wrote it and when, the text, the user it replies to, its own id, the
 * moment and class it belongs to, and a numeric status. The fields are declared in three groups,
 * each followed by its accessors.
 */
package com.telvavex.hbb.domain.classmoment.models;

/**
 * A comment on a class moment.
 */
public class CommentEntity {
    /**
     * A primitive long, whereas GiftEntity and ThumbupEntity use a Date for a field of the same
     * name.
     */
    private long created_at;
    private String creator_id;
    /**
     * The reply id and reply name are set independently; nothing here keeps them in step.
     */
    private String reply_to_user_id;
    private String creator_display_name;
    private String reply_to_user_name;
    private String content;
    /**
     * A String id, whereas MomentEntity keeps its _id as a Long.
     */
    private String _id;

    public long getCreated_at() {
        return created_at;
    }

    public void setCreated_at(long created_at) {
        this.created_at = created_at;
    }

    public String getCreator_id() {
        return creator_id;
    }

    public void setCreator_id(String creator_id) {
        this.creator_id = creator_id;
    }

    public String getReply_to_user_id() {
        return reply_to_user_id;
    }

    public void setReply_to_user_id(String reply_to_user_id) {
        this.reply_to_user_id = reply_to_user_id;
    }

    public String getCreator_display_name() {
        return creator_display_name;
    }

    public void setCreator_display_name(String creator_display_name) {
        this.creator_display_name = creator_display_name;
    }

    public String getReply_to_user_name() {
        return reply_to_user_name;
    }

    public void setReply_to_user_name(String reply_to_user_name) {
        this.reply_to_user_name = reply_to_user_name;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String get_id() {
        return _id;
    }

    public void set_id(String _id) {
        this._id = _id;
    }
    /**
     * Matches MomentEntity's moment_id in name and type, not MomentEntity's numeric _id.
     */
    private String moment_id;
    private String creator_avatar;

    public String getMoment_id() {
        return moment_id;
    }

    public void setMoment_id(String moment_id) {
        this.moment_id = moment_id;
    }

    public String getCreator_avatar() {
        return creator_avatar;
    }

    public void setCreator_avatar(String creator_avatar) {
        this.creator_avatar = creator_avatar;
    }
    private String class_id;
    /**
     * A primitive int, 0 until set; this class defines no status values.
     */
    private int status;

    public String getClass_id() {
        return class_id;
    }

    public void setClass_id(String class_id) {
        this.class_id = class_id;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
