/*
 * Makes a DataCache by pulling a GreenDaoManager from its provider and passing it to
 * AppModule.provideDataCache. get rejects a null result with a NullPointerException carrying the
 * message shown. Keeping one instance is left to the DoubleCheck wrapper that the component puts
 * around this factory.
 */
package com.lk.baselibrary.dagger;

import com.lk.baselibrary.DataCache;
import com.lk.baselibrary.managers.GreenDaoManager;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class AppModule_ProvideDataCacheFactory implements Factory<DataCache> {
  private final AppModule module;
  private final Provider<GreenDaoManager> managerProvider;

  public AppModule_ProvideDataCacheFactory(AppModule module, Provider<GreenDaoManager> managerProvider) {
    this.module = module;
    this.managerProvider = managerProvider;
  }

  @Override
  public DataCache get() {
    return Preconditions.checkNotNull(
        module.provideDataCache(managerProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<DataCache> create(AppModule module, Provider<GreenDaoManager> managerProvider) {
    return new AppModule_ProvideDataCacheFactory(module, managerProvider);
  }
}
