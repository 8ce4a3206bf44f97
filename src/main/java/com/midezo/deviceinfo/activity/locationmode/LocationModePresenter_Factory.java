/*
 * Builds LocationModePresenter instances for Dagger. Each get() pulls one value from each of the
 * six providers, calls the constructor with them in parameter order, then runs the members
 * injector on the result and returns it. The factory keeps no instance, so every get() yields a
 * new presenter. DaggerLocationModeComponent creates it with a no-op members injector.
 */
package com.midezo.deviceinfo.activity.locationmode;

import com.lk.baselibrary.DataCache;
import com.lk.baselibrary.dao.gen.DaoSession;
import com.midezo.deviceinfo.base.RxHelper;
import com.midezo.deviceinfo.base.mvp.IBaseView;
import com.midezo.deviceinfo.rxretrofit.JokeNetApi;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class LocationModePresenter_Factory implements Factory<LocationModePresenter> {
  /**
   * Runs after construction. With the no-op injector the component passes, nothing is set.
   */
  private final MembersInjector<LocationModePresenter> locationModePresenterMembersInjector;

  private final Provider<IBaseView> viewProvider;

  private final Provider<LifecycleProvider<ActivityEvent>> lifecycleProvider;

  private final Provider<RxHelper<ActivityEvent>> rxHelperProvider;

  private final Provider<JokeNetApi> netApiProvider;

  private final Provider<DataCache> dataCacheProvider;

  private final Provider<DaoSession> daoSessionProvider;

  public LocationModePresenter_Factory(
      MembersInjector<LocationModePresenter> locationModePresenterMembersInjector,
      Provider<IBaseView> viewProvider,
      Provider<LifecycleProvider<ActivityEvent>> lifecycleProvider,
      Provider<RxHelper<ActivityEvent>> rxHelperProvider,
      Provider<JokeNetApi> netApiProvider,
      Provider<DataCache> dataCacheProvider,
      Provider<DaoSession> daoSessionProvider) {
    this.locationModePresenterMembersInjector = locationModePresenterMembersInjector;
    this.viewProvider = viewProvider;
    this.lifecycleProvider = lifecycleProvider;
    this.rxHelperProvider = rxHelperProvider;
    this.netApiProvider = netApiProvider;
    this.dataCacheProvider = dataCacheProvider;
    this.daoSessionProvider = daoSessionProvider;
  }

  @Override
  public LocationModePresenter get() {
    // Providers are called in argument order, view first. If one throws, the later ones are never
    // asked and no presenter is returned.
    return MembersInjectors.injectMembers(
        locationModePresenterMembersInjector,
        new LocationModePresenter(
            viewProvider.get(),
            lifecycleProvider.get(),
            rxHelperProvider.get(),
            netApiProvider.get(),
            dataCacheProvider.get(),
            daoSessionProvider.get()));
  }

  /**
   * Static entry point used by the component. The arguments are stored unchanged; the six
   * providers follow the injector in the same order as the presenter's constructor parameters.
   */
  public static Factory<LocationModePresenter> create(
      MembersInjector<LocationModePresenter> locationModePresenterMembersInjector,
      Provider<IBaseView> viewProvider,
      Provider<LifecycleProvider<ActivityEvent>> lifecycleProvider,
      Provider<RxHelper<ActivityEvent>> rxHelperProvider,
      Provider<JokeNetApi> netApiProvider,
      Provider<DataCache> dataCacheProvider,
      Provider<DaoSession> daoSessionProvider) {
    return new LocationModePresenter_Factory(
        locationModePresenterMembersInjector, viewProvider, lifecycleProvider, rxHelperProvider, netApiProvider, dataCacheProvider, daoSessionProvider);
  }
}
