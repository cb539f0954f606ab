/*
 * Use case that asks whether video is open for one record id, delegating to
 * SmarLabRepoNewImpl.isVideoOpen when the base class builds its Observable.
 */
package com.telvavex.hbb.data.smartlab.interactors;

import com.cmcc.hbb.android.phone.common_data.interactors.BaseUseCase;
import com.telvavex.hbb.data.smartlab.repository.SmartLabRepo;
import com.telvavex.hbb.data.smartlab.repository.impl.SmarLabRepoNewImpl;

import rx.Observable;

public class GetIsVideoOpenUseCase extends BaseUseCase {
    private String _id;
    private SmartLabRepo mRepo;

    public GetIsVideoOpenUseCase(String _id) {
        this._id = _id;
    }

    @Override
    protected Observable buildUseCaseObservable() {
        // A fresh repository is created on each build.
        mRepo = new SmarLabRepoNewImpl();
        return mRepo.isVideoOpen(_id);
    }

}
