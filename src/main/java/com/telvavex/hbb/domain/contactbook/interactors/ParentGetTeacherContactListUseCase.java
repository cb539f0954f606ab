/*
 * Use case that returns one of the repository's two parent contact sources as a List of
 * TeacherEntity. An int flag, fixed at construction, chooses the source. Both constructors store
 * the same two values, and the longer one also forwards both executors to the UseCase base class.
 */
package com.telvavex.hbb.domain.contactbook.interactors;

import com.cmcc.hbb.android.phone.common_data.responseentity.TeacherEntity;
import com.telvavex.hbb.domain.UseCase;
import com.telvavex.hbb.domain.contactbook.ContactBookRepo;
import com.telvavex.hbb.domain.executor.PostExecutionThread;
import com.telvavex.hbb.domain.executor.ThreadExecutor;

import java.util.List;

import rx.Observable;

public class ParentGetTeacherContactListUseCase extends UseCase {
    private ContactBookRepo messageRepo;

    /**
     * Set only in the constructors and never reassigned, so one instance keeps reading the same
     * source.
     */
    private int mDataFrom;

    public ParentGetTeacherContactListUseCase(ContactBookRepo messageRepo, int mDataFrom) {
        this.messageRepo = messageRepo;
        this.mDataFrom = mDataFrom;
    }

    public ParentGetTeacherContactListUseCase(ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread,
                                              ContactBookRepo messageRepo, int mDataFrom) {
        super(threadExecutor, postExecutionThread);
        this.messageRepo = messageRepo;
        this.mDataFrom = mDataFrom;
    }

    /**
     * For example, a flag of 2 takes the else branch and calls parentGetTeacherContactInfoN. A
     * flag of 0 or a negative value does the same.
     */
    @Override
    protected Observable<List<TeacherEntity>> buildUseCaseObservable() {
        // 1 reads the "L" source, any other value the "N" source
        if (mDataFrom == 1) {
            return messageRepo.parentGetTeacherContactInfoL();
        } else {
            return messageRepo.parentGetTeacherContactInfoN();
        }
    }
}
