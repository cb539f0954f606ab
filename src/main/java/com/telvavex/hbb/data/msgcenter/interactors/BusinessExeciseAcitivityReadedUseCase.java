/*
 * Use case that marks one item as read through setBusinessExeciseActivityReaded, returning that
 * Observable as is.
 */
package com.telvavex.hbb.data.msgcenter.interactors;

import com.cmcc.hbb.android.phone.common_data.interactors.BaseUseCase;
import com.telvavex.hbb.data.msgcenter.repository.MsgCenterRepo;

import rx.Observable;

public class BusinessExeciseAcitivityReadedUseCase extends BaseUseCase {
    private MsgCenterRepo mRepo;
    private String mItemId;

    /**
     * Unlike most use cases here, the item id comes before the repository in the constructor. The
     * id stays fixed for every Observable built.
     */
    public BusinessExeciseAcitivityReadedUseCase(String mItemId, MsgCenterRepo mRepo) {
        this.mItemId = mItemId;
        this.mRepo = mRepo;
    }

    @Override
    protected Observable buildUseCaseObservable() {
        return mRepo.setBusinessExeciseActivityReaded(mItemId);
    }
}
