/*
 * Holds one comment under a record: its id, text, creator, creation time, optional reply target
 * and a local temporary id. Every setter stores its argument as given, except setCreator_avatar.
 * That setter passes the value through FileUrlUtils.getImageUrlWithDomain, so getCreator_avatar
 * returns the converted value rather than the raw input. toString lists every field.
 */
package com.telvavex.hbb.data.homecontact.responseentity;

import com.cmcc.hbb.android.phone.common_data.utils.FileUrlUtils;

public class CommentsEntity {
    private String comment_id;
    private String content;
    private String creator_id;
    private String creator_display_name;
    private String creator_avatar;
    /**
     * This long is 0 when never set; nothing in this class converts or checks it.
     */
    private long created_at;
    private String reply_to_user_id;
    private String reply_to_user_name;
    /**
     * This is 0 when unset. CommentParam has a field with the same name and type.
     */
    private long nativeTempId;//本地评论id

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

    public void setCreator_avatar(String avatar) {
        // The field stores the helper's result, not the argument. Readers of getCreator_avatar
        // therefore see the converted form, and passing an already converted value runs it through
        // the helper again.
        this.creator_avatar = FileUrlUtils.getImageUrlWithDomain(avatar);
    }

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

    public String getCreator_id() {
        return creator_id;
    }

    public String getCreator_display_name() {
        return creator_display_name;
    }

    public String getCreator_avatar() {
        return creator_avatar;
    }

    public long getCreated_at() {
        return created_at;
    }

    public String getReply_to_user_id() {
        return reply_to_user_id;
    }

    public String getReply_to_user_name() {
        return reply_to_user_name;
    }

    @Override
    public String toString() {
        // nativeTempId is printed first, then the other fields in declaration order. String fields
        // are quoted; the two longs are not.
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
