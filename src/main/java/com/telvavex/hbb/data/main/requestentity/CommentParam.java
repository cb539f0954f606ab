/*
 * Collects the fields for posting a comment: the moment_id, a reply target, the author's user_id
 * and display name, and the content.
 */
package com.telvavex.hbb.data.main.requestentity;

public class CommentParam {
    private String moment_id;
    /**
     * reply_to_user_id is independent of user_id; nothing here stops the two being equal or
     * requires either to be set.
     */
    private String reply_to_user_id;
    private String user_display_name;
    private String content;
    private String user_id;

    public String getMoment_id() {
        return moment_id;
    }

    public void setMoment_id(String moment_id) {
        this.moment_id = moment_id;
    }

    public String getReply_to_user_id() {
        return reply_to_user_id;
    }

    public void setReply_to_user_id(String reply_to_user_id) {
        this.reply_to_user_id = reply_to_user_id;
    }

    public String getUser_display_name() {
        return user_display_name;
    }

    public void setUser_display_name(String user_display_name) {
        this.user_display_name = user_display_name;
    }

    /**
     * moment_id, reply_to_user_id and content share names with fields of
     * GrowupTimelineCommentsModel, but this class defines no conversion between the two types.
     */
    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }
}
