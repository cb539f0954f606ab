/*
 * Carries ten request strings: url_type, isInvitationMain, relation, phone and parent_name, then
 * the student's id, avatar, name, birthday and sex. Only the default constructor exists, so each
 * field is null until set.
 */
package com.telvavex.hbb.data.baby.requestentity;

public class InvitationLinkParam {
    private String url_type;
    /**
     * A string rather than a boolean; nothing here limits its values.
     */
    private String isInvitationMain;
    private String relation;
    private String phone;
    private String parent_name;

    public String getUrl_type() {
        return url_type;
    }

    public void setUrl_type(String url_type) {
        this.url_type = url_type;
    }

    public String getIsInvitationMain() {
        return isInvitationMain;
    }

    public void setIsInvitationMain(String isInvitationMain) {
        this.isInvitationMain = isInvitationMain;
    }

    public String getRelation() {
        return relation;
    }

    public void setRelation(String relation) {
        this.relation = relation;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getParent_name() {
        return parent_name;
    }

    public void setParent_name(String parent_name) {
        this.parent_name = parent_name;
    }
    /**
     * This second block of fields, placed after the first accessors, is initialized the same way
     * as the first, since declaration order does not matter here.
     */
    private String student_id;
    private String student_avatar;
    private String student_name;
    /**
     * Free text; no date format is enforced here.
     */
    private String birthday;
    private String sex;

    public String getStudent_id() {
        return student_id;
    }

    public void setStudent_id(String student_id) {
        this.student_id = student_id;
    }

    public String getStudent_avatar() {
        return student_avatar;
    }

    public void setStudent_avatar(String student_avatar) {
        this.student_avatar = student_avatar;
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

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }
}
