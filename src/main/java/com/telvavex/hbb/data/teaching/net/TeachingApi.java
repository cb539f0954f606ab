/*
 * Declares the Retrofit endpoints for family activities: list, detail, delete, publish and
 * teacher-view update, plus courseware collections and homework. Most calls return the raw body as
 * a String for the caller to parse. Only updateFamilyActivityStatus is typed as BaseResponse.
 * pubFamilyActivity and addFamilyExercise send the same PUT to the same path and differ only in
 * the body the caller builds.
 */
package com.telvavex.hbb.data.teaching.net;

import com.cmcc.hbb.android.phone.common_data.responseentity.BaseResponse;

import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

public interface TeachingApi {
    /**
     * Retrofit resolves a path with a leading slash against the host of the base URL, so any path
     * part of the base URL is dropped.
     */
    @GET("/sb/familyactivities")
    public Call<String> getFamilyActivityList(@QueryMap Map<String, String> params) throws Exception;

    @GET("/sb/familyactivities/view")
    public Call<String> getFamilyActivityDetail(@QueryMap Map<String, String> params) throws Exception;

    @DELETE("/sb/familyactivities")
    public Call<String> delFamilyActivity(@Query("activity_id") String activity_id) throws Exception;

    @PUT("/sb/familyactivities")
    public Call<String> pubFamilyActivity(@Body RequestBody homeSubmit) throws Exception;

    @POST("/sb/familyactivities")
    public Call<String> updateTeacherViewStatus(@Body RequestBody viewObject) throws Exception;

    @GET("/sb/familyactivities/collections")
    public Call<String> getCoursewareList(@QueryMap Map<String, String> collectionList) throws Exception;

    @DELETE("/sb/familyactivities/collections")
    public Call<String> delCoursewareCollection(@Query("collection_id") String collection_id) throws Exception;

    @PUT("/sb/familyactivities")
    public Call<String> addFamilyExercise(@Body RequestBody familyExercise) throws Exception;

    @PUT("/sb/familyactivities/homework")
    Call<String> submitHomework(@Body RequestBody submit) throws Exception;


    /**
     * Both ids go out as query parameters on the DELETE, with no request body.
     */
    @DELETE("/sb/familyactivities/homework")
    Call<String> delHomework(@Query("homework_id") String homework_id, @Query("student_id") String student_id) throws Exception;

    @GET("/sb/familyactivities/update")
    Call<BaseResponse> updateFamilyActivityStatus(@QueryMap Map<String, String> params) throws Exception;
}
