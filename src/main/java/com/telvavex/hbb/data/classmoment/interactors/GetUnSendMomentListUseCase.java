/*
 * Asks the injected ClassGroupRepository for the moment entities not yet sent, filtered by the
 * publish_type fixed at construction. The repository must be non-null when buildUseCaseObservable
 * runs.
 */
package com.telvavex.hbb.data.classmoment.interactors;

import com.cmcc.hbb.android.phone.common_data.interactors.BaseUseCase;
import com.telvavex.hbb.data.classmoment.repository.ClassGroupRepository;

import rx.Observable;

public class GetUnSendMomentListUseCase extends BaseUseCase {

    private ClassGroupRepository mRepository;
    private int publish_type;

    public GetUnSendMomentListUseCase(ClassGroupRepository repository, int publish_type) {
        this.mRepository = repository;
        this.publish_type = publish_type;
    }

    @Override
    protected Observable buildUseCaseObservable() {
        return mRepository.getUnSendMomentEntities(publish_type);
    }
}
