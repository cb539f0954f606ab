/*
 * Callback through which ExercisePresenter delivers a mapped exercise entity.
 */
package com.app.android.parents.exercise;

import com.app.phone.appcommonlibrary.model.ExerciseEntity;

public interface IExerciseView {

    void onSuccess(ExerciseEntity exerciseEntity);
}
