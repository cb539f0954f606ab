/*
 * Deletes one class moment by passing the stored moment id to ClassMomentRepo.delClassMoment,
 * whose Observable of JSONObject is what the use case runs; no executor or post-execution thread
 * is given to UseCase.
 */
package com.app.domain.classmoment.interactors;

import com.app.domain.UseCase;
import com.app.domain.classmoment.repository.ClassMomentRepo;

import org.json.JSONObject;

import rx.Observable;

/**
 * 类功能描述：删除智慧边的动态
 */
public class DelClassMomentUseCase extends UseCase {
    private ClassMomentRepo repo;
    private String momentId;

    public DelClassMomentUseCase(ClassMomentRepo repo, String userId, String schoolId, String momentId) {
        this.repo = repo;
        this.momentId = momentId;
    }

    @Override
    protected Observable<JSONObject> buildUseCaseObservable() {
        return repo.delClassMoment(momentId);
    }

}
