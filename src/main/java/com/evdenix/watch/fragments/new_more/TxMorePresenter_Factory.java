/*
 * Builds TxMorePresenter instances for Dagger. get pulls one value from each of six providers and
 * passes them to the presenter's constructor in a fixed order. It then hands the new object to a
 * members injector, so field injection runs after construction. The injector and providers are
 * stored once at creation and shared by every later get call. create is a static route to the same
 * constructor.
 */
package com.evdenix.watch.fragments.new_more;

import com.midezo.deviceinfo.base.RxHelper;
import com.midezo.deviceinfo.base.mvp.IBaseView;
import com.midezo.deviceinfo.rxretrofit.JokeNetApi;
import com.lk.baselibrary.DataCache;
import com.lk.baselibrary.dao.gen.DaoSession;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.FragmentEvent;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class TxMorePresenter_Factory implements Factory<TxMorePresenter> {
  /**
   * Fills the presenter's injected fields after it is built, and is applied to every instance get
   * returns.
   */
  private final MembersInjector<TxMorePresenter> txMorePresenterMembersInjector;

  private final Provider<IBaseView> viewProvider;

  private final Provider<LifecycleProvider<FragmentEvent>> lifecycleProvider;

  private final Provider<JokeNetApi> japiProvider;

  private final Provider<DataCache> dataCacheProvider;

  private final Provider<RxHelper<FragmentEvent>> fragmentEventRxHelperProvider;

  private final Provider<DaoSession> daoSessionProvider;

  public TxMorePresenter_Factory(
      MembersInjector<TxMorePresenter> txMorePresenterMembersInjector,
      Provider<IBaseView> viewProvider,
      Provider<LifecycleProvider<FragmentEvent>> lifecycleProvider,
      Provider<JokeNetApi> japiProvider,
      Provider<DataCache> dataCacheProvider,
      Provider<RxHelper<FragmentEvent>> fragmentEventRxHelperProvider,
      Provider<DaoSession> daoSessionProvider) {
    this.txMorePresenterMembersInjector = txMorePresenterMembersInjector;
    this.viewProvider = viewProvider;
    this.lifecycleProvider = lifecycleProvider;
    this.japiProvider = japiProvider;
    this.dataCacheProvider = dataCacheProvider;
    this.fragmentEventRxHelperProvider = fragmentEventRxHelperProvider;
    this.daoSessionProvider = daoSessionProvider;
  }

  /**
   * Each call asks every provider again and builds a fresh presenter, so whether values are shared
   * across calls rests on the providers, not on this factory. Argument order must match the
   * TxMorePresenter constructor: view, lifecycle, API, data cache, RxHelper, DAO session.
   */
  @Override
  public TxMorePresenter get() {
    return MembersInjectors.injectMembers(
        txMorePresenterMembersInjector,
        new TxMorePresenter(
            viewProvider.get(),
            lifecycleProvider.get(),
            japiProvider.get(),
            dataCacheProvider.get(),
            fragmentEventRxHelperProvider.get(),
            daoSessionProvider.get()));
  }

  /**
   * Static entry point equal to calling the constructor with the same seven arguments.
   */
  public static Factory<TxMorePresenter> create(
      MembersInjector<TxMorePresenter> txMorePresenterMembersInjector,
      Provider<IBaseView> viewProvider,
      Provider<LifecycleProvider<FragmentEvent>> lifecycleProvider,
      Provider<JokeNetApi> japiProvider,
      Provider<DataCache> dataCacheProvider,
      Provider<RxHelper<FragmentEvent>> fragmentEventRxHelperProvider,
      Provider<DaoSession> daoSessionProvider) {
    return new TxMorePresenter_Factory(
        txMorePresenterMembersInjector,
        viewProvider,
        lifecycleProvider,
        japiProvider,
        dataCacheProvider,
        fragmentEventRxHelperProvider,
        daoSessionProvider);
  }
}
