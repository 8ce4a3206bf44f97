/*
 * Adapts MineNetModule.provideNetApi to the Factory interface. Each get pulls a Retrofit.Builder
 * from its provider, passes it to the module and rejects a null result with a
 * NullPointerException.
 */
package com.dorrelix.mine.retrofit;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class MineNetModule_ProvideNetApiFactory implements Factory<MineNetApi> {
  private final MineNetModule module;

  private final Provider<Retrofit.Builder> builderProvider;

  public MineNetModule_ProvideNetApiFactory(
      MineNetModule module, Provider<Retrofit.Builder> builderProvider) {
    this.module = module;
    this.builderProvider = builderProvider;
  }

  @Override
  public MineNetApi get() {
    return Preconditions.checkNotNull(
        module.provideNetApi(builderProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * This factory caches nothing, so any caching has to come from a wrapper the caller puts around
   * it.
   */
  public static Factory<MineNetApi> create(
      MineNetModule module, Provider<Retrofit.Builder> builderProvider) {
    return new MineNetModule_ProvideNetApiFactory(module, builderProvider);
  }
}
