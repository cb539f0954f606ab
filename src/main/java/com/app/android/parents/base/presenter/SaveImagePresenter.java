/*
 * Runs the save-image use case for an image given by its MD5 string, applying the stored
 * transformer. Success, failure and empty results are all ignored, so callers get no feedback.
 */
package com.app.android.parents.base.presenter;

import com.app.cmandroid.commondata.FeedSubscriber;
import com.app.data.classmoment.interactors.SaveImageUsecase;

import rx.Observable;

public class SaveImagePresenter {

    private Observable.Transformer mTransformer;

    /**
     * Stored once and applied to every saveImage call on this instance.
     */
    public SaveImagePresenter(Observable.Transformer transformer) {
        this.mTransformer = transformer;
    }

    public void saveImage(String imageMd5) {
        SaveImageUsecase saveImageUsecase = new SaveImageUsecase(imageMd5);
        saveImageUsecase.execute(new FeedSubscriber() {
            @Override
            public void onFailed(Throwable throwable) {

            }

            @Override
            public void onEmpty() {

            }

            @Override
            public void onSuccess(Object result) {

            }
        }, mTransformer);
    }
}
