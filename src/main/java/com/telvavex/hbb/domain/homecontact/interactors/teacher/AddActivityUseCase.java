/*
 * Use case that submits a stored ActivityRecordRqEn to the repository's addActivitiesRecord and
 * returns a stream of ResponseEntity, a type from the classmoment models package. It has a single
 * constructor, so the UseCase base class is built through its no-argument constructor.
 */
package com.telvavex.hbb.domain.homecontact.interactors.teacher;

import com.telvavex.hbb.domain.UseCase;
import com.telvavex.hbb.domain.classmoment.models.ResponseEntity;
import com.telvavex.hbb.domain.homecontact.repository.HomeContactRepository;
import com.telvavex.hbb.domain.homecontact.requestentity.ActivityRecordRqEn;

import rx.Observable;

/**
 * add a activity record.
 */
public class AddActivityUseCase extends UseCase{

    private ActivityRecordRqEn activityRecordRqEn;
    private HomeContactRepository homeContactRepository;

    /**
     * The request comes first and the repository second, the reverse of the parent-side
     * homecontact use cases.
     */
    public AddActivityUseCase(ActivityRecordRqEn activityRecordRqEn, HomeContactRepository homeContactRepository) {
        this.activityRecordRqEn = activityRecordRqEn;
        this.homeContactRepository = homeContactRepository;
    }

    @Override
    protected Observable<ResponseEntity> buildUseCaseObservable() {
        return homeContactRepository.addActivitiesRecord(activityRecordRqEn);
    }
}
