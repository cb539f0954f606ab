/*
 * Implements AppComponent: builder() or create() yields an instance, and each plus call builds a
 * new subcomponent around the module passed in. The Builder holds no state, and appModule only
 * checks its argument for null. Each subcomponent stores its module after a null check. Its inject
 * method hands the target to the no-op members injector, so no fields of the target are assigned.
 */
package com.app.android.parents.dagger.component;

import com.app.android.parents.dagger.module.AppModule;
import com.app.android.parents.dagger.module.PresenterModule;
import com.app.android.parents.dagger.module.RepositoryModule;
import com.app.android.parents.loginandregister.presenter.RegisterPresenter;
import com.app.android.parents.loginandregister.view.activity.LoginActivity;

import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

public final class DaggerAppComponent implements AppComponent {

  private DaggerAppComponent(Builder builder) {
    assert builder != null;
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Shortcut for builder().build(); since the builder holds nothing, both routes give equivalent
   * components.
   */
  public static AppComponent create() {
    return builder().build();
  }

  @Override
  public PresenterComponent plus(PresenterModule presenterModule) {
    // A fresh PresenterComponentImpl is made per call, so instances are not shared between calls.
    return new PresenterComponentImpl(presenterModule);
  }

  @Override
  public RepositoryComponent plus(RepositoryModule repositoryModule) {
    return new RepositoryComponentImpl(repositoryModule);
  }

  public static final class Builder {
    private Builder() {}

    public AppComponent build() {
      return new DaggerAppComponent(this);
    }

    /** @deprecated This module is declared, but an instance is not used in the component. */
    @Deprecated
    public Builder appModule(AppModule appModule) {
      Preconditions.checkNotNull(appModule);
      return this;
    }
  }

  private final class PresenterComponentImpl implements PresenterComponent {
    private final PresenterModule presenterModule;

    private PresenterComponentImpl(PresenterModule presenterModule) {
      // A null module fails here with a NullPointerException rather than at a later use.
      this.presenterModule = Preconditions.checkNotNull(presenterModule);
    }

    @Override
    public void inject(LoginActivity loginActivity) {
      MembersInjectors.<LoginActivity>noOp().injectMembers(loginActivity);
    }
  }

  private final class RepositoryComponentImpl implements RepositoryComponent {
    private final RepositoryModule repositoryModule;

    private RepositoryComponentImpl(RepositoryModule repositoryModule) {
      this.repositoryModule = Preconditions.checkNotNull(repositoryModule);
    }

    @Override
    public void inject(RegisterPresenter registerPresenter) {
      MembersInjectors.<RegisterPresenter>noOp().injectMembers(registerPresenter);
    }
  }
}
