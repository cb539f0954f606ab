/*
 * Wraps a teacher avatar update as a use case. It holds a repository and its parameter from
 * construction and, when asked for its observable, returns the repository's avatar update call
 * unchanged.
 */
package com.telvavex.hbb.data.mine.interactors;

import com.cmcc.hbb.android.phone.common_data.interactors.BaseUseCase;
import com.telvavex.hbb.data.mine.repository.MineRepo;
import com.telvavex.hbb.data.mine.requestentity.TeacherAvatarUpdateParam;

import rx.Observable;

/**
 * desc: 更新老师头像
 * <p/>
 */
public class TeacherAvatarUpdateUseCase extends BaseUseCase {

    private MineRepo mRepo;
    private TeacherAvatarUpdateParam mParam;

    public TeacherAvatarUpdateUseCase(MineRepo repo, TeacherAvatarUpdateParam param) {
        this.mRepo = repo;
        this.mParam = param;
    }

    @Override
    protected Observable buildUseCaseObservable() {
        return mRepo.updateTeacherAvatar(mParam);
    }
}
