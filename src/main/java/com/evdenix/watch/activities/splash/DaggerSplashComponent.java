/*
 * Builds and holds the dependency graph for the splash screen, and fills the DataCache and
 * SplashPresenter fields of a SplashActivity. The Builder collects the AppComponent, SplashModule
 * and HomeBaseModule, build checks them, and the constructor wires a chain of providers in
 * initialize. inject then pulls each field's value through those providers. A new SplashPresenter
 * is made on every pull, while the HomeNetApi it receives is created once per component. The three
 * nested provider classes forward to AppComponent methods and reject null results.
 */
package com.evdenix.watch.activities.splash;

import com.lk.baselibrary.DataCache;
import com.lk.baselibrary.dagger.AppComponent;
import com.lk.baselibrary.managers.GreenDaoManager;
import com.evdenix.watch.net.HomeBaseModule;
import com.evdenix.watch.net.HomeBaseModule_ProvidesChatNetApiFactory;
import com.evdenix.watch.net.HomeNetApi;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class DaggerSplashComponent implements SplashComponent {
  private MembersInjector<SplashActivity> splashActivityMembersInjector;

  private Provider<DataCache> getDataCacheProvider;

  private MembersInjector<SplashPresenter> splashPresenterMembersInjector;

  private Provider<SplashContract.View> providesViewProvider;

  private Provider<LifecycleProvider<ActivityEvent>> providerLifecycleProvider;

  private Provider<Retrofit.Builder> provideRetrofitProvider;

  private Provider<HomeNetApi> providesChatNetApiProvider;

  private Provider<GreenDaoManager> getGreenDaoManagerProvider;

  private Provider<SplashPresenter> splashPresenterProvider;

  private DaggerSplashComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters: each provider is stored in a field before it is passed to a later factory, so
   * moving the presenter or activity injector above their inputs would hand them nulls.
   */
  private void initialize(final Builder builder) {
    this.getDataCacheProvider = new DataCacheProvider(builder.appComponent);
    this.splashPresenterMembersInjector = SplashPresenter_MembersInjector.create();
    this.providesViewProvider = SplashModule_ProvidesViewFactory.create(builder.splashModule);
    this.providerLifecycleProvider =
        SplashModule_ProviderLifecycleProviderFactory.create(builder.splashModule);
    this.provideRetrofitProvider = new RetrofitBuilderProvider(builder.appComponent);
    // DoubleCheck memoizes the factory, so the HomeNetApi is built from the Retrofit builder on
    // the first get and the same instance is returned afterwards for this component.
    this.providesChatNetApiProvider =
        DoubleCheck.provider(
            HomeBaseModule_ProvidesChatNetApiFactory.create(
                builder.homeBaseModule, provideRetrofitProvider));
    this.getGreenDaoManagerProvider = new GreenDaoManagerProvider(builder.appComponent);
    // Unscoped, so each get builds a fresh SplashPresenter from the view, lifecycle, API, cache
    // and database providers and runs the presenter members injector on it.
    this.splashPresenterProvider =
        SplashPresenter_Factory.create(
            splashPresenterMembersInjector,
            providesViewProvider,
            providerLifecycleProvider,
            providesChatNetApiProvider,
            getDataCacheProvider,
            getGreenDaoManagerProvider);
    this.splashActivityMembersInjector =
        SplashActivity_MembersInjector.create(getDataCacheProvider, splashPresenterProvider);
  }

  @Override
  public void inject(SplashActivity splashActivity) {
    splashActivityMembersInjector.injectMembers(splashActivity);
  }

  public static final class Builder {
    private SplashModule splashModule;

    private AppComponent appComponent;

    private HomeBaseModule homeBaseModule;

    private Builder() {}

    /**
     * splashModule and appComponent are required, and build throws IllegalStateException naming
     * the missing class when either is unset; homeBaseModule falls back to a default instance, so
     * callers may skip it.
     */
    public SplashComponent build() {
      if (splashModule == null) {
        throw new IllegalStateException(SplashModule.class.getCanonicalName() + " must be set");
      }
      if (homeBaseModule == null) {
        this.homeBaseModule = new HomeBaseModule();
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerSplashComponent(this);
    }

    public Builder homeBaseModule(HomeBaseModule homeBaseModule) {
      // Passing null throws NullPointerException here at once rather than failing later in build.
      this.homeBaseModule = Preconditions.checkNotNull(homeBaseModule);
      return this;
    }

    public Builder splashModule(SplashModule splashModule) {
      this.splashModule = Preconditions.checkNotNull(splashModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  private static class DataCacheProvider implements Provider<DataCache> {
    private final AppComponent appComponent;

    DataCacheProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public DataCache get() {
      return Preconditions.checkNotNull(
          appComponent.getDataCache(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class RetrofitBuilderProvider implements Provider<Retrofit.Builder> {
    private final AppComponent appComponent;

    RetrofitBuilderProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Retrofit.Builder get() {
      return Preconditions.checkNotNull(
          appComponent.provideRetrofit(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class GreenDaoManagerProvider implements Provider<GreenDaoManager> {
    private final AppComponent appComponent;

    GreenDaoManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public GreenDaoManager get() {
      return Preconditions.checkNotNull(
          appComponent.getGreenDaoManager(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
