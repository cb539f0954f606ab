/*
 * Use case whose Observable is the repository's album-list stream; it holds only the repository
 * passed in and adds no parameters or transformation.
 */
package com.telvavex.hbb.data.album.interactors;

import com.cmcc.hbb.android.phone.common_data.interactors.BaseUseCase;
import com.telvavex.hbb.data.album.repository.AlbumRepo;

import rx.Observable;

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
