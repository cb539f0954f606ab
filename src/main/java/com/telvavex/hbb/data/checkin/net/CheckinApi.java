/*
 * Retrofit interface declaring one GET call that returns a Call of CheckinRecordResponse;
 * executing it is left to the caller.
 */
package com.telvavex.hbb.data.checkin.net;

import com.telvavex.hbb.data.checkin.responseentity.CheckinRecordResponse;

import retrofit2.Call;
import retrofit2.http.GET;

public interface CheckinApi {

    @GET("/sb/parent_attendances/list")//获取考勤记录
    Call<CheckinRecordResponse> getCheckinRecord() throws Exception;

}
