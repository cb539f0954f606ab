/*
 * Builds the approval-data request by turning the ApprovalParam into a map and passing it to
 * getApprovalDatas on a ClassGroupRepositoryImpl created anew each time buildUseCaseObservable
 * runs.
 */
package com.telvavex.hbb.data.classmoment.interactors;

import com.cmcc.hbb.android.phone.common_data.DataConvertorUtils;
import com.cmcc.hbb.android.phone.common_data.interactors.BaseUseCase;
import com.telvavex.hbb.data.classmoment.repository.impl.ClassGroupRepositoryImpl;
import com.telvavex.hbb.data.classmoment.requestentity.ApprovalParam;

import java.util.Map;

import rx.Observable;

public class ApprovalDatasUseCase extends BaseUseCase {
    ApprovalParam param;

    /**
     * param is kept by reference, so changes made to it before the observable is built end up in
     * the map.
     */
    public ApprovalDatasUseCase(ApprovalParam param) {
        this.param = param;
    }

    @Override
    protected Observable buildUseCaseObservable() {
        Map map = DataConvertorUtils.convertEntityToMap(param, true);
        return new ClassGroupRepositoryImpl().getApprovalDatas(map);
    }
}
