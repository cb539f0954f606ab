/*
 * Use case that builds its Observable from the injected repository's parentGetStudents call, so
 * running it emits the repository's list of class student entities.
 */
package com.app.data.im.interactors;

import com.app.cmandroid.commondata.interactors.BaseUseCase;
import com.app.data.im.repository.IMGroupGetStudentsRepo;
import com.app.data.im.responseentity.ClassStudentsEntity;

import java.util.List;

import rx.Observable;

/**
 * 获取班级学生列表
 */
public class IMGroupGetStudentsUseCase extends BaseUseCase {

    private IMGroupGetStudentsRepo mStudentsRepo;

    public IMGroupGetStudentsUseCase(IMGroupGetStudentsRepo studentsRepo){
        mStudentsRepo = studentsRepo;
    }

    @Override
    protected Observable<List<ClassStudentsEntity>> buildUseCaseObservable() {
        return mStudentsRepo.parentGetStudents();
    }
}
