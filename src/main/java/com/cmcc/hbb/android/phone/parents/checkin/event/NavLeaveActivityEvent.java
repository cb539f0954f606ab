/*
 * Empty class with no fields or methods; an instance carries no data, so only its type means
 * anything.
 */
package com.cmcc.hbb.android.phone.parents.checkin.event;

public class NavLeaveActivityEvent {
}
