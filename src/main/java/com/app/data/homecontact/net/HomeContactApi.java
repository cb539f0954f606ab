package com.app.data.homecontact.net;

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
 * @clasename: HomeContactApi
 * @Describe:  家庭联系册活动Api
 */

public interface HomeContactApi {

    /**
     * 老师获取全部活动列表
     */
    @GET("/sb/teacher_home_contacts")
    Call<String> teacherGetAllContact() throws Exception;
    /**
     * 获取全部标签
     */
    @GET("/sb/tags")
    Call<String> getTagList() throws Exception;
    /**
     * 获取学生选择的标签对应的活动记录列表
     */
    @GET("/sb/home_contacts")
    Call<String> getStudentActivitiesRecord(@QueryMap Map<String, ?> params) throws Exception;
    /**
     * 获取该学生的home contact
     */
    @GET("/sb/student_home_contact")
    Call<String> parentGetStudentContact(@QueryMap Map<String,String> params)throws Exception;
    /**
     * 添加家庭联系册的活动记录
     */
    @PUT("/sb/home_contacts")
    Call<String> addHomeContactActivity(@Body RequestBody descriptionBody)throws Exception;
    /**
     * 删除家庭联系册的活动记录
     */
    @DELETE("/sb/home_contacts")
    Call<String> delHomeContactActivity(@Query("record_id") String recordId)throws Exception;
}
