/*
 * Sends the CommentRequestEntity given at construction to ClassMomentRepo.addMomentComment and
 * returns that Observable of JSONObject unchanged. Only UseCase's no-argument constructor is
 * called, so no executor or post-execution thread is supplied.
 */
package com.app.domain.classmoment.interactors;

import com.app.domain.UseCase;
import com.app.domain.classmoment.repository.ClassMomentRepo;
import com.app.domain.classmoment.requestentity.CommentRequestEntity;

import org.json.JSONObject;

import rx.Observable;

public class AddCommentUseCase extends UseCase {
    private CommentRequestEntity commentRequestEntity;
    private ClassMomentRepo repo;

    public AddCommentUseCase(CommentRequestEntity commentRequestEntity, ClassMomentRepo repo) {
        this.commentRequestEntity = commentRequestEntity;
        this.repo = repo;
    }

    @Override
    protected Observable<JSONObject> buildUseCaseObservable() {
        return repo.addMomentComment(commentRequestEntity);
    }

}
