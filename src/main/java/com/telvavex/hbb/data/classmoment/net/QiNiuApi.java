/*
 * Retrofit call fetching an upload token for a named storage bucket, plus bucket name constants
 * for images and small videos.
 */
package com.telvavex.hbb.data.classmoment.net;

import com.telvavex.hbb.data.classmoment.responseentity.UploadTokenResponse;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface QiNiuApi {

    String BUCKET_FOR_IMG = "pictureshemujia";
    String BUCKET_FOR_SMALL_VIDEO = "welririo";

    @GET("/qiniu/uptoken")
    Call<UploadTokenResponse> getUpToken(@Query("bucket") String bucket) throws Exception;

}
