/*
 * Fills AgoraVideoCallActivity's three injected members: first the presenter through the shared
 * base-class injector, then greenDaoManager and mDataCache straight from their providers.
 * injectMembers sets all three in that order. The static helpers each set a single field for
 * callers that need only that field.
 */
package com.midezo.deviceinfo.activity.video_call.agora;

import com.midezo.deviceinfo.base.mvp.BasePresenterActivity_MembersInjector;
import com.lk.baselibrary.DataCache;
import com.lk.baselibrary.managers.GreenDaoManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AgoraVideoCallActivity_MembersInjector implements MembersInjector<AgoraVideoCallActivity> {
  private final Provider<AgoraVideoCallPresenter> mPresenterProvider;

  private final Provider<GreenDaoManager> greenDaoManagerProvider;

  private final Provider<DataCache> mDataCacheProvider;

  public AgoraVideoCallActivity_MembersInjector(
      Provider<AgoraVideoCallPresenter> mPresenterProvider,
      Provider<GreenDaoManager> greenDaoManagerProvider,
      Provider<DataCache> mDataCacheProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.greenDaoManagerProvider = greenDaoManagerProvider;
    this.mDataCacheProvider = mDataCacheProvider;
  }

  public static MembersInjector<AgoraVideoCallActivity> create(
      Provider<AgoraVideoCallPresenter> mPresenterProvider,
      Provider<GreenDaoManager> greenDaoManagerProvider,
      Provider<DataCache> mDataCacheProvider) {
    return new AgoraVideoCallActivity_MembersInjector(
        mPresenterProvider, greenDaoManagerProvider, mDataCacheProvider);
  }

  @Override
  public void injectMembers(AgoraVideoCallActivity instance) {
    // Null is rejected before any provider is asked, so no dependency is created for a missing
    // target.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The presenter field belongs to BasePresenterActivity, so that class's generated injector
    // assigns it.
    BasePresenterActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider);
    instance.greenDaoManager = greenDaoManagerProvider.get();
    // mDataCache is resolved on every injection, independent of the DataCache the presenter
    // received.
    instance.mDataCache = mDataCacheProvider.get();
  }

  public static void injectGreenDaoManager(
      AgoraVideoCallActivity instance, Provider<GreenDaoManager> greenDaoManagerProvider) {
    instance.greenDaoManager = greenDaoManagerProvider.get();
  }

  /**
   * Resolves the provider on each call, so repeated calls assign whatever the provider returns at
   * that moment.
   */
  public static void injectMDataCache(
      AgoraVideoCallActivity instance, Provider<DataCache> mDataCacheProvider) {
    instance.mDataCache = mDataCacheProvider.get();
  }
}
