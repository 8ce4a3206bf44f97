/*
 * Turns BaseModule.provideSpHelper into a Factory. Each get() first pulls the MyApplication from
 * applicationProvider and then hands it to the module. The application is therefore resolved at
 * each request, not when the factory is built.
 */
package com.midezo.adddevice.base.dagger;

import com.lk.baselibrary.MyApplication;
import com.lk.baselibrary.utils.SpHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Dagger factory for SpHelper. Each get() calls the module, with no caching here.
 */
public final class BaseModule_ProvideSpHelperFactory implements Factory<SpHelper> {
  private final BaseModule module;

  private final Provider<MyApplication> applicationProvider;

  public BaseModule_ProvideSpHelperFactory(BaseModule module, Provider<MyApplication> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public SpHelper get() {
    // Order matters here: applicationProvider.get() runs before the module method. A null SpHelper
    // stops here with NullPointerException carrying this message.
    return Preconditions.checkNotNull(
        module.provideSpHelper(applicationProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SpHelper> create(BaseModule module, Provider<MyApplication> applicationProvider) {
    return new BaseModule_ProvideSpHelperFactory(module, applicationProvider);
  }
}
