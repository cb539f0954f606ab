/*
 * Wraps TagRepositoryImpl.deleteTag as a BaseUseCase. buildUseCaseObservable forwards the tagId
 * string from the constructor to a new repository.
 */
package com.telvavex.hbb.data.homecontact.interactors;

import com.cmcc.hbb.android.phone.common_data.interactors.BaseUseCase;
import com.telvavex.hbb.data.homecontact.repository.impl.TagRepositoryImpl;

import rx.Observable;

public class DeleteTagUseCase extends BaseUseCase {

	private String tagId;

	public DeleteTagUseCase(String tagId) {
		this.tagId = tagId;
	}

	@Override
	protected Observable buildUseCaseObservable() {
		TagRepositoryImpl repository = new TagRepositoryImpl();
		return repository.deleteTag(tagId);
	}
}
