/*
 * Supplies RxHelper<FragmentEvent> by calling MyBaseModule.provideRxUtils on each get, which
 * returns a new helper every time.
 */
package com.evdenix.watch.fragments.new_more.base;

import com.midezo.deviceinfo.base.RxHelper;
import com.trello.rxlifecycle2.android.FragmentEvent;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MyBaseModule_ProvideRxUtilsFactory implements Factory<RxHelper<FragmentEvent>> {
  private final MyBaseModule module;

  public MyBaseModule_ProvideRxUtilsFactory(MyBaseModule module) {
    this.module = module;
  }

  /**
   * A null return from the module method throws a NullPointerException rather than reaching the
   * caller.
   */
  @Override
  public RxHelper<FragmentEvent> get() {
    return Preconditions.checkNotNull(
        module.provideRxUtils(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<RxHelper<FragmentEvent>> create(MyBaseModule module) {
    return new MyBaseModule_ProvideRxUtilsFactory(module);
  }
}
