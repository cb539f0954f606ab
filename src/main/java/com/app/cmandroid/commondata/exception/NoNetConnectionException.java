package com.app.cmandroid.commondata.exception;

import java.io.IOException;

/**
 * Extends IOException so code catching I/O errors also catches a missing connection; ErrorParse
 * checks it before plain IOException.
 */
public class NoNetConnectionException extends IOException {

    /**
     * Constructs a new {@code NoNetConnectionException} with the current stack trace.
     */
    public NoNetConnectionException(){
        super();
    }

    /**
     * Constructs a new {@code NoNetConnectionException} with the current stack trace
     * and the specified detail message.
     *
     * @param detailMessage the detail message for this exception.
     */
    public NoNetConnectionException(String detailMessage){
        super(detailMessage);
    }

    /**
     * Constructs a new {@code NoNetConnectionException} with the current stack trace,
     * the specified detail message and the specified cause.
     *
     * @param message   the detail message for this exception.
     * @param throwable the cause of this exception.
     */
    public NoNetConnectionException(String message, Throwable throwable) {
        super(message, throwable);
    }

    /**
     * Constructs a new {@code NoNetConnectionException} with the current stack trace
     * and the specified cause.
     *
     * @param throwable the cause of this exception.
     */
    public NoNetConnectionException(Throwable throwable) {
        super(throwable);
    }
}
