/*
 * Plain holder pairing a student id with a list of tags; nothing is checked, so either field stays
 * null until its setter runs.
 */
package com.telvavex.hbb.domain.homecontact.model;

import java.util.List;

public class HomeContactEntity {

    private String student_id;

    private List<TagsEntity> tags;

    public void setStudent_id(String student_id) {
        this.student_id = student_id;
    }

    public void setTags(List<TagsEntity> tags) {
        this.tags = tags;
    }

    public String getStudent_id() {
        return student_id;
    }

    public List<TagsEntity> getTags() {
        return tags;
    }

}
