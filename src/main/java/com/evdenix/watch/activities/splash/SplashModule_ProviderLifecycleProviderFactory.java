/*
 * Hands out the lifecycle provider that SplashModule supplies, asking the module again on every
 * get() and caching nothing.
 */
package com.evdenix.watch.activities.splash;

import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SplashModule_ProviderLifecycleProviderFactory implements Factory<LifecycleProvider<ActivityEvent>> {
  private final SplashModule module;

  public SplashModule_ProviderLifecycleProviderFactory(SplashModule module) {
    this.module = module;
  }

  @Override
  public LifecycleProvider<ActivityEvent> get() {
    // A null from the module becomes a NullPointerException with this message, so a missing
    // lifecycle fails here rather than later inside an Rx chain.
    return Preconditions.checkNotNull(
        module.providerLifecycleProvider(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<LifecycleProvider<ActivityEvent>> create(SplashModule module) {
    return new SplashModule_ProviderLifecycleProviderFactory(module);
  }
}
