/*
 * Repository contract for mail feedback: a list fetch from an optional position and a submission,
 * each returned as an untyped Observable.
 */
package com.telvavex.hbb.data.mailfeedback.repository;

import com.telvavex.hbb.data.mailfeedback.requestentity.MailFeedbackPushParam;

import rx.Observable;

public interface MailFeedbackRepository {

    Observable getMailFeedbackList(String minPos);

    Observable pushFeedback(MailFeedbackPushParam entity);
}
