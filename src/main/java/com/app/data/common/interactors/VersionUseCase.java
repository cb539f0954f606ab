/*
 * Use case that asks the version service for the newest release of a package and emits the parsed
 * version details.
 */
package com.app.data.common.interactors;

import com.app.cmandroid.commondata.interactors.BaseUseCase;
import com.app.data.common.net.CommonRepoImpl;

import rx.Observable;

public class VersionUseCase extends BaseUseCase {

    private String packageName;

    public VersionUseCase(String packageName) {
        this.packageName = packageName;
    }

    @Override
    protected Observable buildUseCaseObservable() {
        // The package name becomes a path segment of the version request.
        return new CommonRepoImpl().getLatestVersion(packageName);
    }
}
