/*
 * Exposes MainModule.providesSpHelper as a Factory with no caching. Each get calls SpHelper.init
 * anew, and a null result throws NullPointerException.
 */
package com.evdenix.watch.activities.main;

import com.lk.baselibrary.utils.SpHelper;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MainModule_ProvidesSpHelperFactory implements Factory<SpHelper> {
  private final MainModule module;

  public MainModule_ProvidesSpHelperFactory(MainModule module) {
    this.module = module;
  }

  @Override
  public SpHelper get() {
    return Preconditions.checkNotNull(
        module.providesSpHelper(), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Used unwrapped by the component, so each consumer gets its own call.
   */
  public static Factory<SpHelper> create(MainModule module) {
    return new MainModule_ProvidesSpHelperFactory(module);
  }
}
