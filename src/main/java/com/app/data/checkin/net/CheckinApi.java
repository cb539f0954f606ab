/*
 * Retrofit interface for the attendance list endpoint; CheckinRepositoryImpl executes the returned
 * Call and parses it into CheckinRecordResponse.
 */
package com.app.data.checkin.net;

import com.app.data.checkin.responseentity.CheckinRecordResponse;

import retrofit2.Call;
import retrofit2.http.GET;

public interface CheckinApi {

    //考勤列表
    @GET("/sb/parent_attendances/list")
    Call<CheckinRecordResponse> getCheckinRecord() throws Exception;
}
