/*
 * Supplies the RegisterRepository binding by constructing RegisterRepositoryImpl, so consumers see
 * only the interface; @ActivityScope ties reuse to one component instance.
 */
package com.app.android.parents.dagger.module;

import com.app.android.parents.dagger.annotations.ActivityScope;
import com.app.data.auth.repository.RegisterRepository;
import com.app.data.auth.repository.impl.RegisterRepositoryImpl;

import dagger.Module;
import dagger.Provides;

/**
 * @describe Repository的Component提供类
 */
@Module
public class RepositoryModule {

    @ActivityScope
    @Provides
    public RegisterRepository provideRegisterRepository() {
        return new RegisterRepositoryImpl();
    }

}
