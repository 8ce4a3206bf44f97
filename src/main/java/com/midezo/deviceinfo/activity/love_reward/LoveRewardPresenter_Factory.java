/*
 * Creates a LoveRewardPresenter for Dagger. Each get() call asks six providers for a value and
 * passes the results to the presenter's constructor in a fixed order: view, lifecycle, Rx helper,
 * network API, data cache, DAO session. The members injector then runs on the new instance, so any
 * field or method injection happens after construction. The factory holds the providers rather
 * than their values, so whether two presenters share a dependency depends on how each provider is
 * scoped.
 */
package com.midezo.deviceinfo.activity.love_reward;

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

public final class LoveRewardPresenter_Factory implements Factory<LoveRewardPresenter> {
  /**
   * Runs on each newly built presenter to fill its injected members; get() returns the instance
   * this step hands back.
   */
  private final MembersInjector<LoveRewardPresenter> loveRewardPresenterMembersInjector;

  private final Provider<IBaseView> viewProvider;

  private final Provider<LifecycleProvider<ActivityEvent>> lifecycleProvider;

  private final Provider<RxHelper<ActivityEvent>> rxHelperProvider;

  private final Provider<JokeNetApi> netApiProvider;

  private final Provider<DataCache> dataCacheProvider;

  private final Provider<DaoSession> daoSessionProvider;

  /**
   * Stores all seven arguments as given; nothing here checks them for null.
   */
  public LoveRewardPresenter_Factory(
      MembersInjector<LoveRewardPresenter> loveRewardPresenterMembersInjector,
      Provider<IBaseView> viewProvider,
      Provider<LifecycleProvider<ActivityEvent>> lifecycleProvider,
      Provider<RxHelper<ActivityEvent>> rxHelperProvider,
      Provider<JokeNetApi> netApiProvider,
      Provider<DataCache> dataCacheProvider,
      Provider<DaoSession> daoSessionProvider) {
    this.loveRewardPresenterMembersInjector = loveRewardPresenterMembersInjector;
    this.viewProvider = viewProvider;
    this.lifecycleProvider = lifecycleProvider;
    this.rxHelperProvider = rxHelperProvider;
    this.netApiProvider = netApiProvider;
    this.dataCacheProvider = dataCacheProvider;
    this.daoSessionProvider = daoSessionProvider;
  }

  @Override
  public LoveRewardPresenter get() {
    // Every call builds a new presenter. The providers are called in argument order, so if one
    // fails, construction stops before the members injector runs.
    return MembersInjectors.injectMembers(
        loveRewardPresenterMembersInjector,
        new LoveRewardPresenter(
            viewProvider.get(),
            lifecycleProvider.get(),
            rxHelperProvider.get(),
            netApiProvider.get(),
            dataCacheProvider.get(),
            daoSessionProvider.get()));
  }

  /**
   * Static entry point used by the generated component; it does the same as calling the
   * constructor.
   */
  public static Factory<LoveRewardPresenter> create(
      MembersInjector<LoveRewardPresenter> loveRewardPresenterMembersInjector,
      Provider<IBaseView> viewProvider,
      Provider<LifecycleProvider<ActivityEvent>> lifecycleProvider,
      Provider<RxHelper<ActivityEvent>> rxHelperProvider,
      Provider<JokeNetApi> netApiProvider,
      Provider<DataCache> dataCacheProvider,
      Provider<DaoSession> daoSessionProvider) {
    return new LoveRewardPresenter_Factory(
        loveRewardPresenterMembersInjector, viewProvider, lifecycleProvider, rxHelperProvider, netApiProvider, dataCacheProvider, daoSessionProvider);
  }
}
