/*
 * Source of exercise data, exposed as an untyped RxJava observable.
 */
package com.telvavex.hbb.data.exercise.repository;

import rx.Observable;

public interface ExerciseRepo {

    Observable getExerciseForNet();

}
