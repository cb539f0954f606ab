/*
 * Binds a repository and a photo-list parameter at construction and, when its Observable is built,
 * hands that parameter to the repository's photo-list call.
 */
package com.telvavex.hbb.data.album.interactors;

import com.cmcc.hbb.android.phone.common_data.interactors.BaseUseCase;
import com.telvavex.hbb.data.album.repository.AlbumRepo;
import com.telvavex.hbb.data.album.requestentity.AlbumPhotosListParam;

import rx.Observable;

public class AlbumPhotosUseCase extends BaseUseCase {
    private AlbumRepo mAlbumRepo;
    private AlbumPhotosListParam mParam;

    public AlbumPhotosUseCase(AlbumRepo albumRepo,AlbumPhotosListParam param) {
        mParam = param;
        mAlbumRepo = albumRepo;
    }

    @Override
    protected Observable buildUseCaseObservable() {
        // The same parameter object is reused on every build, so changes made to it after
        // construction show up in later requests.
        return mAlbumRepo.getAlbumPhotosList(mParam);
    }
}
