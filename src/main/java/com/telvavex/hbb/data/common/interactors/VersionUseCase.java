/*
 * Use case for the version check. It takes no input and returns the repository's observable, which
 * emits one version entity or an error.
 */
package com.telvavex.hbb.data.common.interactors;

import com.cmcc.hbb.android.phone.common_data.interactors.BaseUseCase;
import com.telvavex.hbb.data.common.net.CommonRepoImpl;

import rx.Observable;

public class VersionUseCase extends BaseUseCase {

    public VersionUseCase() {
    }
    @Override
    protected Observable buildUseCaseObservable() {
        return new CommonRepoImpl().getLatestVersion();
    }

}
