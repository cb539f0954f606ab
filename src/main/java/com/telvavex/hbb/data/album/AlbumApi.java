/*
 * Declares the Retrofit endpoints for albums: a GET for every album set and a POST that sends its
 * parameter object as the request body, both returning unexecuted Call objects.
 */
package com.telvavex.hbb.data.album;

import com.telvavex.hbb.data.album.requestentity.AlbumPhotosListParam;
import com.telvavex.hbb.data.album.responseentity.AlbumPhotosResponse;
import com.telvavex.hbb.data.album.responseentity.AlbumResponse;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;

public interface AlbumApi {
    //获取全部相册集
    @GET("/sb/albums")
    Call<AlbumResponse> getAlbumList() throws Exception;
    //获取所有相片信息
    @POST("/sb/albums/photos")
    Call<AlbumPhotosResponse> getAlbumPhotosList(@Body AlbumPhotosListParam param) throws Exception;
}
