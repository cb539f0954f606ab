/*
 * Deletes one moment comment by id by delegating to ClassMomentRepoImpl when the use case builds
 * its observable.
 */
package com.app.data.classmoment.interactors;

import com.app.cmandroid.commondata.interactors.BaseUseCase;
import com.app.data.classmoment.repository.ClassMomentRepoImpl;
import com.app.domain.classmoment.repository.ClassMomentRepo;

import rx.Observable;

public class DelCommentUseCase extends BaseUseCase {
    private String _id;

    public DelCommentUseCase(String _id) {
        this._id = _id;
    }

    private ClassMomentRepo repo;

    @Override
    protected Observable buildUseCaseObservable() {
        // A new repository is created on every build and stored in the field, replacing any
        // earlier one.
        repo = new ClassMomentRepoImpl();
        return repo.delMomentComment(_id);
    }
}
