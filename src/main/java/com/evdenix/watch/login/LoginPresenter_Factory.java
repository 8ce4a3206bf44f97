/*
 * Dagger factory that builds a LoginPresenter from eight providers. get() pulls one value from
 * each constructor provider, calls the constructor with them in its parameter order, then runs the
 * members injector on the result. create() only wraps the providers in a new factory, so nothing
 * is built until get() is called. Each get() asks every provider again, so whether dependencies
 * are shared depends on the providers themselves.
 */
package com.evdenix.watch.login;

import com.midezo.adddevice.base.RxHelper;
import com.midezo.adddevice.base.mvp.IBaseView;
import com.midezo.adddevice.rxretrofit.JokeNetApi;
import com.lk.baselibrary.DataCache;
import com.lk.baselibrary.dao.gen.DaoSession;
import com.lk.baselibrary.utils.SpHelper;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * Creates a new LoginPresenter on every get(); nothing is cached here.
 */
public final class LoginPresenter_Factory implements Factory<LoginPresenter> {
  /**
   * Applied after construction, so any injected fields are filled only once the constructor has
   * run.
   */
  private final MembersInjector<LoginPresenter> loginPresenterMembersInjector;

  private final Provider<IBaseView> viewProvider;

  private final Provider<LifecycleProvider<ActivityEvent>> providerLifecycleProvider;

  private final Provider<RxHelper<ActivityEvent>> rxHelperProvider;

  private final Provider<JokeNetApi> netApiProvider;

  private final Provider<DaoSession> daoSessionProvider;

  private final Provider<SpHelper> spHelperProvider;

  private final Provider<DataCache> dataCacheProvider;

  /**
   * Holds the providers without calling them; each must be non-null by the time get() runs.
   */
  public LoginPresenter_Factory(
      MembersInjector<LoginPresenter> loginPresenterMembersInjector,
      Provider<IBaseView> viewProvider,
      Provider<LifecycleProvider<ActivityEvent>> providerLifecycleProvider,
      Provider<RxHelper<ActivityEvent>> rxHelperProvider,
      Provider<JokeNetApi> netApiProvider,
      Provider<DaoSession> daoSessionProvider,
      Provider<SpHelper> spHelperProvider,
      Provider<DataCache> dataCacheProvider) {
    this.loginPresenterMembersInjector = loginPresenterMembersInjector;
    this.viewProvider = viewProvider;
    this.providerLifecycleProvider = providerLifecycleProvider;
    this.rxHelperProvider = rxHelperProvider;
    this.netApiProvider = netApiProvider;
    this.daoSessionProvider = daoSessionProvider;
    this.spHelperProvider = spHelperProvider;
    this.dataCacheProvider = dataCacheProvider;
  }

  @Override
  public LoginPresenter get() {
    // The argument order must match LoginPresenter's constructor exactly: view, lifecycle
    // provider, RxHelper, JokeNetApi, DaoSession, SpHelper, DataCache.
    return MembersInjectors.injectMembers(
        loginPresenterMembersInjector,
        new LoginPresenter(
            viewProvider.get(),
            providerLifecycleProvider.get(),
            rxHelperProvider.get(),
            netApiProvider.get(),
            daoSessionProvider.get(),
            spHelperProvider.get(),
            dataCacheProvider.get()));
  }

  /**
   * Static entry equivalent to the constructor; returns the factory typed as Factory, so callers
   * see only get().
   */
  public static Factory<LoginPresenter> create(
      MembersInjector<LoginPresenter> loginPresenterMembersInjector,
      Provider<IBaseView> viewProvider,
      Provider<LifecycleProvider<ActivityEvent>> providerLifecycleProvider,
      Provider<RxHelper<ActivityEvent>> rxHelperProvider,
      Provider<JokeNetApi> netApiProvider,
      Provider<DaoSession> daoSessionProvider,
      Provider<SpHelper> spHelperProvider,
      Provider<DataCache> dataCacheProvider) {
    return new LoginPresenter_Factory(
        loginPresenterMembersInjector,
        viewProvider,
        providerLifecycleProvider,
        rxHelperProvider,
        netApiProvider,
        daoSessionProvider,
        spHelperProvider,
        dataCacheProvider);
  }
}
