/*
 * Injects only the presenter of AddVoiceRemindActivity. It delegates to the base activity's static
 * injectMPresenter, which writes the field declared in BasePresenterActivity.
 */
package com.midezo.deviceinfo.activity.add_voice_remind;

import com.midezo.deviceinfo.base.mvp.BasePresenterActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AddVoiceRemindActivity_MembersInjector implements MembersInjector<AddVoiceRemindActivity> {
  private final Provider<AddVoiceRemindPresenter> mPresenterProvider;

  public AddVoiceRemindActivity_MembersInjector(
      Provider<AddVoiceRemindPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<AddVoiceRemindActivity> create(
      Provider<AddVoiceRemindPresenter> mPresenterProvider) {
    return new AddVoiceRemindActivity_MembersInjector(
        mPresenterProvider);
  }

  @Override
  public void injectMembers(AddVoiceRemindActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Makes one provider call per injection. The null check above is needed because the delegated
    // method has none.
    BasePresenterActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider);
  }
}
