/*
 * Deletes one class moment by passing a stored id string to ClassMomentRepo.delClassMoment. The
 * result is typed as a JSONObject.
 */
package com.telvavex.hbb.domain.classmoment.interactors;

import com.telvavex.hbb.domain.UseCase;
import com.telvavex.hbb.domain.classmoment.repository.ClassMomentRepo;

import org.json.JSONObject;

import rx.Observable;

public class DelClassMomentUseCase extends UseCase{
    private ClassMomentRepo repo;
    private String momentId;

    /**
     * Only the fourth argument, momentId, is stored and reaches the repository. No executors are
     * passed to UseCase.
     */
    public DelClassMomentUseCase( ClassMomentRepo repo,String moment_id,String student_id,String momentId ){
        this.repo=repo;
        this.momentId=momentId;
    }

    @Override
    protected Observable<JSONObject> buildUseCaseObservable() {
        return repo.delClassMoment(momentId);
    }
}
