/*
 * Fills DeviceContactActivity's three injected fields from providers. injectMembers sets the net
 * API, data cache and RxHelper in one call, asking each provider once per call. The static methods
 * each set a single field from a given provider.
 */
package com.midezo.deviceinfo.activity.contact;

import com.lk.baselibrary.DataCache;
import com.midezo.deviceinfo.base.RxHelper;
import com.midezo.deviceinfo.rxretrofit.JokeNetApi;
import com.trello.rxlifecycle2.android.ActivityEvent;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DeviceContactActivity_MembersInjector implements MembersInjector<DeviceContactActivity> {
  private final Provider<JokeNetApi> mNetApiProvider;

  private final Provider<DataCache> mDataCacheProvider;

  private final Provider<RxHelper<ActivityEvent>> mRxHelperProvider;

  public DeviceContactActivity_MembersInjector(
      Provider<JokeNetApi> mNetApiProvider,
      Provider<DataCache> mDataCacheProvider,
      Provider<RxHelper<ActivityEvent>> mRxHelperProvider) {
    this.mNetApiProvider = mNetApiProvider;
    this.mDataCacheProvider = mDataCacheProvider;
    this.mRxHelperProvider = mRxHelperProvider;
  }

  /**
   * Stores the providers without calling them; values are only fetched when injectMembers runs.
   */
  public static MembersInjector<DeviceContactActivity> create(
      Provider<JokeNetApi> mNetApiProvider,
      Provider<DataCache> mDataCacheProvider,
      Provider<RxHelper<ActivityEvent>> mRxHelperProvider) {
    return new DeviceContactActivity_MembersInjector(
        mNetApiProvider, mDataCacheProvider, mRxHelperProvider);
  }

  @Override
  public void injectMembers(DeviceContactActivity instance) {
    // A null activity fails with a NullPointerException before any provider is asked.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // These fields are package-private in the activity, which is why this class must sit in the
    // same package.
    instance.mNetApi = mNetApiProvider.get();
    instance.mDataCache = mDataCacheProvider.get();
    instance.mRxHelper = mRxHelperProvider.get();
  }

  /**
   * Each of these static methods sets one field and leaves the other two untouched.
   */
  public static void injectMNetApi(
      DeviceContactActivity instance, Provider<JokeNetApi> mNetApiProvider) {
    instance.mNetApi = mNetApiProvider.get();
  }

  public static void injectMDataCache(
      DeviceContactActivity instance, Provider<DataCache> mDataCacheProvider) {
    instance.mDataCache = mDataCacheProvider.get();
  }

  public static void injectMRxHelper(
      DeviceContactActivity instance, Provider<RxHelper<ActivityEvent>> mRxHelperProvider) {
    instance.mRxHelper = mRxHelperProvider.get();
  }
}
