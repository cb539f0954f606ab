/*
 * Declares a single cascadeDelete operation that takes no arguments and returns nothing.
 */
package com.telvavex.hbb.data.main;

public interface ICascadeDelete {
    void cascadeDelete();
}
