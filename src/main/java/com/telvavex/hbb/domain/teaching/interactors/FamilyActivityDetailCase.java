/*
 * Use case that stores an activity id and a repository; when built, it asks the repository for
 * that activity's detail and returns the resulting Observable unchanged.
 */
package com.telvavex.hbb.domain.teaching.interactors;

import com.telvavex.hbb.domain.UseCase;
import com.telvavex.hbb.domain.teaching.TeachingRepo;

import rx.Observable;

/**
 * Loads one family activity with its homework (the cached copy when the request fails).
 */
public class FamilyActivityDetailCase extends UseCase {
    private String activity_id;
    private TeachingRepo teachingRepo;

    public FamilyActivityDetailCase(String activity_id, TeachingRepo teachingRepo) {
        this.activity_id = activity_id;
        this.teachingRepo = teachingRepo;
    }

    /**
     * Calls the repository on every build, using the id fixed at construction; a null id is passed
     * straight through.
     */
    @Override
    protected Observable buildUseCaseObservable() {
        return teachingRepo.getFamilyActivityDetail(activity_id);
    }
}
