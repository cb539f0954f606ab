/*
 * Wraps a HomeAggregationRepo and a CommentParam supplied at construction, and builds its
 * observable from the repository's addClassGroupComment call.
 */
package com.telvavex.hbb.data.main.interactors;

import com.cmcc.hbb.android.phone.common_data.interactors.BaseUseCase;
import com.telvavex.hbb.data.main.repository.HomeAggregationRepo;
import com.telvavex.hbb.data.main.requestentity.CommentParam;

import rx.Observable;

public class CommentsUseCase extends BaseUseCase {

    private HomeAggregationRepo   mRepo;
    private CommentParam mParam;

    public CommentsUseCase(HomeAggregationRepo homeAggregationRepo, CommentParam param) {

        mRepo = homeAggregationRepo;
        mParam = param;
    }

    @Override
    protected Observable buildUseCaseObservable() {
        // Every build passes the same stored CommentParam to the repository.
        return mRepo.addClassGroupComment(mParam);
    }

}
