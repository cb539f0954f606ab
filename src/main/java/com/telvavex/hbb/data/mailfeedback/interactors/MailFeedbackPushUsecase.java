/*
 * Wraps a feedback submission as a use case. The Observable it builds sends the stored
 * MailFeedbackPushParam to pushFeedback on a new MailFeedbackRepositoryImpl.
 */
package com.telvavex.hbb.data.mailfeedback.interactors;

import com.cmcc.hbb.android.phone.common_data.interactors.BaseUseCase;
import com.telvavex.hbb.data.mailfeedback.repository.impl.MailFeedbackRepositoryImpl;
import com.telvavex.hbb.data.mailfeedback.requestentity.MailFeedbackPushParam;

import rx.Observable;

public class MailFeedbackPushUsecase extends BaseUseCase {

    /**
     * The parameter is held by reference and handed over unchanged when the Observable is built.
     */
    private MailFeedbackPushParam entity;

    public MailFeedbackPushUsecase(MailFeedbackPushParam param) {
        this.entity = param;
    }

    @Override
    protected Observable buildUseCaseObservable() {
        return new MailFeedbackRepositoryImpl().pushFeedback(entity);
    }
}
