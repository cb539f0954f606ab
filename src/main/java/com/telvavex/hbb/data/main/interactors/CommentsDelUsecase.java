/*
 * Wraps a HomeAggregationRepo together with a comment database id and a second id, and builds its
 * observable from the repository's deleteClassGroupComment call.
 */
package com.telvavex.hbb.data.main.interactors;

import com.cmcc.hbb.android.phone.common_data.interactors.BaseUseCase;
import com.telvavex.hbb.data.main.repository.HomeAggregationRepo;

import rx.Observable;

public class CommentsDelUsecase extends BaseUseCase {

    private HomeAggregationRepo mRepo;
    private String mId;
    private String mComment_db_id;

    public CommentsDelUsecase(HomeAggregationRepo homeAggregationRepo, String comment_db_id, String id) {

        mRepo = homeAggregationRepo;
        mComment_db_id = comment_db_id;
        mId = id;
    }

    @Override
    protected Observable buildUseCaseObservable() {
        // The constructor takes comment_db_id before id, and the two are passed to the repository
        // in that same order.
        return mRepo.deleteClassGroupComment(mComment_db_id, mId);
    }

}
