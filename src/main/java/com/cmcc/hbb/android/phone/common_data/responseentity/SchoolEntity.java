/*
 * Plain bean naming the user's school, filled from the server reply by field name.
 */
package com.cmcc.hbb.android.phone.common_data.responseentity;

/**
 * The school the user belongs to.
 */
public class SchoolEntity {
    /**
     * An int rather than a boolean, so whatever number arrives is kept as is; nothing here reads
     * its meaning.
     */
    private int is_group;
    private String school_id;
    private String school_name;

    public int getIs_group() {
        return is_group;
    }

    public void setIs_group(int is_group) {
        this.is_group = is_group;
    }

    public String getSchool_id() {
        return school_id;
    }

    public void setSchool_id(String school_id) {
        this.school_id = school_id;
    }

    public String getSchool_name() {
        return school_name;
    }

    public void setSchool_name(String school_name) {
        this.school_name = school_name;
    }
}
