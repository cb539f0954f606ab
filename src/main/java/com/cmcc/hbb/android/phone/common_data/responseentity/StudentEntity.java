/*
 * Serializable bean for a child or student, so it can be put in an Intent or Bundle and handed
 * between screens. Most fields mirror the server's underscored JSON keys and stay text exactly as
 * received. namePinYin, isSelected and parentDynamicConfigEntity are public fields that callers
 * may set directly. The transient config field is null after Java deserialization and is skipped
 * by Gson by default, but the reflection-based JsonConvertor still reads and writes it, because it
 * drops only static and synthetic fields.
 */
package com.cmcc.hbb.android.phone.common_data.responseentity;

import java.io.Serializable;

import com.cmcc.hbb.android.phone.envconfigs.dynamicconfig.parents.ParentsDynamicConfigEntity;

/**
 * A child of the parent (or a student of the class), with the class and school it is in.
 */
public class StudentEntity implements Serializable {
    private String user_id;
    private String user_avatar;
    private String user_display_name;
    private String phone;
    /**
     * A Boolean object, not a primitive, so it is null when the reply has no such key; unboxing
     * getActive() without a null check then throws.
     */
    private Boolean active;
    private String parent_id;
    /**
     * Public and also wrapped by getNamePinYin and setNamePinYin; both paths reach the same field.
     */
    public String namePinYin;
    /** Set from the dynamic config at run time; not carried when the student is passed on. */
    public transient ParentsDynamicConfigEntity parentDynamicConfigEntity;
    private String status;
    private String class_name;
    /**
     * Birthday, like grade and enrolment_year below, is a String as the reply gives it; nothing
     * here parses it into a date or number.
     */
    private String birthday;
    private String gender;
    private String school_name;
    private String class_id;
    private String relation;
    private String invitation_code;
    /**
     * Selection flag with no accessors. It defaults to false and, not being transient, is carried
     * along when the object is serialized or written by Gson.
     */
    public boolean isSelected;
    private String school_id;
    private String avatar_color;
    private String grade;
    private String enrolment_year;
    private String province;
    private String city;

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getUser_avatar() {
        return user_avatar;
    }

    public void setUser_avatar(String user_avatar) {
        this.user_avatar = user_avatar;
    }

    public String getUser_display_name() {
        return user_display_name;
    }

    public void setUser_display_name(String user_display_name) {
        this.user_display_name = user_display_name;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public Boolean getActive() {
        return active;
    }

    public void setActive(Boolean active) {
        this.active = active;
    }

    public String getParent_id() {
        return parent_id;
    }

    public void setParent_id(String parent_id) {
        this.parent_id = parent_id;
    }

    public String getNamePinYin() {
        return namePinYin;
    }

    public void setNamePinYin(String namePinYin) {
        this.namePinYin = namePinYin;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getClass_name() {
        return class_name;
    }

    public void setClass_name(String class_name) {
        this.class_name = class_name;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getSchool_name() {
        return school_name;
    }

    public void setSchool_name(String school_name) {
        this.school_name = school_name;
    }

    public String getClass_id() {
        return class_id;
    }

    public void setClass_id(String class_id) {
        this.class_id = class_id;
    }

    public String getRelation() {
        return relation;
    }

    public void setRelation(String relation) {
        this.relation = relation;
    }

    public String getInvitation_code() {
        return invitation_code;
    }

    public void setInvitation_code(String invitation_code) {
        this.invitation_code = invitation_code;
    }

    public String getSchool_id() {
        return school_id;
    }

    public void setSchool_id(String school_id) {
        this.school_id = school_id;
    }

    public String getAvatar_color() {
        return avatar_color;
    }

    public void setAvatar_color(String avatar_color) {
        this.avatar_color = avatar_color;
    }

    public String getGrade() {
        return grade;
    }

    public void setGrade(String grade) {
        this.grade = grade;
    }

    public String getEnrolment_year() {
        return enrolment_year;
    }

    public void setEnrolment_year(String enrolment_year) {
        this.enrolment_year = enrolment_year;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }
}
