package com.app.domain.smartlab.interactors;

import com.app.domain.UseCase;
import com.app.domain.smartlab.SmartlabRepo;

import rx.Observable;

/**
 * Delegates to getVideoList, which declares a raw Observable with no element type.
 */
public class GetVideoListUseCase extends UseCase {
    private SmartlabRepo repo;
    public GetVideoListUseCase(SmartlabRepo repo){
        this.repo = repo;
    }
    @Override
    protected Observable buildUseCaseObservable() {
        return repo.getVideoList();
    }
}
