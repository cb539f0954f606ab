/*
 * Retrofit description of the YunPan HTTP endpoints, turned into a working client by
 * YunPanRepoImpl. Each method returns a Call that is executed later, and its body is parsed into a
 * BaseResponse or a subclass holding a data list.
 */
package com.telvavex.hbb.data.yunpan.net;

import com.cmcc.hbb.android.phone.common_data.responseentity.BaseResponse;
import com.telvavex.hbb.data.yunpan.requestentity.RenameOrMoveFileParam;
import com.telvavex.hbb.data.yunpan.responseentity.YunPanFileResponse;
import com.telvavex.hbb.data.yunpan.responseentity.YunPanFolderResponse;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface YunPanApi {

    /**
     * These paths begin with a slash, so Retrofit resolves them from the host root and drops any
     * path part of the base URL.
     */
    @GET("/sb/web/yunpan/folder")
    Call<YunPanFolderResponse> getYunPanFolder(@Query("schoolId") String schoolId) throws Exception;

    @GET("/sb/web/yunpan/folder/{folderId}")
    Call<YunPanFileResponse> getYunPanFile(@Path("folderId") String folderId) throws Exception;

    /**
     * Delete and rename/move share the same path and differ only in HTTP method. Role travels as a
     * query parameter, for example "?role=" plus the client role value.
     */
    @DELETE("/sb/web/yunpan/folder/{folderId}/{fileId}")
    Call<BaseResponse> deleteFile(@Path("folderId") String folderId, @Path("fileId") String fileId,@Query("role") String role) throws Exception;

    @POST("/sb/web/yunpan/folder/{folderId}/{fileId}")
    Call<BaseResponse> renameOrMoveFile(@Path("folderId") String folderId, @Path("fileId") String fileId, @Body RenameOrMoveFileParam param) throws Exception;

}
