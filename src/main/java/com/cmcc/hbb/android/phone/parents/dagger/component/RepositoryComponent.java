/*
 * Activity-scoped subcomponent built from the repository module and obtained through the root
 * component's plus method. It injects a register presenter.
 */
package com.cmcc.hbb.android.phone.parents.dagger.component;

import com.cmcc.hbb.android.phone.parents.dagger.annotations.ActivityScope;
import com.cmcc.hbb.android.phone.parents.dagger.module.RepositoryModule;
import com.cmcc.hbb.android.phone.parents.loginandregister.presenter.RegisterPresenter;

import dagger.Subcomponent;

@Subcomponent(modules = RepositoryModule.class)
@ActivityScope
public interface RepositoryComponent {
    void inject(RegisterPresenter presenter);
}
