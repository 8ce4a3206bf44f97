/*
 * Provides the GreenDaoManager binding. Each get calls AppModule.provideGreenDaoManager and throws
 * a NullPointerException if it returns null. create and the constructor do the same thing, and the
 * component wraps the result in DoubleCheck to keep one instance.
 */
package com.lk.baselibrary.dagger;

import com.lk.baselibrary.managers.GreenDaoManager;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class AppModule_ProvideGreenDaoManagerFactory implements Factory<GreenDaoManager> {
  private final AppModule module;

  public AppModule_ProvideGreenDaoManagerFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public GreenDaoManager get() {
    return Preconditions.checkNotNull(
        module.provideGreenDaoManager(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<GreenDaoManager> create(AppModule module) {
    return new AppModule_ProvideGreenDaoManagerFactory(module);
  }
}
