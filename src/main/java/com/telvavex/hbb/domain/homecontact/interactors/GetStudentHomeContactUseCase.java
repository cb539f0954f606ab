/*
 * Use case that passes a stored ParentGetContactRqEn to the repository's parentGetAllContact and
 * returns the ParentGetAllContactRespEn stream. It takes the same request type as
 * GetStudentActivitiesRecordUseCase, so one request object can feed both. The longer constructor
 * gives the executors to the UseCase base class before storing its own fields. The shorter one
 * leaves the base class on its no-argument constructor.
 */
package com.telvavex.hbb.domain.homecontact.interactors;

import com.telvavex.hbb.domain.UseCase;
import com.telvavex.hbb.domain.executor.PostExecutionThread;
import com.telvavex.hbb.domain.executor.ThreadExecutor;
import com.telvavex.hbb.domain.homecontact.repository.HomeContactRepository;
import com.telvavex.hbb.domain.homecontact.requestentity.ParentGetContactRqEn;
import com.telvavex.hbb.domain.homecontact.responseentity.ParentGetAllContactRespEn;

import rx.Observable;

public class GetStudentHomeContactUseCase extends UseCase {
    private HomeContactRepository homeContactRepository;
    /**
     * Held by reference, so later edits to this object change what the repository is asked for.
     */
    private ParentGetContactRqEn parentGetContactRqEn;

    public GetStudentHomeContactUseCase(HomeContactRepository homeContactRepository, ParentGetContactRqEn parentGetContactRqEn) {
        this.homeContactRepository = homeContactRepository;
        this.parentGetContactRqEn = parentGetContactRqEn;
    }

    public GetStudentHomeContactUseCase(ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread, HomeContactRepository homeContactRepository, ParentGetContactRqEn parentGetContactRqEn) {
        super(threadExecutor, postExecutionThread);
        this.homeContactRepository = homeContactRepository;
        this.parentGetContactRqEn = parentGetContactRqEn;
    }

    @Override
    protected Observable<ParentGetAllContactRespEn> buildUseCaseObservable() {
        return homeContactRepository.parentGetAllContact(parentGetContactRqEn);
    }
}
