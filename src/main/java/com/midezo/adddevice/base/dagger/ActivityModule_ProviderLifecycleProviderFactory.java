/*
 * Adapts ActivityModule.providerLifecycleProvider to a Factory; the screen components use it
 * unwrapped, so every presenter built reads the module again.
 */
package com.midezo.adddevice.base.dagger;

import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Dagger factory for LifecycleProvider<ActivityEvent>. Each get() calls the module, with no caching here.
 */
public final class ActivityModule_ProviderLifecycleProviderFactory implements Factory<LifecycleProvider<ActivityEvent>> {
  private final ActivityModule module;

  public ActivityModule_ProviderLifecycleProviderFactory(ActivityModule module) {
    this.module = module;
  }

  @Override
  public LifecycleProvider<ActivityEvent> get() {
    // A null lifecycle provider stored in the module throws NullPointerException here on each get,
    // since ActivityModule itself checks nothing.
    return Preconditions.checkNotNull(
        module.providerLifecycleProvider(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<LifecycleProvider<ActivityEvent>> create(ActivityModule module) {
    return new ActivityModule_ProviderLifecycleProviderFactory(module);
  }
}
