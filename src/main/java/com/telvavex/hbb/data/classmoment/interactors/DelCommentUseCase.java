/*
 * Deletes one moment comment by id through ClassMomentRepoImpl. The repository is created afresh
 * inside buildUseCaseObservable, so the field holds only the latest instance and is null before
 * the first build.
 */
package com.telvavex.hbb.data.classmoment.interactors;

import com.cmcc.hbb.android.phone.common_data.interactors.BaseUseCase;
import com.telvavex.hbb.data.classmoment.repository.ClassMomentRepoImpl;
import com.telvavex.hbb.domain.classmoment.repository.ClassMomentRepo;

import rx.Observable;

/**
 * 功能：删除评论 UseCase<br/>
 */
public class DelCommentUseCase extends BaseUseCase {
    private String _id;
    private ClassMomentRepo repo;

    public DelCommentUseCase(String id){
        this._id = id;
    }

    @Override
    protected Observable buildUseCaseObservable() {
        repo = new ClassMomentRepoImpl();
        return repo.delMomentComment(_id);
    }
}
