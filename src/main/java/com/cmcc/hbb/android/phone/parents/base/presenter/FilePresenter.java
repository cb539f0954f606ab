/*
 * Downloads a file from a URL through FileDownloadUseCase and passes the resulting ResponseBody,
 * or the error, to an IDownloadFileView. The Transformer given at construction is applied to that
 * use case's stream.
 */
package com.cmcc.hbb.android.phone.parents.base.presenter;

import com.cmcc.hbb.android.phone.common_data.FeedSubscriber;
import com.cmcc.hbb.android.phone.parents.base.IDownloadFileView;
import com.telvavex.hbb.data.common.interactors.FileDownloadUseCase;

import okhttp3.ResponseBody;

import rx.Observable;

/**
 * 文件下载
 */

public class FilePresenter {
	
	private Observable.Transformer mTransformer;
	
	public FilePresenter(Observable.Transformer transformer) {
		mTransformer = transformer;
	}
	
	public void downloadFile(String fileUrl, final IDownloadFileView view) {
		FileDownloadUseCase useCase = new FileDownloadUseCase(fileUrl);
		useCase.execute(new FeedSubscriber<ResponseBody>() {
			// An empty result is swallowed, so the view hears nothing in that case.
			@Override
			public void onEmpty() {
			
			}
			
			@Override
			public void onFailed(Throwable throwable) {
				view.onFail(throwable);
			}
			
			@Override
			public void onSuccess(ResponseBody responseBody) {
				view.onSuccess(responseBody);
			}
		}, mTransformer);
	}
}
