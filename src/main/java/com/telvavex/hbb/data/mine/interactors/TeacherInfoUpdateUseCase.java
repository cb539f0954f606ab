/*
 * Wraps a teacher-info update as a use case. The repository and parameter passed to the
 * constructor are used as they are each time the observable is built, which delegates to the
 * repository's teacher-info update.
 */
package com.telvavex.hbb.data.mine.interactors;

import com.cmcc.hbb.android.phone.common_data.interactors.BaseUseCase;
import com.telvavex.hbb.data.mine.repository.MineRepo;
import com.telvavex.hbb.data.mine.requestentity.TeacherInfoUpdateParam;

import rx.Observable;

/**
 * desc: 更新老师信息
 * <p/>
 */
public class TeacherInfoUpdateUseCase extends BaseUseCase {

    private MineRepo mRepo;
    private TeacherInfoUpdateParam mParam;

    public TeacherInfoUpdateUseCase(MineRepo repo, TeacherInfoUpdateParam param) {
        this.mRepo = repo;
        this.mParam = param;
    }

    @Override
    protected Observable buildUseCaseObservable() {

        return mRepo.updateTeacherInfo(mParam);
    }
}
