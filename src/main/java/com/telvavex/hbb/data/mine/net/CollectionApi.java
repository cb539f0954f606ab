/*
 * Retrofit interface for the collections endpoint, where one path serves adding (PUT with a raw
 * JSON body), paged listing (GET with min_pos) and deletion (DELETE by collection_id). The add
 * call returns the reply body as a plain String, so the caller parses it itself.
 */
package com.telvavex.hbb.data.mine.net;

import com.cmcc.hbb.android.phone.common_data.responseentity.BaseResponse;
import com.telvavex.hbb.data.mine.responseentity.CollectionResponse;

import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.PUT;
import retrofit2.http.Query;

public interface CollectionApi {

    @PUT("/sb/collections")
    Call<String> addOneCollection(@Body RequestBody jsonBody)throws Exception;

    @GET("/sb/collections")
    Call<CollectionResponse> getCollectionList(@Query("min_pos") String min_pos)throws Exception;

    @DELETE("/sb/collections")
    Call<BaseResponse> delCollection(@Query("collection_id") String collection_id)throws Exception;
}
