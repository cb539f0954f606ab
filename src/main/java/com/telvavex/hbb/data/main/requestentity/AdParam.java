/*
 * Bundles three strings that are preset when each instance is built, each with a getter and setter
 * that only read or write its own field.
 */
package com.telvavex.hbb.data.main.requestentity;

import com.cmcc.hbb.android.phone.common_data.constant.GlobalConstants;

public class AdParam {
    /**
     * Field initializers run once per construction, so a later change to GlobalConstants.schoolId
     * or GlobalConstants.client_role does not reach an instance that already exists.
     */
    private String school_id = GlobalConstants.schoolId;
    private String position = "1";
    private String client_role = GlobalConstants.client_role;

    public String getSchool_id() {
        return school_id;
    }

    public void setSchool_id(String school_id) {
        this.school_id = school_id;
    }

    public String getPosition() {
        return position;
    }

    public void setPosition(String position) {
        this.position = position;
    }

    public String getClient_role() {
        return client_role;
    }

    public void setClient_role(String client_role) {
        this.client_role = client_role;
    }
}
