/*
 * Represents one home-school contact record. It holds the record id, behaviour type, student and
 * author ids, the author's name and avatar, the creation date and time as separate Strings, the
 * content, and the comments left on it. There is no constructor, so every field is null until set.
 * Unlike CommentsEntity, every setter here stores its argument unchanged. toString joins all ten
 * fields and includes the comment list.
 */
package com.app.data.homecontact.responseentity;

import java.util.List;

/**
 * 家校联系记录实体
 */
public class FamilyContactRecordEntity {
    /**
     * 对应的记录id
     * */
    private String _id;

    /**
     * 记录 标记
     * */
    private String behaviour_type;

    /**
     * 学生id
     * */
    private String student_id;

    /**
     * 操作用户id
     * */
    private String user_id;

    /**
     * 操作用户 昵称
     * */
    private String user_display_name;

    /**
     * 操作用户头像
     * */
    private String user_avatar;

    /**
     * created_date
     * */
    private String created_date;

    /**
     * created_time
     * */
    private String created_time;

    /**
     * 内容
     * */
    private String content;

    /**
     * Stored by reference through setComments and returned as the same reference by getComments,
     * so changes made through either side are seen by the other.
     */
    private List<CommentsEntity> comments;

    public void set_id(String _id) {
        this._id = _id;
    }

    public void setBehaviour_type(String behaviour_type) {
        this.behaviour_type = behaviour_type;
    }

    public void setStudent_id(String student_id) {
        this.student_id = student_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public void setUser_display_name(String user_display_name) {
        this.user_display_name = user_display_name;
    }

    /**
     * Stores the avatar as given, without the FileUrlUtils call that CommentsEntity applies to its
     * creator_avatar.
     */
    public void setUser_avatar(String user_avatar) {
        this.user_avatar = user_avatar;
    }

    public void setCreated_date(String created_date) {
        this.created_date = created_date;
    }

    public void setCreated_time(String created_time) {
        this.created_time = created_time;
    }

    public void setContent(String content) {
        this.content = content;
    }

    /**
     * No copy is made and null is accepted. Code iterating getComments must handle a null list.
     */
    public void setComments(List<CommentsEntity> comments) {
        this.comments = comments;
    }

    public String get_id() {
        return _id;
    }

    public String getBehaviour_type() {
        return behaviour_type;
    }

    public String getStudent_id() {
        return student_id;
    }

    public String getUser_id() {
        return user_id;
    }

    public String getUser_display_name() {
        return user_display_name;
    }

    public String getUser_avatar() {
        return user_avatar;
    }

    public String getCreated_date() {
        return created_date;
    }

    public String getCreated_time() {
        return created_time;
    }

    public String getContent() {
        return content;
    }

    public List<CommentsEntity> getComments() {
        return comments;
    }

    @Override
    public String toString() {
        // For the standard list classes, the comments part is built from each
        // CommentsEntity.toString, so one record can print a long string. A null list prints as
        // "null".
        return "FamilyContactRecordEntity{" +
                "_id='" + _id + '\'' +
                ", behaviour_type='" + behaviour_type + '\'' +
                ", student_id='" + student_id + '\'' +
                ", user_id='" + user_id + '\'' +
                ", user_display_name='" + user_display_name + '\'' +
                ", user_avatar='" + user_avatar + '\'' +
                ", created_date='" + created_date + '\'' +
                ", created_time='" + created_time + '\'' +
                ", content='" + content + '\'' +
                ", comments=" + comments +
                '}';
    }
}
