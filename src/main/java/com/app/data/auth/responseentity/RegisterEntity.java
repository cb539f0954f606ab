/*
 * Payload returned by registration, holding a msg string and a multi_role string exactly as
 * received, without conversion.
 */
package com.app.data.auth.responseentity;

/**
 * 注册返回的User数据
 */
public class RegisterEntity {

    private String msg;
    private String multi_role;

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getMulti_role() {
        return multi_role;
    }

    public void setMulti_role(String multi_role) {
        this.multi_role = multi_role;
    }
}
