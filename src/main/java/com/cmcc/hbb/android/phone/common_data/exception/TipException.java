/*
 * The message is what gets shown; the one-argument constructor leaves the error code at 0, so 0
 * means none was given.
 */
package com.cmcc.hbb.android.phone.common_data.exception;

/**
 * A server refusal whose message is shown to the user as it is.
 */
public class TipException extends Exception {

    private int errorCode;

    public TipException(String message) {
        super(message);
    }

    public TipException(int errorCode, String message) {
        super(message);
        this.errorCode = errorCode;
    }

    public int getErrorCode() {
        return errorCode;
    }
}
