/*
 * Retrofit endpoints for invitations, baby creation, family members, the growth timeline, moments,
 * signing and class statistics. Each method returns an unexecuted Call that the caller must
 * execute or enqueue. Because every path starts with a slash, Retrofit resolves it against the
 * base URL's host root and drops any path in the base URL.
 */
package com.telvavex.hbb.data.baby.net;

import com.cmcc.hbb.android.phone.common_data.responseentity.BaseResponse;
import com.telvavex.hbb.data.baby.requestentity.AcceptInvitationParam;
import com.telvavex.hbb.data.baby.requestentity.CreateBabyParam;
import com.telvavex.hbb.data.baby.requestentity.InvitationLinkParam;
import com.telvavex.hbb.data.baby.requestentity.UnBindRelationParam;
import com.telvavex.hbb.data.baby.responseentity.ClassClassGroupResponse;
import com.telvavex.hbb.data.baby.responseentity.ClassGroupResponse;
import com.telvavex.hbb.data.baby.responseentity.ClassStatisticsResponse;
import com.telvavex.hbb.data.baby.responseentity.FamilyMemberResponse;
import com.telvavex.hbb.data.baby.responseentity.FeaturesResponse;
import com.telvavex.hbb.data.baby.responseentity.GrowupTimelineResponse;
import com.telvavex.hbb.data.baby.responseentity.NewestResponse;
import com.telvavex.hbb.data.common.responseentity.CommonDataResponse;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

public interface BabyApi {

    /**
     * The body object is serialized by whatever converter the Retrofit instance was built with.
     */
    @POST("/sb/common/url")
    public Call<CommonDataResponse> createShortUrl(@Body InvitationLinkParam createInvitationLinkParam)throws Exception;

    @POST("/sb/register/parent/accept_invitation")
    public Call<BaseResponse> acceptInvitation(@Body AcceptInvitationParam acceptInvitationParam)throws Exception;
    
    @POST("/sb/register/student/add")
    public Call<BaseResponse> createBaby(@Body CreateBabyParam param) throws Exception;
    
    @GET("/sb/common/student/family")
    public Call<FamilyMemberResponse> getFamilyMembers(@Query("student_id") String studentId) throws Exception;

    /**
     * Each map entry becomes a query parameter exactly as given, so the keys must match the
     * server's names.
     */
    @GET("/sb/moments/timeline")
    public Call<GrowupTimelineResponse> getGrowupTimeline(@QueryMap Map<String, String> params)throws Exception;

    /**
     * sign_date travels in the query string even though this is a POST with no body.
     */
    @POST("/sb/common/sign")
    public Call<CommonDataResponse> taskSign(@Query("sign_date") String sign_date) throws Exception;
    
    @GET("/sb/moments")
    public Call<ClassGroupResponse> getMoments(@QueryMap Map<String, String> params)throws Exception;

    /**
     * The response wraps records that ClassClassGroupMapper unwraps into ClassGroupEntity items.
     */
    @GET("/sb/home/parent")
    public Call<ClassClassGroupResponse> getClassGroupDatas(@QueryMap Map<String, String> params)throws Exception;
    
    @POST("/sb/common/parent/remove_relation")
    public Call<BaseResponse> unBindReleation(@Body UnBindRelationParam param) throws Exception;

    /**
     * Deletion targets the home/baby path with moment_id in the query, not the timeline path the
     * entries are read from.
     */
    @DELETE("/sb/home/baby")
    public Call<BaseResponse> delGrowupTimeline(@Query("moment_id") String moment_id)throws Exception;
    
    @GET("/sb/common/class/statistics")
    public Call<ClassStatisticsResponse> getClassStatistics(@QueryMap Map<String, String> params) throws Exception;
    
    /**
     * These last two use a different path family from the /sb endpoints, and BabyRepo marks both
     * deprecated.
     */
    @GET("/index.php/V3/Subjects/newestByParents.html")
    public Call<NewestResponse> getNewest()throws Exception;

    /**
     * Integer values are converted to strings when placed in the query.
     */
    @GET("/index.php/V3/Subjects/featuresByParents.html")
    public Call<FeaturesResponse> getFeaturesByParents(@QueryMap Map<String, Integer> params) throws Exception;
}
