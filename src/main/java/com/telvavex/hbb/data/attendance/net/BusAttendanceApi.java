/*
 * Declares the Retrofit endpoints for bus attendance. Two GETs read a parent's bus record for a
 * datetime and read teacher-side bus info from any query map. Two POSTs send JSON bodies that
 * update teacher bus info or confirm a student's trip home.
 */
package com.telvavex.hbb.data.attendance.net;

import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

public interface BusAttendanceApi {

	@GET("/sb/safecar/student")
	Call<String> getParentBusAttendance(@Query("datetime") String datetime) throws Exception;

	@GET("/sb/safecar/teacher")
	Call<String> getSafeCarInfo(@QueryMap Map<String, String> maps) throws Exception;

	@POST("/sb/safecar/teacher/update_info")
	Call<String> updateSafeCarInfo(@Body RequestBody body) throws Exception;

	@POST("/sb/safecar/student/update_info")
	Call<String> confirmGoHome(@Body RequestBody body) throws Exception;

}
