/*
 * Repository contract for album data, returning untyped Observables for the album list and the
 * photo list.
 */
package com.telvavex.hbb.data.album.repository;

import com.telvavex.hbb.data.album.requestentity.AlbumPhotosListParam;

import rx.Observable;

public interface AlbumRepo {
    public Observable getAlbumList();
    public Observable getAlbumPhotosList(AlbumPhotosListParam param);
}
