/*
 * Wires VoiceRemindActivity's three injected fields. The Builder requires an AppComponent and
 * creates a BaseModule if none is given. initialize() then builds providers for the RxHelper, the
 * server API and the DataCache, which the members injector reads when inject() runs. The RxHelper
 * and API providers are DoubleCheck-cached, so one component hands out one of each. The
 * Retrofit.Builder and DataCache come from the AppComponent on every request. There is no
 * ActivityModule, so nothing in this graph holds the screen itself.
 */
package com.midezo.deviceinfo.activity.voice_remind;

import com.lk.baselibrary.DataCache;
import com.lk.baselibrary.dagger.AppComponent;
import com.midezo.deviceinfo.base.RxHelper;
import com.midezo.deviceinfo.base.dagger.BaseModule;
import com.midezo.deviceinfo.base.dagger.BaseModule_ProvideNetApiFactory;
import com.midezo.deviceinfo.base.dagger.BaseModule_ProvideRxUtilsFactory;
import com.midezo.deviceinfo.rxretrofit.JokeNetApi;
import com.trello.rxlifecycle2.android.ActivityEvent;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class DaggerVoiceRemindComponent implements VoiceRemindComponent {
  private Provider<RxHelper<ActivityEvent>> provideRxUtilsProvider;

  private Provider<Retrofit.Builder> provideRetrofitProvider;

  private Provider<JokeNetApi> provideNetApiProvider;

  private Provider<DataCache> getDataCacheProvider;

  private MembersInjector<VoiceRemindActivity> voiceRemindActivityMembersInjector;

  private DaggerVoiceRemindComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * provideRetrofitProvider must be assigned before the API factory that takes it. Otherwise that
   * factory would keep a null reference.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    this.provideRxUtilsProvider =
        DoubleCheck.provider(BaseModule_ProvideRxUtilsFactory.create(builder.baseModule));

    this.provideRetrofitProvider =
        new RetrofitBuilderProvider(builder.appComponent);

    this.provideNetApiProvider =
        DoubleCheck.provider(
            BaseModule_ProvideNetApiFactory.create(builder.baseModule, provideRetrofitProvider));

    this.getDataCacheProvider =
        new DataCacheProvider(builder.appComponent);

    // Argument order must match VoiceRemindActivity_MembersInjector's constructor: API, then
    // cache, then helper.
    this.voiceRemindActivityMembersInjector =
        VoiceRemindActivity_MembersInjector.create(
            provideNetApiProvider,
            getDataCacheProvider,
            provideRxUtilsProvider);
  }

  @Override
  public void inject(VoiceRemindActivity activity) {
    voiceRemindActivityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private BaseModule baseModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Only the AppComponent is mandatory. VoiceRemindActivity sets both anyway, so a fresh
     * BaseModule is never created here on its path.
     */
    public VoiceRemindComponent build() {
      if (baseModule == null) {
        this.baseModule = new BaseModule();
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerVoiceRemindComponent(this);
    }

    public Builder baseModule(BaseModule baseModule) {
      this.baseModule = Preconditions.checkNotNull(baseModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * Each get() asks the AppComponent again and turns a null result into a NullPointerException.
   * Caching happens only indirectly, through the DoubleCheck around the API provider.
   */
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

  /**
   * Not cached: every injection reads the AppComponent's DataCache afresh.
   */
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
