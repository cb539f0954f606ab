/*
 * Retrofit endpoints for file transfer: two upload calls and one download call.
 */
package com.app.data.common.net;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;
import retrofit2.http.Url;

/**
 * 文件上传与下载接口
 */
public interface FileApi {
    /**
     * 上传视频
     */
    @Multipart
    @POST("/upload")
    Call<String> uploadVideo(@Part MultipartBody.Part body) throws Exception;

    /**
     * 上传单张图片
     */
    @POST("/upload")
    Call<ResponseBody> uploadPictureOne(@Body RequestBody body,
                                        @Query("time") String timestamp,
                                        @Query("key") String key
    ) throws Exception;

    @GET
    Call<ResponseBody> downloadFile(@Url String fileUrl);

}
