/*
 * Fills VideoCallActivity's injected fields: the presenter through the base-class injector, and
 * greenDaoManager directly. Each value is pulled from its provider at injection time. The
 * component creates one instance through create and calls injectMembers once per inject call.
 */
package com.midezo.deviceinfo.activity.video_call;

import com.midezo.deviceinfo.base.mvp.BasePresenterActivity_MembersInjector;
import com.lk.baselibrary.managers.GreenDaoManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class VideoCallActivity_MembersInjector implements MembersInjector<VideoCallActivity> {
  private final Provider<VideoCallPersenter> mPresenterProvider;

  private final Provider<GreenDaoManager> greenDaoManagerProvider;

  public VideoCallActivity_MembersInjector(
      Provider<VideoCallPersenter> mPresenterProvider,
      Provider<GreenDaoManager> greenDaoManagerProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.greenDaoManagerProvider = greenDaoManagerProvider;
  }

  public static MembersInjector<VideoCallActivity> create(
      Provider<VideoCallPersenter> mPresenterProvider,
      Provider<GreenDaoManager> greenDaoManagerProvider) {
    return new VideoCallActivity_MembersInjector(mPresenterProvider, greenDaoManagerProvider);
  }

  @Override
  public void injectMembers(VideoCallActivity instance) {
    // Fails before any provider is asked, so no dependency is created for a missing target.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BasePresenterActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider);
    instance.greenDaoManager = greenDaoManagerProvider.get();
  }

  /**
   * Sets only greenDaoManager and leaves the presenter field untouched.
   */
  public static void injectGreenDaoManager(
      VideoCallActivity instance, Provider<GreenDaoManager> greenDaoManagerProvider) {
    instance.greenDaoManager = greenDaoManagerProvider.get();
  }
}
