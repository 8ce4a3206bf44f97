/*
 * Sets the presenter, DataCache and GreenDaoManager fields of a LocationModeActivity.
 * injectMembers does all three in a fixed order and hands the presenter to
 * BasePresenterActivity_MembersInjector.injectMPresenter. The two static methods each set one
 * field, for callers that inject only that field.
 */
package com.midezo.deviceinfo.activity.locationmode;

import com.lk.baselibrary.DataCache;
import com.lk.baselibrary.managers.GreenDaoManager;
import com.midezo.deviceinfo.base.mvp.BasePresenterActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LocationModeActivity_MembersInjector implements MembersInjector<LocationModeActivity> {
  private final Provider<LocationModePresenter> mPresenterProvider;

  private final Provider<DataCache> dataCacheProvider;

  private final Provider<GreenDaoManager> greenDaoManagerProvider;

  public LocationModeActivity_MembersInjector(
      Provider<LocationModePresenter> mPresenterProvider,
      Provider<DataCache> dataCacheProvider,
      Provider<GreenDaoManager> greenDaoManagerProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.dataCacheProvider = dataCacheProvider;
    this.greenDaoManagerProvider = greenDaoManagerProvider;
  }

  public static MembersInjector<LocationModeActivity> create(
      Provider<LocationModePresenter> mPresenterProvider,
      Provider<DataCache> dataCacheProvider,
      Provider<GreenDaoManager> greenDaoManagerProvider) {
    return new LocationModeActivity_MembersInjector(
        mPresenterProvider, dataCacheProvider, greenDaoManagerProvider);
  }

  @Override
  public void injectMembers(LocationModeActivity instance) {
    // A null activity is rejected before any provider or the base injector is used.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The presenter is handed to the base injector first. DataCache and GreenDaoManager follow; in
    // DaggerLocationModeComponent their providers query the AppComponent on each get().
    BasePresenterActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider);
    instance.dataCache = dataCacheProvider.get();
    instance.greenDaoManager = greenDaoManagerProvider.get();
  }

  /**
   * There is no null check on instance here, unlike injectMembers. The provider's get() runs
   * before a null instance throws.
   */
  public static void injectDataCache(
      LocationModeActivity instance, Provider<DataCache> dataCacheProvider) {
    instance.dataCache = dataCacheProvider.get();
  }

  public static void injectGreenDaoManager(
      LocationModeActivity instance, Provider<GreenDaoManager> greenDaoManagerProvider) {
    instance.greenDaoManager = greenDaoManagerProvider.get();
  }
}
