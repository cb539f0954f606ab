/*
 * Use case for fetching a file by its full URL. Building the observable creates a fresh
 * repository, and the download starts only on subscription.
 */
package com.telvavex.hbb.data.common.interactors;

import com.cmcc.hbb.android.phone.common_data.interactors.BaseUseCase;
import com.telvavex.hbb.data.common.net.CommonRepoImpl;

import rx.Observable;

public class FileDownloadUseCase extends BaseUseCase {

    private String fileUrl;
    
    public FileDownloadUseCase(String url){
        fileUrl = url;
    }
    @Override
    protected Observable buildUseCaseObservable() {
        return new CommonRepoImpl().downloadFile(fileUrl);
    }
}
