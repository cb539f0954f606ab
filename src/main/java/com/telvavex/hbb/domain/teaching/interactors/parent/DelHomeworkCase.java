/*
 * Use case that holds a homework id and a repository, and on build returns the repository's delete
 * Observable for that id.
 */
package com.telvavex.hbb.domain.teaching.interactors.parent;

import com.telvavex.hbb.domain.UseCase;
import com.telvavex.hbb.domain.teaching.TeachingRepo;

import rx.Observable;

/**
 * Deletes the current student's homework of a family activity.
 */
public class DelHomeworkCase extends UseCase {
    private String homework_id;
    private TeachingRepo teachingRepo;

    public DelHomeworkCase(String homework_id, TeachingRepo teachingRepo) {
        this.homework_id = homework_id;
        this.teachingRepo = teachingRepo;
    }

    /**
     * The raw Observable gives untyped items, so subscribers must know what delHomework emits.
     */
    @Override
    protected Observable buildUseCaseObservable() {
        return teachingRepo.delHomework(homework_id);
    }
}
