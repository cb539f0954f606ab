/*
 * Wraps BusAttendanceApi for direct use. Each method builds a Retrofit call and runs it through
 * OkHttpUtils.execute, which hands back the body as a String before the method returns. The parent
 * record is returned raw. The go-home confirmation is completed with session identity and parsed
 * into a BaseResponse.
 */
package com.app.data.attendance.net;

import com.app.cmandroid.commondata.constant.GlobalConstants;
import com.app.cmandroid.commondata.net.RestAdapterBuilder;
import com.app.cmandroid.commondata.responseentity.BaseResponse;
import com.app.cmandroid.commondata.utils.JsonParser;
import com.app.cmandroid.commondata.utils.OkHttpUtils;
import com.app.data.attendance.requestentity.BusAttendanceParam;
import com.app.data.common.MyRequestBody;
import com.google.gson.Gson;

import okhttp3.RequestBody;

import retrofit2.Call;

public class BusAttendanceApiClient {
    private BusAttendanceApi attendanceApi;

    public BusAttendanceApiClient() {
        attendanceApi = RestAdapterBuilder.restJsonAdapter().create(
                BusAttendanceApi.class);
    }

    /**
     * 得到家长校车美化帐信息
     */
    public String getParentBusAttendance(String date) throws Exception {
        Call<String> body = getAttendanceApi().getParentBusAttendance(date);
        return OkHttpUtils.execute(body);
    }

    public BusAttendanceApi getAttendanceApi() {
        return attendanceApi;
    }

    /**
     * The four identity fields are filled from GlobalConstants, overwriting whatever the caller
     * put there, so only the param's other fields come from the caller. Note that student_id takes
     * GlobalConstants.userId.
     */
    public BaseResponse postGoHome(BusAttendanceParam busAttendanceParam) throws Exception {
        busAttendanceParam.setAccess_token(GlobalConstants.access_token);
        busAttendanceParam.setCurrent_user_id(GlobalConstants.current_user_id);
        busAttendanceParam.setSchool_id(GlobalConstants.schoolId);
        busAttendanceParam.setStudent_id(GlobalConstants.userId);
        RequestBody body = MyRequestBody.getRequestBody(JsonParser.toJson(busAttendanceParam));
        Call<String> call = getAttendanceApi().confirmGoHome(body);
        String json = OkHttpUtils.execute(call);

        // The reply is read only as a BaseResponse. If Gson cannot map the body, its exception
        // leaves through this method's throws clause.
        return new Gson().fromJson(json, BaseResponse.class);
    }
}
