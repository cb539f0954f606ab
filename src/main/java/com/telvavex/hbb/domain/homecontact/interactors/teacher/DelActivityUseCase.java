/*
 * Use case that asks the repository's delActivitiesRecord to remove the record named by a string
 * id and returns a ResponseEntity stream.
 */
package com.telvavex.hbb.domain.homecontact.interactors.teacher;

import com.telvavex.hbb.domain.UseCase;
import com.telvavex.hbb.domain.classmoment.models.ResponseEntity;
import com.telvavex.hbb.domain.homecontact.repository.HomeContactRepository;

import rx.Observable;

/**
 * delete a activity record.
 */
public class DelActivityUseCase extends UseCase{

    /**
     * Passed to the repository unchanged. No empty or null check is made here.
     */
    private String activityId;
    private HomeContactRepository homeContactRepository;

    /**
     * The id comes before the repository, and there is no executor-taking form.
     */
    public DelActivityUseCase(String activityId, HomeContactRepository homeContactRepository) {
        this.activityId = activityId;
        this.homeContactRepository = homeContactRepository;
    }

    @Override
    protected Observable<ResponseEntity> buildUseCaseObservable() {
        return homeContactRepository.delActivitiesRecord(activityId);
    }
}
