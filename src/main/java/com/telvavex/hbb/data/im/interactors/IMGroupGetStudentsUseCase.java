/*
 * Use case that pairs the students repository with a fixed request parameter. Both are given at
 * construction, and buildUseCaseObservable hands that same parameter to parentGetStudents each
 * time it is called. The repository returns a raw Observable, so the typed return here depends on
 * it emitting lists of ClassStudentsEntity.
 */
package com.telvavex.hbb.data.im.interactors;

import com.cmcc.hbb.android.phone.common_data.interactors.BaseUseCase;
import com.telvavex.hbb.data.im.repository.IMGroupGetStudentsRepo;
import com.telvavex.hbb.data.im.requestentity.IMStudengsInfoParam;
import com.telvavex.hbb.data.im.responseentity.ClassStudentsEntity;

import java.util.List;

import rx.Observable;

public class IMGroupGetStudentsUseCase extends BaseUseCase {
    private IMGroupGetStudentsRepo mStudentsRepo;
    private IMStudengsInfoParam mParam;
    public IMGroupGetStudentsUseCase(IMGroupGetStudentsRepo studentsRepo, IMStudengsInfoParam param) {
        mStudentsRepo = studentsRepo;
        mParam = param;
    }
    @Override
    protected Observable<List<ClassStudentsEntity>> buildUseCaseObservable() {
        return mStudentsRepo.parentGetStudents(mParam);
    }
}
