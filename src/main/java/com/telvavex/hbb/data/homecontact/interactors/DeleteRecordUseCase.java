/*
 * Wraps ContactRepositoryImpl.deleteRecord as a BaseUseCase. buildUseCaseObservable passes the
 * recordId string given at construction, unchanged, to a new repository.
 */
package com.telvavex.hbb.data.homecontact.interactors;

import com.cmcc.hbb.android.phone.common_data.interactors.BaseUseCase;
import com.telvavex.hbb.data.homecontact.repository.impl.ContactRepositoryImpl;

import rx.Observable;

public class DeleteRecordUseCase extends BaseUseCase {

	private String recordId;

	public DeleteRecordUseCase(String recordId) {
		this.recordId = recordId;
	}

	@Override
	protected Observable buildUseCaseObservable() {
		ContactRepositoryImpl repository = new ContactRepositoryImpl();
		return repository.deleteRecord(recordId);
	}
}
