/*
 * Builds the addresses of the web pages the parent app opens, mostly by joining a base address to
 * query parameters. The parameter values are read at call time from the session fields in
 * GlobalConstants and ParentConstant. A URL therefore belongs to whoever is logged in when it is
 * built, and those fields must be set before any method here is called. Only the avatar value goes
 * through Uri.encode; every other value goes into the query exactly as stored.
 */
package com.cmcc.hbb.android.phone.parents.main.util;

import android.net.Uri;

import com.cmcc.hbb.android.phone.common_data.ParentConstant;
import com.cmcc.hbb.android.phone.common_data.constant.GlobalConstants;
import com.cmcc.hbb.android.phone.common_data.constant.UrlConstants;
import com.cmcc.hbb.android.phone.common_data.utils.FileUrlUtils;
import com.cmcc.hbb.android.phone.envconfigs.constant.EnvUrlConstants;
import com.telvavex.hbb.android.common.utils.EncryptUtils;

public class CommonUrlUtils {
    /**
     * 从最新页面，点击我的收藏进入的h5个人中心下的标签值
     */
    public static final String TIMELINETYPE = "timeline";

    /**
     * 详情页的url  这里都写死，
     *
     * @param id 文章的id
     * @return String getFeaturesUrl
     */
    public static String getFeaturesUrl(String id) {
        String urlDetail = "h5.portal.example/#/feature_articles/";
        return "http://" + urlDetail + id;
    }

    /**
     * 返回最新界面的url
     *
     * @return String
     */
    public static String getNewestUrl() {
        // The user id and access token are read on each call and placed in the query after the
        // hash route.
        String url = "https://h5.portal.example/#/topics/?user_id=" + GlobalConstants.userId + "&access_token=" + GlobalConstants.access_token;
        return url;
    }

    /**
     * 获取学校详情入园介绍的的url地址
     */
    public static String getSchoolIntroductionUrl(String schoolId) {
        // The fragment starts with "?", so it opens the query string of SCHOOL_INTRODUCTION_URL,
        // and schoolId ends it.
        String url = "?access_token=" + com.cmcc.hbb.android.phone.common_data.constant.GlobalConstants.access_token +
                "&current_user_id=" + com.cmcc.hbb.android.phone.common_data.constant.GlobalConstants.current_user_id + "&school_id=" + schoolId;
        return EnvUrlConstants.SCHOOL_INTRODUCTION_URL + url;
    }

    /**
     * 返回 发现界面点击bb管家，跳转到用户中心
     */
    public static String getHealthChildrenUrl() {
        // The same timestamp value is both signed and sent, and nonce "10" is used in both places
        // too, so the signed inputs match the query values exactly.
        long timestamp = System.currentTimeMillis();
        String url = UrlConstants.getHealthChildrenEndpoint() +
                "&signature=" + EncryptUtils.getEncrypyResult(GlobalConstants.token, timestamp + "", "10", GlobalConstants.userId) +
                "&timestamp=" + timestamp + "&nonce=10&userid=" + GlobalConstants.userId;
        return url;
    }

    /**
     * 直播教室url地址
     *
     * @return String
     */
    public static String getLiveClassRoomUrl() {
        // The shared H5 parameters from getH5Params are attached to the live endpoint by
        // appendParamWithUrl.
        return UrlConstants.appendParamWithUrl(EnvUrlConstants.HE_LIVE_ENDPOINT, getH5Params());
    }

    /**
     * H5套餐业务--套餐缴费
     *
     * @return String
     */
    public static String getMemberBusinessUrl() {
        return UrlConstants.appendParamWithUrl(EnvUrlConstants.PACKAGE_PAYMENT_ENDPOINT, getH5Params());
    }

    /**
     * ParentConstant.currentActiveParent must be non-null, since getPhone and getGender are called
     * on it. The avatar is first made absolute and then encoded, so its "/" and "?" characters
     * cannot split this query.
     */
    public static String getH5Params() {
        String params = "userid=" + GlobalConstants.parentId + "&username=" + GlobalConstants.user_name
                + "&telephone=" + ParentConstant.currentActiveParent.getPhone()
                + "&portrait=" + Uri.encode(FileUrlUtils.getImageUrlWithDomain(GlobalConstants.user_avatar))
                + "&token=" + GlobalConstants.access_token
                + "&sex=" + ParentConstant.currentActiveParent.getGender()
                + "&identity_type=parent"
                + "&android=android";
        return params;
    }

}
