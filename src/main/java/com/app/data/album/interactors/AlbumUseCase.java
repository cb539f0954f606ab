/*
 * Use case for the album list. It keeps the repository from its constructor and returns that
 * repository's album-list observable whenever BaseUseCase builds one.
 */
package com.app.data.album.interactors;

import com.app.cmandroid.commondata.interactors.BaseUseCase;
import com.app.data.album.repository.AlbumRepo;

import rx.Observable;

/**
 * Description : 课程相册列表
 */
public class AlbumUseCase extends BaseUseCase {

    private AlbumRepo mAlbumRepo;

    public AlbumUseCase(AlbumRepo albumRepo) {
        mAlbumRepo = albumRepo;
    }

    @Override
    protected Observable buildUseCaseObservable() {
        return mAlbumRepo.getAlbumList();
    }
}
