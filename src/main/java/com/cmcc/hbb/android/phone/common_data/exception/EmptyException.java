/*
 * Declares a checked exception with no message or state of its own.
 */
package com.cmcc.hbb.android.phone.common_data.exception;

public class EmptyException extends Exception{
}
