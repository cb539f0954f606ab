/*
 * Builds the request that reports a finished VIP course section for the current child and returns
 * an unexecuted Retrofit Call that the caller must execute or enqueue. The form body merges the
 * passed ids with user, child, class, school and token values read from GlobalConstants and
 * ParentConstant. That state must be filled in first, and currentActiveStudent must be non-null.
 */
package com.cmcc.hbb.android.phone.parents.main.util.netword;

import com.cmcc.hbb.android.phone.common_data.ParentConstant;
import com.cmcc.hbb.android.phone.common_data.constant.GlobalConstants;
import com.cmcc.hbb.android.phone.parents.contacts.net.ApiClassRoom;
import com.cmcc.hbb.android.phone.parents.main.util.netword.bean.member.MemberUserTaskBean;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Retrofit;

/**
 * 在线分车 （接口）
 */
public class AndroidWordUtils {

    public static Call<MemberUserTaskBean> getCompleteTask(String user_id, String vipCourseId, String sectionId,
                                                           String videoPath, String videoCover) {
        Retrofit retrofit = RetrofitJihuiFactory.getRetrofit();
        ApiClassRoom api = retrofit.create(ApiClassRoom.class);
        // Each value is URL-encoded and joined as key=value pairs with &, matching the
        // form-urlencoded media type. The video path and cover get fixed hosts prepended before
        // encoding, so callers pass only the relative part.
        RequestBody requestBody =
                RequestBody.create(MediaType.parse(RetrofitUtils.POST_REQUESTBOBY)
                        , "user_id=" + encode(user_id) + "&vip_course_id=" + encode(vipCourseId) +
                                "&vip_section_id=" + encode(sectionId) + "&current_user_id="
                                + encode(GlobalConstants.current_user_id) +
                                "&baby_id=" + encode(ParentConstant.currentActiveStudent.getUser_id()) +
                                "&baby_name=" + encode(ParentConstant.currentActiveStudent.getUser_display_name()) +
                                "&class_id=" + encode(GlobalConstants.classId) +
                                "&class_name=" + encode(GlobalConstants.className) +
                                "&school_id=" + encode(GlobalConstants.schoolId) +
                                "&school_name=" + encode(GlobalConstants.school_name) +
                                "&video_address=" + encode("http://vod.example" + "/" + videoPath) +
                                "&video_cover=" + encode("http://image.example" + "/"+ videoCover) +
                                "&access_token=" + encode(GlobalConstants.access_token));
        return api.getCommpleteTask(requestBody);
    }

    /**
     * String.valueOf turns null into the text null, so a missing value is sent as that word, not
     * omitted; for example a b&c encodes to a+b%26c.
     */
    private static String encode(Object value) {
        try {
            return URLEncoder.encode(String.valueOf(value), "UTF-8");
        } catch (UnsupportedEncodingException e) {
            // Every Java platform must support UTF-8, so this branch is not expected to run.
            throw new IllegalStateException(e);
        }
    }

}
