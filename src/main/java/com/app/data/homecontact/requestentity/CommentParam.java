/*
 * Holds the fields sent when adding a comment to a home-school contact record, on top of whatever
 * BaseParam supplies. The three constructors fill different subsets: a full new comment (student,
 * record, author name, avatar, content), a reference to an existing comment (record id, comment
 * id, local temp id), or nothing at all. Reply targets are only set through their setters. Every
 * field not set by the chosen constructor stays null, or 0 for nativeTempId.
 */
package com.app.data.homecontact.requestentity;

import com.app.cmandroid.commondata.requestentity.BaseParam;

/**
 * 添加评价家校联系记录
 */
public class CommentParam extends BaseParam {

    private String student_id;

    private String record_id;

    private String user_display_name;

    private String user_avatar;

    private String reply_to_user_id;

    private String reply_to_user_name;

    private String content;

    private String comment_id;

    /*添加至本地数据库，暂时标识一下  需要时更新*/
    private long nativeTempId;
    /**
     * Public mutable field with no getter or setter, and no constructor sets it, so it is false
     * until a caller assigns it directly.
     */
    public boolean isCommentFromHome = false;//是否为 对评价的回复

    public CommentParam() {
    }

    /**
     * Identifies an existing comment by record and comment id and pairs it with the local temp id.
     * student_id, author fields and content are left null.
     */
    public CommentParam(String record_id, String comment_id, long nativeTempId) {
        this.record_id = record_id;
        this.comment_id = comment_id;
        this.nativeTempId = nativeTempId;
    }

    /**
     * Builds a new comment. comment_id, both reply_to fields and nativeTempId (0) are left unset,
     * so a reply needs setReply_to_user_id and setReply_to_user_name called afterwards.
     */
    public CommentParam(String student_id, String record_id, String user_display_name, String user_avatar, String content) {
        this.student_id = student_id;
        this.record_id = record_id;
        this.user_display_name = user_display_name;
        this.user_avatar = user_avatar;
        this.content = content;
    }


    /**
     * Returns 0 unless the value came from the three-argument constructor or from setNativeTempId.
     */
    public long getNativeTempId() {
        return nativeTempId;
    }

    public void setNativeTempId(long nativeTempId) {
        this.nativeTempId = nativeTempId;
    }

    public String getComment_id() {
        return comment_id;
    }

    public void setComment_id(String comment_id) {
        this.comment_id = comment_id;
    }

    public String getStudent_id() {
        return student_id;
    }

    public void setStudent_id(String student_id) {
        this.student_id = student_id;
    }

    public String getRecord_id() {
        return record_id;
    }

    public void setRecord_id(String record_id) {
        this.record_id = record_id;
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

    public String getReply_to_user_id() {
        return reply_to_user_id;
    }

    public void setReply_to_user_id(String reply_to_user_id) {
        this.reply_to_user_id = reply_to_user_id;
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
}
