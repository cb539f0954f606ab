/*
 * Use case that returns the repository's getTagList stream as GetTagListRespEn, with no request
 * parameters.
 */
package com.telvavex.hbb.domain.homecontact.interactors.teacher;

import com.telvavex.hbb.domain.UseCase;
import com.telvavex.hbb.domain.homecontact.repository.HomeContactRepository;
import com.telvavex.hbb.domain.homecontact.responseentity.GetTagListRespEn;

import rx.Observable;

public class GetTagListUseCase extends UseCase{

    private HomeContactRepository homeContactRepository;

    public GetTagListUseCase(HomeContactRepository homeContactRepository) {
        this.homeContactRepository = homeContactRepository;
    }

    /**
     * Only the repository is stored, so every instance makes an identical call.
     */
    @Override
    protected Observable<GetTagListRespEn> buildUseCaseObservable() {
        return homeContactRepository.getTagList();
    }
}
