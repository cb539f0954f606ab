/*
 * Carries no data; posting it tells each calendar page that the user jumped back to today.
 */
package com.app.android.parents.busattendance.event;

public class TodayEvent {
}
