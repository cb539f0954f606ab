/*
 * Checked exception that carries an integer error code alongside its message. Only the (int,
 * String) constructor sets the code; the other constructors leave it at 0 until setErrorCode is
 * called.
 */
package com.app.cmandroid.commondata.exception;

public class CommonException extends Exception {

    public static final int OLD_PASSWORD_ERROR = 10120002;
    public static final int NEW_PASSWORD_ERROR = 10120003;
    public static final int PASSWORD_LENGTH_ERROR = 10120004;

    public static final int UPDATE_ERROR = 10120001;

    public static final int TAG_EXIST_UNDER_OTHER_CATE_ERROR = 10200001;
    public static final int TAG_EXIST_UNDER_CURRENT_CATE_ERROR = 10200002;

    public static final int CODE_BINDED_FAILURE = 10110001;
    public static final int CODE_HAS_BINDED = 10110002;
    public static final int CODE_DEVICE_ID_ERROR = 10110003;

    /**
     * Defaults to 0, which matches none of the constants above.
     */
    private int errorCode;

    public CommonException() {

    }

    public CommonException(int errorCode, String message) {

        super(message);
        this.errorCode = errorCode;
    }

    public CommonException(String message, Throwable cause) {
        super(message, cause);

    }

    public CommonException(Throwable cause) {
        super(cause);

    }

    public int getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }
}
