/*
 * Declares Retrofit calls for collections: two PUTs send a request body to add a collection or add
 * it to teaching, a DELETE removes one by collection_id, and a GET lists collections with
 * caller-supplied query parameters, each returning the response as a String.
 */
package com.telvavex.hbb.data.collection.net;

import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.PUT;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

public interface CollectionApi {

     String URI_PATH = "/sb/collections";
    //上传一条数据
    @PUT(URI_PATH)
    Call<String> addOneCollection(@Body RequestBody body) throws Exception;
    //添加到教学
    @PUT("/sb/familyactivities/collections")
    Call<String> addToCourseCollection(@Body RequestBody body) throws Exception;
    //删除一条数据
    @DELETE(URI_PATH)
    Call<String> deleteOneCollection(@Query("collection_id") String id) throws Exception;
    //获取收藏列表
    @GET(URI_PATH)
    Call<String> getCollectionList(@QueryMap Map<String, String> params) throws Exception;

}
