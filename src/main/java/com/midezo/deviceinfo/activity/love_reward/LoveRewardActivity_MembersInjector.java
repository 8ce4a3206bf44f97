/*
 * Injects a LoveRewardActivity's single dependency, its presenter, by passing the provider to
 * BasePresenterActivity_MembersInjector.injectMPresenter.
 */
package com.midezo.deviceinfo.activity.love_reward;

import com.midezo.deviceinfo.base.mvp.BasePresenterActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LoveRewardActivity_MembersInjector implements MembersInjector<LoveRewardActivity> {
  private final Provider<LoveRewardPresenter> mPresenterProvider;

  public LoveRewardActivity_MembersInjector(
      Provider<LoveRewardPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<LoveRewardActivity> create(
      Provider<LoveRewardPresenter> mPresenterProvider) {
    return new LoveRewardActivity_MembersInjector(
        mPresenterProvider);
  }

  @Override
  public void injectMembers(LoveRewardActivity instance) {
    // A null activity is rejected here, before the presenter provider is reached.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // In DaggerLoveRewardComponent this provider's factory builds a new presenter on each get().
    BasePresenterActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider);
  }
}
