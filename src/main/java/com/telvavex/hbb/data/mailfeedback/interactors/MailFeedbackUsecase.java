/*
 * Use case for loading the mail feedback list. Each build creates a new MailFeedbackRepositoryImpl
 * and asks it for the list starting from the stored position.
 */
package com.telvavex.hbb.data.mailfeedback.interactors;

import com.cmcc.hbb.android.phone.common_data.interactors.BaseUseCase;
import com.telvavex.hbb.data.mailfeedback.repository.impl.MailFeedbackRepositoryImpl;

import rx.Observable;

public class MailFeedbackUsecase extends BaseUseCase {
    /**
     * Null is passed on as is to the repository, as with the no-argument constructor.
     */
    private String minPos = null;

    public MailFeedbackUsecase() {
        minPos = null;
    }

    public MailFeedbackUsecase(String min_pos) {
        this.minPos = min_pos;
    }

    @Override
    protected Observable buildUseCaseObservable() {
        return new MailFeedbackRepositoryImpl().getMailFeedbackList(this.minPos);
    }
}
