/*
 * Supplies DBPresenter to the activity-scoped PresenterComponent; the scope annotation ties reuse
 * of one instance to one component instance.
 */
package com.app.android.parents.dagger.module;

import com.app.android.parents.base.presenter.DBPresenter;
import com.app.android.parents.dagger.annotations.ActivityScope;

import dagger.Module;
import dagger.Provides;

/**
 * @describe Presenter的Component提供类
 */
@Module
public class PresenterModule {

    public PresenterModule() {
    }

    @ActivityScope
    @Provides
    public DBPresenter provideDBPresenter() {
        return new DBPresenter();
    }
}
