/*
 * Picks which ContactRepositoryImpl read to return for a record request, based on the source flag
 * given at construction: getRecordListL when the flag is 1, getRecordListNL for any other value.
 */
package com.app.data.homecontact.interactors;

import com.app.cmandroid.commondata.interactors.BaseUseCase;
import com.app.data.homecontact.repository.ContactRepository;
import com.app.data.homecontact.repository.impl.ContactRepositoryImpl;
import com.app.data.homecontact.requestentity.FamilyContactParam;

import rx.Observable;

public class GetRecordListCase extends BaseUseCase {


    private FamilyContactParam param;
    /**
     * Only the exact value 1 picks the local read; for example 0 and 2 both go to getRecordListNL.
     */
    private int dataFrom;

    /**
     * The source flag comes first and the request second.
     */
    public GetRecordListCase(int from,FamilyContactParam param) {
        this.dataFrom = from;
        this.param = param;
    }

    @Override
    protected Observable buildUseCaseObservable() {

        ContactRepository contactRepository = new ContactRepositoryImpl();
        // 1 reads from the local cache
        if(dataFrom==1){
            return contactRepository.getRecordListL(param);
        }else{
            return contactRepository.getRecordListNL(param);
        }

    }
}
