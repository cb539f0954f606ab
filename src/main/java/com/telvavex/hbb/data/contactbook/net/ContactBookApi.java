/*
 * Retrofit endpoints for the contact book: teacher lists for parents and for teachers, and the
 * student list, each returned as a raw string.
 */
package com.telvavex.hbb.data.contactbook.net;

import retrofit2.Call;
import retrofit2.http.GET;

public interface ContactBookApi {
    /**
     * 家长获取教师列表接口
     */
    @GET("/sb/common/teachers")
    Call<String> parentGetTeacherInfo() throws Exception;

    @GET("/sb/common/school_teachers")
    Call<String> teacherGetTeacherInfo() throws Exception;

    @GET("/sb/common/students")
    Call<String> getStudentsInfo() throws Exception;
}
