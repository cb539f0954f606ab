/*
 * Gathers the students, behaviour_type and tag_name of a contact record request in a mutable
 * holder with plain accessors.
 */
package com.telvavex.hbb.data.homecontact.requestentity;

import java.util.List;

public class ContactRecordParam {
    private List<String> students;
    private String behaviour_type;
    private String tag_name;

    public List<String> getStudents() {
        return students;
    }

    /**
     * Stores the caller's list reference rather than a copy, so later changes to that list show up
     * here.
     */
    public void setStudents(List<String> students) {
        this.students = students;
    }

    public String getBehaviour_type() {
        return behaviour_type;
    }

    public void setBehaviour_type(String behaviour_type) {
        this.behaviour_type = behaviour_type;
    }

    public String getTag_name() {
        return tag_name;
    }

    public void setTag_name(String tag_name) {
        this.tag_name = tag_name;
    }
}
