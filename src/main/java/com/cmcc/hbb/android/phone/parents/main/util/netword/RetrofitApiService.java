/*
 * Declares the Retrofit endpoints for adverts, VIP status, push messages, version checks and VIP
 * tasks. Each path is relative and resolves against the base URL of whichever Retrofit instance
 * creates the interface. Where a path already holds a query string, Retrofit appends the @Query
 * values with &, so the push list always asks for 10 items per page. Each method returns an
 * unexecuted Call whose body the Retrofit converter parses into the declared type.
 */
package com.cmcc.hbb.android.phone.parents.main.util.netword;

import com.cmcc.hbb.android.phone.data.integral.common.responseentity.IntegralTaskDataEntity;
import com.cmcc.hbb.android.phone.parents.main.util.netword.baseRetrofit.BaseResponse;
import com.cmcc.hbb.android.phone.parents.main.util.netword.bean.HomeAdverisingBean;
import com.cmcc.hbb.android.phone.parents.main.util.netword.bean.HomeIsVipBean;
import com.cmcc.hbb.android.phone.parents.main.util.netword.bean.PushSystemBean;
import com.cmcc.hbb.android.phone.parents.main.util.netword.bean.version.VersionBean;

import java.util.List;

import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * 配置网络请求的接口
 */

public interface RetrofitApiService {

    //获取广告的接口
    String ADVERT_LOADING_HOME_IMG = "index.php/Api/home/getAdvert";

    //vip的接口
    String CMS_ISVIP = "index.php?app=api&mod=Home&act=isVip";
    //消息推送
    String PUSHILST_DATA = "index.php?app=api&mod=Home&act=pushList&count=10";


    /**
     * Uses the same endpoint as getAppStarting, but this one expects data to be a list of adverts.
     */
    @GET(ADVERT_LOADING_HOME_IMG)
    Call<BaseResponse<List<HomeAdverisingBean>>> getAdverising(@Query("banner_type_app_id") String banner_type_app_id);

    /**
     * Expects data to be a single advert object, so each of the two calls works only for responses
     * of its own shape.
     */
    @GET(ADVERT_LOADING_HOME_IMG)
    Call<BaseResponse<HomeAdverisingBean>> getAppStarting(@Query("banner_type_app_id") String banner_type_app_id);

    /********************+VIP*********************/
    //查询用户是否是vip
    @GET(CMS_ISVIP)
    Call<HomeIsVipBean> getVipData(@Query("phone") String phone);

    /***************消息接口*****************/
    //获取推送消息列表
    @GET(PUSHILST_DATA)
    Call<BaseResponse<List<PushSystemBean>>> getPushSystemList(@Query("page") String page);

    //获取升级数据
    @GET("sb/common/version_check")
    Call<VersionBean> getVersionData(@Query("build") String build, @Query("platform") String platform,
                                     @Query("client_role") String client_role, @Query("access_token") String access_token);

    /**
     * The body is sent exactly as the caller built it.
     */
    @POST("index.php/Api/vip/task")
    Call<BaseResponse<IntegralTaskDataEntity>> getIntegralTaskDataEntity(@Body RequestBody requestBody);
}
