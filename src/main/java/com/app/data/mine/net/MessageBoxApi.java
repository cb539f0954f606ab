package com.app.data.mine.net;

import com.app.cmandroid.commondata.responseentity.BaseResponse;
import com.app.data.common.responseentity.CommonResponse;
import com.app.data.mine.requestentity.MessageBoxPublishParam;
import com.app.data.mine.responseentity.MessageBoxResponse;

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
 * @des 留言板 api
 */
public interface MessageBoxApi {

    /**
     * 获取留言列表
     *
     * @param queryMap 查询参数
     */
    @Headers("api_version:1.3")
    @GET("/sb/schoolmail")
    Call<MessageBoxResponse> getMessageBoxList(@QueryMap Map<String, String> queryMap) throws Exception;


    /**
     * 发布留言
     */
    @POST("/sb/schoolmail")
    Call<CommonResponse> publishMessageBox(@Body MessageBoxPublishParam bean) throws Exception;

    /**
     * 删除留言
     */
    @DELETE("/sb/schoolmail")
    Call<BaseResponse> deleteMessageBox(@Query("mail_id") String mailId) throws Exception;
}
