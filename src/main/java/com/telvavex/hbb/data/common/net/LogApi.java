/*
 * Retrofit interface for log reporting. The string constants are server paths meant for saveLog,
 * and sendLogToDingding posts a JSON body to the robot endpoint.
 */
package com.telvavex.hbb.data.common.net;

import com.cmcc.hbb.android.phone.common_data.responseentity.BaseResponse;

import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Path;

public interface LogApi {
    String OPEN_APP = "/sb/open/app";
    String SHARE_MOMENT = "/sb/share/moment";
    String SHARE_CLOUD_STORAGE = "/sb/share/CloudStorage";
    String SHARE_CMS = "/sb/share/cms";
    /**
     * Contains a %s placeholder, so it must be formatted first, for example with
     * String.format(SHARE_H5, name).
     */
    String SHARE_H5 = "/sb/share/%s";
    String SHARE_REGISTER = "/sb/share/register";
    String SHARE_PRINCIPAL_COLLEGE = "/sb/share/principalCollege";

    /**
     * encoded = true keeps the slashes in the path constants as they are instead of
     * percent-escaping them.
     */
    @POST("{urlPath}")
    Call<BaseResponse> saveLog(@Path(value = "urlPath", encoded = true) String urlPath) throws Exception;

    @POST("/robot/send?access_token=YOUR_ACCESS_TOKEN")
    Call<String> sendLogToDingding(@Body RequestBody body) throws Exception;

}
