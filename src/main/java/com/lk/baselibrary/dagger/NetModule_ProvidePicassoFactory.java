/*
 * Provides the Picasso binding. get pulls the application and then the OkHttpClient from their
 * providers and passes both to NetModule.providePicasso, throwing a NullPointerException if it
 * returns null. The component passes the shared client provider, so Picasso uses the same
 * OkHttpClient as the Retrofit builder, and the first Picasso get may be what builds that client.
 */
package com.lk.baselibrary.dagger;

import com.lk.baselibrary.MyApplication;
import com.squareup.picasso.Picasso;
import okhttp3.OkHttpClient;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class NetModule_ProvidePicassoFactory implements Factory<Picasso> {
  private final NetModule module;
  private final Provider<MyApplication> contextProvider;
  private final Provider<OkHttpClient> clientProvider;

  public NetModule_ProvidePicassoFactory(NetModule module, Provider<MyApplication> contextProvider, Provider<OkHttpClient> clientProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.clientProvider = clientProvider;
  }

  @Override
  public Picasso get() {
    return Preconditions.checkNotNull(
        module.providePicasso(contextProvider.get(), clientProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Picasso> create(NetModule module, Provider<MyApplication> contextProvider, Provider<OkHttpClient> clientProvider) {
    return new NetModule_ProvidePicassoFactory(module, contextProvider, clientProvider);
  }
}
