/*
 * Use case that publishes a family activity by passing a request entity to the teaching
 * repository. It returns the repository's ResponseEntity observable unchanged.
 */
package com.telvavex.hbb.domain.teaching.interactors.techer;

import com.telvavex.hbb.domain.UseCase;
import com.telvavex.hbb.domain.classmoment.models.ResponseEntity;
import com.telvavex.hbb.domain.executor.PostExecutionThread;
import com.telvavex.hbb.domain.executor.ThreadExecutor;
import com.telvavex.hbb.domain.teaching.TeachingRepo;
import com.telvavex.hbb.domain.teaching.requestentity.AddFamilyActivityReqEn;

import rx.Observable;

/**
 * 发布活动
 */

public class PubFamilyActivityCase extends UseCase{

    private TeachingRepo teachingRepo;
    private AddFamilyActivityReqEn addFamilyActivityReqEn;

    public PubFamilyActivityCase(AddFamilyActivityReqEn addFamilyActivityReqEn, TeachingRepo teachingRepo){
        this.addFamilyActivityReqEn=addFamilyActivityReqEn;
        this.teachingRepo=teachingRepo;
    }

    /**
     * Same as the other constructor, but also hands the thread executor and post-execution thread
     * to UseCase.
     */
    public PubFamilyActivityCase(ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread, AddFamilyActivityReqEn addFamilyActivityReqEn, TeachingRepo teachingRepo) {
        super(threadExecutor, postExecutionThread);

        this.addFamilyActivityReqEn=addFamilyActivityReqEn;
        this.teachingRepo=teachingRepo;
    }

    @Override
    protected Observable<ResponseEntity> buildUseCaseObservable() {
        // The field holds the caller's object by reference, so changes made to it before this
        // method runs reach the repository.
        return teachingRepo.pubFamilyActivity(addFamilyActivityReqEn);
    }
}
