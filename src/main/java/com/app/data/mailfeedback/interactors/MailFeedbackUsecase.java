/*
 * Use case that loads the feedback list, passing its stored position cursor to a new repository's
 * getMailFeedbackList when the base class builds the observable.
 */
package com.app.data.mailfeedback.interactors;

import com.app.cmandroid.commondata.interactors.BaseUseCase;
import com.app.data.mailfeedback.repository.impl.MailFeedbackRepositoryImpl;

import rx.Observable;

public class MailFeedbackUsecase extends BaseUseCase {
    private String minPos = null;

    /**
     * The no-argument form leaves the cursor null.
     */
    public MailFeedbackUsecase() {
        minPos = null;
    }

    public MailFeedbackUsecase(String minPos) {
        this.minPos = minPos;
    }

    @Override
    protected Observable buildUseCaseObservable() {
        return new MailFeedbackRepositoryImpl().getMailFeedbackList(minPos);
    }
}
