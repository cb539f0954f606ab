/*
 * Wraps the Retrofit BusAttendanceApi proxy built at construction from the shared JSON rest
 * adapter. getParentBusAttendance returns the raw response string, and the proxy itself is exposed
 * for the other endpoints. postGoHome fills session fields before posting a go-home confirmation
 * and decoding the reply with Gson.
 */
package com.telvavex.hbb.data.attendance.net;

import com.cmcc.hbb.android.phone.common_data.constant.GlobalConstants;
import com.cmcc.hbb.android.phone.common_data.net.RestAdapterBuilder;
import com.cmcc.hbb.android.phone.common_data.responseentity.BaseResponse;
import com.cmcc.hbb.android.phone.common_data.utils.JsonParser;
import com.cmcc.hbb.android.phone.common_data.utils.OkHttpUtils;
import com.google.gson.Gson;
import com.telvavex.hbb.data.attendance.requestentity.BusAttendanceParam;
import com.telvavex.hbb.data.common.MyRequestBody;

public class BusAttendanceApiClient {
    private BusAttendanceApi attendanceApi;

    public BusAttendanceApiClient() {
        attendanceApi = RestAdapterBuilder.restJsonAdapter().create(BusAttendanceApi.class);
    }

    public String getParentBusAttendance(String date) throws Exception {
        return OkHttpUtils.execute(attendanceApi.getParentBusAttendance(date));
    }

    public BusAttendanceApi getAttendanceApi() {
        return attendanceApi;
    }

	/**
	 * Overwrites the access token, current user, school and student_id on the caller's param with
	 * GlobalConstants session values, so ids the caller set are lost; student_id comes from
	 * GlobalConstants.userId, then the param is serialized and posted.
	 */
	public BaseResponse postGoHome(BusAttendanceParam param) throws Exception{
		param.setAccess_token(GlobalConstants.access_token);
		param.setCurrent_user_id(GlobalConstants.current_user_id);
		param.setSchool_id(GlobalConstants.schoolId);
		param.setStudent_id(GlobalConstants.userId);
		String result = OkHttpUtils.execute(attendanceApi.confirmGoHome(MyRequestBody.getRequestBody(JsonParser.toJson(param))));
		return new Gson().fromJson(result, BaseResponse.class);
	}
}
