/*
 * Callback through which the exercise presenter hands a converted exercise entity to its view.
 */
package com.cmcc.hbb.android.phone.parents.exercise;

import com.hx.hbb.phone.hbbcommonlibrary.model.ExerciseEntity;

public interface IExerciseView {

    void onSuccess(ExerciseEntity entity);

}
