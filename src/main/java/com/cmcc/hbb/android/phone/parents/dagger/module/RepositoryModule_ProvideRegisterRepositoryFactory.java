/*
 * Factory that holds a repository module. Each get asks the module for a register repository and
 * rejects a null result, so every call yields a new instance.
 */
package com.cmcc.hbb.android.phone.parents.dagger.module;

import com.telvavex.hbb.data.auth.repository.RegisterRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RepositoryModule_ProvideRegisterRepositoryFactory
    implements Factory<RegisterRepository> {
  private final RepositoryModule module;

  public RepositoryModule_ProvideRegisterRepositoryFactory(RepositoryModule module) {
    this.module = module;
  }

  @Override
  public RegisterRepository get() {
    // A null from the provide method throws NullPointerException with this message rather than
    // reaching whoever asked for the repository.
    return Preconditions.checkNotNull(
        module.provideRegisterRepository(), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static creator equivalent to the constructor; the module is kept as given, with no null check.
   */
  public static Factory<RegisterRepository> create(RepositoryModule module) {
    return new RepositoryModule_ProvideRegisterRepositoryFactory(module);
  }
}
