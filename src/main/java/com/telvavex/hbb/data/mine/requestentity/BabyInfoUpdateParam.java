/*
 * Request body for updating a child's profile: avatar, student id, sex, name, birthday, phone and
 * relation, all as strings.
 */
package com.telvavex.hbb.data.mine.requestentity;

public class BabyInfoUpdateParam {
    private String avatar;
    /**
     * Public and without accessors, unlike the other fields, so callers set and read it directly.
     */
    public String photoFileUrl;
    private String student_id;
    private String sex;
    private String student_name;
    /**
     * Birthday is a string; its format is left to the caller and not checked here.
     */
    private String birthday;
    private String phone;
    /**
     * relation is a string whose allowed values are not set out in this class.
     */
    private String relation;

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getStudent_id() {
        return student_id;
    }

    public void setStudent_id(String student_id) {
        this.student_id = student_id;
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

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getRelation() {
        return relation;
    }

    public void setRelation(String relation) {
        this.relation = relation;
    }
}
