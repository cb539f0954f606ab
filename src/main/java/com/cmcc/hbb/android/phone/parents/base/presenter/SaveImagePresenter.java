/*
 * Starts SaveImageUsecase for an image URL, using the Transformer supplied at construction.
 */
package com.cmcc.hbb.android.phone.parents.base.presenter;

import com.cmcc.hbb.android.phone.common_data.FeedSubscriber;
import com.telvavex.hbb.data.classmoment.interactors.SaveImageUsecase;

import rx.Observable;

public class SaveImagePresenter {

    private Observable.Transformer mTransformer;

    public SaveImagePresenter(Observable.Transformer transformer){
        mTransformer = transformer;
    }

    public void saveImage(String url){
        SaveImageUsecase useCase = new SaveImageUsecase(url);
        // All three callbacks are empty, so the caller learns nothing about success, failure or an
        // empty result.
        useCase.execute(new FeedSubscriber() {
            @Override
            public void onFailed(Throwable throwable) {

            }

            @Override
            public void onEmpty() {

            }

            @Override
            public void onSuccess(Object o) {

            }
        },mTransformer);
    }
}
