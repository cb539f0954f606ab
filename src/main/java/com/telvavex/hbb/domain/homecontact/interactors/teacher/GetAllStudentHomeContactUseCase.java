/*
 * Use case that returns the repository's no-argument teacherGetAllContact stream, typed as
 * TeacherGetAllContactResEn.
 */
package com.telvavex.hbb.domain.homecontact.interactors.teacher;

import com.telvavex.hbb.domain.UseCase;
import com.telvavex.hbb.domain.homecontact.repository.HomeContactRepository;
import com.telvavex.hbb.domain.homecontact.responseentity.TeacherGetAllContactResEn;

import rx.Observable;

public class GetAllStudentHomeContactUseCase extends UseCase {
    private HomeContactRepository homeContactRepository;

    public GetAllStudentHomeContactUseCase(HomeContactRepository homeContactRepository) {
        this.homeContactRepository = homeContactRepository;
    }

    /**
     * GetTeacherContactsUseCase calls the one-argument teacherGetAllContact instead and types its
     * result as ParentGetAllContactRespEn.
     */
    @Override
    protected Observable<TeacherGetAllContactResEn> buildUseCaseObservable() {
        return homeContactRepository.teacherGetAllContact();
    }
}
