/*
 * Builds a SplashPresenter for Dagger on each get(). It takes a fresh value from each of five
 * providers, constructs the presenter, and passes it through the members injector given to the
 * factory, returning it only after that injector has run.
 */
package com.evdenix.watch.activities.splash;

import com.evdenix.watch.net.HomeNetApi;
import com.lk.baselibrary.DataCache;
import com.lk.baselibrary.managers.GreenDaoManager;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;
import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;

public final class SplashPresenter_Factory implements Factory<SplashPresenter> {
  /**
   * Applied to every presenter right after its constructor.
   */
  private final MembersInjector<SplashPresenter> splashPresenterMembersInjector;
  private final Provider<SplashContract.View> viewProvider;
  private final Provider<LifecycleProvider<ActivityEvent>> lifecycleProviderProvider;
  private final Provider<HomeNetApi> apiProvider;
  private final Provider<DataCache> dataCacheProvider;
  private final Provider<GreenDaoManager> greenDaoManagerProvider;

  /**
   * Stores the providers only; none is asked for a value before get().
   */
  public SplashPresenter_Factory(
      MembersInjector<SplashPresenter> splashPresenterMembersInjector,
      Provider<SplashContract.View> viewProvider,
      Provider<LifecycleProvider<ActivityEvent>> lifecycleProviderProvider,
      Provider<HomeNetApi> apiProvider,
      Provider<DataCache> dataCacheProvider,
      Provider<GreenDaoManager> greenDaoManagerProvider) {
    this.splashPresenterMembersInjector = splashPresenterMembersInjector;
    this.viewProvider = viewProvider;
    this.lifecycleProviderProvider = lifecycleProviderProvider;
    this.apiProvider = apiProvider;
    this.dataCacheProvider = dataCacheProvider;
    this.greenDaoManagerProvider = greenDaoManagerProvider;
  }

  @Override
  public SplashPresenter get() {
    // Argument order follows SplashPresenter's constructor: view, lifecycle provider, api,
    // DataCache, GreenDaoManager. injectMembers returns the same object it was given, so the
    // caller never sees the presenter before the injector has run on it.
    return MembersInjectors.injectMembers(
        splashPresenterMembersInjector,
        new SplashPresenter(
            viewProvider.get(),
            lifecycleProviderProvider.get(),
            apiProvider.get(),
            dataCacheProvider.get(),
            greenDaoManagerProvider.get()));
  }

  /**
   * Static equivalent of the constructor, taking the same providers in the same order.
   */
  public static Factory<SplashPresenter> create(
      MembersInjector<SplashPresenter> splashPresenterMembersInjector,
      Provider<SplashContract.View> viewProvider,
      Provider<LifecycleProvider<ActivityEvent>> lifecycleProviderProvider,
      Provider<HomeNetApi> apiProvider,
      Provider<DataCache> dataCacheProvider,
      Provider<GreenDaoManager> greenDaoManagerProvider) {
    return new SplashPresenter_Factory(
        splashPresenterMembersInjector,
        viewProvider,
        lifecycleProviderProvider,
        apiProvider,
        dataCacheProvider,
        greenDaoManagerProvider);
  }
}
