/*
 * Hands out the splash view from SplashModule.providesView() on every get(), rejecting a null
 * return with a NullPointerException that carries the given message; create() is the static way to
 * build it.
 */
package com.evdenix.watch.activities.splash;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SplashModule_ProvidesViewFactory implements Factory<SplashContract.View> {
  private final SplashModule module;

  public SplashModule_ProvidesViewFactory(SplashModule module) {
    this.module = module;
  }

  @Override
  public SplashContract.View get() {
    return Preconditions.checkNotNull(
        module.providesView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SplashContract.View> create(SplashModule module) {
    return new SplashModule_ProvidesViewFactory(module);
  }
}
