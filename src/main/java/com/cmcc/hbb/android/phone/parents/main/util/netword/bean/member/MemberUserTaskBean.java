/*
 * Code and message parsed from the member-task reply; both are read-only.
 */
package com.cmcc.hbb.android.phone.parents.main.util.netword.bean.member;

/**
 * Answer of the member-task server about the child's free tasks: code ("1000" may record, "1015" none left) and message.
 */
public class MemberUserTaskBean {

    /**
     * A string, so it is compared with "1000" and "1015" as text.
     */
    private String code;
    private String msg;

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
