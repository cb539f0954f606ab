/*
 * Activity-scoped subcomponent over PresenterModule, obtained through AppComponent.plus; inject
 * takes a LoginActivity as its target.
 */
package com.app.android.parents.dagger.component;

import com.app.android.parents.dagger.annotations.ActivityScope;
import com.app.android.parents.dagger.module.PresenterModule;
import com.app.android.parents.loginandregister.view.activity.LoginActivity;

import dagger.Subcomponent;

@ActivityScope
@Subcomponent(modules = PresenterModule.class)
public interface PresenterComponent {
    void inject(LoginActivity loginActivity);
    
}
