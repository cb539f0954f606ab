/*
 * Root singleton-scoped component declared over AppModule; each plus overload takes a module and
 * returns a subcomponent built on it, one for presenters and one for repositories.
 */
package com.app.android.parents.dagger.component;

import com.app.android.parents.dagger.module.AppModule;
import com.app.android.parents.dagger.module.PresenterModule;
import com.app.android.parents.dagger.module.RepositoryModule;

import dagger.Component;

import javax.inject.Singleton;

@Singleton
@Component(modules = {AppModule.class})
public interface AppComponent {

   PresenterComponent plus(PresenterModule presenterModule);
   RepositoryComponent plus(RepositoryModule repositoryModule);
}
