/*
 * Passes the ModifyPwdParam object unchanged to modifyPassword on a new FindPwdImpl and returns
 * that Observable as the one this use case builds.
 */
package com.app.data.auth.interactors;

import com.app.cmandroid.commondata.interactors.BaseUseCase;
import com.app.data.auth.repository.impl.FindPwdImpl;
import com.app.data.auth.requestentity.ModifyPwdParam;

import rx.Observable;

/**
 * 重置密码
 */
public class ModifyPwdUseCase extends BaseUseCase {

    private ModifyPwdParam param;

    public ModifyPwdUseCase(ModifyPwdParam param) {
        this.param = param;
    }

    @Override
    protected Observable buildUseCaseObservable() {

        return new FindPwdImpl().modifyPassword(param);
    }
}
