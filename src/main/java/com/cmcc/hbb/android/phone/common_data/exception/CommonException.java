/*
 * Defines a checked exception that can carry a numeric error code, plus constants for
 * password-change, tag and phone-binding failures. Only the (int, String) constructor sets the
 * code; the other constructors leave it at 0 unless setErrorCode is called later.
 */
package com.cmcc.hbb.android.phone.common_data.exception;

public class CommonException extends Exception {

    public static final int UPDATE_ERROR = 10120001; //修改失败
    public static final int OLD_PASSWORD_ERROR = 10120002; //原密码错误
    public static final int NEW_PASSWORD_ERROR = 10120003; //新密码错误
    public static final int TAG_EXIST_UNDER_OTHER_CATE_ERROR = 10200001;
    public static final int TAG_EXIST_UNDER_CURRENT_CATE_ERROR = 10200002;
    public static final int CODE_BINDED_FAILURE = 10110001; //绑定手机失败
    public static final int CODE_HAS_BINDED = 10110002; //本机已经绑定手机
    public static final int CODE_DEVICE_ID_ERROR = 10110003; //硬件码错误
    public static final int PASSWORD_LENGTH_ERROR = 10120004; //密码长度错误


    public CommonException() {

    }

    public CommonException(String message, Throwable cause) {
        super(message, cause);
    }

    public CommonException(Throwable cause) {
        super(cause);
    }

    /**
     * Defaults to 0, which matches none of the constants above.
     */
    private int errorCode;

    public CommonException(int errorCode, String message) {
        super(message);
        this.errorCode = errorCode;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }
}
