/*
 * Loads the students of a class for the instant-message group screens and passes the result to the
 * caller's callback. Each call builds a new use case over the one repository created in the
 * constructor and runs it with the transformer given at construction. The use case's failed, empty
 * and success outcomes map one to one onto the callback.
 */
package com.cmcc.hbb.android.phone.parents.msgcenter.presenter;

import com.cmcc.hbb.android.phone.common_data.FeedSubscriber;
import com.cmcc.hbb.android.phone.parents.msgcenter.viewinterface.IMGroupsCallback;
import com.telvavex.hbb.data.im.interactors.IMGroupGetStudentsUseCase;
import com.telvavex.hbb.data.im.repository.IMGroupGetStudentsRepo;
import com.telvavex.hbb.data.im.repository.impl.IMGroupGetStudentsRepoImpl;
import com.telvavex.hbb.data.im.requestentity.IMStudengsInfoParam;
import com.telvavex.hbb.data.im.responseentity.ClassStudentsEntity;

import java.util.List;

import rx.Observable;

public class ImGetParentsPresenter {

    private IMGroupGetStudentsRepo mGetStudentsRepo;
    /**
     * Passed unchanged to every execute call; the presenter adds no scheduling of its own.
     */
    private Observable.Transformer mTransformer;

    public ImGetParentsPresenter(Observable.Transformer transformer) {
        mTransformer = transformer;
        mGetStudentsRepo = new IMGroupGetStudentsRepoImpl();
    }

    /**
     * The callback must not be null, because each outcome calls it without a check; param goes to
     * the use case as it is.
     */
    public void getClassParentsInfoN(IMStudengsInfoParam param, final IMGroupsCallback callback) {
        new IMGroupGetStudentsUseCase(
                mGetStudentsRepo,
                param
        ).execute(new FeedSubscriber<List<ClassStudentsEntity>>() {
            @Override
            public void onFailed(Throwable e) {
                callback.onFail(e);
            }

            @Override
            public void onEmpty() {
                callback.onEmpty();
            }

            @Override
            public void onSuccess(List<ClassStudentsEntity> entitys) {
                callback.onSuccess(entitys);
            }
        }, mTransformer);
    }
}
