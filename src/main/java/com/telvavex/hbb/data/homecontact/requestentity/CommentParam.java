/*
 * Holds the values for adding or deleting a comment on a contact record, and extends BaseParam.
 * The three-argument constructor fills the delete case: the record, the comment id and a local
 * temporary id. The five-argument constructor fills the add case: student, record, display name,
 * avatar and text. Both constructors leave the two reply fields null, so only their setters can
 * fill them. Any field a constructor does not take stays null, or 0 for nativeTempId, so a caller
 * must use the constructor that matches the request.
 */
package com.telvavex.hbb.data.homecontact.requestentity;

import com.cmcc.hbb.android.phone.common_data.requestentity.BaseParam;

/**
 * 新增评论
 * 删除评论
 */

public class CommentParam extends BaseParam {
    /*新增评论参数*/
    public boolean isCommentFromHome = false;//是否是首页发回来的评论

    /**
     * This long defaults to 0. Only the delete constructor and setNativeTempId assign it, so an
     * add request built with the five-argument constructor carries 0 unless it is set afterwards.
     */
    private long nativeTempId;
    private String comment_id;
    private String student_id;
    private String record_id;
    private String user_display_name;
    private String reply_to_user_id;
    private String reply_to_user_name;
    private String content;
    private String user_avatar;

    /**
     * Every field stays null here (nativeTempId stays 0), so all values must come through setters.
     */
    public CommentParam() {
    }

    //删除评论参数
    public CommentParam(String record_id, String comment_id, long nativeTempId) {
        // student_id, content and the other add fields remain null in a delete request.
        this.record_id = record_id;
        this.comment_id = comment_id;
        this.nativeTempId = nativeTempId;
    }

    //新增评论参数
    public CommentParam(String student_id, String record_id, String user_display_name, String user_avatar, String content) {
        // comment_id stays null and nativeTempId stays 0 here; the delete constructor is the one
        // that fills them.
        this.student_id = student_id;
        this.record_id = record_id;
        this.user_display_name = user_display_name;
        this.user_avatar = user_avatar;
        this.content = content;
    }

    //本地临时评论id
    public long getNativeTempId() {
        return nativeTempId;
    }

    public void setNativeTempId(long nativeTempId) {
        this.nativeTempId = nativeTempId;
    }

    //评论id
    public String getComment_id() {
        return comment_id;
    }

    //删除评论要用
    public void setComment_id(String comment_id) {
        this.comment_id = comment_id;
    }

    //学生id
    public String getStudent_id() {
        return student_id;
    }

    //新增评论要用
    public void setStudent_id(String student_id) {
        this.student_id = student_id;
    }

    //联系册记录ID
    public String getRecord_id() {
        return record_id;
    }

    //删除评论或者新增评论要用
    public void setRecord_id(String record_id) {
        this.record_id = record_id;
    }

    //新增评论要用
    public String getUser_display_name() {
        return user_display_name;
    }

    public void setUser_display_name(String user_display_name) {
        this.user_display_name = user_display_name;
    }

    //新增评论要用
    public String getUser_avatar() {
        return user_avatar;
    }

    public void setUser_avatar(String user_avatar) {
        this.user_avatar = user_avatar;
    }

    //回复某个人的ID
    //评论中可选
    public String getReply_to_user_id() {
        return reply_to_user_id;
    }

    /**
     * The reply id and the reply name are set separately, and nothing here keeps them in step, so
     * a reply should set both.
     */
    public void setReply_to_user_id(String reply_to_user_id) {
        this.reply_to_user_id = reply_to_user_id;
    }

    //回复某个人的名字
    //评论中可选
    public String getReply_to_user_name() {
        return reply_to_user_name;
    }

    public void setReply_to_user_name(String reply_to_user_name) {
        this.reply_to_user_name = reply_to_user_name;
    }

    //新增评论要用
    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
