/*
 * Fills the netApi and dataCache fields of an AboutActivity from two providers, calling get once
 * per field on each injection.
 */
package com.dorrelix.mine.function.about_us;

import com.dorrelix.mine.retrofit.MineNetApi;
import com.lk.baselibrary.DataCache;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AboutActivity_MembersInjector implements MembersInjector<AboutActivity> {
  private final Provider<MineNetApi> netApiProvider;

  private final Provider<DataCache> dataCacheProvider;

  public AboutActivity_MembersInjector(
      Provider<MineNetApi> netApiProvider, Provider<DataCache> dataCacheProvider) {
    this.netApiProvider = netApiProvider;
    this.dataCacheProvider = dataCacheProvider;
  }

  public static MembersInjector<AboutActivity> create(
      Provider<MineNetApi> netApiProvider, Provider<DataCache> dataCacheProvider) {
    return new AboutActivity_MembersInjector(netApiProvider, dataCacheProvider);
  }

  @Override
  public void injectMembers(AboutActivity instance) {
    // Fails at once on null, so a missing activity is not mistaken for an empty injection.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // These fields must not be private, because the injector assigns them directly.
    instance.netApi = netApiProvider.get();
    instance.dataCache = dataCacheProvider.get();
  }

  /**
   * Each static helper fills one field, for callers that need only one of the two.
   */
  public static void injectNetApi(AboutActivity instance, Provider<MineNetApi> netApiProvider) {
    instance.netApi = netApiProvider.get();
  }

  public static void injectDataCache(AboutActivity instance, Provider<DataCache> dataCacheProvider) {
    instance.dataCache = dataCacheProvider.get();
  }
}
