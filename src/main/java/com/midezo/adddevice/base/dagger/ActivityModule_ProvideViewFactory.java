/*
 * Adapts ActivityModule.provideView to a Factory for the screen components.
 */
package com.midezo.adddevice.base.dagger;

import com.midezo.adddevice.base.mvp.IBaseView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Dagger factory for IBaseView. Each get() calls the module, with no caching here.
 */
public final class ActivityModule_ProvideViewFactory implements Factory<IBaseView> {
  private final ActivityModule module;

  public ActivityModule_ProvideViewFactory(ActivityModule module) {
    this.module = module;
  }

  @Override
  public IBaseView get() {
    // A null view, for example from a module constructed with null, throws NullPointerException
    // here on each get rather than when the module is created.
    return Preconditions.checkNotNull(
        module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<IBaseView> create(ActivityModule module) {
    return new ActivityModule_ProvideViewFactory(module);
  }
}
