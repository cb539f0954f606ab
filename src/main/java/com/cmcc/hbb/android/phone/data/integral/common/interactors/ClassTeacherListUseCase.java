/*
 * Adapts IntegralRepo to the BaseUseCase shape for fetching class teachers: the repository is
 * fixed at construction and buildUseCaseObservable returns its Observable without adding any
 * operators.
 */
package com.cmcc.hbb.android.phone.data.integral.common.interactors;

import com.cmcc.hbb.android.phone.common_data.interactors.BaseUseCase;
import com.cmcc.hbb.android.phone.data.integral.common.repository.IntegralRepo;

import rx.Observable;

/**
 * @describe 获取班级老师基本信息列表
 */

public class ClassTeacherListUseCase extends BaseUseCase{

    private IntegralRepo mRepo;

    public ClassTeacherListUseCase(IntegralRepo repo) {
        mRepo = repo;
    }

    @Override
    protected Observable buildUseCaseObservable() {
        return mRepo.getClassTeachers();
    }


}
