/*
 * Declares a checked exception whose constructors only forward message and cause to Exception,
 * adding no state.
 */
package com.cmcc.hbb.android.phone.common_data.exception;

public class UnRecognizeException extends Exception {

    public UnRecognizeException() {
    }

    public UnRecognizeException(String message) {
        super(message);
    }

    public UnRecognizeException(String message, Throwable cause) {
        super(message, cause);
    }

    public UnRecognizeException(Throwable cause) {
        super(cause);
    }
}
