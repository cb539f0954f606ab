/*
 * Detail of one family activity: its text, status, id and last update time, the courses attached
 * to it, and the homework handed in for it. TeachingRepo.getFamilyActivityDetail returns it, and
 * FamilyActivityDetailCase passes that stream through.
 */
package com.telvavex.hbb.domain.teaching.responseentity;

import java.util.List;

public class ActivityDetailEntity {
    /**
     * Uses the fully qualified name of HomeworkEntity, which is in the same package as this class.
     */
    private List<com.telvavex.hbb.domain.teaching.responseentity.HomeworkEntity> homeworks;
    private String content;
    private List<CourseEntity> courses;
    private String status;
    private String _id;
    /**
     * A String here, while FamilyActivityEntity keeps updated_at as a long, so moving a value
     * between the two needs parsing.
     */
    private String updated_at;

    public List<com.telvavex.hbb.domain.teaching.responseentity.HomeworkEntity> getHomeworks() {
        return homeworks;
    }

    public void setHomeworks(List<com.telvavex.hbb.domain.teaching.responseentity.HomeworkEntity> homeworks) {
        this.homeworks = homeworks;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public List<CourseEntity> getCourses() {
        return courses;
    }

    public void setCourses(List<CourseEntity> courses) {
        this.courses = courses;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String get_id() {
        return _id;
    }

    public void set_id(String _id) {
        this._id = _id;
    }

    public String getUpdated_at() {
        return updated_at;
    }

    public void setUpdated_at(String updated_at) {
        this.updated_at = updated_at;
    }
}
