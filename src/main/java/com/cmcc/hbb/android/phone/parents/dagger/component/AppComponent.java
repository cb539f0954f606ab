/*
 * Root Dagger component, singleton-scoped and declared over the app module. Its two plus methods
 * create child subcomponents, and each one needs its own module instance, one for presenter
 * injection and one for repository injection.
 */
package com.cmcc.hbb.android.phone.parents.dagger.component;

import com.cmcc.hbb.android.phone.parents.dagger.module.AppModule;
import com.cmcc.hbb.android.phone.parents.dagger.module.PresenterModule;
import com.cmcc.hbb.android.phone.parents.dagger.module.RepositoryModule;

import dagger.Component;

import javax.inject.Singleton;

@Singleton
@Component(modules = {AppModule.class})
public interface AppComponent {
    PresenterComponent plus(PresenterModule module);
    RepositoryComponent plus(RepositoryModule module);
}
