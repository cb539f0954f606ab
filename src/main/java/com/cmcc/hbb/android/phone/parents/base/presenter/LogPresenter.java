/*
 * Sends log text through two use cases: LogUseCase takes a plain log string, and
 * DingdingLogUseCase takes a DingdingLogParam whose text bean carries the content. Both are fired
 * without any result reaching the caller, and neither passes the stored Transformer to execute.
 */
package com.cmcc.hbb.android.phone.parents.base.presenter;

import com.cmcc.hbb.android.phone.common_data.FeedSubscriber;
import com.telvavex.hbb.data.common.interactors.DingdingLogUseCase;
import com.telvavex.hbb.data.common.interactors.LogUseCase;
import com.telvavex.hbb.data.common.requestentity.DingdingLogParam;

import rx.Observable;

public class LogPresenter {
	
	private Observable.Transformer mTransformer;
	
	public LogPresenter(Observable.Transformer transformer) {
		mTransformer = transformer;
	}
	
	// 日志
	public void saveLog(String log) {
		LogUseCase useCase = new LogUseCase(log);
		// Each override only calls super, so this subscriber behaves as a plain FeedSubscriber.
		useCase.execute(new FeedSubscriber() {
			
			@Override
			public void onFailed(Throwable throwable) {
				super.onFailed(throwable);
			}
			
			@Override
			public void onEmpty() {
				super.onEmpty();
			}
			
			@Override
			public void onSuccess(Object o) {
				super.onSuccess(o);
			}
		});
	}
	
	// 日志推送到钉钉
	public void sendLogToDingding(String logContent) {
		DingdingLogParam param = new DingdingLogParam();
		
		DingdingLogParam.TextBean textBean = new DingdingLogParam.TextBean();
		textBean.setContent(logContent);
		
		// The log text reaches the use case only through the TextBean attached here, not as a raw
		// string.
		param.setText(textBean);
		
		DingdingLogUseCase dingdingLogUseCase = new DingdingLogUseCase(param);
		
		dingdingLogUseCase.execute(new FeedSubscriber() {
			@Override
			public void onSuccess(Object o) {
				super.onSuccess(o);
			}
		});
	}
}
