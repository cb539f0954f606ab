/*
 * Retrofit declarations for home-contact records and their comments. Every call returns the raw
 * response body as a String, and the caller parses it into the response classes.
 */
package com.telvavex.hbb.data.homecontact.net;

import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface FamilyContactApi {
    /**
     * Records are listed, added and deleted at this one path, told apart only by the HTTP method
     * and the query parameters.
     */
    String RECORD_URL = "/sb/home_contacts";
    /**
     * Comments sit under the records path. Deleting a comment needs both the record id and the
     * comment id.
     */
    String COMMMENT_URL = "/sb/home_contacts/comments";


    /**
     * 家长获取沟通记录及点评接口  记录及评论id
     */
    @GET(RECORD_URL)
    Call<String> getRecordList(@Query("option") String param) throws Exception;

    /**
     * 老师获取某个家长沟通记录及点评接口
     */
    @GET(RECORD_URL)
    Call<String> getRecordListTeacher(@Query("student_id") String student_id,
                                      @Query("option") String param) throws Exception;

    /**
     * 添加评论
     */
    @POST(COMMMENT_URL)
    Call<String> addComment(@Body RequestBody body) throws Exception;

    /**
     * 删除评论
     */
    @DELETE(COMMMENT_URL)
    Call<String> deleteComment(@Query("record_id") String record_id,
                               @Query("comment_id") String comment_id) throws Exception;

    /**
     * 家长写家园记录
     */
    @POST(RECORD_URL)
    Call<String> addRecord(@Body RequestBody body) throws Exception;

    /**
     * 删除家园记录
     */
    @DELETE(RECORD_URL)
    Call<String> deleteRecord(@Query("record_id") String record_id) throws Exception;
}
