/*
 * Holds one contact record entry. It records who posted it (user id, display name, avatar), when
 * (date and time as separate strings), the behaviour type code, the student, the text content, an
 * _id and its list of comments. Unlike CommentsEntity.setCreator_avatar, setUser_avatar stores the
 * avatar unchanged. Getters return fields as stored, including the comments list itself, so
 * changing that list through the getter changes this record.
 */
package com.telvavex.hbb.data.homecontact.responseentity;

import java.util.List;

public class FamilyContactRecordEntity {
    private String user_display_name;
    private String user_id;
    private String user_avatar;
    /**
     * Date and time are kept as two separate strings; nothing here combines or parses them.
     */
    private String created_date;
    private String created_time;

    /**
     * 行为类型编码
     */
    private String behaviour_type;
    private String student_id;

    /**
     * 文字内容
     */
    private String content;

    private String _id;
    /**
     * This is null until setComments runs, so code that iterates the comments must check for null
     * first.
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
     * The caller's list is stored by reference; no copy is made.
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
        // comments is appended through the list's own toString, which calls
        // CommentsEntity.toString for each entry. The output therefore nests every comment's
        // fields.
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
