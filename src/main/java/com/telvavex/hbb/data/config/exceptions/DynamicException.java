/*
 * Checked exception carrying a text description of a dynamic-configuration failure.
 */
package com.telvavex.hbb.data.config.exceptions;

public class DynamicException extends Exception {
    public static final String TAG = "DynamicException";
    public DynamicException(String desc) {
        super(desc);
    }
}
