/*
 * Use case that returns the raw Observable from SmartlabRepo.getVideoList unchanged, so
 * subscribers must know the emitted type themselves.
 */
package com.telvavex.hbb.domain.smartlab.interactors;

import com.telvavex.hbb.domain.UseCase;
import com.telvavex.hbb.domain.smartlab.SmartlabRepo;

import rx.Observable;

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
