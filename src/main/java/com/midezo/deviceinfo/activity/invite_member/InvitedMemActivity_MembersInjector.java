/*
 * Fills the three injected fields of an InvitedMemActivity from Dagger providers. A component
 * builds one injector with create and calls injectMembers for each activity. The static inject
 * methods each set one field, for callers that need only that field. Each field gets whatever its
 * provider's get() returns at injection time, so whether instances are shared depends on how those
 * providers were built.
 */
package com.midezo.deviceinfo.activity.invite_member;

import com.lk.baselibrary.DataCache;
import com.midezo.deviceinfo.base.RxHelper;
import com.midezo.deviceinfo.rxretrofit.JokeNetApi;
import com.trello.rxlifecycle2.android.ActivityEvent;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class InvitedMemActivity_MembersInjector implements MembersInjector<InvitedMemActivity> {
  private final Provider<RxHelper<ActivityEvent>> mRxHelperProvider;

  private final Provider<JokeNetApi> mNetApiProvider;

  private final Provider<DataCache> mDataCacheProvider;

  public InvitedMemActivity_MembersInjector(
      Provider<RxHelper<ActivityEvent>> mRxHelperProvider,
      Provider<JokeNetApi> mNetApiProvider,
      Provider<DataCache> mDataCacheProvider) {
    this.mRxHelperProvider = mRxHelperProvider;
    this.mNetApiProvider = mNetApiProvider;
    this.mDataCacheProvider = mDataCacheProvider;
  }

  public static MembersInjector<InvitedMemActivity> create(
      Provider<RxHelper<ActivityEvent>> mRxHelperProvider,
      Provider<JokeNetApi> mNetApiProvider,
      Provider<DataCache> mDataCacheProvider) {
    return new InvitedMemActivity_MembersInjector(
        mRxHelperProvider, mNetApiProvider, mDataCacheProvider);
  }

  @Override
  public void injectMembers(InvitedMemActivity instance) {
    // A null activity fails here at once, before any provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mRxHelper = mRxHelperProvider.get();
    instance.mNetApi = mNetApiProvider.get();
    instance.mDataCache = mDataCacheProvider.get();
  }

  /**
   * These static setters do not check instance the way injectMembers does. Under Java's assignment
   * rules, a null instance throws NullPointerException only after the provider's get() has already
   * run.
   */
  public static void injectMRxHelper(
      InvitedMemActivity instance, Provider<RxHelper<ActivityEvent>> mRxHelperProvider) {
    instance.mRxHelper = mRxHelperProvider.get();
  }

  public static void injectMNetApi(
      InvitedMemActivity instance, Provider<JokeNetApi> mNetApiProvider) {
    instance.mNetApi = mNetApiProvider.get();
  }

  public static void injectMDataCache(
      InvitedMemActivity instance, Provider<DataCache> mDataCacheProvider) {
    instance.mDataCache = mDataCacheProvider.get();
  }
}
