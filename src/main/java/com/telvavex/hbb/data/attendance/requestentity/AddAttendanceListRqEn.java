/*
 * A request entity with no fields or behavior of its own.
 */
package com.telvavex.hbb.data.attendance.requestentity;

public class AddAttendanceListRqEn {
}
