/*
 * Posts one class moment by passing the stored MomentRequestEntity to
 * ClassMomentRepo.addOneClassMoment when the observable is built. The result is typed as a String.
 */
package com.telvavex.hbb.domain.classmoment.interactors;

import com.telvavex.hbb.domain.UseCase;
import com.telvavex.hbb.domain.classmoment.repository.ClassMomentRepo;
import com.telvavex.hbb.domain.classmoment.requestentity.MomentRequestEntity;

import rx.Observable;

public class AddClassMomentUseCase extends UseCase{
    private MomentRequestEntity momentRequestEntity;
    private ClassMomentRepo repo;

    /**
     * Takes no executors, so UseCase's no-argument constructor runs implicitly.
     */
    public AddClassMomentUseCase(MomentRequestEntity momentRequestEntity,ClassMomentRepo repo){
        this.momentRequestEntity=momentRequestEntity;
        this.repo=repo;
    }
    @Override
    protected Observable<String> buildUseCaseObservable() {
        return repo.addOneClassMoment(momentRequestEntity);
    }
}
