/*
 * Implements the root component. The builder makes it, and each plus call returns a new inner
 * subcomponent that keeps the module it was given. Both inject methods run a no-op members
 * injector, so the objects passed in come back with their fields unchanged. An app module given to
 * the builder is only null-checked and then dropped.
 */
package com.cmcc.hbb.android.phone.parents.dagger.component;

import com.cmcc.hbb.android.phone.parents.dagger.module.AppModule;
import com.cmcc.hbb.android.phone.parents.dagger.module.PresenterModule;
import com.cmcc.hbb.android.phone.parents.dagger.module.RepositoryModule;
import com.cmcc.hbb.android.phone.parents.loginandregister.activity.LoginActivity;
import com.cmcc.hbb.android.phone.parents.loginandregister.presenter.RegisterPresenter;

import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

public final class DaggerAppComponent implements AppComponent {
  private DaggerAppComponent(Builder builder) {
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Shortcut for builder().build(). It needs no arguments because the builder requires no module.
   */
  public static AppComponent create() {
    return builder().build();
  }

  @Override
  public PresenterComponent plus(PresenterModule module) {
    // Every call makes a separate subcomponent, so two calls share no state.
    return new PresenterComponentImpl(module);
  }

  @Override
  public RepositoryComponent plus(RepositoryModule module) {
    return new RepositoryComponentImpl(module);
  }

  public static final class Builder {
    private Builder() {}

    public AppComponent build() {
      return new DaggerAppComponent(this);
    }

    /**
     * @deprecated This module is declared, but an instance is not used in the component. This method is a no-op.
     */
    @Deprecated
    public Builder appModule(AppModule appModule) {
      // A null module still throws NullPointerException, even though the instance is not kept.
      Preconditions.checkNotNull(appModule);
      return this;
    }
  }

  private final class PresenterComponentImpl implements PresenterComponent {
    private final PresenterModule presenterModule;

    private PresenterComponentImpl(PresenterModule presenterModuleParam) {
      // A null module fails here, when the subcomponent is created, rather than at some later
      // point.
      this.presenterModule = Preconditions.checkNotNull(presenterModuleParam);
    }

    @Override
    public void inject(LoginActivity activity) {
      // The no-op injector sets nothing, so any injected fields on the activity keep their
      // previous values.
      MembersInjectors.<LoginActivity>noOp().injectMembers(activity);
    }
  }

  private final class RepositoryComponentImpl implements RepositoryComponent {
    private final RepositoryModule repositoryModule;

    private RepositoryComponentImpl(RepositoryModule repositoryModuleParam) {
      this.repositoryModule = Preconditions.checkNotNull(repositoryModuleParam);
    }

    @Override
    public void inject(RegisterPresenter registerPresenter) {
      MembersInjectors.<RegisterPresenter>noOp().injectMembers(registerPresenter);
    }
  }
}
