/*
 * Retrofit declaration of the GET request that returns the teacher's class and student contact
 * list.
 */
package com.telvavex.hbb.data.communicate.net;

import com.telvavex.hbb.data.communicate.responseentity.CommunicateResponse;

import retrofit2.Call;
import retrofit2.http.GET;

public interface CommunicateApi {
    //获取教师IM联系人列表
    @GET("/sb/common/class_students")
    Call<CommunicateResponse> teacherGetImContact() throws Exception;

}
