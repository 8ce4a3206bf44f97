/*
 * Implements AppComponent by wrapping each binding's factory in a DoubleCheck provider once, in
 * initialize, and answering every accessor from those providers. Values are built on the first
 * get, and the same instance is returned after that, so Picasso and the Retrofit builder share one
 * OkHttpClient. The Builder requires an AppModule and makes a default NetModule when none is
 * given.
 */
package com.lk.baselibrary.dagger;

import com.lk.baselibrary.DataCache;
import com.lk.baselibrary.MyApplication;
import com.lk.baselibrary.managers.GreenDaoManager;
import com.squareup.picasso.Picasso;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;

/**
 * The app-wide component: every binding is a singleton, made on first use.
 */
public final class DaggerAppComponent implements AppComponent {
  private Provider<MyApplication> providesApplicationProvider;
  private Provider<GreenDaoManager> provideGreenDaoManagerProvider;
  private Provider<DataCache> provideDataCacheProvider;
  private Provider<OkHttpClient> provideOkHttpClientProvider;
  private Provider<Retrofit.Builder> provideRetrofitProvider;
  private Provider<Picasso> providePicassoProvider;

  private DaggerAppComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters: each provider is assigned before any factory that takes it as an argument,
   * because a factory keeps the reference it is given here. Moving the OkHttp line below the
   * Retrofit line would hand Retrofit's factory a null provider.
   */
  private void initialize(final Builder builder) {
    this.providesApplicationProvider =
        DoubleCheck.provider(AppModule_ProvidesApplicationFactory.create(builder.appModule));
    this.provideGreenDaoManagerProvider =
        DoubleCheck.provider(AppModule_ProvideGreenDaoManagerFactory.create(builder.appModule));
    this.provideDataCacheProvider =
        DoubleCheck.provider(
            AppModule_ProvideDataCacheFactory.create(builder.appModule, provideGreenDaoManagerProvider));
    this.provideOkHttpClientProvider =
        DoubleCheck.provider(
            NetModule_ProvideOkHttpClientFactory.create(builder.netModule, providesApplicationProvider));
    this.provideRetrofitProvider =
        DoubleCheck.provider(
            NetModule_ProvideRetrofitFactory.create(builder.netModule, provideOkHttpClientProvider));
    this.providePicassoProvider =
        DoubleCheck.provider(
            NetModule_ProvidePicassoFactory.create(
                builder.netModule, providesApplicationProvider, provideOkHttpClientProvider));
  }

  @Override
  public MyApplication providesApplication() {
    return providesApplicationProvider.get();
  }

  @Override
  public DataCache getDataCache() {
    return provideDataCacheProvider.get();
  }

  @Override
  public GreenDaoManager getGreenDaoManager() {
    return provideGreenDaoManagerProvider.get();
  }

  @Override
  public Retrofit.Builder provideRetrofit() {
    // Returns the one shared builder instance, so changes one caller makes to it are seen by later
    // callers.
    return provideRetrofitProvider.get();
  }

  @Override
  public Picasso getPicasso() {
    return providePicassoProvider.get();
  }

  public static final class Builder {
    private AppModule appModule;
    private NetModule netModule;

    private Builder() {}

    public AppComponent build() {
      // A missing AppModule is an error because the application can only come from it. NetModule
      // has a no-argument constructor, so a default one is made here.
      if (appModule == null) {
        throw new IllegalStateException(AppModule.class.getCanonicalName() + " must be set");
      }
      if (netModule == null) {
        this.netModule = new NetModule();
      }
      return new DaggerAppComponent(this);
    }

    public Builder appModule(AppModule appModule) {
      // A null module is rejected at once with a NullPointerException, not later at build.
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }

    public Builder netModule(NetModule netModule) {
      this.netModule = Preconditions.checkNotNull(netModule);
      return this;
    }
  }
}
