// Stand-in for the Getui push SDK's set-tag result (see com.igexin.sdk.PushManager).
package com.igexin.sdk.message;

public class SetTagCmdMessage extends GTCmdMessage {
    private final int code;
    private final String sn;

    public SetTagCmdMessage(int code, String sn) {
        super(10009);
        this.code = code;
        this.sn = sn;
    }

    public int getCode() {
        return code;
    }

    public String getSn() {
        return sn;
    }
}
