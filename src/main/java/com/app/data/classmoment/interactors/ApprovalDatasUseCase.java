/*
 * Use case that turns an ApprovalParam into a string map and asks a new ClassGroupRepositoryImpl
 * for approval data, returning that Observable.
 */
package com.app.data.classmoment.interactors;

import com.app.cmandroid.commondata.DataConvertorUtils;
import com.app.cmandroid.commondata.interactors.BaseUseCase;
import com.app.data.classmoment.repository.impl.ClassGroupRepositoryImpl;
import com.app.data.classmoment.requestentity.ApprovalParam;

import java.util.Map;

import rx.Observable;

public  class ApprovalDatasUseCase extends BaseUseCase {

    ApprovalParam param;

    public ApprovalDatasUseCase(ApprovalParam param) {
        this.param = param;
    }

    @Override
    protected Observable buildUseCaseObservable() {
        // The conversion runs on each build, so changes made to the param object before building
        // are included.
        Map<String, String> params = DataConvertorUtils.convertEntityToMap(param, true);
        return new ClassGroupRepositoryImpl().getApprovalDatas(params);
    }
}
