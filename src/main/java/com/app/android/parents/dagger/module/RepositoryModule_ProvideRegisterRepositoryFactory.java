/*
 * Factory whose get calls RepositoryModule.provideRegisterRepository each time, returning a new
 * RegisterRepositoryImpl per call and rejecting a null result with a NullPointerException carrying
 * the given message.
 */
package com.app.android.parents.dagger.module;

import com.app.data.auth.repository.RegisterRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RepositoryModule_ProvideRegisterRepositoryFactory
    implements Factory<RegisterRepository> {
  private final RepositoryModule module;

  public RepositoryModule_ProvideRegisterRepositoryFactory(RepositoryModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public RegisterRepository get() {
    return Preconditions.checkNotNull(
        module.provideRegisterRepository(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<RegisterRepository> create(RepositoryModule module) {
    return new RepositoryModule_ProvideRegisterRepositoryFactory(module);
  }
}
