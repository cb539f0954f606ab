/*
 * Fetches pages of mail feedback through MailFeedbackUsecase and passes the outcome to an
 * IFeedbackView. Each call builds a new use case with a position cursor and runs it with the
 * transformer given at construction. The subscriber's failure, empty and success results map to
 * onGetDataFail, onGetDataEmpty and onGetDataSuccess.
 */
package com.cmcc.hbb.android.phone.parents.mailfeedback.presenter;

import com.cmcc.hbb.android.phone.parents.mailfeedback.IFeedbackView;
import com.cmcc.hbb.android.phone.common_data.FeedSubscriber;
import com.telvavex.hbb.data.mailfeedback.entity.MailFeedbackEntity;
import com.telvavex.hbb.data.mailfeedback.interactors.MailFeedbackUsecase;

import java.util.List;

import rx.Observable;

public class MailFeedbackListPresenter {

    private Observable.Transformer mTransformer;
    private IFeedbackView feedbackView;

    public MailFeedbackListPresenter(IFeedbackView busDetailView, Observable.Transformer mTransformer) {
        this.feedbackView = busDetailView;
        this.mTransformer = mTransformer;
    }

    public void getMailFeedbackList() {
        // A null cursor is passed to the use case for the first page.
        getMailFeedbackList(null);
    }

    public void getMailFeedbackList(String minPos) {
        MailFeedbackUsecase mailFeedbackUsecase = new MailFeedbackUsecase(minPos);
        mailFeedbackUsecase.execute(new FeedSubscriber<List<MailFeedbackEntity>>() {
            @Override
            public void onFailed(Throwable throwable) {
                feedbackView.onGetDataFail(throwable);
            }

            @Override
            public void onEmpty() {
                feedbackView.onGetDataEmpty();
            }

            @Override
            public void onSuccess(List<MailFeedbackEntity> feedbackEntityList) {
                // A zero-size success is reported as empty, so the view handles it the same way as
                // the subscriber's onEmpty.
                if (feedbackEntityList.size() == 0) {
                    feedbackView.onGetDataEmpty();
                } else {
                    feedbackView.onGetDataSuccess(feedbackEntityList);
                }
            }
        }, mTransformer);
    }
}
