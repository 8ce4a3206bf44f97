/*
 * Sets MainActivity's four injected fields from providers, either all at once in injectMembers or
 * one at a time through the static inject methods. Each assignment calls get on its provider, so
 * an unscoped provider gives that field a new object. Getting the presenter builds it, and that
 * build runs the presenter's own member injection.
 */
package com.evdenix.watch.activities.main;

import com.lk.baselibrary.DataCache;
import com.lk.baselibrary.managers.GreenDaoManager;
import com.lk.baselibrary.utils.SpHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MainActivity_MembersInjector implements MembersInjector<MainActivity> {
  private final Provider<DataCache> cacheProvider;

  private final Provider<MainPresenter> presenterProvider;

  private final Provider<GreenDaoManager> greenDaoManagerProvider;

  private final Provider<SpHelper> spProvider;

  public MainActivity_MembersInjector(
      Provider<DataCache> cacheProvider,
      Provider<MainPresenter> presenterProvider,
      Provider<GreenDaoManager> greenDaoManagerProvider,
      Provider<SpHelper> spProvider) {
    this.cacheProvider = cacheProvider;
    this.presenterProvider = presenterProvider;
    this.greenDaoManagerProvider = greenDaoManagerProvider;
    this.spProvider = spProvider;
  }

  public static MembersInjector<MainActivity> create(
      Provider<DataCache> cacheProvider,
      Provider<MainPresenter> presenterProvider,
      Provider<GreenDaoManager> greenDaoManagerProvider,
      Provider<SpHelper> spProvider) {
    return new MainActivity_MembersInjector(
        cacheProvider, presenterProvider, greenDaoManagerProvider, spProvider);
  }

  @Override
  public void injectMembers(MainActivity instance) {
    // Fails fast on null before any provider is called, so no dependency is created needlessly.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Fields are filled in this order, so the presenter is created after cache is set. The
    // injector writes the fields directly, so they must be visible within this package.
    instance.cache = cacheProvider.get();
    instance.presenter = presenterProvider.get();
    instance.greenDaoManager = greenDaoManagerProvider.get();
    instance.sp = spProvider.get();
  }

  /**
   * Each static variant sets a single field. Unlike injectMembers, they do not check instance
   * first, so a null instance fails with a NullPointerException at the assignment.
   */
  public static void injectCache(MainActivity instance, Provider<DataCache> cacheProvider) {
    instance.cache = cacheProvider.get();
  }

  public static void injectPresenter(
      MainActivity instance, Provider<MainPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }

  public static void injectGreenDaoManager(
      MainActivity instance, Provider<GreenDaoManager> greenDaoManagerProvider) {
    instance.greenDaoManager = greenDaoManagerProvider.get();
  }

  public static void injectSp(MainActivity instance, Provider<SpHelper> spProvider) {
    instance.sp = spProvider.get();
  }
}
