/*
 * Fetches tag data from a new TagRepositoryImpl. A parentId of -1 returns getTagTypeDatas(), and
 * any other value is passed unchanged to getChildTagsByParentId to list that type's children.
 */
package com.telvavex.hbb.data.homecontact.interactors;

import com.cmcc.hbb.android.phone.common_data.interactors.BaseUseCase;
import com.telvavex.hbb.data.homecontact.repository.impl.TagRepositoryImpl;

import rx.Observable;

public class GetTagsTypeDataUseCase extends BaseUseCase {

	private long parentId;

	public GetTagsTypeDataUseCase(long parentId) {
		this.parentId = parentId;
	}

	@Override
	protected Observable buildUseCaseObservable() {
		TagRepositoryImpl repository = new TagRepositoryImpl();
		// -1 requests the tag types instead of the children of one type
		if (parentId == -1) {
			return repository.getTagTypeDatas();
		} else {
			return repository.getChildTagsByParentId(parentId);
		}
	}
}
