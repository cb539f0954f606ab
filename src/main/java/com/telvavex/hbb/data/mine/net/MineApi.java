package com.telvavex.hbb.data.mine.net;

import com.cmcc.hbb.android.phone.common_data.responseentity.BaseResponse;
import com.telvavex.hbb.data.common.responseentity.CommonDataResponse;
import com.telvavex.hbb.data.mine.requestentity.BabyInfoUpdateParam;
import com.telvavex.hbb.data.mine.requestentity.CancelInvitationParam;
import com.telvavex.hbb.data.mine.requestentity.ParentAvatarUpdateParam;
import com.telvavex.hbb.data.mine.requestentity.ParentInfoUpdateParam;
import com.telvavex.hbb.data.mine.requestentity.TeacherAvatarUpdateParam;
import com.telvavex.hbb.data.mine.requestentity.TeacherInfoUpdateParam;
import com.telvavex.hbb.data.mine.responseentity.IntegralMallResponse;
import com.telvavex.hbb.data.mine.responseentity.MineBabyListResponse;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * desc: "我的"相关的api
 * <p/>
 */
public interface MineApi {

    /**
     * 更新家长头像
     *
     * @param parentAvatarUpdateParam 入参
     * @return
     */
    @POST("/sb/common/parent/avatar")
    Call<BaseResponse> updateParentAvatar(@Body ParentAvatarUpdateParam parentAvatarUpdateParam)
            throws Exception;

    /**
     * 更新老师头像
     *
     * @param teacherAvatarUpdateParam 入参
     * @return
     */
    @POST("/sb/common/user_info")
    Call<BaseResponse> updateTeacherAvatar(@Body TeacherAvatarUpdateParam teacherAvatarUpdateParam)
            throws Exception;

    /**
     * 更新宝宝信息
     *
     * @param babyInfoUpdateParam 入参
     * @return
     */
    @POST("/sb/common/modify_student")
    Call<BaseResponse> updateBabyInfo(@Body BabyInfoUpdateParam babyInfoUpdateParam)
            throws Exception;

    /**
     * 更新老师信息
     *
     * @param teacherInfoUpdateParam 入参
     * @return
     */
    @POST("/sb/common/user_info")
    Call<BaseResponse> updateTeacherInfo(@Body TeacherInfoUpdateParam teacherInfoUpdateParam)
            throws Exception;

    /**
     * 更新家长信息
     *
     * @param parentInfoUpdateParam 入参
     * @return
     */
    @POST("/sb/common/modify_parent")
    Call<BaseResponse> updateParentInfo(@Body ParentInfoUpdateParam parentInfoUpdateParam)
            throws Exception;

    /**
     * 获取积分商城列表
     *
     * @return
     * @throws Exception
     */
    @GET("/sb/integral/mall")
    Call<IntegralMallResponse> getIntegralMall() throws Exception;

    /**
     * 获取邀请码
     *
     * @return
     * @throws Exception
     */
    @GET("/sb/register/parent/invitation_code")
    Call<CommonDataResponse> getInvitationCode() throws Exception;

    /**
     * 取消邀请码
     *
     * @return
     * @throws Exception
     */
    @POST("/sb/register/parent/reset_invitation")
    Call<BaseResponse> cancelInvitation(@Body CancelInvitationParam invitationParam) throws Exception;

    /**
     * 获取我的宝宝列表
     *
     * @return
     * @throws Exception
     */
    @GET("/sb/common/my_baby")
    Call<MineBabyListResponse> getMineBabyList() throws Exception;

    /**
     * 删除宝宝信息
     *
     * @param babyId
     * @return
     * @throws Exception
     */
    @DELETE("/sb/common/delete_student")
    Call<CommonDataResponse> deleteBabyInfo(@Query("student_id") String babyId) throws Exception;

}
