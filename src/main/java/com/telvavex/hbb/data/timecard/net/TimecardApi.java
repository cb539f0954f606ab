/*
 * Retrofit description of the timecard endpoint. All four calls use one path and differ only by
 * HTTP method: GET lists cards, PUT binds, POST unbinds and DELETE reports a loss. Listing and
 * loss reports send their fields as query parameters, while bind and unbind send the request
 * object as the body. Each method returns a Call that the repository runs through
 * OkHttpUtils.execute.
 */
package com.telvavex.hbb.data.timecard.net;

import com.cmcc.hbb.android.phone.common_data.responseentity.BaseResponse;
import com.telvavex.hbb.data.common.responseentity.CommonResponse;
import com.telvavex.hbb.data.timecard.requestentity.BindTimecardParam;
import com.telvavex.hbb.data.timecard.requestentity.TimecardOptParam;
import com.telvavex.hbb.data.timecard.responseentity.TimecardListResponse;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.QueryMap;

public interface TimecardApi {

    @GET("/sb/attendances/card")
    Call<TimecardListResponse> getTimecarDatas(@QueryMap Map<String, String> param) throws Exception;

    @PUT("/sb/attendances/card")
    Call<CommonResponse> bindTimecard(@Body BindTimecardParam param) throws Exception;

    @POST("/sb/attendances/card")
    Call<BaseResponse> unBind(@Body TimecardOptParam param) throws Exception;

    /**
     * A DELETE here has no body, so the card data arrives as a query map built from the request
     * object.
     */
    @DELETE("/sb/attendances/card")
    Call<BaseResponse> reportLoss(@QueryMap Map<String, String> param) throws Exception;

}
