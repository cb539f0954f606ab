/*
 * Use case for the phone check. It converts the stored CheckPhoneParam into a string map each time
 * the observable is built and hands that map to a new FindPwdImpl.
 */
package com.telvavex.hbb.data.auth.interactors;

import com.cmcc.hbb.android.phone.common_data.DataConvertorUtils;
import com.cmcc.hbb.android.phone.common_data.interactors.BaseUseCase;
import com.telvavex.hbb.data.auth.repository.impl.FindPwdImpl;
import com.telvavex.hbb.data.auth.requestentity.CheckPhoneParam;

import java.util.Map;

import rx.Observable;

public class CheckPhoneUseCase extends BaseUseCase {

    private CheckPhoneParam param;

    public CheckPhoneUseCase(CheckPhoneParam param) {
        this.param=param;
    }

    @Override
    protected Observable buildUseCaseObservable() {
        // Converting here rather than in the constructor means changes made to param after
        // construction still reach the request.
        Map<String,String> map= DataConvertorUtils.convertEntityToMap(param,true);
        return new FindPwdImpl().checkPhone(map);
    }
}
