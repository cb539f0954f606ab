/*
 * Connects a view to class-moment push messages: it queries push messages and hands the collection
 * to the view, marks messages of a given type as read, and deletes one message by id. Each use
 * case is composed with the Observable.Transformer given at construction. Only the query reports
 * back to the view held here. The mark-read and delete calls run with a bare DefaultSubscriber, so
 * their outcome reaches no view.
 */
package com.app.android.parents.classmoment.presenter;

import com.app.android.parents.base.MainUI;
import com.app.android.parents.classmoment.view.IClassGroupAlertView;
import com.app.data.classmoment.repository.PushMessageRepoImpl;
import com.app.data.executor.JobExecutor;
import com.app.domain.DefaultSubscriber;
import com.app.domain.classmoment.interactors.DeleteOnePushMessageUseCase;
import com.app.domain.classmoment.interactors.DissmisClassmomentMessage;
import com.app.domain.classmoment.interactors.QueryPushMessageUseCase;
import com.app.domain.classmoment.models.PushMessageCollection;
import com.app.domain.classmoment.repository.PushMessageRepo;

import rx.Observable;

public class ClassGroupAlertPresenter {
    private static final String TAG = "ClassGroupAlertPresenter";
    /**
     * Passed to every execute call in this presenter, so each use case's observable is composed
     * with it.
     */
    private Observable.Transformer mTransformer;

    private IClassGroupAlertView viewinterface;
    /**
     * Used only by loadAllUnreadMessage; the other two methods build their own PushMessageRepoImpl
     * per call.
     */
    private PushMessageRepo repo = new PushMessageRepoImpl();

    public ClassGroupAlertPresenter(IClassGroupAlertView viewinterface, Observable.Transformer transformer) {
        this.viewinterface = viewinterface;
        mTransformer = transformer;
    }

    /**
     * Shows loading first; hideLoading is called on a result and on an error, which is also
     * reported to the view through onFailedLoadData.
     */
    public void loadAllUnreadMessage() {
        viewinterface.loading();
        QueryPushMessageUseCase query = new QueryPushMessageUseCase(repo, JobExecutor.getInstance(), new MainUI(), 1);
        query.execute(new DefaultSubscriber<PushMessageCollection>() {
            @Override
            public void onNext(PushMessageCollection o) {
                super.onNext(o);
                // The view leaves the loading state before the collection is handed to it.
                viewinterface.hideLoading();
                viewinterface.onLoadDataSuccess(o);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                viewinterface.hideLoading();
                viewinterface.onFailedLoadData();
            }
        }, mTransformer);
    }

    /**
     * 标记班级圈通知为已读
     */
    public void setClassmomentMessageReaded(String type) {
        PushMessageRepo pushMessageRepo = new PushMessageRepoImpl();

        DissmisClassmomentMessage dissmisClassmomentMessage = new DissmisClassmomentMessage(pushMessageRepo, JobExecutor.getInstance(), new MainUI(), type);
        // With a plain DefaultSubscriber nothing here observes the result, so the caller cannot
        // learn whether marking as read succeeded.
        dissmisClassmomentMessage.execute(new DefaultSubscriber(), mTransformer);
    }

    /**
     * 根据pushMessageId删除消息
     */
    public void deletePushMsgById(String id) {
        PushMessageRepo pushMessageRepo = new PushMessageRepoImpl();

        // Built from only the repo and the id, unlike the two other use cases here, which also
        // take JobExecutor and MainUI.
        DeleteOnePushMessageUseCase usecase = new DeleteOnePushMessageUseCase(pushMessageRepo, id);
        usecase.execute(new DefaultSubscriber(), mTransformer);

    }

}
