/*
 * Request body for updating a parent's profile: name, sex and birthday, all as strings with no
 * checks.
 */
package com.telvavex.hbb.data.mine.requestentity;

public class ParentInfoUpdateParam {
    private String parent_name;
    /**
     * Named sex, while the teacher's profile update uses gender, so the two requests use different
     * keys.
     */
    private String sex;
    private String birthday;

    public String getParent_name() {
        return parent_name;
    }

    public void setParent_name(String parent_name) {
        this.parent_name = parent_name;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }
}
