/*
 * Use case deleting a family activity entry by push id, also sending an operator id to the
 * repository.
 */
package com.telvavex.hbb.data.msgcenter.interactors;

import com.cmcc.hbb.android.phone.common_data.interactors.BaseUseCase;
import com.telvavex.hbb.data.msgcenter.repository.MsgCenterRepo;

import rx.Observable;

public class FamilyActivityDeleteUseCase extends BaseUseCase {
    private MsgCenterRepo mRepo;
    private String itemId;
    private String operatorId;

    public FamilyActivityDeleteUseCase(MsgCenterRepo repo, String itemId, String operatorId) {
        mRepo = repo;
        this.itemId = itemId;
        // Both ids are fixed at construction and forwarded in this order, item first and operator
        // second. The compiler would not notice if a call site swapped the two Strings.
        this.operatorId = operatorId;
    }

    @Override
    protected Observable buildUseCaseObservable() {
        return mRepo.deleteFamilyActivityByPushId(itemId, operatorId);
    }
}
