/*
 * Use case for one album's photo list. It keeps the repository and request parameter given to the
 * constructor, and each time BaseUseCase asks for its observable, it calls the repository with
 * that same parameter.
 */
package com.app.data.album.interactors;

import com.app.cmandroid.commondata.interactors.BaseUseCase;
import com.app.data.album.repository.AlbumRepo;
import com.app.data.album.requestentity.AlbumPhotosListParam;

import rx.Observable;

public class AlbumPhotosUseCase extends BaseUseCase {

    private AlbumRepo mAlbumRepo;
    private AlbumPhotosListParam mParam;

    public AlbumPhotosUseCase(AlbumRepo albumRepo, AlbumPhotosListParam param) {
        mParam = param;
        mAlbumRepo = albumRepo;
    }

    @Override
    protected Observable buildUseCaseObservable() {
        return mAlbumRepo.getAlbumPhotosList(mParam);
    }
}
