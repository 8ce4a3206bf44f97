/*
 * Builds an AddVoiceRemindPresenter on demand. Each get call pulls one value from each of the six
 * providers and passes them to the presenter's constructor in the order it declares them. It then
 * hands the new instance to the members injector before returning it. Nothing is cached here, so
 * every get yields a new presenter; any sharing comes from the providers passed in.
 */
package com.midezo.deviceinfo.activity.add_voice_remind;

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

public final class AddVoiceRemindPresenter_Factory implements Factory<AddVoiceRemindPresenter> {
  /**
   * Runs on each new presenter after construction; DaggerAddVoiceRemindComponent passes one that
   * does nothing.
   */
  private final MembersInjector<AddVoiceRemindPresenter> addVoiceRemindPresenterMembersInjector;

  private final Provider<IBaseView> viewProvider;

  private final Provider<LifecycleProvider<ActivityEvent>> lifecycleProvider;

  private final Provider<RxHelper<ActivityEvent>> rxHelperProvider;

  private final Provider<JokeNetApi> netApiProvider;

  private final Provider<DataCache> dataCacheProvider;

  private final Provider<DaoSession> daoSessionProvider;

  public AddVoiceRemindPresenter_Factory(
      MembersInjector<AddVoiceRemindPresenter> addVoiceRemindPresenterMembersInjector,
      Provider<IBaseView> viewProvider,
      Provider<LifecycleProvider<ActivityEvent>> lifecycleProvider,
      Provider<RxHelper<ActivityEvent>> rxHelperProvider,
      Provider<JokeNetApi> netApiProvider,
      Provider<DataCache> dataCacheProvider,
      Provider<DaoSession> daoSessionProvider) {
    this.addVoiceRemindPresenterMembersInjector = addVoiceRemindPresenterMembersInjector;
    this.viewProvider = viewProvider;
    this.lifecycleProvider = lifecycleProvider;
    this.rxHelperProvider = rxHelperProvider;
    this.netApiProvider = netApiProvider;
    this.dataCacheProvider = dataCacheProvider;
    this.daoSessionProvider = daoSessionProvider;
  }

  @Override
  public AddVoiceRemindPresenter get() {
    // Each provider's get runs once per call, in argument order, before the constructor is
    // invoked.
    return MembersInjectors.injectMembers(
        addVoiceRemindPresenterMembersInjector,
        new AddVoiceRemindPresenter(
            viewProvider.get(),
            lifecycleProvider.get(),
            rxHelperProvider.get(),
            netApiProvider.get(),
            dataCacheProvider.get(),
            daoSessionProvider.get()));
  }

  /**
   * Static entry point the component uses to wire the factory. It only stores the providers and
   * calls none of them, so nothing is built until get.
   */
  public static Factory<AddVoiceRemindPresenter> create(
      MembersInjector<AddVoiceRemindPresenter> addVoiceRemindPresenterMembersInjector,
      Provider<IBaseView> viewProvider,
      Provider<LifecycleProvider<ActivityEvent>> lifecycleProvider,
      Provider<RxHelper<ActivityEvent>> rxHelperProvider,
      Provider<JokeNetApi> netApiProvider,
      Provider<DataCache> dataCacheProvider,
      Provider<DaoSession> daoSessionProvider) {
    return new AddVoiceRemindPresenter_Factory(
        addVoiceRemindPresenterMembersInjector, viewProvider, lifecycleProvider, rxHelperProvider, netApiProvider, dataCacheProvider, daoSessionProvider);
  }
}
