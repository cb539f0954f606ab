/*
 * Fetches exercise data for a phone number and hands it to a view callback. Each
 * getExerciseFromNet call builds a fresh use case over a repository for that phone and runs it
 * with the transformer given at construction. On success it copies the data-layer entity into the
 * common-library model and then notifies the view.
 */
package com.app.android.parents.exercise.presenter;

import com.app.android.parents.exercise.IExerciseView;
import com.app.cmandroid.commondata.FeedSubscriber;
import com.app.data.exercise.interactors.ExerciseUseCase;
import com.app.data.exercise.repository.impl.ExerciseRepoImpl;
import com.app.data.exercise.responseentity.ExerciseEntity;

import rx.Observable;

public class ExercisePresenter {
    private Observable.Transformer mTransformer;

    public ExercisePresenter(Observable.Transformer mTransformer) {
        this.mTransformer = mTransformer;
    }

    public void getExerciseFromNet(String phone, final IExerciseView mExerciseView) {

        ExerciseUseCase mUseCase = new ExerciseUseCase(new ExerciseRepoImpl(phone));
        mUseCase.execute(new FeedSubscriber<ExerciseEntity>(){
            @Override
            public void onSuccess(ExerciseEntity exerciseEntity) {
                super.onSuccess(exerciseEntity);
                // Two ExerciseEntity classes are in play; the qualified name picks the
                // common-library one that IExerciseView expects, and only img, img_type, position
                // and url are copied over.
                com.app.phone.appcommonlibrary.model.ExerciseEntity entity = new com.app.phone.appcommonlibrary.model.ExerciseEntity();
                entity.img = exerciseEntity.getImg();
                entity.img_type = exerciseEntity.getImg_type();
                entity.position = exerciseEntity.getPosition();
                entity.url = exerciseEntity.getUrl();

                mExerciseView.onSuccess(entity);
            }
        } , mTransformer);
    }
}
