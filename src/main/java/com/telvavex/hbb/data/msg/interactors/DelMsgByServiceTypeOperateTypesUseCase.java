/*
 * Holds a repository, one service type and a list of operate types supplied at construction, as a
 * use case over the push message repository.
 */
package com.telvavex.hbb.data.msg.interactors;

import com.cmcc.hbb.android.phone.common_data.interactors.BaseUseCase;
import com.telvavex.hbb.data.msg.repository.PushMsgRepo;

import rx.Observable;

public class DelMsgByServiceTypeOperateTypesUseCase extends BaseUseCase {

    private PushMsgRepo mRepo;

    private int[] mOperateTypes;
    private int mServiceType;

    /**
     * Because operateTypes is varargs, a call with no operate types stores an empty array, not
     * null.
     */
    public DelMsgByServiceTypeOperateTypesUseCase(PushMsgRepo repo, int serviceType, int... operateTypes) {
        mRepo = repo;
        mServiceType = serviceType;
        mOperateTypes = operateTypes;
    }

    @Override
    protected Observable buildUseCaseObservable() {
        return null;
    }
}
