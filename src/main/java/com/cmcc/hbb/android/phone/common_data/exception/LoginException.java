/*
 * Keeps an error code beside the message so a catcher can tell the kinds of refusal apart.
 */
package com.cmcc.hbb.android.phone.common_data.exception;

/**
 * A refused login (wrong account or password, locked account): passed on to the login screen.
 */
public class LoginException extends Exception {

    private int errorCode;

    public LoginException(int errorCode, String message) {
        super(message);
        this.errorCode = errorCode;
    }

    public int getErrorCode() {
        return errorCode;
    }
}
