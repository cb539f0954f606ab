/*
 * Use case that hands the repository's teacherGetStudentsInfo stream to the UseCase base class.
 * Its only constructor takes the repository, so the base class is built through its no-argument
 * constructor.
 */
package com.telvavex.hbb.domain.contactbook.interactors;

import com.cmcc.hbb.android.phone.common_data.responseentity.StudentEntity;
import com.telvavex.hbb.domain.UseCase;
import com.telvavex.hbb.domain.contactbook.ContactBookRepo;

import java.util.List;

import rx.Observable;

public class GetStudentsInfoUseCase extends UseCase{
    private ContactBookRepo contactBookRepo;

    public GetStudentsInfoUseCase(ContactBookRepo contactBookRepo) {
        this.contactBookRepo = contactBookRepo;
    }

    /**
     * The raw Observable is returned under the List<StudentEntity> type without a check or
     * mapping.
     */
    @Override
    protected Observable<List<StudentEntity>> buildUseCaseObservable() {
        return contactBookRepo.teacherGetStudentsInfo();
    }
}
