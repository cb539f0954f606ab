/*
 * Submits one mail feedback item through MailFeedbackPushUsecase and reports to IFeedbackPushView
 * whether it succeeded. PushMailFeedback builds the request parameter from the anonymity flag and
 * the content, runs the use case with the transformer given at construction, and maps the response
 * code to onPushSuccess or onPushFail.
 */
package com.cmcc.hbb.android.phone.parents.mailfeedback.presenter;

import com.cmcc.hbb.android.phone.parents.mailfeedback.IFeedbackPushView;
import com.cmcc.hbb.android.phone.common_data.FeedSubscriber;
import com.cmcc.hbb.android.phone.common_data.responseentity.BaseResponse;
import com.telvavex.hbb.data.mailfeedback.interactors.MailFeedbackPushUsecase;
import com.telvavex.hbb.data.mailfeedback.requestentity.MailFeedbackPushParam;

import rx.Observable;

public class MailFeedbackPushPresenter {

    private Observable.Transformer mTransformer;
    private IFeedbackPushView feedbackView;

    public MailFeedbackPushPresenter(IFeedbackPushView busDetailView, Observable.Transformer mTransformer) {
        this.feedbackView = busDetailView;
        this.mTransformer = mTransformer;
    }

    public void PushMailFeedback(boolean isAnonymous, String content) {
        // The boolean is sent as a string flag: true becomes "1" and false becomes "0".
        MailFeedbackPushParam parm = new MailFeedbackPushParam(isAnonymous ? "1" : "0", content);
        MailFeedbackPushUsecase mailFeedbackPushUsecase = new MailFeedbackPushUsecase(parm);
        mailFeedbackPushUsecase.execute(new FeedSubscriber<BaseResponse>() {
            @Override
            public void onFailed(Throwable throwable) {
                feedbackView.onPushFail();
            }

            @Override
            public void onEmpty() {

            }

            @Override
            public void onSuccess(BaseResponse baseResponse) {
                // Only return code "0" counts as success; any other code, for example "1", calls
                // onPushFail, the same as a transport failure.
                if (baseResponse.getReturn_code().equals("0")) {
                    feedbackView.onPushSuccess();
                } else {
                    feedbackView.onPushFail();
                }
            }
        }, mTransformer);
    }
}
