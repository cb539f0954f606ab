/*
 * Wraps ContactRepositoryImpl.addComment as a BaseUseCase. buildUseCaseObservable passes the
 * CommentParam given at construction to a new repository and returns the resulting observable.
 */
package com.telvavex.hbb.data.homecontact.interactors;

import com.cmcc.hbb.android.phone.common_data.interactors.BaseUseCase;
import com.telvavex.hbb.data.homecontact.repository.impl.ContactRepositoryImpl;
import com.telvavex.hbb.data.homecontact.requestentity.CommentParam;

import rx.Observable;

public class AddCommentUseCase extends BaseUseCase {

	private CommentParam param;

	public AddCommentUseCase(CommentParam param) {
		this.param = param;
	}

	@Override
	protected Observable buildUseCaseObservable() {
		ContactRepositoryImpl repository = new ContactRepositoryImpl();
		return repository.addComment(param);
	}
}
