/*
 * Use case that exposes the repository's teacherGetTeacherInfo stream as a List of TeacherEntity.
 * One constructor passes a ThreadExecutor and a PostExecutionThread to the UseCase base class. The
 * other leaves the base class on its no-argument constructor.
 */
package com.telvavex.hbb.domain.contactbook.interactors;

import com.cmcc.hbb.android.phone.common_data.responseentity.TeacherEntity;
import com.telvavex.hbb.domain.UseCase;
import com.telvavex.hbb.domain.contactbook.ContactBookRepo;
import com.telvavex.hbb.domain.executor.PostExecutionThread;
import com.telvavex.hbb.domain.executor.ThreadExecutor;

import java.util.List;

import rx.Observable;

public class GetTeachersInfoUseCase extends UseCase{

    private ContactBookRepo contactBookRepo;

    public GetTeachersInfoUseCase(ContactBookRepo contactBookRepo) {
        this.contactBookRepo = contactBookRepo;
    }

    /**
     * The executors go to the base class first, then the repository is stored.
     */
    public GetTeachersInfoUseCase(ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread,
                                ContactBookRepo contactBookRepo) {
        super(threadExecutor, postExecutionThread);
        this.contactBookRepo = contactBookRepo;
    }

    /**
     * The repository call takes no arguments, so the result depends only on the repository.
     */
    @Override
    protected Observable<List<TeacherEntity>> buildUseCaseObservable() {
        return contactBookRepo.teacherGetTeacherInfo();
    }
}
