/*
 * Wraps a parent-info update as a use case. The repository and request parameter are fixed at
 * construction, and building the observable just hands the parameter to the repository's
 * parent-info update call.
 */
package com.telvavex.hbb.data.mine.interactors;

import com.cmcc.hbb.android.phone.common_data.interactors.BaseUseCase;
import com.telvavex.hbb.data.mine.repository.MineRepo;
import com.telvavex.hbb.data.mine.requestentity.ParentInfoUpdateParam;

import rx.Observable;

/**
 * desc: 更新家长信息
 * <p/>
 */
public class ParentInfoUpdateUseCase extends BaseUseCase {

    private MineRepo mRepo;
    private ParentInfoUpdateParam mParam;

    public ParentInfoUpdateUseCase(MineRepo repo, ParentInfoUpdateParam param) {
        this.mRepo = repo;
        this.mParam = param;
    }

    @Override
    protected Observable buildUseCaseObservable() {

        return mRepo.updateParentInfo(mParam);
    }
}
