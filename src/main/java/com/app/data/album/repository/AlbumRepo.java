/*
 * Repository contract for album data; both methods return raw, untyped Rx observables.
 */
package com.app.data.album.repository;

import com.app.data.album.requestentity.AlbumPhotosListParam;

import rx.Observable;

public interface AlbumRepo {

    Observable getAlbumList();

    Observable getAlbumPhotosList(AlbumPhotosListParam param);
}
