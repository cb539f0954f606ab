/*
 * Use case that adds a family exercise by passing its stored parameter object to the teaching
 * repository. It returns the repository's CommonEntity observable as built, without subscribing to
 * it.
 */
package com.telvavex.hbb.domain.teaching.interactors.techer;

import com.telvavex.hbb.domain.UseCase;
import com.telvavex.hbb.domain.common.responseentity.CommonEntity;
import com.telvavex.hbb.domain.teaching.TeachingRepo;
import com.telvavex.hbb.domain.teaching.requestentity.AddFamilyExerciseParam;

import rx.Observable;

public class AddFamilyExerciseUseCase extends UseCase {
    private AddFamilyExerciseParam param;
    private TeachingRepo teachingRepo;

    /**
     * This is the only constructor, so UseCase is built through its no-argument constructor.
     */
    public AddFamilyExerciseUseCase(AddFamilyExerciseParam param, TeachingRepo teachingRepo) {
        this.param = param;
        this.teachingRepo = teachingRepo;
    }

    @Override
    protected Observable<CommonEntity> buildUseCaseObservable() {
        return teachingRepo.addFamilyExercise(param);
    }
}
