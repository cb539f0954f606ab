/*
 * Holds a comment request and, each time BaseUseCase builds its observable, returns deleteComment
 * from a new ContactRepositoryImpl for that request.
 */
package com.app.data.homecontact.interactors;

import com.app.cmandroid.commondata.interactors.BaseUseCase;
import com.app.data.homecontact.repository.impl.ContactRepositoryImpl;
import com.app.data.homecontact.requestentity.CommentParam;

import rx.Observable;

public class DeleteCommentUseCase extends BaseUseCase {

    private CommentParam param;
    public DeleteCommentUseCase(CommentParam param) {
        this.param = param;
    }

    @Override
    protected Observable buildUseCaseObservable() {
        return (new ContactRepositoryImpl()).deleteComment(param);
    }
}
