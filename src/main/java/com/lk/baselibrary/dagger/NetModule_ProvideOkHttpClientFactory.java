/*
 * Provides the OkHttpClient binding. get takes the application from its provider and passes it to
 * NetModule.provideOkHttpClient, throwing a NullPointerException on a null result. The component
 * wraps this factory in DoubleCheck, so one client serves both Retrofit and Picasso.
 */
package com.lk.baselibrary.dagger;

import com.lk.baselibrary.MyApplication;
import okhttp3.OkHttpClient;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class NetModule_ProvideOkHttpClientFactory implements Factory<OkHttpClient> {
  private final NetModule module;
  private final Provider<MyApplication> contextProvider;

  public NetModule_ProvideOkHttpClientFactory(NetModule module, Provider<MyApplication> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public OkHttpClient get() {
    return Preconditions.checkNotNull(
        module.provideOkHttpClient(contextProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<OkHttpClient> create(NetModule module, Provider<MyApplication> contextProvider) {
    return new NetModule_ProvideOkHttpClientFactory(module, contextProvider);
  }
}
