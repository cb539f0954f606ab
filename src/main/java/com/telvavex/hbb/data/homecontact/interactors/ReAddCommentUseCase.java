/*
 * Wraps ContactRepositoryImpl.reAddComment as a BaseUseCase. The long nativeTempId given at
 * construction is passed unchanged to a new repository on each buildUseCaseObservable call.
 */
package com.telvavex.hbb.data.homecontact.interactors;

import com.cmcc.hbb.android.phone.common_data.interactors.BaseUseCase;
import com.telvavex.hbb.data.homecontact.repository.impl.ContactRepositoryImpl;

import rx.Observable;

public class ReAddCommentUseCase extends BaseUseCase {

	private long nativeTempId;

	public ReAddCommentUseCase(long nativeTempId) {
		this.nativeTempId = nativeTempId;
	}

	@Override
	protected Observable buildUseCaseObservable() {
		ContactRepositoryImpl repository = new ContactRepositoryImpl();
		return repository.reAddComment(nativeTempId);
	}
}
