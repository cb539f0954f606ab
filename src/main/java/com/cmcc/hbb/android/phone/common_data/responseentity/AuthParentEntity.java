/*
 * Holds the parent's profile as the server sent it, every scalar a String, and picks the active
 * child out of students on each call; nothing is cached.
 */
package com.cmcc.hbb.android.phone.common_data.responseentity;

import java.util.List;

/**
 * The signed-in parent as the server's parent_info describes it, with the children.
 */
public class AuthParentEntity {
    /**
     * Stored and returned as the same list, not a copy, so changes made through the getter alter
     * this entity.
     */
    private List<StudentEntity> students;
    private String parent_id;
    private String avatar;
    private String parent_display_name;
    private String phone;
    private String gender;
    /**
     * Kept as the raw string; no date format is checked here.
     */
    private String birthday;
    private String address;

    public List<StudentEntity> getStudents() {
        return students;
    }

    public void setStudents(List<StudentEntity> students) {
        this.students = students;
    }

    public String getParent_id() {
        return parent_id;
    }

    public void setParent_id(String parent_id) {
        this.parent_id = parent_id;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getParent_display_name() {
        return parent_display_name;
    }

    public void setParent_display_name(String parent_display_name) {
        this.parent_display_name = parent_display_name;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    /** The child marked active when the parent's info was loaded; null when there is none. */
    public StudentEntity getActiveEntity() {
        // A null or empty list yields null; with several children marked active, the first in list
        // order wins.
        if (students != null) {
            for (StudentEntity student : students) {
                // Boolean.TRUE.equals is false for a null or false flag, so only a flag that is
                // exactly true picks the child.
                if (Boolean.TRUE.equals(student.getActive())) {
                    return student;
                }
            }
        }
        return null;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }
}
