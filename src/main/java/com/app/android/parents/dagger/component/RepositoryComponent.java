/*
 * Activity-scoped subcomponent over RepositoryModule, obtained through AppComponent.plus; inject
 * takes a RegisterPresenter as its target.
 */
package com.app.android.parents.dagger.component;

import com.app.android.parents.dagger.annotations.ActivityScope;
import com.app.android.parents.dagger.module.RepositoryModule;
import com.app.android.parents.loginandregister.presenter.RegisterPresenter;

import dagger.Subcomponent;

@ActivityScope
@Subcomponent(modules = RepositoryModule.class)
public interface RepositoryComponent {
    void inject(RegisterPresenter presenter);
}
