/*
 * Checked exception that carries only a message, for signalling a duplicate.
 */
package com.telvavex.hbb.domain;

public class DuplicationException extends Exception {

    public DuplicationException(String message) {
        super(message);
    }
}
