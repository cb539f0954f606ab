/*
 * Use case whose observable deletes all local database data through the common repository,
 * emitting true when the deletion finishes without error.
 */
package com.app.data.common.interactors;

import com.app.cmandroid.commondata.interactors.BaseUseCase;
import com.app.data.common.net.CommonRepoImpl;

import rx.Observable;

public class ClearAllDataFromDBUseCase extends BaseUseCase {

    public ClearAllDataFromDBUseCase() {
    }

    @Override
    protected Observable buildUseCaseObservable() {
        // A new repository is built on each call, so its Retrofit proxies are created again every
        // time.
        return new CommonRepoImpl().clearAllDataFromDB();
    }
}
