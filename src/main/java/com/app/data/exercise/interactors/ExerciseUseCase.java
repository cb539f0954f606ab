/*
 * Use case whose observable is the repository's network exercise request, so running it through
 * BaseUseCase triggers ExerciseRepo.getExerciseForNet.
 */
package com.app.data.exercise.interactors;

import com.app.cmandroid.commondata.interactors.BaseUseCase;
import com.app.data.exercise.repository.ExerciseRepo;

import rx.Observable;

public class ExerciseUseCase extends BaseUseCase {
    private ExerciseRepo mRepo;

    public ExerciseUseCase(ExerciseRepo repo) {
        mRepo = repo;
    }

    @Override
    protected Observable buildUseCaseObservable() {

        return mRepo.getExerciseForNet();
    }

}
