/*
 * Request body for updating a teacher's profile: user name, gender and birthday as unchecked
 * strings.
 */
package com.telvavex.hbb.data.mine.requestentity;

public class TeacherInfoUpdateParam {
    private String user_name;
    /**
     * Named gender, not sex as in the parent and child updates, so the key sent differs.
     */
    private String gender;
    private String birthday;

    public String getUser_name() {
        return user_name;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }
}
