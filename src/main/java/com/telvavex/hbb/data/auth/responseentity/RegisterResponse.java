/*
 * Carries the top-level return_code, error_msg and password strings, plus a nested DataBean object
 * holding msg and multi_role.
 */
package com.telvavex.hbb.data.auth.responseentity;

/**
 * Answer to a registration: the password the account was given and, in data, the tip to show and
 * whether the phone already has an account in another role (multi_role).
 */
public class RegisterResponse {
    private String return_code;
    private String error_msg;
    private String password;
    private DataBean data;

    public String getReturn_code() {
        return return_code;
    }

    public void setReturn_code(String return_code) {
        this.return_code = return_code;
    }

    public String getError_msg() {
        return error_msg;
    }

    public void setError_msg(String error_msg) {
        this.error_msg = error_msg;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Static, so it can be created without a RegisterResponse instance; data stays null until
     * setData runs, so getData may return null.
     */
    public static class DataBean {
        private String msg;
        /**
         * Kept as a string; nothing here turns it into a boolean.
         */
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
}
