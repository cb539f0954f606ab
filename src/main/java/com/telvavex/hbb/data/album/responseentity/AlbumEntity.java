/*
 * Wraps one list of AlbumPicEntity items in data; it stays null until setData runs.
 */
package com.telvavex.hbb.data.album.responseentity;

import java.util.List;

public class AlbumEntity {
    private List<AlbumPicEntity> data;

    public List<AlbumPicEntity> getData() {
        return data;
    }

    public void setData(List<AlbumPicEntity> data) {
        this.data = data;
    }
}
