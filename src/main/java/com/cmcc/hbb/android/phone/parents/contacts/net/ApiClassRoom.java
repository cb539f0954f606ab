/*
 * Retrofit service declaration; calls are created from the instance built by RetrofitUtilsFactory,
 * so paths resolve against its base URL and Gson maps the JSON replies into the bean types.
 */
package com.cmcc.hbb.android.phone.parents.contacts.net;

import com.cmcc.hbb.android.phone.parents.main.util.netword.bean.member.MemberUserTaskBean;

import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface ApiClassRoom {
    // 是否显示个人中心
    @GET("api/isopen.php")
    Call<MineBean> getWeburlShowMine();

    /**
     * Retrofit leaves any null argument out of the query string instead of sending an empty
     * parameter.
     */
    @GET("index.php/Api/vip/freeTaskCount")
    Call<MemberUserTaskBean> getUserTaskInfo(@Query("user_id")String userId,
                                             @Query("baby_id")String babyId,
                                             @Query("vip_section_id")String vipId);

    @POST("index.php/Api/vip/finishTask")
    Call<MemberUserTaskBean> getCommpleteTask(@Body RequestBody body);
}
