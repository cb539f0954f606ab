/*
 * Use case for the SMS code check, passing the stored CheckSmsParam object unconverted to a new
 * FindPwdImpl's checkSms whenever the observable is built.
 */
package com.telvavex.hbb.data.auth.interactors;

import com.cmcc.hbb.android.phone.common_data.interactors.BaseUseCase;
import com.telvavex.hbb.data.auth.repository.impl.FindPwdImpl;
import com.telvavex.hbb.data.auth.requestentity.CheckSmsParam;

import rx.Observable;

public class CheckSmsUseCase extends BaseUseCase {

    private CheckSmsParam param;

    public CheckSmsUseCase(CheckSmsParam param) {
        this.param=param;
    }

    @Override
    protected Observable buildUseCaseObservable() {
        return new FindPwdImpl().checkSms(param);
    }
}
