/*
 * Response body for the photo-list request: it adds a flat list of photo records to the inherited
 * return code and error message, and the repository groups these records by day.
 */
package com.telvavex.hbb.data.album.responseentity;

import com.cmcc.hbb.android.phone.common_data.responseentity.BaseResponse;

import java.util.List;

public class AlbumPhotosResponse extends BaseResponse{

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
