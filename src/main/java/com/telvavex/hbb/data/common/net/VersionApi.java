/*
 * Retrofit interface for the version check: it sends the current build number and a platform code
 * as query values and returns the parsed check reply.
 */
package com.telvavex.hbb.data.common.net;

import com.telvavex.hbb.data.common.responseentity.VersionCheckReponse;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface VersionApi {

    @GET("/sb/common/version_check")
    Call<VersionCheckReponse> getLatestVersion(@Query("build") String build, @Query("platform") String platform) throws Exception;

}
