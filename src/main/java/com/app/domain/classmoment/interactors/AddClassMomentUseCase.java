/*
 * Passes the MomentRequestEntity given at construction to ClassMomentRepo.addOneClassMoment and
 * returns that Observable of String unchanged. The constructor calls UseCase's no-argument
 * constructor, so no executor or post-execution thread is supplied.
 */
package com.app.domain.classmoment.interactors;

import com.app.domain.UseCase;
import com.app.domain.classmoment.repository.ClassMomentRepo;
import com.app.domain.classmoment.requestentity.MomentRequestEntity;

import rx.Observable;

/**
 * 类功能描述：添加智慧班牌消息
 */
public class AddClassMomentUseCase extends UseCase {
    private MomentRequestEntity momentRequestEntity;
    private ClassMomentRepo repo;

    public AddClassMomentUseCase(MomentRequestEntity momentRequestEntity, ClassMomentRepo repo) {
        this.momentRequestEntity=momentRequestEntity;
        this.repo=repo;
    }

    @Override
    protected Observable<String> buildUseCaseObservable() {
        return repo.addOneClassMoment(momentRequestEntity);
    }

}
