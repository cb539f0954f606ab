/*
 * Holds a response with a string code and a nested data object carrying one string, isopen. Both
 * fields have only getters and no setters, and they stay null until something fills them.
 */
package com.cmcc.hbb.android.phone.parents.contacts.net;

/**
 * Answer of getWeburlShowMine: code "1000" means success, and data.isopen names which page the
 * personal center shows.
 */
public class MineBean {

    private String code;
    private DataBean data;

    public String getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String isopen;

        public String getIsopen() {
            return isopen;
        }
    }
}
