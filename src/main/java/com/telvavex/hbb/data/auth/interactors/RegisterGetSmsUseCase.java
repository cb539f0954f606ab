/*
 * Use case requesting a registration SMS. It flattens RegisterGetSmsParam into a string map and
 * sends it through a new RegisterRepositoryImpl's getSms.
 */
package com.telvavex.hbb.data.auth.interactors;

import com.cmcc.hbb.android.phone.common_data.DataConvertorUtils;
import com.cmcc.hbb.android.phone.common_data.interactors.BaseUseCase;
import com.telvavex.hbb.data.auth.repository.impl.RegisterRepositoryImpl;
import com.telvavex.hbb.data.auth.requestentity.RegisterGetSmsParam;

import java.util.Map;

import rx.Observable;

public class RegisterGetSmsUseCase extends BaseUseCase {


    private RegisterGetSmsParam mParam;

    public RegisterGetSmsUseCase(RegisterGetSmsParam param) {
        mParam=param;
    }

    @Override
    protected Observable buildUseCaseObservable() {
        // The conversion is repeated on each build, so edits to mParam after construction are
        // picked up.
        Map<String,String> map= DataConvertorUtils.convertEntityToMap(mParam,true);
        return new RegisterRepositoryImpl().getSms(map);
    }
}
