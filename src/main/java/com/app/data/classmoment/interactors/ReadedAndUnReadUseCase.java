/*
 * Loads the read and unread lists for one moment, choosing between two repository endpoints
 * according to dataFrom.
 */
package com.app.data.classmoment.interactors;

import com.app.cmandroid.commondata.interactors.BaseUseCase;
import com.app.data.classmoment.repository.ClassGroupRepository;
import com.app.data.classmoment.repository.impl.ClassGroupRepositoryImpl;

import rx.Observable;

/**
 * 已读未读列表 UseCase
 */
public class ReadedAndUnReadUseCase extends BaseUseCase {

    //为1时走L接口，否则走NL接口
    private int dataFrom;
    private String momentId;
    public ReadedAndUnReadUseCase(int dataFrom, String momentId) {
        this.dataFrom = dataFrom;
        this.momentId = momentId;
    }

    @Override
    protected Observable buildUseCaseObservable() {
        // A new repository is built on each call, so the branch below depends on no shared state.
        ClassGroupRepository repository = new ClassGroupRepositoryImpl();
        // For example, dataFrom values of 0 and 2 both take the NL branch.
        return dataFrom == 1 ? repository.getReadedAndUnReadListL(momentId) : repository.getReadedAndUnReadListNL(momentId);
    }
}
