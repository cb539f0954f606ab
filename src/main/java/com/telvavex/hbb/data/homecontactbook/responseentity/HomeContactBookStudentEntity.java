/*
 * Holds one student's contact book page: the overall, teacher and parent comments with their
 * authors and times, plus a list of CardContent. All accessors read or assign fields directly.
 * Lists are kept by reference, and nothing is validated or defaulted, so absent values stay null.
 */
package com.telvavex.hbb.data.homecontactbook.responseentity;

import com.telvavex.hbb.data.homecontactbook.requestentity.CardContent;
import java.util.List;

public class HomeContactBookStudentEntity {
    private String overall_comment;
    private String parent_comment;
    /**
     * The list is returned as stored, so callers get the same instance and may see null when none
     * was set.
     */
    private List<CardContent> card_content;
    private String teacher_comment;
    private String teacher_name;
    private String teacher_avatar;
    /**
     * teacher_comment_at and parent_comment_at are Strings rather than numbers, so no ordering or
     * parsing of times happens here.
     */
    private String teacher_comment_at;
    private String student_name;
    private String student_avatar;
    private String parent_comment_at;
    /**
     * _id and teacher_id are unrelated Strings here; the class does not derive one from the other.
     */
    private String _id;
    private String teacher_id;

    public String getOverall_comment() {
        return overall_comment;
    }

    public void setOverall_comment(String overall_comment) {
        this.overall_comment = overall_comment;
    }

    public String getParent_comment() {
        return parent_comment;
    }

    public void setParent_comment(String parent_comment) {
        this.parent_comment = parent_comment;
    }

    public List<CardContent> getCard_content() {
        return card_content;
    }

    public void setCard_content(List<CardContent> card_content) {
        this.card_content = card_content;
    }

    public String getTeacher_comment() {
        return teacher_comment;
    }

    public void setTeacher_comment(String teacher_comment) {
        this.teacher_comment = teacher_comment;
    }

    public String getTeacher_name() {
        return teacher_name;
    }

    public void setTeacher_name(String teacher_name) {
        this.teacher_name = teacher_name;
    }

    public String getTeacher_avatar() {
        return teacher_avatar;
    }

    public void setTeacher_avatar(String teacher_avatar) {
        this.teacher_avatar = teacher_avatar;
    }

    public String getTeacher_comment_at() {
        return teacher_comment_at;
    }

    public void setTeacher_comment_at(String teacher_comment_at) {
        this.teacher_comment_at = teacher_comment_at;
    }

    public String getStudent_name() {
        return student_name;
    }

    public void setStudent_name(String student_name) {
        this.student_name = student_name;
    }

    public String getStudent_avatar() {
        return student_avatar;
    }

    public void setStudent_avatar(String student_avatar) {
        this.student_avatar = student_avatar;
    }

    public String getParent_comment_at() {
        return parent_comment_at;
    }

    public void setParent_comment_at(String parent_comment_at) {
        this.parent_comment_at = parent_comment_at;
    }

    public String get_id() {
        return _id;
    }

    public void set_id(String _id) {
        this._id = _id;
    }

    public String getTeacher_id() {
        return teacher_id;
    }

    public void setTeacher_id(String teacher_id) {
        this.teacher_id = teacher_id;
    }
}
