/*
 * Use case for updating the parent's avatar: buildUseCaseObservable passes the parameter stored by
 * the constructor to the repository's updateParentAvatar and returns that stream.
 */
package com.telvavex.hbb.data.mine.interactors;

import com.cmcc.hbb.android.phone.common_data.interactors.BaseUseCase;
import com.telvavex.hbb.data.mine.repository.MineRepo;
import com.telvavex.hbb.data.mine.requestentity.ParentAvatarUpdateParam;

import rx.Observable;

public class ParentAvatarUpdateUseCase extends BaseUseCase{
    private MineRepo mRepo;
    private ParentAvatarUpdateParam mParam;

    public ParentAvatarUpdateUseCase(MineRepo repo, ParentAvatarUpdateParam param) {
        mRepo = repo;
        mParam = param;
    }

    @Override protected Observable buildUseCaseObservable() {
        return mRepo.updateParentAvatar(mParam);
    }
}
