/*
 * Factory whose get calls PresenterModule.provideDBPresenter on every call, so each call yields a
 * new DBPresenter; a null result is rejected with the given message.
 */
package com.app.android.parents.dagger.module;

import com.app.android.parents.base.presenter.DBPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PresenterModule_ProvideDBPresenterFactory implements Factory<DBPresenter> {
  private final PresenterModule module;

  public PresenterModule_ProvideDBPresenterFactory(PresenterModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public DBPresenter get() {
    return Preconditions.checkNotNull(
        module.provideDBPresenter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<DBPresenter> create(PresenterModule module) {
    return new PresenterModule_ProvideDBPresenterFactory(module);
  }
}
