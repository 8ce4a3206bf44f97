/*
 * Fills the injected fields of ChooseLoginActivity from Dagger Providers. mPresenter is set
 * through BasePresenterActivity's injector, and greenDaoManager and dataCache are written
 * directly, which works because those fields are package-private and this class sits in the same
 * package. Each get() runs at injection time, so whether instances are shared depends on how each
 * Provider is scoped. The static inject methods set one field each, for callers that inject fields
 * one at a time.
 */
package com.evdenix.watch.wxapi;

import com.midezo.adddevice.base.mvp.BasePresenterActivity_MembersInjector;
import com.lk.baselibrary.DataCache;
import com.lk.baselibrary.managers.GreenDaoManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChooseLoginActivity_MembersInjector implements MembersInjector<ChooseLoginActivity> {
  private final Provider<WXEntryPresenter> mPresenterProvider;

  private final Provider<GreenDaoManager> greenDaoManagerProvider;

  private final Provider<DataCache> dataCacheProvider;

  public ChooseLoginActivity_MembersInjector(Provider<WXEntryPresenter> mPresenterProvider,
      Provider<GreenDaoManager> greenDaoManagerProvider, Provider<DataCache> dataCacheProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.greenDaoManagerProvider = greenDaoManagerProvider;
    this.dataCacheProvider = dataCacheProvider;
  }

  public static MembersInjector<ChooseLoginActivity> create(
      Provider<WXEntryPresenter> mPresenterProvider,
      Provider<GreenDaoManager> greenDaoManagerProvider, Provider<DataCache> dataCacheProvider) {
    return new ChooseLoginActivity_MembersInjector(mPresenterProvider, greenDaoManagerProvider, dataCacheProvider);
  }

  @Override
  public void injectMembers(ChooseLoginActivity instance) {
    // A null activity fails at once with a clear message instead of failing at the first field
    // write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BasePresenterActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider);
    instance.greenDaoManager = greenDaoManagerProvider.get();
    instance.dataCache = dataCacheProvider.get();
  }

  public static void injectGreenDaoManager(ChooseLoginActivity instance,
      Provider<GreenDaoManager> greenDaoManagerProvider) {
    instance.greenDaoManager = greenDaoManagerProvider.get();
  }

  public static void injectDataCache(ChooseLoginActivity instance,
      Provider<DataCache> dataCacheProvider) {
    instance.dataCache = dataCacheProvider.get();
  }
}
