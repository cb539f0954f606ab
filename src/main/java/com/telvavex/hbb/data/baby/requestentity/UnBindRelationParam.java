/*
 * Carries relation, initiative, push_parent_id and student_id strings; all are null until set,
 * since there is no other constructor.
 */
package com.telvavex.hbb.data.baby.requestentity;

public class UnBindRelationParam {
    private String relation;
    /**
     * Kept as a string; nothing here checks its value.
     */
    private String initiative;
    private String push_parent_id;

    public String getRelation() {
        return relation;
    }

    public void setRelation(String relation) {
        this.relation = relation;
    }

    public String getInitiative() {
        return initiative;
    }

    public void setInitiative(String initiative) {
        this.initiative = initiative;
    }

    public String getPush_parent_id() {
        return push_parent_id;
    }

    public void setPush_parent_id(String push_parent_id) {
        this.push_parent_id = push_parent_id;
    }
    private String student_id;

    public String getStudent_id() {
        return student_id;
    }

    public void setStudent_id(String student_id) {
        this.student_id = student_id;
    }
}
