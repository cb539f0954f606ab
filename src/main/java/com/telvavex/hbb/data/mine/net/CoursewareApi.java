/*
 * Retrofit interface for the family-activity collections endpoint, shaped like the collections
 * API. PUT adds an entry from a raw JSON body and yields the reply as a String, GET lists a page
 * after min_pos, and DELETE removes one entry by collection_id. The list call reuses the
 * collection response type.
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

public interface CoursewareApi {

    @PUT("/sb/familyactivities/collections")
    Call<String> addToCourseCollection(@Body RequestBody jsonBody)throws Exception;

    @GET("/sb/familyactivities/collections")
    Call<CollectionResponse> getCoursewareList(@Query("min_pos") String min_pos)throws Exception;

    @DELETE("/sb/familyactivities/collections")
    Call<BaseResponse> delCourseware(@Query("collection_id") String collection_id)throws Exception;
}
