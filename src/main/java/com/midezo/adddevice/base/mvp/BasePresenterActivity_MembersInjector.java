/*
 * Pulls one presenter from the provider on each injectMembers call and writes it into the
 * activity. Subclass injectors reuse the static injectMPresenter to set the same field.
 */
package com.midezo.adddevice.base.mvp;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Dagger injector that sets the presenter field of BasePresenterActivity. The field is assigned
 * directly, so it must not be private.
 */
public final class BasePresenterActivity_MembersInjector<P extends IBasePresenter>
    implements MembersInjector<BasePresenterActivity<P>> {
  private final Provider<P> mPresenterProvider;

  public BasePresenterActivity_MembersInjector(Provider<P> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static <P extends IBasePresenter> MembersInjector<BasePresenterActivity<P>> create(
      Provider<P> mPresenterProvider) {
    return new BasePresenterActivity_MembersInjector<P>(mPresenterProvider);
  }

  @Override
  public void injectMembers(BasePresenterActivity<P> instance) {
    // A null target fails fast, before the provider is asked for anything.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mPresenter = mPresenterProvider.get();
  }

  /**
   * Unlike injectMembers, this static form has no null check. With a null instance, the provider
   * is still called and then the field write throws NullPointerException.
   */
  public static <P extends IBasePresenter> void injectMPresenter(
      BasePresenterActivity<P> instance, Provider<P> mPresenterProvider) {
    instance.mPresenter = mPresenterProvider.get();
  }
}
