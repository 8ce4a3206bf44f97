/*
 * Builds RegisterPresenter objects for DaggerRegisterComponent. It stores one provider per
 * constructor argument and a members injector; get reads every provider, constructs the presenter
 * and passes it through the injector. Whether the view, API or RxHelper are shared across
 * presenters depends on the providers handed in.
 */
package com.midezo.adddevice.activity.register;

import com.midezo.adddevice.base.RxHelper;
import com.midezo.adddevice.base.mvp.IBaseView;
import com.midezo.adddevice.rxretrofit.JokeNetApi;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * Creates a new RegisterPresenter on every get(); nothing is cached here.
 */
public final class RegisterPresenter_Factory implements Factory<RegisterPresenter> {
  /**
   * DaggerRegisterComponent passes a noOp injector, so constructor arguments are the presenter's
   * only dependencies.
   */
  private final MembersInjector<RegisterPresenter> registerPresenterMembersInjector;

  private final Provider<IBaseView> viewProvider;

  private final Provider<LifecycleProvider<ActivityEvent>> providerLifecycleProvider;

  private final Provider<JokeNetApi> netApiProvider;

  private final Provider<RxHelper<ActivityEvent>> rxHelperProvider;

  public RegisterPresenter_Factory(
      MembersInjector<RegisterPresenter> registerPresenterMembersInjector,
      Provider<IBaseView> viewProvider,
      Provider<LifecycleProvider<ActivityEvent>> providerLifecycleProvider,
      Provider<JokeNetApi> netApiProvider,
      Provider<RxHelper<ActivityEvent>> rxHelperProvider) {
    this.registerPresenterMembersInjector = registerPresenterMembersInjector;
    this.viewProvider = viewProvider;
    this.providerLifecycleProvider = providerLifecycleProvider;
    this.netApiProvider = netApiProvider;
    this.rxHelperProvider = rxHelperProvider;
  }

  @Override
  public RegisterPresenter get() {
    // Providers are read left to right (view, lifecycle, API, RxHelper); one that throws stops
    // construction before the presenter exists.
    return MembersInjectors.injectMembers(
        registerPresenterMembersInjector,
        new RegisterPresenter(
            viewProvider.get(),
            providerLifecycleProvider.get(),
            netApiProvider.get(),
            rxHelperProvider.get()));
  }

  /**
   * Static twin of the constructor; callers must pass the API before the RxHelper, matching
   * RegisterPresenter's parameter order.
   */
  public static Factory<RegisterPresenter> create(
      MembersInjector<RegisterPresenter> registerPresenterMembersInjector,
      Provider<IBaseView> viewProvider,
      Provider<LifecycleProvider<ActivityEvent>> providerLifecycleProvider,
      Provider<JokeNetApi> netApiProvider,
      Provider<RxHelper<ActivityEvent>> rxHelperProvider) {
    return new RegisterPresenter_Factory(
        registerPresenterMembersInjector,
        viewProvider,
        providerLifecycleProvider,
        netApiProvider,
        rxHelperProvider);
  }
}
