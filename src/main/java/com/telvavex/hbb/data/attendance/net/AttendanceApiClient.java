/*
 * Builds the Retrofit AttendanceApi proxy once, in the constructor, from the shared JSON rest
 * adapter and hands it out.
 */
package com.telvavex.hbb.data.attendance.net;

import com.cmcc.hbb.android.phone.common_data.net.RestAdapterBuilder;

public class AttendanceApiClient {
	private AttendanceApi attendanceApi;

	public AttendanceApiClient() {
		attendanceApi = RestAdapterBuilder.restJsonAdapter().create(AttendanceApi.class);
	}

	public AttendanceApi getAttendanceApi() {
		return attendanceApi;
	}
}
