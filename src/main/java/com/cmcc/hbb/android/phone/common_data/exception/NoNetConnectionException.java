/*
 * Signals a missing network connection; extending IOException lets handlers of I/O failures catch
 * it, and its constructors mirror IOException's.
 */
package com.cmcc.hbb.android.phone.common_data.exception;

import java.io.IOException;

public class NoNetConnectionException extends IOException {

    public NoNetConnectionException() {
    }

    public NoNetConnectionException(String detailMessage) {
        super(detailMessage);
    }

    public NoNetConnectionException(String message, Throwable cause) {
        super(message, cause);
    }

    public NoNetConnectionException(Throwable cause) {
        super(cause);
    }
}
