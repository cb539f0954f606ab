/*
 * One student in a read or unread list, with a name, an avatar and confirm_time.
 */
package com.telvavex.hbb.data.classmoment.responseentity;

public class ReadedAndUnReadEntity {
    /**
     * namePinYin is public and has no accessor, unlike the other fields, so it is read and written
     * directly.
     */
    public String namePinYin;
    private String student_name;
    /**
     * A long that is 0 until set, which is what the entries without a value in the JSON will hold.
     */
    private long confirm_time;
    private String student_avatar;

    public String getStudent_name() {
        return student_name;
    }

    public void setStudent_name(String student_name) {
        this.student_name = student_name;
    }

    public long getConfirm_time() {
        return confirm_time;
    }

    public void setConfirm_time(long confirm_time) {
        this.confirm_time = confirm_time;
    }

    public String getStudent_avatar() {
        return student_avatar;
    }

    public void setStudent_avatar(String student_avatar) {
        this.student_avatar = student_avatar;
    }
}
