/*
 * Use case whose observable asks whether video is open for the _id given at construction; each
 * build creates a fresh SmarLabRepoNewImpl and returns its isVideoOpen observable.
 */
package com.app.data.smartlab.interactors;

import com.app.cmandroid.commondata.interactors.BaseUseCase;
import com.app.data.smartlab.repository.SmartLabRepo;
import com.app.data.smartlab.repository.impl.SmarLabRepoNewImpl;

import rx.Observable;

public class GetIsVideoOpenUseCase extends BaseUseCase {
    private String _id;
    private SmartLabRepo mRepo;

    public GetIsVideoOpenUseCase(String data) {
        this._id = data;
    }

    @Override
    protected Observable buildUseCaseObservable() {
        mRepo = new SmarLabRepoNewImpl();
        return mRepo.isVideoOpen(_id);

    }
}
