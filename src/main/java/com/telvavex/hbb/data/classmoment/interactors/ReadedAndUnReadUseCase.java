/*
 * Fetches read and unread lists for one momentId, picking one of two repository calls by dataFrom
 * on a fresh ClassGroupRepositoryImpl.
 */
package com.telvavex.hbb.data.classmoment.interactors;

import com.cmcc.hbb.android.phone.common_data.interactors.BaseUseCase;
import com.telvavex.hbb.data.classmoment.repository.ClassGroupRepository;
import com.telvavex.hbb.data.classmoment.repository.impl.ClassGroupRepositoryImpl;

import rx.Observable;

public class ReadedAndUnReadUseCase extends BaseUseCase {
    private int dataFrom;
    private String momentId;

    public ReadedAndUnReadUseCase(int dataFrom, String momentId){
        this.dataFrom = dataFrom;
        this.momentId = momentId;
    }
    @Override
    protected Observable buildUseCaseObservable() {
        ClassGroupRepository repository = new ClassGroupRepositoryImpl();
        // Only dataFrom 1 selects getReadedAndUnReadListL; any other value, such as 0 or 2, goes
        // to getReadedAndUnReadListNL.
        if(dataFrom == 1) {
            return repository.getReadedAndUnReadListL(momentId);
        } else {
            return repository.getReadedAndUnReadListNL(momentId);
        }

    }
}
