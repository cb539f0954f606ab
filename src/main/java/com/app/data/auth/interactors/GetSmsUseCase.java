/*
 * Converts the FindSmsParam to a string map through DataConvertorUtils, then requests the code
 * through getSms on a new FindPwdImpl and returns that Observable.
 */
package com.app.data.auth.interactors;

import com.app.cmandroid.commondata.DataConvertorUtils;
import com.app.cmandroid.commondata.interactors.BaseUseCase;
import com.app.data.auth.repository.impl.FindPwdImpl;
import com.app.data.auth.requestentity.FindSmsParam;

import java.util.Map;

import rx.Observable;

/**
 * 获取验证码
 */
public class GetSmsUseCase extends BaseUseCase {

    private FindSmsParam param;

    public GetSmsUseCase(FindSmsParam param) {
        this.param = param;
    }

    @Override
    protected Observable buildUseCaseObservable() {

        // A new map and a new repository are made on each build call.
        Map<String, String> params = DataConvertorUtils.convertEntityToMap(param, true);
        return new FindPwdImpl().getSms(params);
    }
}
