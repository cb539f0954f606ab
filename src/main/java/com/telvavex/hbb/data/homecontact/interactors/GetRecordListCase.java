/*
 * Chooses between two record-list queries on a new ContactRepositoryImpl, which is used through
 * the ContactRepository interface. A dataFrom of 1 returns getRecordListL(param), and any other
 * value, such as 0 or 2, returns getRecordListNL(param).
 */
package com.telvavex.hbb.data.homecontact.interactors;

import com.cmcc.hbb.android.phone.common_data.interactors.BaseUseCase;
import com.telvavex.hbb.data.homecontact.repository.ContactRepository;
import com.telvavex.hbb.data.homecontact.repository.impl.ContactRepositoryImpl;
import com.telvavex.hbb.data.homecontact.requestentity.FamilyContactParam;

import rx.Observable;

public class GetRecordListCase extends BaseUseCase {

	private int dataFrom;
	private FamilyContactParam param;

	public GetRecordListCase(int dataFrom, FamilyContactParam param) {
		this.dataFrom = dataFrom;
		this.param = param;
	}

	@Override
	protected Observable buildUseCaseObservable() {
		ContactRepository repository = new ContactRepositoryImpl();
		if (dataFrom == 1) {
			return repository.getRecordListL(param);
		}
		return repository.getRecordListNL(param);
	}
}
