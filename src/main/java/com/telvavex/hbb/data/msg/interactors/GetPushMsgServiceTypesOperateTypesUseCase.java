/*
 * Queries push messages across several service types and operate types at once: both arrays are
 * kept from the constructor and passed, as given, to getPushMsgServiceTypesOperateTypes.
 */
package com.telvavex.hbb.data.msg.interactors;

import com.cmcc.hbb.android.phone.common_data.interactors.BaseUseCase;
import com.telvavex.hbb.data.msg.repository.PushMsgRepo;

import rx.Observable;

public class GetPushMsgServiceTypesOperateTypesUseCase extends BaseUseCase {

    private PushMsgRepo mRepo;

    private int[] mServiceTypes;
    private int[] mOperateTypes;

    /**
     * Unlike the single-type use cases these are plain arrays, so callers must build them; a null
     * argument is stored as given.
     */
    public GetPushMsgServiceTypesOperateTypesUseCase(PushMsgRepo repo, int[] serviceTypes, int[] operateTypes) {
        mRepo = repo;

        mServiceTypes = serviceTypes;
        mOperateTypes = operateTypes;
    }

    @Override
    protected Observable buildUseCaseObservable() {
        return mRepo.getPushMsgServiceTypesOperateTypes(mServiceTypes, mOperateTypes);
    }
}
