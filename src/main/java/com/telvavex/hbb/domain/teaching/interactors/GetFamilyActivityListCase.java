/*
 * Use case that keeps a repository, a status, a key word and a page number, and forwards them to
 * the repository's list query when built.
 */
package com.telvavex.hbb.domain.teaching.interactors;

import com.telvavex.hbb.domain.UseCase;
import com.telvavex.hbb.domain.teaching.TeachingRepo;

import rx.Observable;

/**
 * Loads one page of family activities, filtered by status and key word when given.
 */
public class GetFamilyActivityListCase extends UseCase {
    private TeachingRepo teachingRepo;
    private String status;
    private String keyWord;
    private int page;

    public GetFamilyActivityListCase(TeachingRepo teachingRepo, String status, String keyWord, int page) {
        this.teachingRepo = teachingRepo;
        this.status = status;
        this.keyWord = keyWord;
        this.page = page;
    }

    @Override
    protected Observable buildUseCaseObservable() {
        // Forwards the three stored values by position to getFamilyActivityList, so reordering
        // them here changes which repository parameter each one fills.
        return teachingRepo.getFamilyActivityList(status, keyWord, page);
    }
}
