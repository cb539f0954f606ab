/*
 * Retrofit interface for the file server: a raw-body image upload and a multipart video upload,
 * both signed by time and key query values, plus a GET to any full URL.
 */
package com.telvavex.hbb.data.common.net;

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

public interface FileApi {

    @POST("/upload")
    Call<ResponseBody> uploadPictureOne(@Body RequestBody body, @Query("time") String time, @Query("key") String key) throws Exception;

    @Multipart
    @POST("/upload")
    Call<String> uploadVideo(@Part MultipartBody.Part file, @Query("time") String time, @Query("key") String key) throws Exception;

    @GET
    Call<ResponseBody> downloadFile(@Url String fileUrl);
}
