/*
 * Response body for the album-list request, adding a list of albums to the inherited status
 * fields; each album carries its own picture list.
 */
package com.telvavex.hbb.data.album.responseentity;

import com.cmcc.hbb.android.phone.common_data.responseentity.BaseResponse;

import java.util.List;

public class AlbumResponse extends BaseResponse{

    private List<AlbumEntity> data;

    public List<AlbumEntity> getData() {
        return data;
    }

    public void setData(List<AlbumEntity> data) {
        this.data = data;
    }

    @Override
    public String toString() {
        return "AlbumResponse{" + "data=" + data + '}';
    }
}
