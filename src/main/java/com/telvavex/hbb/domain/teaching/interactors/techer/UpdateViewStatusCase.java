/*
 * Use case that asks the teaching repository to update the teacher's read status for one activity
 * id. It returns the ResponseEntity observable unchanged.
 */
package com.telvavex.hbb.domain.teaching.interactors.techer;

import com.telvavex.hbb.domain.UseCase;
import com.telvavex.hbb.domain.classmoment.models.ResponseEntity;
import com.telvavex.hbb.domain.executor.PostExecutionThread;
import com.telvavex.hbb.domain.executor.ThreadExecutor;
import com.telvavex.hbb.domain.teaching.TeachingRepo;

import rx.Observable;

public class UpdateViewStatusCase extends UseCase {


    private TeachingRepo teachingRepo;
    private String activity_id;

    public UpdateViewStatusCase(String activity_id,TeachingRepo teachingRepo){
        this.activity_id=activity_id;
        this.teachingRepo=teachingRepo;
    }

    /**
     * Adds the thread executor and post-execution thread, which the two-argument constructor
     * leaves to UseCase's defaults.
     */
    public UpdateViewStatusCase(ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread, String activity_id, TeachingRepo teachingRepo) {
        super(threadExecutor, postExecutionThread);
        this.activity_id=activity_id;
        this.teachingRepo=teachingRepo;
    }

    @Override
    protected Observable<ResponseEntity> buildUseCaseObservable() {
        // The stored id is passed unchecked, so a null id reaches the repository as is.
        return teachingRepo.teacherUpdateReadStatus(activity_id);
    }
}
