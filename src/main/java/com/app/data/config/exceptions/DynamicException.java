/*
 * Checked exception carrying only a message, plus a TAG string constant.
 */
package com.app.data.config.exceptions;

public class DynamicException extends Exception {

    public static final String TAG = "DynamicException";

    public DynamicException(String Message) {
        super(Message);
    }
}
