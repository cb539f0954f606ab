/*
 * Use case whose Observable is the repository's config-info stream; each instance creates its own
 * ConfigRepository and delegates to it on every build.
 */
package com.telvavex.hbb.data.config.interactors;

import com.cmcc.hbb.android.phone.common_data.interactors.BaseUseCase;
import com.telvavex.hbb.data.config.repository.ConfigRepository;

import rx.Observable;

public class ConfigUseCase extends BaseUseCase {
    private ConfigRepository repository;

    public ConfigUseCase() {
        repository = new ConfigRepository();
    }

    @Override
    protected Observable buildUseCaseObservable() {
        return repository.getConfigInfo();
    }
}
