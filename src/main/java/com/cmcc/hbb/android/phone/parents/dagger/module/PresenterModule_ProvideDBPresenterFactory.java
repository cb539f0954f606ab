/*
 * Factory that holds a presenter module. On every get it calls the module's provide method and
 * rejects a null result, so it returns a fresh DBPresenter each time.
 */
package com.cmcc.hbb.android.phone.parents.dagger.module;

import com.cmcc.hbb.android.phone.parents.base.presenter.DBPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PresenterModule_ProvideDBPresenterFactory implements Factory<DBPresenter> {
  private final PresenterModule module;

  public PresenterModule_ProvideDBPresenterFactory(PresenterModule module) {
    this.module = module;
  }

  @Override
  public DBPresenter get() {
    // Enforces the non-nullable contract: a null result throws NullPointerException with this
    // message instead of passing null on.
    return Preconditions.checkNotNull(
        module.provideDBPresenter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static creator equivalent to the constructor; the module is stored without a null check.
   */
  public static Factory<DBPresenter> create(PresenterModule module) {
    return new PresenterModule_ProvideDBPresenterFactory(module);
  }
}
