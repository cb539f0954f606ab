/*
 * Adds a comment to a class moment by passing the stored CommentRequestEntity to
 * ClassMomentRepo.addMomentComment when the observable is built. The result is typed as a
 * JSONObject.
 */
package com.telvavex.hbb.domain.classmoment.interactors;

import com.telvavex.hbb.domain.UseCase;
import com.telvavex.hbb.domain.classmoment.repository.ClassMomentRepo;
import com.telvavex.hbb.domain.classmoment.requestentity.CommentRequestEntity;

import org.json.JSONObject;

import rx.Observable;

public class AddCommentUseCase extends UseCase{
    private CommentRequestEntity commentRequestEntity;
    private ClassMomentRepo repo;

    /**
     * Takes no executors, so UseCase's no-argument constructor runs implicitly, and the request
     * stays fixed for this instance.
     */
    public AddCommentUseCase(CommentRequestEntity commentRequestEntity,ClassMomentRepo repo){
        this.commentRequestEntity=commentRequestEntity;
        this.repo=repo;
    }

    @Override
    protected Observable<JSONObject> buildUseCaseObservable() {
        return repo.addMomentComment(commentRequestEntity);
    }
}
