/*
 * Turns a CheckPhoneParam into a string map with DataConvertorUtils and passes it to checkPhone on
 * a new FindPwdImpl, returning that Observable for BaseUseCase to run.
 */
package com.app.data.auth.interactors;

import com.app.cmandroid.commondata.DataConvertorUtils;
import com.app.cmandroid.commondata.interactors.BaseUseCase;
import com.app.data.auth.repository.impl.FindPwdImpl;
import com.app.data.auth.requestentity.CheckPhoneParam;

import java.util.Map;

import rx.Observable;

/**
 * checkphone
 */
public class CheckPhoneUseCase extends BaseUseCase {

    private CheckPhoneParam param;

    public CheckPhoneUseCase(CheckPhoneParam param) {
        this.param = param;
    }

    @Override
    protected Observable buildUseCaseObservable() {

        // The conversion happens at build time, so edits made to param before then are included.
        Map<String, String> params = DataConvertorUtils.convertEntityToMap(param, true);
        return new FindPwdImpl().checkPhone(params);
    }
}
