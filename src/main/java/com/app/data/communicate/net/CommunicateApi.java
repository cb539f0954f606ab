/*
 * Retrofit declaration of the class-students GET request; callers execute the returned Call
 * themselves.
 */
package com.app.data.communicate.net;

import com.app.data.communicate.responseentity.CommunicateResponse;

import retrofit2.Call;
import retrofit2.http.GET;

public interface CommunicateApi {
    @GET("/sb/common/class_students")
    Call<CommunicateResponse> teacherGetImContact() throws Exception;
}
