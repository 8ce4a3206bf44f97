/*
 * Fills VoiceRemindActivity's three @Inject fields from the providers the component passes in.
 * injectMembers rejects a null activity, then reads each provider once in the order API, cache,
 * helper; a cached provider yields its shared instance. The static inject methods each set a
 * single field and can be used on their own.
 */
package com.midezo.deviceinfo.activity.voice_remind;

import com.lk.baselibrary.DataCache;
import com.midezo.deviceinfo.base.RxHelper;
import com.midezo.deviceinfo.rxretrofit.JokeNetApi;
import com.trello.rxlifecycle2.android.ActivityEvent;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class VoiceRemindActivity_MembersInjector implements MembersInjector<VoiceRemindActivity> {
  private final Provider<JokeNetApi> mNetApiProvider;

  private final Provider<DataCache> mDataCacheProvider;

  private final Provider<RxHelper<ActivityEvent>> mRxHelperProvider;

  /**
   * Providers are stored without checks, so a null one fails only when injection runs.
   */
  public VoiceRemindActivity_MembersInjector(
      Provider<JokeNetApi> mNetApiProvider,
      Provider<DataCache> mDataCacheProvider,
      Provider<RxHelper<ActivityEvent>> mRxHelperProvider) {
    this.mNetApiProvider = mNetApiProvider;
    this.mDataCacheProvider = mDataCacheProvider;
    this.mRxHelperProvider = mRxHelperProvider;
  }

  public static MembersInjector<VoiceRemindActivity> create(
      Provider<JokeNetApi> mNetApiProvider,
      Provider<DataCache> mDataCacheProvider,
      Provider<RxHelper<ActivityEvent>> mRxHelperProvider) {
    return new VoiceRemindActivity_MembersInjector(
        mNetApiProvider, mDataCacheProvider, mRxHelperProvider);
  }

  @Override
  public void injectMembers(VoiceRemindActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mNetApi = mNetApiProvider.get();
    instance.mDataCache = mDataCacheProvider.get();
    instance.mRxHelper = mRxHelperProvider.get();
  }

  /**
   * Unlike injectMembers, these static methods do not check instance first, so a null activity
   * gives a plain NullPointerException.
   */
  public static void injectMNetApi(
      VoiceRemindActivity instance, Provider<JokeNetApi> mNetApiProvider) {
    instance.mNetApi = mNetApiProvider.get();
  }

  public static void injectMDataCache(
      VoiceRemindActivity instance, Provider<DataCache> mDataCacheProvider) {
    instance.mDataCache = mDataCacheProvider.get();
  }

  public static void injectMRxHelper(
      VoiceRemindActivity instance, Provider<RxHelper<ActivityEvent>> mRxHelperProvider) {
    instance.mRxHelper = mRxHelperProvider.get();
  }
}
