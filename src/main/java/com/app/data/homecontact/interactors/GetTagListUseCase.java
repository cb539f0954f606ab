/*
 * Returns the tag list from a new TagRepositoryImpl, choosing getTagListL when the flag given at
 * construction is 1 and getTagListNL for any other value.
 */
package com.app.data.homecontact.interactors;

import com.app.cmandroid.commondata.interactors.BaseUseCase;
import com.app.data.homecontact.repository.impl.TagRepositoryImpl;

import rx.Observable;

public class GetTagListUseCase extends BaseUseCase {

    /**
     * Only 1 selects the local read; every other value, 0 included, goes to getTagListNL.
     */
    private int dataFrom;

    public GetTagListUseCase(int dataFrom) {
        this.dataFrom = dataFrom;
    }


    @Override
    protected Observable buildUseCaseObservable() {
        TagRepositoryImpl repo = new TagRepositoryImpl();
        // 1 reads from the local cache
        if(dataFrom == 1){
            return repo.getTagListL();
        }else{
            return repo.getTagListNL();
        }

    }
}
