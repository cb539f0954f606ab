/*
 * Use case that sends a log parameter object through CommonRepoImpl's robot log call. The
 * parameter is captured at construction and is serialized only when the returned observable is
 * subscribed.
 */
package com.telvavex.hbb.data.common.interactors;

import com.cmcc.hbb.android.phone.common_data.interactors.BaseUseCase;
import com.telvavex.hbb.data.common.net.CommonRepoImpl;
import com.telvavex.hbb.data.common.requestentity.DingdingLogParam;

import rx.Observable;

public class DingdingLogUseCase extends BaseUseCase {
    
    private DingdingLogParam mParam;
    
    public DingdingLogUseCase(DingdingLogParam param) {
        mParam = param;
    }
    
    @Override
    protected Observable buildUseCaseObservable() {
        return new CommonRepoImpl().sendLogToDingding(mParam);
    }
}
