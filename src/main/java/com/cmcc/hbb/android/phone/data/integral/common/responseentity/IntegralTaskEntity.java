/*
 * One task entry: its Android redirect target, a label, a description and is_finish. is_finish is
 * an int, and no range for it is checked here. taskTitle is public with no accessors, unlike the
 * other fields, so callers read and write it directly.
 */
package com.cmcc.hbb.android.phone.data.integral.common.responseentity;

public class IntegralTaskEntity {
    private String android_redirect;
    public String taskTitle;
    private String lable;
    private String description;
    private int is_finish;

    public String getAndroid_redirect() {
        return android_redirect;
    }

    public void setAndroid_redirect(String android_redirect) {
        this.android_redirect = android_redirect;
    }

    public String getLable() {
        return lable;
    }

    public void setLable(String lable) {
        this.lable = lable;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public int getIs_finish() {
        return is_finish;
    }

    public void setIs_finish(int is_finish) {
        this.is_finish = is_finish;
    }
}
