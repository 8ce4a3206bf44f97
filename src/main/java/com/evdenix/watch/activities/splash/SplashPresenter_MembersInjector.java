/*
 * Completes a constructed SplashPresenter by calling setupListeners, which gives the splash view
 * its presenter; a null instance throws NullPointerException instead.
 */
package com.evdenix.watch.activities.splash;

import dagger.MembersInjector;

public final class SplashPresenter_MembersInjector implements MembersInjector<SplashPresenter> {
  public SplashPresenter_MembersInjector() {}

  public static MembersInjector<SplashPresenter> create() {
    return new SplashPresenter_MembersInjector();
  }

  @Override
  public void injectMembers(SplashPresenter instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.setupListeners();
  }
}
