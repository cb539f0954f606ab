/*
 * Has no fields or methods, so an instance carries nothing beyond its type.
 */
package com.app.android.parents.checkin.event;

public class NavLeaveActivityEvent {
}
