/*
 * Fetches moments not yet sent by returning the Observable from a caller-supplied
 * ClassGroupRepository; nothing is filtered or transformed here.
 */
package com.app.data.classmoment.interactors;

import com.app.cmandroid.commondata.interactors.BaseUseCase;
import com.app.data.classmoment.repository.ClassGroupRepository;

import rx.Observable;

public class GetUnSendMomentListUseCase extends BaseUseCase {

    private ClassGroupRepository mRepository;

    public GetUnSendMomentListUseCase(ClassGroupRepository ClassGroupRepository) {
        mRepository = ClassGroupRepository;
    }

    @Override
    protected Observable buildUseCaseObservable() {
        return mRepository.getUnSendMomentEntities();
    }
}
