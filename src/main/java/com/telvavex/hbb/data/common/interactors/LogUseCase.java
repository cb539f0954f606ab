/*
 * Use case that posts a log hit to a server path, such as one of the LogApi path constants, and
 * emits the server's response once subscribed.
 */
package com.telvavex.hbb.data.common.interactors;

import com.cmcc.hbb.android.phone.common_data.interactors.BaseUseCase;
import com.telvavex.hbb.data.common.net.CommonRepoImpl;

import rx.Observable;

public class LogUseCase extends BaseUseCase {

    private String urlPath;

    public LogUseCase(String urlPath) {
        this.urlPath = urlPath;
    }

    @Override
    protected Observable buildUseCaseObservable() {

        return new CommonRepoImpl().saveLog(urlPath);
    }
}
