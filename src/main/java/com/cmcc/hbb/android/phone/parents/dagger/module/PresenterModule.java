/*
 * Dagger module with a single binding, which constructs a new DBPresenter each time the method
 * runs; the binding is tagged with the activity scope.
 */
package com.cmcc.hbb.android.phone.parents.dagger.module;

import com.cmcc.hbb.android.phone.parents.base.presenter.DBPresenter;
import com.cmcc.hbb.android.phone.parents.dagger.annotations.ActivityScope;

import dagger.Module;
import dagger.Provides;

@Module
public class PresenterModule {
    @ActivityScope
    @Provides
    public DBPresenter provideDBPresenter() {
        return new DBPresenter();
    }
}
