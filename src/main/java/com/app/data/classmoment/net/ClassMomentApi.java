/*
 * Retrofit declarations for class moments: list, delete, add, comment, thumb-up, single detail,
 * image save and comment delete, each answering with a raw String Call.
 */
package com.app.data.classmoment.net;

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
 * The HTTP verb picks the action on shared paths: /sb/moments is listed by GET, removed by DELETE
 * and created by PUT. Reads and deletes pass their arguments in the query string, while creations
 * send a JSON RequestBody; delComment puts the comment id in the _id query parameter.
 */
public interface ClassMomentApi {
    /**
     * 获取班级动态展示列表
     *
     * @param params
     * @return
     */
    @GET("/sb/moments")
    Call<String> getClassMomentList(@QueryMap Map<String, String> params) throws Exception;

    /**
     * 删除班级动态
     *
     * @param params
     * @return
     */
    @DELETE("/sb/moments")
    Call<String> delClassMoment(@QueryMap Map<String, String> params) throws Exception;

    /**
     * 添加班级动态
     *
     * @param params
     * @return
     */
    @PUT("/sb/moments")
    Call<String> addClassMoment(@Body RequestBody params) throws Exception;

    /**
     * 添加评论
     *
     * @param params
     * @return
     */
    @PUT("/sb/moments/comments")
    Call<String> addClassMomentComment(@Body RequestBody params) throws Exception;

    /**
     * 添加点赞
     *
     * @param params
     * @return
     */
    @PUT("/sb/moments/thumbups")
    Call<String> addClassMomentThumbup(@Body RequestBody params) throws Exception;

    /**
     * 根据单条id获取某条动态的详情
     *
     * @param params
     * @return
     */
    @GET("/sb/moments/findOne")
    Call<String> getOneClassMomentDetail(@QueryMap Map<String, String> params) throws Exception;

    /**
     * 保存拍摄的图片
     *
     * @param params
     * @return
     */
    @PUT("/sb/moments/img")
    Call<String> saveImage(@Body RequestBody params) throws Exception;

    //删除评论
    @DELETE("/sb/moments/comments")
    Call<String> delComment(@Query("_id") String comment_id_) throws Exception;
}
