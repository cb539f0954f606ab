/*
 * Declares an empty public class with no fields, constructors or methods.
 */
package com.cmcc.hbb.android.phone.parents.busattendance.event;

public class TodayEvent {
}
