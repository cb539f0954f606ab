/*
 * Chooses between two teacher-record queries on a new ContactRepositoryImpl, used through the
 * ContactRepository interface. A dataFrom of exactly 1 returns getRecordTeacherL(param), and every
 * other value falls through to getRecordTeacherNL(param).
 */
package com.telvavex.hbb.data.homecontact.interactors;

import com.cmcc.hbb.android.phone.common_data.interactors.BaseUseCase;
import com.telvavex.hbb.data.homecontact.repository.ContactRepository;
import com.telvavex.hbb.data.homecontact.repository.impl.ContactRepositoryImpl;
import com.telvavex.hbb.data.homecontact.requestentity.FamilyContactParam;

import rx.Observable;

public class GetRecordTeacherUseCase extends BaseUseCase {

	private int dataFrom;
	private FamilyContactParam param;

	public GetRecordTeacherUseCase(int dataFrom, FamilyContactParam param) {
		this.dataFrom = dataFrom;
		this.param = param;
	}

	@Override
	protected Observable buildUseCaseObservable() {
		ContactRepository repository = new ContactRepositoryImpl();
		if (dataFrom == 1) {
			return repository.getRecordTeacherL(param);
		}
		return repository.getRecordTeacherNL(param);
	}
}
