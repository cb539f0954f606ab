/*
 * Use case that deletes a family activity by its id through the teaching repository. It returns
 * the repository's ResponseEntity observable unchanged.
 */
package com.telvavex.hbb.domain.teaching.interactors.techer;

import com.telvavex.hbb.domain.UseCase;
import com.telvavex.hbb.domain.classmoment.models.ResponseEntity;
import com.telvavex.hbb.domain.executor.PostExecutionThread;
import com.telvavex.hbb.domain.executor.ThreadExecutor;
import com.telvavex.hbb.domain.teaching.TeachingRepo;

import rx.Observable;

/**
 * 删除活动
 */

public class DelFamilyActivityCase extends UseCase{

    private TeachingRepo teachingRepo;
    private String activity_id;

    public DelFamilyActivityCase(String activity_id, TeachingRepo teachingRepo){
        this.activity_id=activity_id;
        this.teachingRepo=teachingRepo;
    }

    /**
     * Unlike the two-argument constructor, this one hands the thread executor and post-execution
     * thread to UseCase.
     */
    public DelFamilyActivityCase(ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread, String activity_id, TeachingRepo teachingRepo) {
        super(threadExecutor, postExecutionThread);

        this.activity_id=activity_id;
        this.teachingRepo=teachingRepo;
    }

    @Override
    protected Observable<ResponseEntity> buildUseCaseObservable() {
        // The id is passed on as stored, with no null or empty check here.
        return teachingRepo.delFamilyActivity(activity_id);
    }
}
