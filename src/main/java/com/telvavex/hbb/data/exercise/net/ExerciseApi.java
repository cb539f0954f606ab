/*
 * Retrofit endpoint that fetches the province activity for the phone number sent as the phone
 * query parameter.
 */
package com.telvavex.hbb.data.exercise.net;

import com.telvavex.hbb.data.exercise.responseentity.ExerciseResponse;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface ExerciseApi {
    @GET("/sb/operations/province_activity")
    Call<ExerciseResponse> getExercise(@Query("phone") String phone) throws Exception;

}
