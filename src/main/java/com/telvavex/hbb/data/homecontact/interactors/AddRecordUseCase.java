/*
 * Wraps ContactRepositoryImpl.addRecord as a BaseUseCase. Each buildUseCaseObservable call creates
 * a new repository, passes it the ContactRecordParam stored at construction, and returns its
 * observable.
 */
package com.telvavex.hbb.data.homecontact.interactors;

import com.cmcc.hbb.android.phone.common_data.interactors.BaseUseCase;
import com.telvavex.hbb.data.homecontact.repository.impl.ContactRepositoryImpl;
import com.telvavex.hbb.data.homecontact.requestentity.ContactRecordParam;

import rx.Observable;

public class AddRecordUseCase extends BaseUseCase {

	private ContactRecordParam param;

	public AddRecordUseCase(ContactRecordParam param) {
		this.param = param;
	}

	@Override
	protected Observable buildUseCaseObservable() {
		ContactRepositoryImpl repository = new ContactRepositoryImpl();
		return repository.addRecord(param);
	}
}
