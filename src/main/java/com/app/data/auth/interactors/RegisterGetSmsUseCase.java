/*
 * Flattens the RegisterGetSmsParam into a string map with DataConvertorUtils and calls getSms on a
 * new RegisterRepositoryImpl, returning that Observable. GetSmsUseCase does the same against
 * FindPwdImpl.
 */
package com.app.data.auth.interactors;

import com.app.cmandroid.commondata.DataConvertorUtils;
import com.app.cmandroid.commondata.interactors.BaseUseCase;
import com.app.data.auth.repository.impl.RegisterRepositoryImpl;
import com.app.data.auth.requestentity.RegisterGetSmsParam;

import java.util.Map;

import rx.Observable;

/**
 * 注册获取验证码
 */
public class RegisterGetSmsUseCase extends BaseUseCase {
    private RegisterGetSmsParam mParam;

    public RegisterGetSmsUseCase(RegisterGetSmsParam param) {
        this.mParam = param;
    }

    @Override
    protected Observable buildUseCaseObservable() {
        Map<String, String> params = DataConvertorUtils.convertEntityToMap(mParam, true);
        return new RegisterRepositoryImpl().getSms(params);
    }
}
