/*
 * Dagger factory for WXEntryPresenter. get() draws one value from each of the seven constructor
 * providers, constructs the presenter, then lets the members injector fill any injected fields.
 * Every get() yields a fresh presenter and calls every provider again. create() and the
 * constructor only store the providers.
 */
package com.evdenix.watch.wxapi;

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
 * Creates a new WXEntryPresenter on every get(); nothing is cached here.
 */
public final class WXEntryPresenter_Factory implements Factory<WXEntryPresenter> {
  /**
   * Runs after the constructor returns, so field injection always works on a fully constructed
   * presenter.
   */
  private final MembersInjector<WXEntryPresenter> wXEntryPresenterMembersInjector;

  /**
   * Supplies the IBaseView handed to RxBasePresenter's constructor.
   */
  private final Provider<IBaseView> viewProvider;

  private final Provider<LifecycleProvider<ActivityEvent>> providerLifecycleProvider;

  private final Provider<RxHelper<ActivityEvent>> rxHelperProvider;

  /**
   * The network API supplies the WeChat token, profile and account-registration calls the
   * presenter makes.
   */
  private final Provider<JokeNetApi> netApiProvider;

  private final Provider<DaoSession> daoSessionProvider;

  private final Provider<SpHelper> spHelperProvider;

  private final Provider<DataCache> dataCacheProvider;

  /**
   * Only stores the providers; none is called until get().
   */
  public WXEntryPresenter_Factory(
      MembersInjector<WXEntryPresenter> wXEntryPresenterMembersInjector,
      Provider<IBaseView> viewProvider,
      Provider<LifecycleProvider<ActivityEvent>> providerLifecycleProvider,
      Provider<RxHelper<ActivityEvent>> rxHelperProvider,
      Provider<JokeNetApi> netApiProvider,
      Provider<DaoSession> daoSessionProvider,
      Provider<SpHelper> spHelperProvider,
      Provider<DataCache> dataCacheProvider) {
    this.wXEntryPresenterMembersInjector = wXEntryPresenterMembersInjector;
    this.viewProvider = viewProvider;
    this.providerLifecycleProvider = providerLifecycleProvider;
    this.rxHelperProvider = rxHelperProvider;
    this.netApiProvider = netApiProvider;
    this.daoSessionProvider = daoSessionProvider;
    this.spHelperProvider = spHelperProvider;
    this.dataCacheProvider = dataCacheProvider;
  }

  @Override
  public WXEntryPresenter get() {
    // Arguments follow WXEntryPresenter's constructor order: view, lifecycle provider, RxHelper,
    // JokeNetApi, DaoSession, SpHelper, DataCache.
    return MembersInjectors.injectMembers(
        wXEntryPresenterMembersInjector,
        new WXEntryPresenter(
            viewProvider.get(),
            providerLifecycleProvider.get(),
            rxHelperProvider.get(),
            netApiProvider.get(),
            daoSessionProvider.get(),
            spHelperProvider.get(),
            dataCacheProvider.get()));
  }

  /**
   * Static equivalent of the constructor, returning the factory behind the Factory interface.
   */
  public static Factory<WXEntryPresenter> create(
      MembersInjector<WXEntryPresenter> wXEntryPresenterMembersInjector,
      Provider<IBaseView> viewProvider,
      Provider<LifecycleProvider<ActivityEvent>> providerLifecycleProvider,
      Provider<RxHelper<ActivityEvent>> rxHelperProvider,
      Provider<JokeNetApi> netApiProvider,
      Provider<DaoSession> daoSessionProvider,
      Provider<SpHelper> spHelperProvider,
      Provider<DataCache> dataCacheProvider) {
    return new WXEntryPresenter_Factory(
        wXEntryPresenterMembersInjector,
        viewProvider,
        providerLifecycleProvider,
        rxHelperProvider,
        netApiProvider,
        daoSessionProvider,
        spHelperProvider,
        dataCacheProvider);
  }
}
