/*
 * Use case that sends a stored TeacherGetContactsReq to the home contact repository's one-argument
 * teacherGetAllContact. It types the result as ParentGetAllContactRespEn, the same type the
 * parent-side GetStudentHomeContactUseCase returns. The longer constructor hands a ThreadExecutor
 * and PostExecutionThread to the UseCase base class first. The shorter one relies on the base
 * class's no-argument constructor.
 */
package com.telvavex.hbb.domain.homecontact.interactors.teacher;

import com.telvavex.hbb.domain.UseCase;
import com.telvavex.hbb.domain.executor.PostExecutionThread;
import com.telvavex.hbb.domain.executor.ThreadExecutor;
import com.telvavex.hbb.domain.homecontact.repository.HomeContactRepository;
import com.telvavex.hbb.domain.homecontact.requestentity.TeacherGetContactsReq;
import com.telvavex.hbb.domain.homecontact.responseentity.ParentGetAllContactRespEn;

import rx.Observable;

/**
 * 教师获取所有联系信息
 */
public class GetTeacherContactsUseCase extends UseCase {
    private HomeContactRepository homeContactRepository;
    /**
     * Kept by reference, not copied, so edits to this request after construction are seen when the
     * observable is built.
     */
    private TeacherGetContactsReq teacherGetContactsReq;

    public GetTeacherContactsUseCase(HomeContactRepository homeContactRepository, TeacherGetContactsReq teacherGetContactsReq) {
        this.homeContactRepository = homeContactRepository;
        this.teacherGetContactsReq = teacherGetContactsReq;
    }

    public GetTeacherContactsUseCase(ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread, HomeContactRepository homeContactRepository, TeacherGetContactsReq teacherGetContactsReq) {
        super(threadExecutor, postExecutionThread);
        this.homeContactRepository = homeContactRepository;
        this.teacherGetContactsReq = teacherGetContactsReq;
    }

    /**
     * The request argument selects the one-argument overload. GetAllStudentHomeContactUseCase
     * calls the no-argument overload for its TeacherGetAllContactResEn result.
     */
    @Override
    protected Observable<ParentGetAllContactRespEn> buildUseCaseObservable() {
        return homeContactRepository.teacherGetAllContact(teacherGetContactsReq);
    }
}
