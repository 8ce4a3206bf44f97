/*
 * Supplies SpHelper through MyBaseModule.provideSpHelper, so each get re-runs SpHelper.init before
 * returning the instance.
 */
package com.evdenix.watch.fragments.new_more.base;

import com.midezo.deviceinfo.utils.SpHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MyBaseModule_ProvideSpHelperFactory implements Factory<SpHelper> {
  private final MyBaseModule module;

  public MyBaseModule_ProvideSpHelperFactory(MyBaseModule module) {
    this.module = module;
  }

  /**
   * A null helper from the module throws a NullPointerException with the given message.
   */
  @Override
  public SpHelper get() {
    return Preconditions.checkNotNull(
        module.provideSpHelper(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SpHelper> create(MyBaseModule module) {
    return new MyBaseModule_ProvideSpHelperFactory(module);
  }
}
