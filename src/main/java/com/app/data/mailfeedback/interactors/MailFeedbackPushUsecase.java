/*
 * Wraps one feedback submission as a use case: the parameter object given at construction is
 * passed to a new repository's pushFeedback each time the base class builds the observable.
 */
package com.app.data.mailfeedback.interactors;

import com.app.cmandroid.commondata.interactors.BaseUseCase;
import com.app.data.mailfeedback.repository.impl.MailFeedbackRepositoryImpl;
import com.app.data.mailfeedback.requestentity.MailFeedbackPushParam;

import rx.Observable;

public class MailFeedbackPushUsecase extends BaseUseCase {
    private MailFeedbackPushParam entity;

    public MailFeedbackPushUsecase(MailFeedbackPushParam entity) {
        this.entity = entity;
    }

    @Override
    protected Observable buildUseCaseObservable() {
        return new MailFeedbackRepositoryImpl().pushFeedback(entity);
    }
}
