/*
 * Adapts BaseModule.provideNetApi to a Factory; each get fetches a Retrofit.Builder, so the three
 * screen components wrap it in DoubleCheck to build the API once.
 */
package com.midezo.adddevice.base.dagger;

import com.midezo.adddevice.rxretrofit.JokeNetApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

/**
 * Dagger factory for JokeNetApi. Each get() calls the module, with no caching here.
 */
public final class BaseModule_ProvideNetApiFactory implements Factory<JokeNetApi> {
  private final BaseModule module;

  private final Provider<Retrofit.Builder> builderProvider;

  public BaseModule_ProvideNetApiFactory(BaseModule module, Provider<Retrofit.Builder> builderProvider) {
    this.module = module;
    this.builderProvider = builderProvider;
  }

  @Override
  public JokeNetApi get() {
    // The builder provider is read first and may throw on its own null check; a null API then
    // throws NullPointerException with the message below.
    return Preconditions.checkNotNull(
        module.provideNetApi(builderProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<JokeNetApi> create(BaseModule module, Provider<Retrofit.Builder> builderProvider) {
    return new BaseModule_ProvideNetApiFactory(module, builderProvider);
  }
}
