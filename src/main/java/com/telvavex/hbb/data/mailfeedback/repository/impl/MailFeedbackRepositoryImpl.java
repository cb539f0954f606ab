/*
 * Wraps two blocking MailFeedbackApiClient calls in RxJava Observables. Each call runs when a
 * subscriber subscribes, on that subscriber's thread unless a scheduler is applied elsewhere in
 * the chain. Each delivers one value followed by completion, or a single error. Any exception is
 * handed to ErrorParse together with the subscriber.
 */
package com.telvavex.hbb.data.mailfeedback.repository.impl;

import com.cmcc.hbb.android.phone.common_data.exception.ErrorParse;
import com.cmcc.hbb.android.phone.common_data.exception.TipException;
import com.cmcc.hbb.android.phone.common_data.responseentity.BaseResponse;
import com.telvavex.hbb.data.mailfeedback.convert.MailListConvert;
import com.telvavex.hbb.data.mailfeedback.entity.MailFeedbackEntity;
import com.telvavex.hbb.data.mailfeedback.net.MailFeedbackApiClient;
import com.telvavex.hbb.data.mailfeedback.repository.MailFeedbackRepository;
import com.telvavex.hbb.data.mailfeedback.requestentity.MailFeedbackPushParam;

import java.util.List;

import rx.Observable;
import rx.Subscriber;

/**
 * The principal's mailbox: the page of feedback after minPos, and sending a feedback.
 */
public class MailFeedbackRepositoryImpl implements MailFeedbackRepository {

    /**
     * One client instance is created with the repository and shared by both methods and by every
     * subscription.
     */
    private final MailFeedbackApiClient mApiClient = new MailFeedbackApiClient();

    @Override
    public Observable getMailFeedbackList(final String minPos) {
        // Observable.create defers the work, so no request is made until something subscribes, and
        // a second subscription repeats the request.
        return Observable.create(new Observable.OnSubscribe<List<MailFeedbackEntity>>() {
            @Override
            public void call(Subscriber<? super List<MailFeedbackEntity>> subscriber) {
                try {
                    // MailListConvert converts the raw list from getFeedbackList before it is
                    // emitted; a failure during conversion lands in the same catch.
                    subscriber.onNext(MailListConvert.modelToEntity(mApiClient.getFeedbackList(minPos)));
                    subscriber.onCompleted();
                } catch (Exception e) {
                    ErrorParse.parse(subscriber, e);
                }
            }
        });
    }

    /** A refusal of the server ends in a TipException with its message. */
    @Override
    public Observable pushFeedback(final MailFeedbackPushParam entity) {
        return Observable.create(new Observable.OnSubscribe<BaseResponse>() {
            @Override
            public void call(Subscriber<? super BaseResponse> subscriber) {
                try {
                    BaseResponse response = mApiClient.putFeedback(entity);
                    // Success requires the return code to equal the string "0"; a null response
                    // counts as a refusal too, with no server message.
                    if (response == null || !"0".equals(response.getReturn_code())) {
                        subscriber.onError(new TipException(response == null ? "" : response.getError_msg()));
                        // Returning here stops onNext and onCompleted from following the error.
                        return;
                    }
                    subscriber.onNext(response);
                    subscriber.onCompleted();
                } catch (Exception e) {
                    ErrorParse.parse(subscriber, e);
                }
            }
        });
    }
}
