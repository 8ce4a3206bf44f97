/*
 * Sets a BasePresenterFragment's mPresenter field from a provider, for any presenter type T that
 * extends IBasePresenter.
 */
package com.evdenix.watch.fragments.new_more.base;

import com.midezo.deviceinfo.base.mvp.IBasePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BasePresenterFragment_MembersInjector<T extends IBasePresenter>
    implements MembersInjector<BasePresenterFragment<T>> {
  private final Provider<T> mPresenterProvider;

  public BasePresenterFragment_MembersInjector(Provider<T> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static <T extends IBasePresenter> MembersInjector<BasePresenterFragment<T>> create(
      Provider<T> mPresenterProvider) {
    return new BasePresenterFragment_MembersInjector<T>(mPresenterProvider);
  }

  /**
   * Rejects a null fragment with a NullPointerException, then takes a value from the provider on
   * every call.
   */
  @Override
  public void injectMembers(BasePresenterFragment<T> instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mPresenter = mPresenterProvider.get();
  }

  /**
   * Static form of the same assignment. Unlike injectMembers it does no null check, so a null
   * instance fails on the field write.
   */
  public static <T extends IBasePresenter> void injectMPresenter(
      BasePresenterFragment<T> instance, Provider<T> mPresenterProvider) {
    instance.mPresenter = mPresenterProvider.get();
  }
}
