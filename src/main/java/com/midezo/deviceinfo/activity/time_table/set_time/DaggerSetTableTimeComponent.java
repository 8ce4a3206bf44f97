/*
 * Builds the dependency graph for SetTableTimeActivity. A Builder collects the activity module,
 * base module and app component; the constructor then wires the providers in dependency order, and
 * the single inject method fills the activity's fields. The providers for the Rx helper, network
 * API and DAO session are wrapped so that each is created once per component. The view, lifecycle
 * and presenter providers go back to their module or factory on every request. Objects owned by
 * the app component are fetched from it on each get and checked for null.
 */
package com.midezo.deviceinfo.activity.time_table.set_time;

import com.midezo.deviceinfo.activity.time_table.TimeTablePresenter;
import com.midezo.deviceinfo.activity.time_table.TimeTablePresenter_Factory;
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

@SuppressWarnings("all")
public final class DaggerSetTableTimeComponent implements SetTableTimeComponent {
  private MembersInjector<SetTableTimeActivity> setTableTimeActivityMembersInjector;

  private Provider<TimeTablePresenter> timeTablePresenterProvider;

  private Provider<IBaseView> provideViewProvider;

  private Provider<LifecycleProvider<ActivityEvent>> providerLifecycleProvider;

  private Provider<RxHelper<ActivityEvent>> provideRxUtilsProvider;

  private Provider<Retrofit.Builder> provideRetrofitProvider;

  private Provider<JokeNetApi> provideNetApiProvider;

  private Provider<DataCache> getDataCacheProvider;

  private Provider<GreenDaoManager> getGreenDaoManagerProvider;

  private Provider<DaoSession> provideDaoSessionProvider;

  private Provider<Picasso> getPicassoProvider;

  private DaggerSetTableTimeComponent(Builder builder) {
this.initialize(builder);
 }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters here: each provider is built before anything that takes it, such as the Retrofit
   * builder before the network API and the DAO manager before the session. Swapping these
   * assignments would hand null providers to the factories.
   */
  private void initialize(final Builder builder) {

    this.provideViewProvider =
        ActivityModule_ProvideViewFactory.create(builder.activityModule);

    this.providerLifecycleProvider =
        ActivityModule_ProviderLifecycleProviderFactory.create(builder.activityModule);

    // DoubleCheck caches the first result, so every presenter this component makes shares one
    // RxHelper. The same holds for the network API and the DAO session below.
    this.provideRxUtilsProvider =
        DoubleCheck.provider(
          BaseModule_ProvideRxUtilsFactory.create(
            builder.baseModule));

    // This does not call the app component yet; provideRetrofit() runs only when the network API
    // is first requested.
    this.provideRetrofitProvider =
        new RetrofitBuilderProvider(
          builder.appComponent);

    this.provideNetApiProvider =
        DoubleCheck.provider(
          BaseModule_ProvideNetApiFactory.create(
            builder.baseModule,
            provideRetrofitProvider));

    this.getDataCacheProvider =
        new DataCacheProvider(
          builder.appComponent);

    this.getGreenDaoManagerProvider =
        new GreenDaoManagerProvider(
          builder.appComponent);

    this.provideDaoSessionProvider =
        DoubleCheck.provider(
          BaseModule_ProvideDaoSessionFactory.create(
            builder.baseModule,
            getGreenDaoManagerProvider));

    // This provider is not cached, so each get() builds a new presenter from the current
    // dependencies. The no-op injector means no fields are injected into the presenter after
    // construction.
    this.timeTablePresenterProvider =
        TimeTablePresenter_Factory.create(
          MembersInjectors.<TimeTablePresenter>noOp(),
          provideViewProvider,
          providerLifecycleProvider,
          provideRxUtilsProvider,
          provideNetApiProvider,
          getDataCacheProvider,
          provideDaoSessionProvider);

    this.getPicassoProvider =
        new PicassoProvider(
          builder.appComponent);

    // The activity's fields are filled from these four providers. The DataCache and
    // GreenDaoManager providers are shared with the presenter's graph but, being uncached, ask the
    // app component again on every get.
    this.setTableTimeActivityMembersInjector =
        SetTableTimeActivity_MembersInjector.create(
          timeTablePresenterProvider,
          getPicassoProvider,
          getDataCacheProvider,
          getGreenDaoManagerProvider);
  }

  @Override
  public void inject(SetTableTimeActivity activity) {
    // This can be called for more than one activity. Each call runs the injector, so each activity
    // gets its own presenter but shares this component's cached instances.
    setTableTimeActivityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private BaseModule baseModule;

    private ActivityModule activityModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * The activity module and the app component are required, and build throws
     * IllegalStateException if either was never set. A missing base module is replaced by a
     * default instance, so calling baseModule(...) is optional.
     */
    public SetTableTimeComponent build() {
      if (activityModule == null) {
        throw new IllegalStateException(ActivityModule.class.getCanonicalName() + " must be set");
      }
      if (baseModule == null) {
        this.baseModule = new BaseModule();
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerSetTableTimeComponent(this);
    }

    /**
     * Passing null throws NullPointerException at once rather than at build time. The setters
     * return this so calls can be chained.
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
   * This class and the three nested classes below adapt app-component getters to Provider. Each
   * get() calls the getter again and throws NullPointerException with the given message if it
   * returns null, at request time rather than at build time.
   */
  private static class RetrofitBuilderProvider implements Provider<Retrofit.Builder> {
    private final AppComponent appComponent;

    RetrofitBuilderProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Retrofit.Builder get() {
      return Preconditions.checkNotNull(appComponent.provideRetrofit(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class DataCacheProvider implements Provider<DataCache> {
    private final AppComponent appComponent;

    DataCacheProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public DataCache get() {
      return Preconditions.checkNotNull(appComponent.getDataCache(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class GreenDaoManagerProvider implements Provider<GreenDaoManager> {
    private final AppComponent appComponent;

    GreenDaoManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public GreenDaoManager get() {
      return Preconditions.checkNotNull(appComponent.getGreenDaoManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class PicassoProvider implements Provider<Picasso> {
    private final AppComponent appComponent;

    PicassoProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Picasso get() {
      return Preconditions.checkNotNull(appComponent.getPicasso(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
