/*
 * Creates an AddWatchPersenter on each get call, taking one value from each of six providers in
 * constructor order. It then runs the members injector over the new instance. The factory keeps no
 * instance of its own, so every get returns a new presenter.
 */
package com.midezo.deviceinfo.activity.equipment_data;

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

public final class AddWatchPersenter_Factory implements Factory<AddWatchPersenter> {
  /**
   * Runs after construction. The component in this package passes a no-op injector, so nothing
   * further is set on the presenter.
   */
  private final MembersInjector<AddWatchPersenter> addWatchPersenterMembersInjector;

  private final Provider<IBaseView> viewProvider;

  private final Provider<LifecycleProvider<ActivityEvent>> lifecycleProvider;

  private final Provider<RxHelper<ActivityEvent>> rxHelperProvider;

  private final Provider<JokeNetApi> netApiProvider;

  private final Provider<DataCache> dataCacheProvider;

  private final Provider<DaoSession> daoSessionProvider;

  public AddWatchPersenter_Factory(
      MembersInjector<AddWatchPersenter> addWatchPersenterMembersInjector,
      Provider<IBaseView> viewProvider,
      Provider<LifecycleProvider<ActivityEvent>> lifecycleProvider,
      Provider<RxHelper<ActivityEvent>> rxHelperProvider,
      Provider<JokeNetApi> netApiProvider,
      Provider<DataCache> dataCacheProvider,
      Provider<DaoSession> daoSessionProvider) {
    this.addWatchPersenterMembersInjector = addWatchPersenterMembersInjector;
    this.viewProvider = viewProvider;
    this.lifecycleProvider = lifecycleProvider;
    this.rxHelperProvider = rxHelperProvider;
    this.netApiProvider = netApiProvider;
    this.dataCacheProvider = dataCacheProvider;
    this.daoSessionProvider = daoSessionProvider;
  }

  /**
   * Each provider is asked once per get. Providers wrapped to keep a single instance return the
   * same object every time, while the others may build a new one.
   */
  @Override
  public AddWatchPersenter get() {
    return MembersInjectors.injectMembers(
        addWatchPersenterMembersInjector,
        new AddWatchPersenter(
            viewProvider.get(),
            lifecycleProvider.get(),
            rxHelperProvider.get(),
            netApiProvider.get(),
            dataCacheProvider.get(),
            daoSessionProvider.get()));
  }

  /**
   * The static entry the component uses to wire this factory into its provider chain.
   */
  public static Factory<AddWatchPersenter> create(
      MembersInjector<AddWatchPersenter> addWatchPersenterMembersInjector,
      Provider<IBaseView> viewProvider,
      Provider<LifecycleProvider<ActivityEvent>> lifecycleProvider,
      Provider<RxHelper<ActivityEvent>> rxHelperProvider,
      Provider<JokeNetApi> netApiProvider,
      Provider<DataCache> dataCacheProvider,
      Provider<DaoSession> daoSessionProvider) {
    return new AddWatchPersenter_Factory(
        addWatchPersenterMembersInjector, viewProvider, lifecycleProvider, rxHelperProvider, netApiProvider, dataCacheProvider, daoSessionProvider);
  }
}
