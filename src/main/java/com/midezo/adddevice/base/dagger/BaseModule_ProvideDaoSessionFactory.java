/*
 * Adapts BaseModule.provideDaoSession to a Factory, drawing the GreenDaoManager from its provider
 * on each get; DaggerQrCodeComponent wraps it in DoubleCheck so the session is taken once.
 */
package com.midezo.adddevice.base.dagger;

import com.lk.baselibrary.dao.gen.DaoSession;
import com.lk.baselibrary.managers.GreenDaoManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Dagger factory for DaoSession. Each get() calls the module, with no caching here.
 */
public final class BaseModule_ProvideDaoSessionFactory implements Factory<DaoSession> {
  private final BaseModule module;

  private final Provider<GreenDaoManager> managerProvider;

  public BaseModule_ProvideDaoSessionFactory(BaseModule module, Provider<GreenDaoManager> managerProvider) {
    this.module = module;
    this.managerProvider = managerProvider;
  }

  @Override
  public DaoSession get() {
    // The manager is fetched first and then asked for its session; a null session throws
    // NullPointerException with the message below.
    return Preconditions.checkNotNull(
        module.provideDaoSession(managerProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<DaoSession> create(BaseModule module, Provider<GreenDaoManager> managerProvider) {
    return new BaseModule_ProvideDaoSessionFactory(module, managerProvider);
  }
}
