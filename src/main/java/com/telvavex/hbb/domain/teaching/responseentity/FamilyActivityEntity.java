/*
 * One row of the family activity list, returned by getFamilyActivityList: its id, type, text,
 * attached courses and update time.
 */
package com.telvavex.hbb.domain.teaching.responseentity;

import java.util.List;

public class FamilyActivityEntity {
    /**
     * An int that reads as 0 when absent; nothing here gives meanings to its values.
     */
    private int type;
    private String _id;
    private List<CourseEntity> courses;
    /**
     * A primitive long, so a missing time reads as 0 rather than null.
     */
    private long updated_at;
    private String content;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String get_id() {
        return _id;
    }

    public void set_id(String _id) {
        this._id = _id;
    }

    public List<CourseEntity> getCourses() {
        return courses;
    }

    public void setCourses(List<CourseEntity> courses) {
        this.courses = courses;
    }

    public long getUpdated_at() {
        return updated_at;
    }

    public void setUpdated_at(long updated_at) {
        this.updated_at = updated_at;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
