/*
 * Represents one comment on a contact record: its id, content, creator id, name and avatar, a long
 * creation time, and the user replied to. A local-only nativeTempId is also kept. There is no
 * constructor, so every field starts null, or 0 for the two longs, until its setter runs. The
 * avatar setter is the only one that transforms its input, and toString prints all nine fields.
 */
package com.app.data.homecontact.responseentity;

import com.app.cmandroid.commondata.utils.FileUrlUtils;

/**
 * 同一条家校联系记录 的其它 评论记录 实体
 */
public class CommentsEntity {
    /*添加至本地数据库，暂时标识一下 */
    private long nativeTempId;
    /**
     * 对评论的的id
     */
    private String comment_id;
    /**
     * 评论内容
     */
    private String content;
    /**
     * 操作用户 id
     */
    private String creator_id;

    /**
     * 操作用户的 昵称
     */
    private String creator_display_name;

    /**
     * 操作用户的 头像url
     */
    private String creator_avatar;

    /**
     * 绝对时间
     */
    private long created_at;
    /**
     * 被回复者 的id
     */
    private String reply_to_user_id;
    /**
     * 被回复者 的名称
     */
    private String reply_to_user_name;

    /**
     * Returns 0 until setNativeTempId has been called.
     */
    public long getNativeTempId() {
        return nativeTempId;
    }

    public void setNativeTempId(long nativeTempId) {
        this.nativeTempId = nativeTempId;
    }

    public void setComment_id(String comment_id) {
        this.comment_id = comment_id;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setCreator_id(String creator_id) {
        this.creator_id = creator_id;
    }

    public void setCreator_display_name(String creator_display_name) {
        this.creator_display_name = creator_display_name;
    }

    public void setCreator_avatar(String creator_avatar) {
        // Stores the result of FileUrlUtils.getImageUrlWithDomain, not the raw argument, so
        // getCreator_avatar and toString return the transformed value. Passing in a value that was
        // already transformed goes through the same call again.
        this.creator_avatar = FileUrlUtils.getImageUrlWithDomain(creator_avatar);
    }

    /**
     * A long, unlike the record entity, which keeps its date and time as separate Strings.
     */
    public void setCreated_at(long created_at) {
        this.created_at = created_at;
    }

    public void setReply_to_user_id(String reply_to_user_id) {
        this.reply_to_user_id = reply_to_user_id;
    }

    public void setReply_to_user_name(String reply_to_user_name) {
        this.reply_to_user_name = reply_to_user_name;
    }

    public String getComment_id() {
        return comment_id;
    }

    public String getContent() {
        return content;
    }

    /**
     * 操作用户 id
     */
    public String getCreator_id() {
        return creator_id;
    }

    /**
     * 操作用户的 昵称
     */
    public String getCreator_display_name() {
        return creator_display_name;
    }

    /**
     * 操作用户的 头像url
     */
    public String getCreator_avatar() {
        return creator_avatar;
    }

    /**
     * 绝对时间
     */
    public long getCreated_at() {
        return created_at;
    }

    /**
     * 被回复者 的id
     */
    public String getReply_to_user_id() {
        return reply_to_user_id;
    }

    /**
     * 被回复者 的名称
     */
    public String getReply_to_user_name() {
        return reply_to_user_name;
    }

    @Override
    public String toString() {
        // Prints the stored avatar, which is the value after the domain call in setCreator_avatar.
        return "CommentsEntity{" +
                "nativeTempId=" + nativeTempId +
                ", comment_id='" + comment_id + '\'' +
                ", content='" + content + '\'' +
                ", creator_id='" + creator_id + '\'' +
                ", creator_display_name='" + creator_display_name + '\'' +
                ", creator_avatar='" + creator_avatar + '\'' +
                ", created_at=" + created_at +
                ", reply_to_user_id='" + reply_to_user_id + '\'' +
                ", reply_to_user_name='" + reply_to_user_name + '\'' +
                '}';
    }
}
