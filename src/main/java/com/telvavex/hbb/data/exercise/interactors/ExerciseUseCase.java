/*
 * Plugs ExerciseRepo's network request into BaseUseCase by returning it from
 * buildUseCaseObservable; the repository is passed in rather than built here.
 */
package com.telvavex.hbb.data.exercise.interactors;

import com.cmcc.hbb.android.phone.common_data.interactors.BaseUseCase;
import com.telvavex.hbb.data.exercise.repository.ExerciseRepo;

import rx.Observable;

public class ExerciseUseCase extends BaseUseCase {
    private ExerciseRepo mRepo;

    public ExerciseUseCase(ExerciseRepo repository) {
        mRepo = repository;
    }

    @Override
    protected Observable buildUseCaseObservable() {
        return mRepo.getExerciseForNet();
    }

}
