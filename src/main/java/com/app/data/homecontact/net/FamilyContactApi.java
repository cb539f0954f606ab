/*
 * Retrofit interface for contact-book records and their comments, where every call returns the raw
 * response body as a String for the caller to parse. Records use one path for list, add and
 * delete, told apart by HTTP method and query parameters. Comments live on a sub-path of the
 * record path and follow the same pattern.
 */
package com.app.data.homecontact.net;

import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * @clasename: FamilyContactApi
 * @Describe:  家园联系本
 */

public interface FamilyContactApi {
    public static final String RECORD_URL = "/sb/home_contacts";
    /**
     * Built from RECORD_URL, so changing the record path also moves every comment call.
     */
    public static final String COMMMENT_URL = RECORD_URL + "/comments";

    /**
     * 家长获取记录
     *
     * @param param ""或者{"start_date":2010-06-16,"end_date":2010-06-17}
     */
    @GET(RECORD_URL)
    Call<String> getRecordList(@Query("option") String param) throws Exception;

    /**
     * 老师记录,option和家长的一样
     *
     * @param studentId 点评所属孩子id
     * @param param     option和家长的一样
     */
    @GET(RECORD_URL)
    Call<String> getRecordListTeacher(@Query("student_id") String studentId, @Query("option") String param) throws Exception;

    /**
     * 添加记录，老师，家长都用
     */
    @POST(RECORD_URL)
    Call<String> addRecord(@Body RequestBody requestBody) throws Exception;

    /**
     * 删除记录
     *
     * @param recordId 记录id
     */
    @DELETE(RECORD_URL)
    Call<String> deleteRecord(@Query("record_id") String recordId) throws Exception;

    /**
     * 添加评论,老师，家长都用
     */
    @POST(COMMMENT_URL)
    Call<String> addComment(@Body RequestBody requestBody) throws Exception;

    /**
     * 删除点评,老师，家长都用
     */
    @DELETE(COMMMENT_URL)
    Call<String> deleteComment(@Query("record_id") String record_id, @Query("comment_id") String comment_id) throws Exception;
}
