/*
 * Chooses how the tag list is fetched from a new TagRepositoryImpl. A dataFrom of 1 returns
 * getTagListL(), and any other value returns getTagListNL().
 */
package com.telvavex.hbb.data.homecontact.interactors;

import com.cmcc.hbb.android.phone.common_data.interactors.BaseUseCase;
import com.telvavex.hbb.data.homecontact.repository.impl.TagRepositoryImpl;

import rx.Observable;

public class GetTagListUseCase extends BaseUseCase {

	private int dataFrom;

	public GetTagListUseCase(int dataFrom) {
		this.dataFrom = dataFrom;
	}

	@Override
	protected Observable buildUseCaseObservable() {
		TagRepositoryImpl repository = new TagRepositoryImpl();
		if (dataFrom == 1) {
			return repository.getTagListL();
		}
		return repository.getTagListNL();
	}
}
