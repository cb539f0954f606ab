/*
 * Use case that deletes one collection entry: the id stored by the constructor goes to the
 * repository's delCollection, and that stream is returned unchanged.
 */
package com.telvavex.hbb.data.mine.interactors;

import com.cmcc.hbb.android.phone.common_data.interactors.BaseUseCase;
import com.telvavex.hbb.data.mine.repository.CollectionRepo;

import rx.Observable;

public class CollectionDeleteUseCase extends BaseUseCase {
    private CollectionRepo mRepo;
    private String collection_id;

    public CollectionDeleteUseCase(CollectionRepo repo,String id) {
        mRepo = repo;
        collection_id = id;
    }

    @Override protected Observable buildUseCaseObservable() {
        return mRepo.delCollection(collection_id);
    }
}
