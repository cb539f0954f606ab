/*
 * Response body for the album-photos request: the BaseResponse fields plus a flat list of photo
 * entries, which AlbumRepoImpl regroups by day. toString prints only that list.
 */
package com.app.data.album.responseentity;

import com.app.cmandroid.commondata.responseentity.BaseResponse;

import java.util.List;

/**
 * Description : 每日图片
 */
public class AlbumPhotosResponse extends BaseResponse {

    private List<AlbumPhotosPicEntity> data;

    public List<AlbumPhotosPicEntity> getData() {
        return data;
    }

    public void setData(List<AlbumPhotosPicEntity> data) {
        this.data = data;
    }

    @Override
    public String toString() {
        return "AlbumPhotosResponse{" +
                "data=" + data +
                '}';
    }
}
