/*
 * Use case that sends a stored ParentGetContactRqEn to the home contact repository's
 * getStudentActivitiesRecord and returns the StudentActivitiesRecordRespEn stream. The request and
 * the repository are fixed at construction, so a different query needs a new instance. The
 * four-argument constructor also hands the executors to the UseCase base class. The two-argument
 * one relies on the base class's no-argument constructor.
 */
package com.telvavex.hbb.domain.homecontact.interactors;

import com.telvavex.hbb.domain.UseCase;
import com.telvavex.hbb.domain.executor.PostExecutionThread;
import com.telvavex.hbb.domain.executor.ThreadExecutor;
import com.telvavex.hbb.domain.homecontact.repository.HomeContactRepository;
import com.telvavex.hbb.domain.homecontact.requestentity.ParentGetContactRqEn;
import com.telvavex.hbb.domain.homecontact.responseentity.StudentActivitiesRecordRespEn;

import rx.Observable;

public class GetStudentActivitiesRecordUseCase extends UseCase {
    private HomeContactRepository homeContactRepository;
    /**
     * Only the reference is kept, not a copy, so changes made to this request after construction
     * show up when the observable is built.
     */
    private ParentGetContactRqEn parentGetContactRqEn;

    public GetStudentActivitiesRecordUseCase(HomeContactRepository homeContactRepository, ParentGetContactRqEn parentGetContactRqEn) {
        this.homeContactRepository = homeContactRepository;
        this.parentGetContactRqEn = parentGetContactRqEn;
    }

    public GetStudentActivitiesRecordUseCase(ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread, HomeContactRepository homeContactRepository, ParentGetContactRqEn parentGetContactRqEn) {
        super(threadExecutor, postExecutionThread);
        this.homeContactRepository = homeContactRepository;
        this.parentGetContactRqEn = parentGetContactRqEn;
    }

    @Override
    protected Observable<StudentActivitiesRecordRespEn> buildUseCaseObservable() {
        // No null check is made here. Whatever the constructor received goes straight to the
        // repository.
        return homeContactRepository.getStudentActivitiesRecord(parentGetContactRqEn);
    }
}
