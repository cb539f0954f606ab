/*
 * Holds one boxed Long datetime, so an unset value is null instead of 0.
 */
package com.telvavex.hbb.data.album.responseentity;

public class AlbumPhotosPicEntity {
    private Long datetime;

    public Long getDatetime() {
        return datetime;
    }

    public void setDatetime(Long datetime) {
        this.datetime = datetime;
    }
}
