/*
 * Retrofit endpoint that requests the newest release of a package.
 */
package com.app.data.common.net;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * For package com.example and token t, the request path is com.example?type=android&api_token=t,
 * resolved against the adapter's base URL.
 */
public interface VersionApi {
    /**
     * 获取最新的版本信息
     */
    @GET("{packageName}?type=android")
    Call<String> getLatestVersion(@Path("packageName") String packageName,
                                  @Query("api_token") String apiToken) throws Exception;
}
