/*
 * Loads the user's info through UserInfoLoadUseCase, backed by a new AuthRepoImpl. It reports the
 * outcome to an optional callback and, when asked, broadcasts a ReloadDataEvent on the default
 * EventBus.
 */
package com.cmcc.hbb.android.phone.parents.base.presenter;

import com.cmcc.hbb.android.phone.common_data.FeedSubscriber;
import com.cmcc.hbb.android.phone.parents.base.IUserInfoLoadCallback;
import com.cmcc.hbb.android.phone.parents.main.event.ReloadDataEvent;
import com.telvavex.hbb.data.auth.interactors.UserInfoLoadUseCase;
import com.telvavex.hbb.data.auth.repository.impl.AuthRepoImpl;
import com.telvavex.hbb.domain.auth.AuthRepo;

import org.greenrobot.eventbus.EventBus;

import rx.Observable;

/**
 * 用户信息加载
 */
public class UserPresenter {
	
	private Observable.Transformer mTransformer;
	private AuthRepo mRepo;
	
	public UserPresenter(Observable.Transformer transformer) {
		mTransformer = transformer;
		mRepo = new AuthRepoImpl();
	}
	
	public void loadUserInfo(final boolean isNofity, final boolean isForceReload, final IUserInfoLoadCallback callback) {
		UserInfoLoadUseCase useCase = new UserInfoLoadUseCase(mRepo);
		useCase.execute(new FeedSubscriber<Boolean>() {
			@Override
			public void onFailed(Throwable throwable) {
				if (callback != null) {
					callback.onFailed(throwable);
				}
			}
			
			// The Boolean is not inspected, so any success delivery counts. The callback fires
			// first, and then, only if isNofity is set, the event carries isForceReload to
			// subscribers.
			@Override
			public void onSuccess(Boolean success) {
				if (callback != null) {
					callback.onSuccess();
				}

				if (isNofity) {
					EventBus.getDefault().post(new ReloadDataEvent(isForceReload));
				}
			}
		}, mTransformer);
	}
}
