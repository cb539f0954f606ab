/*
 * Plain bean for one class entry in a server reply, filled and read through underscored accessors
 * whose names follow the JSON keys.
 */
package com.cmcc.hbb.android.phone.common_data.responseentity;

/**
 * A class of the school; actived marks the one the teacher works in.
 */
public class ClassEntity {
    private String class_id;
    /**
     * A primitive, so a reply without this key leaves it false; its accessor is getActived rather
     * than isActived.
     */
    private boolean actived;
    private String class_name;
    private String class_type;

    public String getClass_id() {
        return class_id;
    }

    public void setClass_id(String class_id) {
        this.class_id = class_id;
    }

    public boolean getActived() {
        return actived;
    }

    public void setActived(boolean actived) {
        this.actived = actived;
    }

    public String getClass_name() {
        return class_name;
    }

    public void setClass_name(String class_name) {
        this.class_name = class_name;
    }

    public String getClass_type() {
        return class_type;
    }

    public void setClass_type(String class_type) {
        this.class_type = class_type;
    }
}
