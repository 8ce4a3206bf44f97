/*
 * Fills RelationshipActivity's three injected fields from providers. injectMembers reads each
 * provider once per call, in the order network API, data cache, Rx helper, and writes straight to
 * the activity's package-visible fields, so those fields must not become private. The static
 * methods each set a single field from its provider.
 */
package com.midezo.deviceinfo.activity.relationship;

import com.lk.baselibrary.DataCache;
import com.midezo.deviceinfo.base.RxHelper;
import com.midezo.deviceinfo.rxretrofit.JokeNetApi;
import com.trello.rxlifecycle2.android.ActivityEvent;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RelationshipActivity_MembersInjector implements MembersInjector<RelationshipActivity> {
  private final Provider<JokeNetApi> mNetApiProvider;

  private final Provider<DataCache> mDataCacheProvider;

  private final Provider<RxHelper<ActivityEvent>> mRxHelperProvider;

  public RelationshipActivity_MembersInjector(
      Provider<JokeNetApi> mNetApiProvider,
      Provider<DataCache> mDataCacheProvider,
      Provider<RxHelper<ActivityEvent>> mRxHelperProvider) {
    this.mNetApiProvider = mNetApiProvider;
    this.mDataCacheProvider = mDataCacheProvider;
    this.mRxHelperProvider = mRxHelperProvider;
  }

  /**
   * Same as the constructor; this is the form the generated component calls.
   */
  public static MembersInjector<RelationshipActivity> create(
      Provider<JokeNetApi> mNetApiProvider,
      Provider<DataCache> mDataCacheProvider,
      Provider<RxHelper<ActivityEvent>> mRxHelperProvider) {
    return new RelationshipActivity_MembersInjector(
        mNetApiProvider, mDataCacheProvider, mRxHelperProvider);
  }

  @Override
  public void injectMembers(RelationshipActivity instance) {
    // A null activity fails fast with a NullPointerException before any provider is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mNetApi = mNetApiProvider.get();
    instance.mDataCache = mDataCacheProvider.get();
    instance.mRxHelper = mRxHelperProvider.get();
  }

  /**
   * Unlike injectMembers, these single-field setters have no null check, so a null instance fails
   * on the field write itself.
   */
  public static void injectMNetApi(
      RelationshipActivity instance, Provider<JokeNetApi> mNetApiProvider) {
    instance.mNetApi = mNetApiProvider.get();
  }

  public static void injectMDataCache(
      RelationshipActivity instance, Provider<DataCache> mDataCacheProvider) {
    instance.mDataCache = mDataCacheProvider.get();
  }

  public static void injectMRxHelper(
      RelationshipActivity instance, Provider<RxHelper<ActivityEvent>> mRxHelperProvider) {
    instance.mRxHelper = mRxHelperProvider.get();
  }
}
