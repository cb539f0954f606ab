/*
 * Passes the CheckPicParam object unchanged to checkPicture on a new FindPwdImpl and returns its
 * Observable for BaseUseCase; no map conversion is done here.
 */
package com.app.data.auth.interactors;

import com.app.cmandroid.commondata.interactors.BaseUseCase;
import com.app.data.auth.repository.impl.FindPwdImpl;
import com.app.data.auth.requestentity.CheckPicParam;

import rx.Observable;

/**
 * checkpic
 */
public class CheckPicUseCase extends BaseUseCase {

    private CheckPicParam param;

    public CheckPicUseCase(CheckPicParam param) {
        this.param = param;
    }

    @Override
    protected Observable buildUseCaseObservable() {

        return new FindPwdImpl().checkPicture(param);
    }
}
