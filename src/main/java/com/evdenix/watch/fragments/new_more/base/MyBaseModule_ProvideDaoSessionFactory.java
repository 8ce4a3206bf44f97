/*
 * Supplies a DaoSession by taking a GreenDaoManager from its provider and passing it to
 * MyBaseModule.provideDaoSession on each get. Nothing is cached here.
 */
package com.evdenix.watch.fragments.new_more.base;

import com.lk.baselibrary.dao.gen.DaoSession;
import com.lk.baselibrary.managers.GreenDaoManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MyBaseModule_ProvideDaoSessionFactory implements Factory<DaoSession> {
  private final MyBaseModule module;

  private final Provider<GreenDaoManager> managerProvider;

  public MyBaseModule_ProvideDaoSessionFactory(
      MyBaseModule module, Provider<GreenDaoManager> managerProvider) {
    this.module = module;
    this.managerProvider = managerProvider;
  }

  /**
   * A null session from the module throws a NullPointerException with the given message instead of
   * being returned.
   */
  @Override
  public DaoSession get() {
    return Preconditions.checkNotNull(
        module.provideDaoSession(managerProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<DaoSession> create(
      MyBaseModule module, Provider<GreenDaoManager> managerProvider) {
    return new MyBaseModule_ProvideDaoSessionFactory(module, managerProvider);
  }
}
