/*
 * Builds one Retrofit implementation of AttendanceApi per instance through the shared JSON adapter
 * and returns that same instance on every call.
 */
package com.app.data.attendance.net;

import com.app.cmandroid.commondata.net.RestAdapterBuilder;

/**
 * 考勤接口
 */
public class AttendanceApiClient {
	private AttendanceApi attendanceApi;

	public AttendanceApiClient() {
		attendanceApi = RestAdapterBuilder.restJsonAdapter().create(
				AttendanceApi.class);
	}

	public AttendanceApi getAttendanceApi() {
		return attendanceApi;
	}

}
