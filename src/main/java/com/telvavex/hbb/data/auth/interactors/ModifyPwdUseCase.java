/*
 * Use case for setting a new password, passing the stored ModifyPwdParam object unconverted to a
 * new FindPwdImpl's modifyPassword whenever the observable is built.
 */
package com.telvavex.hbb.data.auth.interactors;

import com.cmcc.hbb.android.phone.common_data.interactors.BaseUseCase;
import com.telvavex.hbb.data.auth.repository.impl.FindPwdImpl;
import com.telvavex.hbb.data.auth.requestentity.ModifyPwdParam;

import rx.Observable;

public class ModifyPwdUseCase extends BaseUseCase {

    private ModifyPwdParam param;

    public ModifyPwdUseCase(ModifyPwdParam param) {
        this.param=param;
    }

    @Override
    protected Observable buildUseCaseObservable() {
        return new FindPwdImpl().modifyPassword(param);
    }
}
