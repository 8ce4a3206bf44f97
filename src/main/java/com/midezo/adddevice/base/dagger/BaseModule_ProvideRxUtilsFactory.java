/*
 * Wraps BaseModule.provideRxUtils() as a Factory so a component can ask for an RxHelper of
 * ActivityEvent. A component that wants one shared instance must wrap this factory itself, as
 * DoubleCheck does elsewhere.
 */
package com.midezo.adddevice.base.dagger;

import com.midezo.adddevice.base.RxHelper;
import com.trello.rxlifecycle2.android.ActivityEvent;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Dagger factory for RxHelper<ActivityEvent>. Each get() calls the module, with no caching here.
 */
public final class BaseModule_ProvideRxUtilsFactory implements Factory<RxHelper<ActivityEvent>> {
  private final BaseModule module;

  public BaseModule_ProvideRxUtilsFactory(BaseModule module) {
    this.module = module;
  }

  @Override
  public RxHelper<ActivityEvent> get() {
    // A null from the module stops here with NullPointerException instead of reaching the injected
    // field.
    return Preconditions.checkNotNull(
        module.provideRxUtils(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<RxHelper<ActivityEvent>> create(BaseModule module) {
    return new BaseModule_ProvideRxUtilsFactory(module);
  }
}
