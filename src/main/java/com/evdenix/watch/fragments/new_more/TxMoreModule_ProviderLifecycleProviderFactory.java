/*
 * Supplies the module's fragment lifecycle provider on every get and rejects null through Dagger's
 * precondition check. Nothing is cached here: each call asks the module again, which returns the
 * same object it was built with.
 */
package com.evdenix.watch.fragments.new_more;

import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.FragmentEvent;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TxMoreModule_ProviderLifecycleProviderFactory
    implements Factory<LifecycleProvider<FragmentEvent>> {
  private final TxMoreModule module;

  public TxMoreModule_ProviderLifecycleProviderFactory(TxMoreModule module) {
    this.module = module;
  }

  @Override
  public LifecycleProvider<FragmentEvent> get() {
    return Preconditions.checkNotNull(
        module.providerLifecycleProvider(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<LifecycleProvider<FragmentEvent>> create(TxMoreModule module) {
    return new TxMoreModule_ProviderLifecycleProviderFactory(module);
  }
}
