/*
 * Groups a date string with the AlbumPhotosPicEntity items listed under it in data; both stay null
 * until set.
 */
package com.telvavex.hbb.data.album.responseentity;

import java.util.List;

public class AlbumPhotosEntity {
    private String date;
    private List<AlbumPhotosPicEntity> data;

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public List<AlbumPhotosPicEntity> getData() {
        return data;
    }

    public void setData(List<AlbumPhotosPicEntity> data) {
        this.data = data;
    }
}
