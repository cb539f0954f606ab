/*
 * Retrofit declarations for listing, adding, editing and deleting tags at one path, with the
 * action chosen by HTTP method. Every call returns the raw body as a String.
 */
package com.telvavex.hbb.data.homecontact.net;

import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Query;

public interface TagApi {
    /**
     * Delete takes only the tag id as a query parameter, while add and update send the whole tag
     * as the request body.
     */
    String TAG_URL = "/sb/tags";

    /**
     * 所有字典
     */
    @GET(TAG_URL)
    Call<String> getTagList() throws Exception;

    /**
     * 添加字典
     */
    @POST(TAG_URL)
    Call<String> addTag(@Body RequestBody body) throws Exception;

    /**
     * 编辑字典
     */
    @PUT(TAG_URL)
    Call<String> updateTag(@Body RequestBody body) throws Exception;

    /**
     * 删除字典
     */
    @DELETE(TAG_URL)
    Call<String> deleteTag(@Query("tag_id") String tagId) throws Exception;
}
