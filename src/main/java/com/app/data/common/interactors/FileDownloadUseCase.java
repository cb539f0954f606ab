/*
 * Use case that fetches a file by URL and emits its raw response body, taking the URL once at
 * construction.
 */
package com.app.data.common.interactors;

import com.app.cmandroid.commondata.interactors.BaseUseCase;
import com.app.data.common.net.CommonRepoImpl;

import rx.Observable;

public class FileDownloadUseCase extends BaseUseCase {

    private String fileUrl;

    public FileDownloadUseCase(String fileUrl) {
        this.fileUrl = fileUrl;
    }

    @Override
    protected Observable buildUseCaseObservable() {
        // The URL is passed to a Retrofit @Url parameter, so it may be absolute and need not share
        // the adapter's base URL.
        return new CommonRepoImpl().downloadFile(fileUrl);
    }
}
