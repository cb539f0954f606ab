/*
 * Holds a message and a multi_role value, both kept as strings without validation or
 * interpretation.
 */
package com.telvavex.hbb.data.auth.responseentity;

public class RegisterEntity {

    private String msg;

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    private String multi_role;

    public String getMulti_role() {
        return multi_role;
    }

    public void setMulti_role(String multi_role) {
        this.multi_role = multi_role;
    }
}
