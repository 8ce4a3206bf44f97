/*
 * Builds QrCodePresenter objects for DaggerQrCodeComponent. It stores one provider per constructor
 * argument plus a members injector. Each get reads every provider in constructor order, creates a
 * new presenter and passes it through the injector before returning it. Whether an argument is
 * shared or fresh depends on the provider handed in, not on this class.
 */
package com.midezo.adddevice.activity.qr_code;

import com.midezo.adddevice.base.RxHelper;
import com.midezo.adddevice.base.mvp.IBaseView;
import com.midezo.adddevice.rxretrofit.JokeNetApi;
import com.lk.baselibrary.dao.gen.DaoSession;
import com.lk.baselibrary.utils.SpHelper;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class QrCodePresenter_Factory implements Factory<QrCodePresenter> {
  /**
   * DaggerQrCodeComponent passes a noOp injector, so the constructor is the only place the
   * presenter receives dependencies.
   */
  private final MembersInjector<QrCodePresenter> qrCodePresenterMembersInjector;

  private final Provider<IBaseView> iBaseViewProvider;

  private final Provider<LifecycleProvider<ActivityEvent>> providerProvider;

  private final Provider<RxHelper<ActivityEvent>> helperProvider;

  private final Provider<JokeNetApi> apiProvider;

  private final Provider<DaoSession> daoSessionProvider;

  private final Provider<SpHelper> spProvider;

  public QrCodePresenter_Factory(
      MembersInjector<QrCodePresenter> qrCodePresenterMembersInjector,
      Provider<IBaseView> iBaseViewProvider,
      Provider<LifecycleProvider<ActivityEvent>> providerProvider,
      Provider<RxHelper<ActivityEvent>> helperProvider,
      Provider<JokeNetApi> apiProvider,
      Provider<DaoSession> daoSessionProvider,
      Provider<SpHelper> spProvider) {
    this.qrCodePresenterMembersInjector = qrCodePresenterMembersInjector;
    this.iBaseViewProvider = iBaseViewProvider;
    this.providerProvider = providerProvider;
    this.helperProvider = helperProvider;
    this.apiProvider = apiProvider;
    this.daoSessionProvider = daoSessionProvider;
    this.spProvider = spProvider;
  }

  @Override
  public QrCodePresenter get() {
    // Arguments are evaluated left to right, so view, lifecycle, RxHelper, API, session and
    // preferences are requested in that order; a provider that throws stops creation before the
    // constructor runs.
    return MembersInjectors.injectMembers(
        qrCodePresenterMembersInjector,
        new QrCodePresenter(
            iBaseViewProvider.get(),
            providerProvider.get(),
            helperProvider.get(),
            apiProvider.get(),
            daoSessionProvider.get(),
            spProvider.get()));
  }

  /**
   * Same as the constructor; the argument order must match the order DaggerQrCodeComponent uses.
   */
  public static Factory<QrCodePresenter> create(
      MembersInjector<QrCodePresenter> qrCodePresenterMembersInjector,
      Provider<IBaseView> iBaseViewProvider,
      Provider<LifecycleProvider<ActivityEvent>> providerProvider,
      Provider<RxHelper<ActivityEvent>> helperProvider,
      Provider<JokeNetApi> apiProvider,
      Provider<DaoSession> daoSessionProvider,
      Provider<SpHelper> spProvider) {
    return new QrCodePresenter_Factory(
        qrCodePresenterMembersInjector,
        iBaseViewProvider,
        providerProvider,
        helperProvider,
        apiProvider,
        daoSessionProvider,
        spProvider);
  }
}
