/*
 * Sets four fields of AddContactActivity from their providers: the JokeNetApi, the DataCache, the
 * RxHelper and the lifecycle provider. injectMembers fills all four in one pass, in that order.
 * Each static injectX method fills one field from the provider passed in. Every call asks its
 * provider again, so whether the same instance comes back depends on the provider;
 * DaggerAddContactComponent caches the api and RxHelper with DoubleCheck.
 */
package com.midezo.deviceinfo.activity.add_contact;

import com.lk.baselibrary.DataCache;
import com.midezo.deviceinfo.base.RxHelper;
import com.midezo.deviceinfo.rxretrofit.JokeNetApi;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AddContactActivity_MembersInjector implements MembersInjector<AddContactActivity> {
  /**
   * Providers are held rather than values, so nothing is obtained until an inject method runs.
   */
  private final Provider<JokeNetApi> apiProvider;

  private final Provider<DataCache> mDataCacheProvider;

  private final Provider<RxHelper<ActivityEvent>> mRxHelperProvider;

  private final Provider<LifecycleProvider<ActivityEvent>> mLifecycleProviderProvider;

  public AddContactActivity_MembersInjector(
      Provider<JokeNetApi> apiProvider,
      Provider<DataCache> mDataCacheProvider,
      Provider<RxHelper<ActivityEvent>> mRxHelperProvider,
      Provider<LifecycleProvider<ActivityEvent>> mLifecycleProviderProvider) {
    this.apiProvider = apiProvider;
    this.mDataCacheProvider = mDataCacheProvider;
    this.mRxHelperProvider = mRxHelperProvider;
    this.mLifecycleProviderProvider = mLifecycleProviderProvider;
  }

  public static MembersInjector<AddContactActivity> create(
      Provider<JokeNetApi> apiProvider,
      Provider<DataCache> mDataCacheProvider,
      Provider<RxHelper<ActivityEvent>> mRxHelperProvider,
      Provider<LifecycleProvider<ActivityEvent>> mLifecycleProviderProvider) {
    return new AddContactActivity_MembersInjector(
        apiProvider, mDataCacheProvider, mRxHelperProvider, mLifecycleProviderProvider);
  }

  @Override
  public void injectMembers(AddContactActivity instance) {
    // Fails before any field is touched, so a null target is never partly injected.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Fields are written directly, so they must be visible from this package. If a provider
    // throws, the fields after it stay unset.
    instance.api = apiProvider.get();
    instance.mDataCache = mDataCacheProvider.get();
    instance.mRxHelper = mRxHelperProvider.get();
    instance.mLifecycleProvider = mLifecycleProviderProvider.get();
  }

  /**
   * The single-field forms skip the null check. With a null instance, the provider is still called
   * and then the write throws.
   */
  public static void injectApi(
      AddContactActivity instance, Provider<JokeNetApi> apiProvider) {
    instance.api = apiProvider.get();
  }

  public static void injectMDataCache(
      AddContactActivity instance, Provider<DataCache> mDataCacheProvider) {
    instance.mDataCache = mDataCacheProvider.get();
  }

  public static void injectMRxHelper(
      AddContactActivity instance, Provider<RxHelper<ActivityEvent>> mRxHelperProvider) {
    instance.mRxHelper = mRxHelperProvider.get();
  }

  public static void injectMLifecycleProvider(
      AddContactActivity instance, Provider<LifecycleProvider<ActivityEvent>> mLifecycleProviderProvider) {
    instance.mLifecycleProvider = mLifecycleProviderProvider.get();
  }
}
