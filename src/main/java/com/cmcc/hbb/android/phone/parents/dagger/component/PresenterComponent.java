/*
 * Activity-scoped subcomponent built from the presenter module and obtained through the root
 * component's plus method. It has one job: injecting a login activity.
 */
package com.cmcc.hbb.android.phone.parents.dagger.component;

import com.cmcc.hbb.android.phone.parents.dagger.annotations.ActivityScope;
import com.cmcc.hbb.android.phone.parents.dagger.module.PresenterModule;
import com.cmcc.hbb.android.phone.parents.loginandregister.activity.LoginActivity;

import dagger.Subcomponent;

@Subcomponent(modules = PresenterModule.class)
@ActivityScope
public interface PresenterComponent {
    void inject(LoginActivity activity);
}
