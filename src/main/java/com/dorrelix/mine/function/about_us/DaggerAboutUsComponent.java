/*
 * Builds the About screen's dependency graph. The builder needs an AppComponent. The component
 * wraps AppComponent's Retrofit.Builder and DataCache in providers, and makes one MineNetApi from
 * them through MineNetModule. It then hands both to AboutActivity_MembersInjector, which is used
 * by inject.
 */
package com.dorrelix.mine.function.about_us;

import com.dorrelix.mine.retrofit.MineNetApi;
import com.dorrelix.mine.retrofit.MineNetModule;
import com.dorrelix.mine.retrofit.MineNetModule_ProvideNetApiFactory;
import com.lk.baselibrary.DataCache;
import com.lk.baselibrary.dagger.AppComponent;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

/**
 * Component for AboutActivity: MineNetApi from MineNetModule (once per component), DataCache and
 * Retrofit.Builder from AppComponent.
 */
public final class DaggerAboutUsComponent implements AboutUsComponent {
  private Provider<Retrofit.Builder> provideRetrofitProvider;

  private Provider<MineNetApi> provideNetApiProvider;

  private Provider<DataCache> getDataCacheProvider;

  private MembersInjector<AboutActivity> aboutActivityMembersInjector;

  private DaggerAboutUsComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {
    // AppComponent is asked for the Retrofit.Builder only when the MineNetApi is first made.
    this.provideRetrofitProvider = new RetrofitBuilderProvider(builder.appComponent);
    // DoubleCheck keeps the first MineNetApi, so every injection from this component gets the same
    // instance.
    this.provideNetApiProvider =
        DoubleCheck.provider(
            MineNetModule_ProvideNetApiFactory.create(builder.mineNetModule, provideRetrofitProvider));
    // Not cached: each get asks AppComponent again, so DataCache's lifetime is decided there.
    this.getDataCacheProvider = new DataCacheProvider(builder.appComponent);
    this.aboutActivityMembersInjector =
        AboutActivity_MembersInjector.create(provideNetApiProvider, getDataCacheProvider);
  }

  @Override
  public void inject(AboutActivity activity) {
    aboutActivityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private MineNetModule mineNetModule;

    private AppComponent appComponent;

    private Builder() {}

    public AboutUsComponent build() {
      // When no module is given, a new MineNetModule is created, so calling mineNetModule is
      // optional.
      if (mineNetModule == null) {
        this.mineNetModule = new MineNetModule();
      }
      // No default exists for AppComponent, so build throws unless appComponent was called.
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerAboutUsComponent(this);
    }

    public Builder mineNetModule(MineNetModule mineNetModule) {
      // Null is rejected here, at the time it is set, not later at build.
      this.mineNetModule = Preconditions.checkNotNull(mineNetModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  private static class RetrofitBuilderProvider implements Provider<Retrofit.Builder> {
    private final AppComponent appComponent;

    RetrofitBuilderProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Retrofit.Builder get() {
      // A null builder from AppComponent fails here, when the MineNetApi is first made.
      return Preconditions.checkNotNull(
          appComponent.provideRetrofit(), "Cannot return null from a non-@Nullable component method");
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
}
