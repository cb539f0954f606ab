/*
 * Use case that sends a log request for a given URL path and emits the server response when its
 * return code is "0".
 */
package com.app.data.common.interactors;

import com.app.cmandroid.commondata.interactors.BaseUseCase;
import com.app.data.common.net.CommonRepoImpl;

import rx.Observable;

public class LogUseCase extends BaseUseCase {

    private String urlPath;

    public LogUseCase(String urlPath) {
        this.urlPath = urlPath;
    }

    @Override
    protected Observable buildUseCaseObservable() {
        // A new repository instance serves each subscription built here.
        return new CommonRepoImpl().saveLog(urlPath);
    }
}
