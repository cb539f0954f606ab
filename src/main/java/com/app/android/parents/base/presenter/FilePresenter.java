/*
 * Downloads a file by URL through a use case and passes the raw response body or the error to the
 * given view. An empty result calls neither view callback.
 */
package com.app.android.parents.base.presenter;

import com.app.android.parents.base.IDownloadFileView;
import com.app.cmandroid.commondata.FeedSubscriber;
import com.app.data.common.interactors.FileDownloadUseCase;

import okhttp3.ResponseBody;

import rx.Observable;

public class FilePresenter {
    private Observable.Transformer mTransformer;

    public FilePresenter(Observable.Transformer transformer) {
        mTransformer = transformer;
    }

    public void downloadFile(String fileUrl, final IDownloadFileView iDownloadFileView){
        FileDownloadUseCase fileDownloadUseCase = new FileDownloadUseCase(fileUrl);
        fileDownloadUseCase.execute(new FeedSubscriber<ResponseBody>() {
            @Override
            public void onFailed(Throwable throwable) {
                iDownloadFileView.onFail(throwable);
            }

            @Override
            public void onEmpty() {

            }

            @Override
            public void onSuccess(ResponseBody result) {
                // The ResponseBody is handed over unread. As with any OkHttp body, the receiver
                // must read it and close it.
                iDownloadFileView.onSuccess(result);
            }
        }, mTransformer);
    }
}
