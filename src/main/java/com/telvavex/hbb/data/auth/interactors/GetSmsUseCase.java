/*
 * Use case requesting a password-recovery SMS. It flattens FindSmsParam into a string map and
 * sends it through a new FindPwdImpl's getSms.
 */
package com.telvavex.hbb.data.auth.interactors;

import com.cmcc.hbb.android.phone.common_data.DataConvertorUtils;
import com.cmcc.hbb.android.phone.common_data.interactors.BaseUseCase;
import com.telvavex.hbb.data.auth.repository.impl.FindPwdImpl;
import com.telvavex.hbb.data.auth.requestentity.FindSmsParam;

import java.util.Map;

import rx.Observable;

public class GetSmsUseCase extends BaseUseCase {

    private FindSmsParam param;

    public GetSmsUseCase(FindSmsParam param) {
        this.param=param;
    }

    @Override
    protected Observable buildUseCaseObservable() {
        // The map is built on each call, so later edits to param are included.
        Map<String,String> map= DataConvertorUtils.convertEntityToMap(param,true);
        return new FindPwdImpl().getSms(map);
    }
}
