/*
 * Holds the values sent when rewarding a teacher: the teacher's id and name, the score as text,
 * and the sender's display name and relation. Every field is an unchecked String, so unset fields
 * stay null and the score is never checked here to be a number.
 */
package com.cmcc.hbb.android.phone.data.integral.common.requestentity;

public class RewardsTeacherParam {
    private String teacher_id;
    private String teacher_name;
    private String score;

    public String getTeacher_id() {
        return teacher_id;
    }

    public void setTeacher_id(String teacher_id) {
        this.teacher_id = teacher_id;
    }

    public String getTeacher_name() {
        return teacher_name;
    }

    public void setTeacher_name(String teacher_name) {
        this.teacher_name = teacher_name;
    }

    public String getScore() {
        return score;
    }

    public void setScore(String score) {
        this.score = score;
    }
    private String user_display_name;
    private String relation;

    public String getUser_display_name() {
        return user_display_name;
    }

    public void setUser_display_name(String user_display_name) {
        this.user_display_name = user_display_name;
    }

    public String getRelation() {
        return relation;
    }

    public void setRelation(String relation) {
        this.relation = relation;
    }
}
