/*
 * Retrofit endpoints for student and teacher lists; each call is typed to return the response body
 * as a String for the caller to parse.
 */
package com.app.data.contactbook.net;

import retrofit2.Call;
import retrofit2.http.GET;

public interface ContactBookApi {

    @GET("/sb/common/students")
    Call<String> getStudentsInfo() throws Exception;

    @GET("/sb/common/teachers")
    Call<String> parentGetTeacherInfo() throws Exception;

    /**
     * 老师用户获得同学校下面的其他老师信息
     */
    @GET("/sb/common/school_teachers")
    Call<String> teacherGetTeacherInfo() throws Exception;

}
