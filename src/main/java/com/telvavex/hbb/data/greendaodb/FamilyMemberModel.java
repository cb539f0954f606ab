/*
 * Holds one family member row linking a parent (name, phone, avatar and relation) to a student
 * (id, name and phone), plus an int admin value. It has only getters and setters, so nothing here
 * checks or formats the phone numbers or ids.
 */
package com.telvavex.hbb.data.greendaodb;

/** Row of table "FAMILY_MEMBER_MODEL" (the entity that FamilyMemberModelDao reads and writes). */
public class FamilyMemberModel {

    /**
     * Null until the row is inserted.
     */
    private Long family_member_model_model_db_id;
    /**
     * correlation_student_id and student_id are two separate fields; setting one never changes the
     * other.
     */
    private String correlation_student_id;
    private String parent_id;
    private String parent_name;
    /**
     * Phone numbers are plain Strings; no format is applied or checked.
     */
    private String parent_phone;
    private String student_phone;
    /**
     * relation is free text here, with no check against a fixed set of values.
     */
    private String relation;
    private String student_id;
    private String student_name;
    private String parent_avatar;
    /**
     * Primitive int, so it reads 0 when unset. This class attaches no meaning to its values.
     */
    private int admin;

    public FamilyMemberModel() {
    }

    public Long getFamily_member_model_model_db_id() {
        return family_member_model_model_db_id;
    }

    public void setFamily_member_model_model_db_id(Long family_member_model_model_db_id) {
        this.family_member_model_model_db_id = family_member_model_model_db_id;
    }

    public String getCorrelation_student_id() {
        return correlation_student_id;
    }

    public void setCorrelation_student_id(String correlation_student_id) {
        this.correlation_student_id = correlation_student_id;
    }

    public String getParent_id() {
        return parent_id;
    }

    public void setParent_id(String parent_id) {
        this.parent_id = parent_id;
    }

    public String getParent_name() {
        return parent_name;
    }

    public void setParent_name(String parent_name) {
        this.parent_name = parent_name;
    }

    public String getParent_phone() {
        return parent_phone;
    }

    public void setParent_phone(String parent_phone) {
        this.parent_phone = parent_phone;
    }

    public String getStudent_phone() {
        return student_phone;
    }

    public void setStudent_phone(String student_phone) {
        this.student_phone = student_phone;
    }

    public String getRelation() {
        return relation;
    }

    public void setRelation(String relation) {
        this.relation = relation;
    }

    public String getStudent_id() {
        return student_id;
    }

    public void setStudent_id(String student_id) {
        this.student_id = student_id;
    }

    public String getStudent_name() {
        return student_name;
    }

    public void setStudent_name(String student_name) {
        this.student_name = student_name;
    }

    public String getParent_avatar() {
        return parent_avatar;
    }

    public void setParent_avatar(String parent_avatar) {
        this.parent_avatar = parent_avatar;
    }

    public int getAdmin() {
        return admin;
    }

    public void setAdmin(int admin) {
        this.admin = admin;
    }
}
