/*
 * Response body for the album list: the BaseResponse fields plus a list of albums, each holding
 * pictures that AlbumRepoImpl flattens. toString prints only that list.
 */
package com.app.data.album.responseentity;

import com.app.cmandroid.commondata.responseentity.BaseResponse;

import java.util.List;

/**
 * Description : 相册列表
 */
public class AlbumResponse extends BaseResponse {


    private List<AlbumEntity> data;

    public List<AlbumEntity> getData() {
        return data;
    }

    public void setData(List<AlbumEntity> data) {
        this.data = data;
    }

    @Override
    public String toString() {
        return "AlbumResponse{" +
                "data=" + data +
                '}';
    }
}
