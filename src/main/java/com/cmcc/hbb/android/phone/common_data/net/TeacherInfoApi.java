/*
 * Declares one GET returning its body as a String; the leading slash resolves from the base URL's
 * host root.
 */
package com.cmcc.hbb.android.phone.common_data.net;

import retrofit2.Call;
import retrofit2.http.GET;

public interface TeacherInfoApi {

    @GET("/sb/common/school_teachers")
    Call<String> teacherGetTeacherInfo() throws Exception;

}
