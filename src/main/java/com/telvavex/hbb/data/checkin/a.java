/*
 * Declares an empty public class in the checkin package with no fields or methods.
 */
package com.telvavex.hbb.data.checkin;

public class a {
}
