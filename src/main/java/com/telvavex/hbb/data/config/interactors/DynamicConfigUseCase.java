/*
 * Use case for one user's dynamic configuration: the user id given at construction is passed to
 * the repository's getDynamicConfigLN each time the Observable is built.
 */
package com.telvavex.hbb.data.config.interactors;

import com.cmcc.hbb.android.phone.common_data.interactors.BaseUseCase;
import com.telvavex.hbb.data.config.repository.ConfigRepository;

import rx.Observable;

/**
 * 动态配置
 */

public class DynamicConfigUseCase extends BaseUseCase {
    private ConfigRepository repository;

    private String user_id;

    public DynamicConfigUseCase(String user_id) {
        this.user_id = user_id;
        repository = new ConfigRepository();
    }

    @Override
    protected Observable buildUseCaseObservable() {
        return repository.getDynamicConfigLN(user_id);
    }
}
