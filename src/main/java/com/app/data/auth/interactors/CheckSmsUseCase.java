/*
 * Hands the CheckSmsParam object directly to checkSms on a fresh FindPwdImpl and returns the
 * resulting Observable as this use case's work.
 */
package com.app.data.auth.interactors;

import com.app.cmandroid.commondata.interactors.BaseUseCase;
import com.app.data.auth.repository.impl.FindPwdImpl;
import com.app.data.auth.requestentity.CheckSmsParam;

import rx.Observable;

/**
 * 验证手机号
 */
public class CheckSmsUseCase extends BaseUseCase {

    private CheckSmsParam param;

    public CheckSmsUseCase(CheckSmsParam param) {
        this.param = param;
    }

    @Override
    protected Observable buildUseCaseObservable() {

        return new FindPwdImpl().checkSms(param);
    }
}
