/*
 * Loads exercise data of a given type from the network and delivers it to a view. Each call builds
 * a fresh use case over a new repository for that type and subscribes with the transformer stored
 * at construction. On success it copies the data-layer entity into the common-library entity type
 * that the view accepts.
 */
package com.cmcc.hbb.android.phone.parents.exercise.presenter;

import com.cmcc.hbb.android.phone.common_data.FeedSubscriber;
import com.cmcc.hbb.android.phone.parents.exercise.IExerciseView;
import com.telvavex.hbb.data.exercise.interactors.ExerciseUseCase;
import com.telvavex.hbb.data.exercise.repository.impl.ExerciseRepoImpl;
import com.telvavex.hbb.data.exercise.responseentity.ExerciseEntity;

import rx.Observable;

public class ExercisePresenter {

    /**
     * Raw-typed transformer, stored as given and passed to every execute call.
     */
    private Observable.Transformer mTransformer;

    public ExercisePresenter(Observable.Transformer transformer) {
        mTransformer = transformer;
    }

    public void getExerciseFromNet(String type, final IExerciseView view) {
        ExerciseUseCase exerciseUseCase = new ExerciseUseCase(new ExerciseRepoImpl(type));
        exerciseUseCase.execute(new FeedSubscriber<ExerciseEntity>() {
            @Override
            public void onSuccess(ExerciseEntity exerciseEntity) {
                // The base subscriber handles the result first; conversion and view delivery
                // follow.
                super.onSuccess(exerciseEntity);
                // Two entity classes share the simple name, so the view's type is written fully
                // qualified. Only img, img_type, position and url are copied.
                com.hx.hbb.phone.hbbcommonlibrary.model.ExerciseEntity exercise = new com.hx.hbb.phone.hbbcommonlibrary.model.ExerciseEntity();
                exercise.img = exerciseEntity.getImg();
                exercise.img_type = exerciseEntity.getImg_type();
                exercise.position = exerciseEntity.getPosition();
                exercise.url = exerciseEntity.getUrl();
                view.onSuccess(exercise);
            }
        }, mTransformer);
    }

}
