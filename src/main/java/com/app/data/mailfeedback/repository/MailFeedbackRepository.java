/*
 * Contract for listing and submitting feedback, each returning an untyped RxJava Observable.
 */
package com.app.data.mailfeedback.repository;

import com.app.data.mailfeedback.requestentity.MailFeedbackPushParam;

import rx.Observable;

public interface MailFeedbackRepository {
    Observable getMailFeedbackList(String minPos);

    Observable pushFeedback(MailFeedbackPushParam entity);
}
