/*
 * Dagger module that binds the register repository interface to a newly constructed implementation
 * on each call, with the binding tagged by the activity scope.
 */
package com.cmcc.hbb.android.phone.parents.dagger.module;

import com.cmcc.hbb.android.phone.parents.dagger.annotations.ActivityScope;
import com.telvavex.hbb.data.auth.repository.RegisterRepository;
import com.telvavex.hbb.data.auth.repository.impl.RegisterRepositoryImpl;

import dagger.Module;
import dagger.Provides;

@Module
public class RepositoryModule {
    @ActivityScope
    @Provides
    public RegisterRepository provideRegisterRepository() {
        return new RegisterRepositoryImpl();
    }
}
