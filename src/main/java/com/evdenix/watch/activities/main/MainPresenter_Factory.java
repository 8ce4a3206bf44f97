/*
 * Builds a MainPresenter for Dagger on request: each get() takes a fresh value from each of the
 * six providers and passes them to the constructor. It then hands the new presenter to the members
 * injector before returning it. The factory keeps no presenter itself, so whether one instance is
 * shared depends on how the caller wraps it.
 */
package com.evdenix.watch.activities.main;

import com.evdenix.watch.net.HomeNetApi;
import com.lk.baselibrary.DataCache;
import com.lk.baselibrary.managers.GreenDaoManager;
import com.lk.baselibrary.utils.SpHelper;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;
import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;

public final class MainPresenter_Factory implements Factory<MainPresenter> {
  /**
   * Runs on each presenter after its constructor; get() returns only instances this injector has
   * already handled.
   */
  private final MembersInjector<MainPresenter> mainPresenterMembersInjector;
  private final Provider<MainContract.View> viewProvider;
  private final Provider<LifecycleProvider<ActivityEvent>> lifecycleProviderProvider;
  private final Provider<HomeNetApi> apiProvider;
  private final Provider<DataCache> dataCacheProvider;
  private final Provider<GreenDaoManager> greenDaoManagerProvider;
  private final Provider<SpHelper> spProvider;

  /**
   * Only stores the providers; nothing is fetched until get(), so no dependency is created while
   * the factory is being wired.
   */
  public MainPresenter_Factory(
      MembersInjector<MainPresenter> mainPresenterMembersInjector,
      Provider<MainContract.View> viewProvider,
      Provider<LifecycleProvider<ActivityEvent>> lifecycleProviderProvider,
      Provider<HomeNetApi> apiProvider,
      Provider<DataCache> dataCacheProvider,
      Provider<GreenDaoManager> greenDaoManagerProvider,
      Provider<SpHelper> spProvider) {
    this.mainPresenterMembersInjector = mainPresenterMembersInjector;
    this.viewProvider = viewProvider;
    this.lifecycleProviderProvider = lifecycleProviderProvider;
    this.apiProvider = apiProvider;
    this.dataCacheProvider = dataCacheProvider;
    this.greenDaoManagerProvider = greenDaoManagerProvider;
    this.spProvider = spProvider;
  }

  @Override
  public MainPresenter get() {
    // Argument order must match MainPresenter's constructor (view, lifecycle provider, api,
    // DataCache, GreenDaoManager, SpHelper). MembersInjectors.injectMembers runs the injector on
    // the new object and returns that same object, so member injection always follows
    // construction.
    return MembersInjectors.injectMembers(
        mainPresenterMembersInjector,
        new MainPresenter(
            viewProvider.get(),
            lifecycleProviderProvider.get(),
            apiProvider.get(),
            dataCacheProvider.get(),
            greenDaoManagerProvider.get(),
            spProvider.get()));
  }

  /**
   * Static equivalent of the constructor, taking the same providers in the same order.
   */
  public static Factory<MainPresenter> create(
      MembersInjector<MainPresenter> mainPresenterMembersInjector,
      Provider<MainContract.View> viewProvider,
      Provider<LifecycleProvider<ActivityEvent>> lifecycleProviderProvider,
      Provider<HomeNetApi> apiProvider,
      Provider<DataCache> dataCacheProvider,
      Provider<GreenDaoManager> greenDaoManagerProvider,
      Provider<SpHelper> spProvider) {
    return new MainPresenter_Factory(
        mainPresenterMembersInjector,
        viewProvider,
        lifecycleProviderProvider,
        apiProvider,
        dataCacheProvider,
        greenDaoManagerProvider,
        spProvider);
  }
}
