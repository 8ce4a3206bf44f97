/*
 * Provides the MyApplication binding. get returns the application held by AppModule and fails with
 * a NullPointerException if the module was given null. The component calls create once and caches
 * the value through DoubleCheck.
 */
package com.lk.baselibrary.dagger;

import com.lk.baselibrary.MyApplication;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class AppModule_ProvidesApplicationFactory implements Factory<MyApplication> {
  private final AppModule module;

  public AppModule_ProvidesApplicationFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public MyApplication get() {
    return Preconditions.checkNotNull(
        module.providesApplication(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<MyApplication> create(AppModule module) {
    return new AppModule_ProvidesApplicationFactory(module);
  }
}
