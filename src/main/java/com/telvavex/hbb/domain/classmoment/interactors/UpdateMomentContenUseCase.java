/*
 * Hands the stored query params and moments to the repository's update call. The data must be
 * supplied through setParamData before execute. With no executors given, work runs on the io
 * scheduler and results arrive on the main thread.
 */
package com.telvavex.hbb.domain.classmoment.interactors;

import com.telvavex.hbb.domain.UseCase;
import com.telvavex.hbb.domain.classmoment.models.MomentEntity;
import com.telvavex.hbb.domain.classmoment.repository.ClassMomentRepo;

import java.util.List;
import java.util.Map;

import rx.Observable;

/**
 * Refreshes the moments on screen from the server; emits whether any of them changed.
 */
public class UpdateMomentContenUseCase extends UseCase {
    private Map<String, String> params;
    private List<MomentEntity> moments;
    private ClassMomentRepo repo;

    /** The filter flag of the moment list queries plays no part in an update. */
    public void setParamData(Map<String, String> params, List<MomentEntity> moments, boolean isFilter,
                             ClassMomentRepo repo) {
        // The map and list are kept by reference, so the repository receives the caller's own
        // objects; calling this again replaces all three values.
        this.params = params;
        this.moments = moments;
        this.repo = repo;
    }

    @Override
    protected Observable buildUseCaseObservable() {
        // The repo is null until setParamData runs, so building the observable before then fails.
        return repo.updateMoment(params, moments);
    }
}
