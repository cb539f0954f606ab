/*
 * Collects a student's avatar, birthday, relation, sex and name, plus parent_name and phone, as
 * strings with getters and setters.
 */
package com.telvavex.hbb.data.baby.requestentity;

public class CreateBabyParam {
    private String student_avatar;
    /**
     * Public and without accessors, unlike the private fields around it, so it is read and written
     * directly.
     */
    public String photoFileUrl;
    private String birthday;
    private String relation;
    private String sex;
    private String student_name;

    public String getStudent_avatar() {
        return student_avatar;
    }

    public void setStudent_avatar(String student_avatar) {
        this.student_avatar = student_avatar;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public String getRelation() {
        return relation;
    }

    public void setRelation(String relation) {
        this.relation = relation;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getStudent_name() {
        return student_name;
    }

    public void setStudent_name(String student_name) {
        this.student_name = student_name;
    }
    /**
     * Declared after the methods; field order has no effect on how the fields are initialized.
     */
    private String parent_name;
    private String phone;

    public String getParent_name() {
        return parent_name;
    }

    public void setParent_name(String parent_name) {
        this.parent_name = parent_name;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }
}
