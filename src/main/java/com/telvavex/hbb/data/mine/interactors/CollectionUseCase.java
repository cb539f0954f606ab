/*
 * Use case that loads a user's collection list through one of two repository calls, chosen by the
 * mDataFrom flag given at construction.
 */
package com.telvavex.hbb.data.mine.interactors;

import com.cmcc.hbb.android.phone.common_data.interactors.BaseUseCase;
import com.telvavex.hbb.data.mine.repository.CollectionRepo;

import rx.Observable;

public class CollectionUseCase extends BaseUseCase {
    private CollectionRepo mRepo;
    private String user_id;
    private int mDataFrom;
    private String minPos;

    public CollectionUseCase(CollectionRepo repo, String id, String min, int from) {
        mRepo = repo;
        user_id = id;
        minPos = min;
        mDataFrom = from;
    }

    @Override protected Observable buildUseCaseObservable() {
        // A flag of exactly 1 calls getCollectionListL with only the user id and ignores minPos;
        // any other value, e.g. 0 or 2, calls getCollectionListN with the user id and minPos.
        if (mDataFrom == 1) {
            return mRepo.getCollectionListL(user_id);
        } else {
            return mRepo.getCollectionListN(user_id, minPos);
        }
    }
}
