/*
 * Use case that emits the basic configuration from ConfigRepository. The thread executor and
 * post-execution thread are passed to UseCase.
 */
package com.app.data.config.interactors;

import com.app.data.config.repository.ConfigRepository;
import com.app.domain.UseCase;
import com.app.domain.executor.PostExecutionThread;
import com.app.domain.executor.ThreadExecutor;

import rx.Observable;

/**
 * 基础类配置
 */
public class ConfigUseCase extends UseCase {
    /**
     * Each use case creates its own repository instead of receiving one.
     */
    private ConfigRepository repository = new ConfigRepository();

    public ConfigUseCase(ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread) {
        super(threadExecutor, postExecutionThread);
    }

    @Override
    protected Observable buildUseCaseObservable() {
        return repository.getConfigInfo();
    }
}
