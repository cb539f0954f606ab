package com.telvavex.hbb.data.homecontact.net;

import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.PUT;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

/**
 * Adding an activity uses PUT on the same path where other calls read and delete.
 */
public interface HomeContactApi {
    /**
     * 添加宝贝活动
     *
     * @param one_body
     * @return
     * @throws Exception
     */
    @PUT("/sb/home_contacts")
    Call<String> addHomeContactActivity(@Body
                                        RequestBody
                                                one_body)
            throws Exception;

    /**
     * 家长获取宝贝活动
     *
     * @param options
     * @return
     * @throws Exception
     */
    @GET("/sb/home_contacts")
    Call<String> getStudentActivitiesRecord(@QueryMap Map<String, ?> options)
            throws Exception;

    /**
     * 老师获取今日宝贝活动
     * @return
     * @throws Exception
     */
    @GET("/sb/teacher_home_contacts")
    Call<String> teacherGetAllContact() throws Exception;

    /**
     * 家长获取字典表
     *
     * @return
     * @throws Exception
     */
    @GET("/sb/tags")
    Call<String> getTagList() throws Exception;

    /**
     * 删除宝贝活动
     *
     * @param record_id
     * @return
     * @throws Exception
     */
    @DELETE("/sb/home_contacts")
    Call<String> delHomeContactActivity(@Query("record_id")
                                        String record_id) throws Exception;

    /**
     * 老师获取某家长的宝贝动态
     *
     * @param options
     * @return
     * @throws Exception
     */
    @GET("/sb/student_home_contact")
    Call<String> parentGetStudentContact(@QueryMap Map<String, String> options) throws Exception;
}
