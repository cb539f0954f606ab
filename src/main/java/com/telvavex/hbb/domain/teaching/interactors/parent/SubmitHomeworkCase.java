/*
 * Use case that holds a prepared AddHomeWorkReqEn and hands it to the repository's addHomework
 * when built.
 */
package com.telvavex.hbb.domain.teaching.interactors.parent;

import com.telvavex.hbb.domain.UseCase;
import com.telvavex.hbb.domain.teaching.TeachingRepo;
import com.telvavex.hbb.domain.teaching.requestentity.AddHomeWorkReqEn;

import rx.Observable;

/**
 * Hands in the current student's homework of a family activity.
 */
public class SubmitHomeworkCase extends UseCase {
    /**
     * Kept by reference, so any change made to the request after construction and before building
     * is what addHomework receives.
     */
    private AddHomeWorkReqEn param;
    private TeachingRepo teachingRepo;

    public SubmitHomeworkCase(AddHomeWorkReqEn param, TeachingRepo teachingRepo) {
        this.param = param;
        this.teachingRepo = teachingRepo;
    }

    @Override
    protected Observable buildUseCaseObservable() {
        return teachingRepo.addHomework(param);
    }
}
