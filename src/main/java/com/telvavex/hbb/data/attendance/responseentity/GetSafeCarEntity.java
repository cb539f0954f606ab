/*
 * Holds one student_avatar string with a getter and setter; it is null until set.
 */
package com.telvavex.hbb.data.attendance.responseentity;

public class GetSafeCarEntity {
    private String student_avatar;

    public String getStudent_avatar() {
        return student_avatar;
    }

    public void setStudent_avatar(String student_avatar) {
        this.student_avatar = student_avatar;
    }
}
