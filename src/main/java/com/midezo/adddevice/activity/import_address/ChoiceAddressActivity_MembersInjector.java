/*
 * Fills the injected members of a ChoiceAddressActivity with its presenter. injectMembers rejects
 * null at once. Otherwise it passes the activity and the presenter provider to
 * BasePresenterActivity_MembersInjector.injectMPresenter, which fills the field inherited from
 * BasePresenterActivity. create is the static way to build this injector.
 */
package com.midezo.adddevice.activity.import_address;

import com.midezo.adddevice.base.mvp.BasePresenterActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChoiceAddressActivity_MembersInjector implements MembersInjector<ChoiceAddressActivity> {
  private final Provider<ChoiceAddressPresenter> mPresenterProvider;

  public ChoiceAddressActivity_MembersInjector(Provider<ChoiceAddressPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ChoiceAddressActivity> create(Provider<ChoiceAddressPresenter> mPresenterProvider) {
    return new ChoiceAddressActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ChoiceAddressActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BasePresenterActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider);
  }
}
