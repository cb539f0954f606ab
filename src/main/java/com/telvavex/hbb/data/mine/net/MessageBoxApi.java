package com.telvavex.hbb.data.mine.net;

import com.cmcc.hbb.android.phone.common_data.responseentity.BaseResponse;
import com.telvavex.hbb.data.common.responseentity.CommonResponse;
import com.telvavex.hbb.data.mine.requestentity.MessageBoxPublishParam;
import com.telvavex.hbb.data.mine.responseentity.MessageBoxResponse;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

/**
 * desc: 信箱相关的api
 * <p/>
 */
public interface MessageBoxApi {

    /**
     * 获取信箱列表
     *
     * @param params
     * @return
     * @throws Exception
     */
    @Headers({
            "api_version:1.3"
    })
    @GET("/sb/schoolmail")
    Call<MessageBoxResponse> getMessageBoxList(@QueryMap Map<String, String> params) throws Exception;

    /**
     * 删除信件
     *
     * @param mailId
     * @return
     * @throws Exception
     */
    @DELETE("/sb/schoolmail")
    Call<BaseResponse> deleteMessageBox(@Query("mail_id") String mailId) throws Exception;

    /**
     * 发表信件
     *
     * @param param
     * @return
     * @throws Exception
     */
    @POST("/sb/schoolmail")
    Call<CommonResponse> publishMessageBox(@Body MessageBoxPublishParam param) throws Exception;
}
