/*
 * Declares the Retrofit calls for family activities, homework and courseware collections under
 * /sb/familyactivities. Every call returns the raw body as a String for the caller to parse.
 */
package com.app.data.teaching.net;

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
     * Publishing and addFamilyExercise both send a PUT to the same path and differ only in the
     * body they carry.
     */
    @PUT("/sb/familyactivities")
    Call<String> pubFamilyActivity(@Body RequestBody emrequestBody) throws Exception;

    @GET("/sb/familyactivities")
    Call<String> getFamilyActivityList(@QueryMap Map<String, String> map) throws Exception;

    @GET("/sb/familyactivities/view")
    Call<String> getFamilyActivityDetail(@QueryMap Map<String, String> map) throws Exception;

    @PUT("/sb/familyactivities/homework")
    Call<String> submitHomework(@Body RequestBody emrequestBody) throws Exception;

    @DELETE("/sb/familyactivities")
    Call<String> delFamilyActivity(@Query("activity_id") String activity_id) throws Exception;

    @DELETE("/sb/familyactivities/homework")
    Call<String> delHomework(@Query("homework_id") String homework_id, @Query("student_id") String student_id) throws Exception;

    /**
     * Uses POST on the base path, while GET lists, PUT publishes and DELETE removes by
     * activity_id.
     */
    @POST("/sb/familyactivities")
    Call<String> updateTeacherViewStatus(@Body RequestBody emrequestBody) throws Exception;

    @GET("/sb/familyactivities/collections")
    Call<String> getCoursewareList(@QueryMap Map<String, String> map) throws Exception;

    @DELETE("/sb/familyactivities/collections")
    Call<String> delCoursewareCollection(@Query("collection_id") String collection_id) throws Exception;

    @PUT("/sb/familyactivities")
    Call<String> addFamilyExercise(@Body RequestBody exerciseRequestBody) throws Exception;
}
