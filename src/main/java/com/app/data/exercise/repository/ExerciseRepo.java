/*
 * Source of the exercise data as an untyped Observable.
 */
package com.app.data.exercise.repository;

import rx.Observable;

public interface ExerciseRepo {

    public Observable getExerciseForNet();

}
