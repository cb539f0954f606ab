/*
 * Checked exception with no fields and only the default constructor.
 */
package com.app.cmandroid.commondata.exception;

public class EmptyException extends Exception {
}
