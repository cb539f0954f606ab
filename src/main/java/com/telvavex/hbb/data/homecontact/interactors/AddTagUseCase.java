/*
 * Wraps TagRepositoryImpl.addTag as a BaseUseCase. buildUseCaseObservable hands the TagParam given
 * at construction to a new repository and returns the observable it produces.
 */
package com.telvavex.hbb.data.homecontact.interactors;

import com.cmcc.hbb.android.phone.common_data.interactors.BaseUseCase;
import com.telvavex.hbb.data.homecontact.repository.impl.TagRepositoryImpl;
import com.telvavex.hbb.data.homecontact.requestentity.TagParam;

import rx.Observable;

public class AddTagUseCase extends BaseUseCase {

	private TagParam param;

	public AddTagUseCase(TagParam param) {
		this.param = param;
	}

	@Override
	protected Observable buildUseCaseObservable() {
		TagRepositoryImpl repository = new TagRepositoryImpl();
		return repository.addTag(param);
	}
}
