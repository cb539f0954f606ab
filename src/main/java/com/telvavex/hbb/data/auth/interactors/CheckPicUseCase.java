/*
 * Use case for the picture check step, passing the stored CheckPicParam object unconverted to a
 * new FindPwdImpl's checkPicture each time the observable is built.
 */
package com.telvavex.hbb.data.auth.interactors;

import com.cmcc.hbb.android.phone.common_data.interactors.BaseUseCase;
import com.telvavex.hbb.data.auth.repository.impl.FindPwdImpl;
import com.telvavex.hbb.data.auth.requestentity.CheckPicParam;

import rx.Observable;

public class CheckPicUseCase extends BaseUseCase {

    private CheckPicParam param;

    public CheckPicUseCase(CheckPicParam param) {
        this.param=param;
    }

    @Override
    protected Observable buildUseCaseObservable() {
        return new FindPwdImpl().checkPicture(param);
    }
}
