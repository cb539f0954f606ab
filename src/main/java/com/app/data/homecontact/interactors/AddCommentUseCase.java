/*
 * Holds a comment request and, when BaseUseCase asks for its observable, returns the addComment
 * observable of a new ContactRepositoryImpl built from that request.
 */
package com.app.data.homecontact.interactors;

import com.app.cmandroid.commondata.interactors.BaseUseCase;
import com.app.data.homecontact.repository.impl.ContactRepositoryImpl;
import com.app.data.homecontact.requestentity.CommentParam;

import rx.Observable;

public class AddCommentUseCase extends BaseUseCase {

    private CommentParam param;

    public AddCommentUseCase(CommentParam param){
        this.param = param;
    }
    @Override
    protected Observable buildUseCaseObservable() {
        // A new repository is made on every build, so no repository state carries over between
        // runs.
        return (new ContactRepositoryImpl()).addComment(param);
    }
}
