/*
 * Checked exception that hands its detail message straight to Exception.
 */
package com.app.domain;

public class DuplicationException extends Exception{
	public DuplicationException(String detailMessage) {
		super(detailMessage);
	}


}
