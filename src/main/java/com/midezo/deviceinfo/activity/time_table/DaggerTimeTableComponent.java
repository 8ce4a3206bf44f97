/*
 * Builds the object graph for the time-table screen and fills a TimeTableActivity's fields from
 * it. The Builder collects an ActivityModule, an AppComponent and an optional BaseModule, and the
 * constructor then wires a chain of Providers in initialize. The presenter's provider uses the
 * view and lifecycle from ActivityModule, the cached helpers from BaseModule and the data cache
 * from AppComponent. The members injector combines that presenter provider with three
 * AppComponent-backed providers, and inject hands the activity to it.
 */
package com.midezo.deviceinfo.activity.time_table;

import com.midezo.deviceinfo.base.RxHelper;
import com.midezo.deviceinfo.base.dagger.ActivityModule;
import com.midezo.deviceinfo.base.dagger.ActivityModule_ProvideViewFactory;
import com.midezo.deviceinfo.base.dagger.ActivityModule_ProviderLifecycleProviderFactory;
import com.midezo.deviceinfo.base.dagger.BaseModule;
import com.midezo.deviceinfo.base.dagger.BaseModule_ProvideDaoSessionFactory;
import com.midezo.deviceinfo.base.dagger.BaseModule_ProvideNetApiFactory;
import com.midezo.deviceinfo.base.dagger.BaseModule_ProvideRxUtilsFactory;
import com.midezo.deviceinfo.base.mvp.IBaseView;
import com.midezo.deviceinfo.rxretrofit.JokeNetApi;
import com.lk.baselibrary.DataCache;
import com.lk.baselibrary.dagger.AppComponent;
import com.lk.baselibrary.dao.gen.DaoSession;
import com.lk.baselibrary.managers.GreenDaoManager;
import com.squareup.picasso.Picasso;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class DaggerTimeTableComponent implements TimeTableComponent {
  private Provider<GreenDaoManager> getGreenDaoManagerProvider;

  private Provider<DataCache> getDataCacheProvider;

  private Provider<Picasso> getPicassoProvider;

  private Provider<IBaseView> provideViewProvider;

  private Provider<LifecycleProvider<ActivityEvent>> providerLifecycleProvider;

  private Provider<RxHelper<ActivityEvent>> provideRxUtilsProvider;

  private Provider<Retrofit.Builder> provideRetrofitProvider;

  private Provider<JokeNetApi> provideNetApiProvider;

  private Provider<DaoSession> provideDaoSessionProvider;

  private Provider<TimeTablePresenter> timeTablePresenterProvider;

  private MembersInjector<TimeTableActivity> timeTableActivityMembersInjector;

  /**
   * Private, so instances come only from Builder.build, which has already checked the required
   * modules.
   */
  private DaggerTimeTableComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Assignment order matters because each provider is passed to the next factory by value. A
   * provider must be set before any factory that uses it, or that factory captures null; for
   * example, provideRetrofitProvider comes before provideNetApiProvider, and
   * getGreenDaoManagerProvider comes before provideDaoSessionProvider.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // The view and lifecycle providers are not wrapped in DoubleCheck, so each get goes back to
    // ActivityModule.
    this.provideViewProvider = ActivityModule_ProvideViewFactory.create(builder.activityModule);

    this.providerLifecycleProvider =
        ActivityModule_ProviderLifecycleProviderFactory.create(builder.activityModule);

    // DoubleCheck memoizes the factory, so one RxHelper is created per component instance and
    // shared by every presenter it builds; the net API and DaoSession below are cached the same
    // way.
    this.provideRxUtilsProvider =
        DoubleCheck.provider(BaseModule_ProvideRxUtilsFactory.create(builder.baseModule));

    this.provideRetrofitProvider = new AppComponentRetrofitProvider(builder.appComponent);

    this.provideNetApiProvider =
        DoubleCheck.provider(
            BaseModule_ProvideNetApiFactory.create(
                builder.baseModule, provideRetrofitProvider));

    this.getDataCacheProvider = new AppComponentDataCacheProvider(builder.appComponent);

    this.getGreenDaoManagerProvider = new AppComponentGreenDaoManagerProvider(builder.appComponent);

    this.provideDaoSessionProvider =
        DoubleCheck.provider(
            BaseModule_ProvideDaoSessionFactory.create(
                builder.baseModule, getGreenDaoManagerProvider));

    // Unscoped: each get builds a new TimeTablePresenter from the six dependency providers, and
    // the no-op members injector injects no fields into it afterwards.
    this.timeTablePresenterProvider =
        TimeTablePresenter_Factory.create(
            MembersInjectors.<TimeTablePresenter>noOp(),
            provideViewProvider,
            providerLifecycleProvider,
            provideRxUtilsProvider,
            provideNetApiProvider,
            getDataCacheProvider,
            provideDaoSessionProvider);

    this.getPicassoProvider = new AppComponentPicassoProvider(builder.appComponent);

    // Reuses getDataCacheProvider and getGreenDaoManagerProvider from the presenter wiring, so the
    // activity and presenter both read the same AppComponent methods.
    this.timeTableActivityMembersInjector =
        TimeTableActivity_MembersInjector.create(
            timeTablePresenterProvider,
            getPicassoProvider,
            getDataCacheProvider,
            getGreenDaoManagerProvider);
  }

  /**
   * Each call runs a full injection, so injecting the same activity twice asks for a new
   * presenter.
   */
  @Override
  public void inject(TimeTableActivity activity) {
    timeTableActivityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private BaseModule baseModule;

    private ActivityModule activityModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * ActivityModule and AppComponent have no default and fail with an IllegalStateException
     * naming the missing class. Only BaseModule falls back to a new BaseModule() when none was
     * given.
     */
    public TimeTableComponent build() {
      if (activityModule == null) {
        throw new IllegalStateException(ActivityModule.class.getCanonicalName() + " must be set");
      }
      if (baseModule == null) {
        this.baseModule = new BaseModule();
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerTimeTableComponent(this);
    }

    /**
     * Each setter rejects a null argument at once with a NullPointerException and returns the
     * builder for chaining; calling a setter again replaces the earlier value.
     */
    public Builder baseModule(BaseModule baseModule) {
      this.baseModule = Preconditions.checkNotNull(baseModule);
      return this;
    }

    public Builder activityModule(ActivityModule activityModule) {
      this.activityModule = Preconditions.checkNotNull(activityModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * Adapts one AppComponent method to a Provider: every get calls provideRetrofit again and turns
   * a null result into a NullPointerException. The three classes below follow the same pattern for
   * DataCache, GreenDaoManager and Picasso.
   */
  private static class AppComponentRetrofitProvider implements Provider<Retrofit.Builder> {
    private final AppComponent appComponent;

    AppComponentRetrofitProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Retrofit.Builder get() {
      return Preconditions.checkNotNull(
          appComponent.provideRetrofit(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class AppComponentDataCacheProvider implements Provider<DataCache> {
    private final AppComponent appComponent;

    AppComponentDataCacheProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public DataCache get() {
      return Preconditions.checkNotNull(
          appComponent.getDataCache(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class AppComponentGreenDaoManagerProvider
      implements Provider<GreenDaoManager> {
    private final AppComponent appComponent;

    AppComponentGreenDaoManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public GreenDaoManager get() {
      return Preconditions.checkNotNull(
          appComponent.getGreenDaoManager(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class AppComponentPicassoProvider implements Provider<Picasso> {
    private final AppComponent appComponent;

    AppComponentPicassoProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Picasso get() {
      return Preconditions.checkNotNull(
          appComponent.getPicasso(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
