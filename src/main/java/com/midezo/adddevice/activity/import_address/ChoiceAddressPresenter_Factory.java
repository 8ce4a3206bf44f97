/*
 * Builds a ChoiceAddressPresenter for Dagger. The four providers supply what the presenter's
 * constructor takes: the view, the activity lifecycle, the RxHelper and the JokeNetApi. The
 * members injector then fills anything marked for field or method injection. create is the static
 * way to build this factory from the same five parts.
 */
package com.midezo.adddevice.activity.import_address;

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
 * Creates a new ChoiceAddressPresenter on every get(); nothing is cached here.
 */
public final class ChoiceAddressPresenter_Factory implements Factory<ChoiceAddressPresenter> {
  /**
   * Runs after construction, so injected fields are still unset while the presenter's constructor
   * runs.
   */
  private final MembersInjector<ChoiceAddressPresenter> choiceAddressPresenterMembersInjector;

  private final Provider<IBaseView> viewProvider;

  private final Provider<LifecycleProvider<ActivityEvent>> providerLifecycleProvider;

  private final Provider<RxHelper<ActivityEvent>> rxHelperProvider;

  private final Provider<JokeNetApi> netApiProvider;

  public ChoiceAddressPresenter_Factory(
      MembersInjector<ChoiceAddressPresenter> choiceAddressPresenterMembersInjector,
      Provider<IBaseView> viewProvider,
      Provider<LifecycleProvider<ActivityEvent>> providerLifecycleProvider,
      Provider<RxHelper<ActivityEvent>> rxHelperProvider,
      Provider<JokeNetApi> netApiProvider) {
    this.choiceAddressPresenterMembersInjector = choiceAddressPresenterMembersInjector;
    this.viewProvider = viewProvider;
    this.providerLifecycleProvider = providerLifecycleProvider;
    this.rxHelperProvider = rxHelperProvider;
    this.netApiProvider = netApiProvider;
  }

  @Override
  public ChoiceAddressPresenter get() {
    // Each provider's get() is called once per presenter, in constructor order: view, lifecycle,
    // RxHelper, net API. This order must match the constructor's parameters.
    // MembersInjectors.injectMembers returns the same instance it filled.
    return MembersInjectors.injectMembers(
        choiceAddressPresenterMembersInjector,
        new ChoiceAddressPresenter(
            viewProvider.get(),
            providerLifecycleProvider.get(),
            rxHelperProvider.get(),
            netApiProvider.get()));
  }

  public static Factory<ChoiceAddressPresenter> create(
      MembersInjector<ChoiceAddressPresenter> choiceAddressPresenterMembersInjector,
      Provider<IBaseView> viewProvider,
      Provider<LifecycleProvider<ActivityEvent>> providerLifecycleProvider,
      Provider<RxHelper<ActivityEvent>> rxHelperProvider,
      Provider<JokeNetApi> netApiProvider) {
    return new ChoiceAddressPresenter_Factory(
        choiceAddressPresenterMembersInjector,
        viewProvider,
        providerLifecycleProvider,
        rxHelperProvider,
        netApiProvider);
  }
}
