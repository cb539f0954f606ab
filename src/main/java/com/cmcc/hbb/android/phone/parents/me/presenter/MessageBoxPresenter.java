/*
 * Loads, pages, deletes and publishes message-box entries by building a fresh use case for each
 * request and running it with a subscriber. Each subscriber passes the outcome straight to the
 * callback the caller supplied. All use cases share one repository created in the constructor and
 * the same Observable.Transformer. Results reach the caller only through those callbacks, and no
 * request state is kept between calls.
 */
package com.cmcc.hbb.android.phone.parents.me.presenter;

import com.cmcc.hbb.android.phone.common_data.FeedSubscriber;
import com.cmcc.hbb.android.phone.common_data.responseentity.BaseResponse;
import com.cmcc.hbb.android.phone.parents.me.viewinterface.IMessageBoxCallback;
import com.cmcc.hbb.android.phone.parents.me.viewinterface.IMessageBoxOptCallback;
import com.cmcc.hbb.android.phone.parents.me.viewinterface.IMessageBoxPublishCallback;
import com.telvavex.hbb.data.common.responseentity.CommonResponse;
import com.telvavex.hbb.data.mine.interactors.MessageBoxDeleteUseCase;
import com.telvavex.hbb.data.mine.interactors.MessageBoxListUseCase;
import com.telvavex.hbb.data.mine.interactors.MessageBoxPublishUseCase;
import com.telvavex.hbb.data.mine.repository.MessageBoxRepo;
import com.telvavex.hbb.data.mine.repository.impl.MessageBoxRepoImpl;
import com.telvavex.hbb.data.mine.requestentity.MessageBoxPublishParam;
import com.telvavex.hbb.data.mine.responseentity.MessageBoxEntity;

import java.util.List;

import rx.Observable;

public class MessageBoxPresenter {

    /**
     * This transformer is passed to every execute() call, so it is applied to each request's
     * Observable.
     */
    private Observable.Transformer mTransformer;
    /**
     * One repository instance is created once and reused by all four operations.
     */
    private MessageBoxRepo mRepo;

    public MessageBoxPresenter(Observable.Transformer transformer) {
        mTransformer = transformer;
        mRepo = new MessageBoxRepoImpl();
    }

    /**
     * A null last id asks for the first page, which is what a pull-to-refresh loads.
     */
    public void getRefreshMessageBoxList(final IMessageBoxCallback iMessageBoxCallback) {
        new MessageBoxListUseCase(mRepo, null).execute(new FeedSubscriber<List<MessageBoxEntity>>() {
            @Override
            public void onFailed(Throwable throwable) {
                iMessageBoxCallback.onFailed(throwable);
            }

            @Override
            public void onEmpty() {
                iMessageBoxCallback.onEmpty();
            }

            @Override
            public void onSuccess(List<MessageBoxEntity> messageBoxEntities) {
                // The entity list is passed through unchanged; adding to or replacing the shown
                // list is up to the callback.
                iMessageBoxCallback.onSuccess(messageBoxEntities);
            }
        }, mTransformer);
    }

    /**
     * lastId marks where the next page starts. The callback is the same interface as for a
     * refresh, so the caller must know which request a result belongs to.
     */
    public void getMoreMessageBoxList(final IMessageBoxCallback iMessageBoxCallback, String lastId) {
        new MessageBoxListUseCase(mRepo, lastId).execute(new FeedSubscriber<List<MessageBoxEntity>>() {
            @Override
            public void onFailed(Throwable throwable) {
                iMessageBoxCallback.onFailed(throwable);
            }

            @Override
            public void onEmpty() {
                iMessageBoxCallback.onEmpty();
            }

            @Override
            public void onSuccess(List<MessageBoxEntity> messageBoxEntities) {
                iMessageBoxCallback.onSuccess(messageBoxEntities);
            }
        }, mTransformer);
    }


    public void deleteMessageBox(final IMessageBoxOptCallback iMessageBoxDelCallback, String messageId) {

        // Only failure and success are forwarded, and the success path drops the response body:
        // the callback receives no arguments.
        new MessageBoxDeleteUseCase(mRepo, messageId).execute(new FeedSubscriber<BaseResponse>() {
            @Override
            public void onFailed(Throwable throwable) {
                iMessageBoxDelCallback.onFailed(throwable);
            }

            @Override
            public void onSuccess(BaseResponse baseResponse) {
                iMessageBoxDelCallback.onSuccess();
            }
        }, mTransformer);
    }


    public void publishMessageBox(final IMessageBoxPublishCallback iMessageBoxPublishCallback, String content) {
        // The raw content string is wrapped into the request parameter object that the publish use
        // case expects.
        MessageBoxPublishParam param = new MessageBoxPublishParam(content);
        new MessageBoxPublishUseCase(mRepo, param).execute(new FeedSubscriber<CommonResponse>() {
            @Override
            public void onFailed(Throwable throwable) {
                iMessageBoxPublishCallback.onFailed(throwable);
            }

            @Override
            public void onSuccess(CommonResponse baseResponse) {
                // Unlike delete, publish hands the whole response to the callback.
                iMessageBoxPublishCallback.onSuccess(baseResponse);
            }
        }, mTransformer);
    }
}
