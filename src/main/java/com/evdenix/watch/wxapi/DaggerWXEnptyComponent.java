/*
 * Dagger component that injects a ChooseLoginActivity with a WXEntryPresenter, a GreenDaoManager
 * and a DataCache. The Builder collects an ActivityModule, a BaseModule and the app-wide
 * AppComponent. initialize then chains factories into providers, each built after the providers it
 * takes as input. Values from BaseModule are cached once per component, while app-level objects
 * are fetched from AppComponent through small adapter providers. inject hands the activity to the
 * generated members injector, which pulls from these providers.
 */
package com.evdenix.watch.wxapi;

import com.midezo.adddevice.base.RxHelper;
import com.midezo.adddevice.base.dagger.ActivityModule;
import com.midezo.adddevice.base.dagger.ActivityModule_ProvideViewFactory;
import com.midezo.adddevice.base.dagger.ActivityModule_ProviderLifecycleProviderFactory;
import com.midezo.adddevice.base.dagger.BaseModule;
import com.midezo.adddevice.base.dagger.BaseModule_ProvideDaoSessionFactory;
import com.midezo.adddevice.base.dagger.BaseModule_ProvideNetApiFactory;
import com.midezo.adddevice.base.dagger.BaseModule_ProvideRxUtilsFactory;
import com.midezo.adddevice.base.dagger.BaseModule_ProvideSpHelperFactory;
import com.midezo.adddevice.base.mvp.IBaseView;
import com.midezo.adddevice.rxretrofit.JokeNetApi;
import com.lk.baselibrary.DataCache;
import com.lk.baselibrary.MyApplication;
import com.lk.baselibrary.dagger.AppComponent;
import com.lk.baselibrary.dao.gen.DaoSession;
import com.lk.baselibrary.managers.GreenDaoManager;
import com.lk.baselibrary.utils.SpHelper;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class DaggerWXEnptyComponent implements WXEnptyComponent {
  /**
   * These providers are set once in initialize and are never reassigned, so the whole graph is
   * fixed when the component is built.
   */
  private Provider<IBaseView> provideViewProvider;

  private Provider<LifecycleProvider<ActivityEvent>> providerLifecycleProvider;

  private Provider<RxHelper<ActivityEvent>> provideRxUtilsProvider;

  private Provider<Retrofit.Builder> provideRetrofitProvider;

  private Provider<GreenDaoManager> getGreenDaoManagerProvider;

  private Provider<DaoSession> provideDaoSessionProvider;

  private Provider<MyApplication> providesApplicationProvider;

  private Provider<SpHelper> provideSpHelperProvider;

  private Provider<DataCache> getDataCacheProvider;

  private Provider<JokeNetApi> provideNetApiProvider;

  private Provider<WXEntryPresenter> wXEntryPresenterProvider;

  private MembersInjector<ChooseLoginActivity> chooseLoginActivityMembersInjector;

  private DaggerWXEnptyComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * The order matters: each factory receives provider fields that must already be assigned, or it
   * would capture null. For example, provideNetApiProvider needs provideRetrofitProvider, and
   * wXEntryPresenterProvider needs nearly all the others.
   */
  private void initialize(final Builder builder) {

    // The ActivityModule providers are not wrapped in DoubleCheck, so each get asks the module
    // again.
    this.provideViewProvider = ActivityModule_ProvideViewFactory.create(builder.activityModule);

    this.providerLifecycleProvider =
        ActivityModule_ProviderLifecycleProviderFactory.create(builder.activityModule);

    // DoubleCheck.provider caches the first result, so this component hands out one RxHelper for
    // its whole lifetime.
    this.provideRxUtilsProvider =
        DoubleCheck.provider(BaseModule_ProvideRxUtilsFactory.create(builder.baseModule));

    this.provideRetrofitProvider = new RetrofitProvider(builder.appComponent);

    // JokeNetApi is created once, from the Retrofit.Builder that AppComponent supplies.
    this.provideNetApiProvider =
        DoubleCheck.provider(
            BaseModule_ProvideNetApiFactory.create(builder.baseModule, provideRetrofitProvider));

    this.getGreenDaoManagerProvider = new GreenDaoManagerProvider(builder.appComponent);

    // The DaoSession is derived once from the GreenDaoManager that AppComponent supplies.
    this.provideDaoSessionProvider =
        DoubleCheck.provider(
            BaseModule_ProvideDaoSessionFactory.create(
                builder.baseModule, getGreenDaoManagerProvider));

    this.providesApplicationProvider = new ApplicationProvider(builder.appComponent);

    // The SpHelper is built once, from the application object.
    this.provideSpHelperProvider =
        DoubleCheck.provider(
            BaseModule_ProvideSpHelperFactory.create(
                builder.baseModule, providesApplicationProvider));

    this.getDataCacheProvider = new DataCacheProvider(builder.appComponent);

    // The presenter factory is not cached, so each injection gets a new WXEntryPresenter. The
    // no-op members injector means no fields of the presenter are injected after it is
    // constructed.
    this.wXEntryPresenterProvider =
        WXEntryPresenter_Factory.create(
            MembersInjectors.<WXEntryPresenter>noOp(),
            provideViewProvider,
            providerLifecycleProvider,
            provideRxUtilsProvider,
            provideNetApiProvider,
            provideDaoSessionProvider,
            provideSpHelperProvider,
            getDataCacheProvider);

    // The activity's injector reuses the GreenDaoManager and DataCache providers directly,
    // alongside the presenter.
    this.chooseLoginActivityMembersInjector =
        ChooseLoginActivity_MembersInjector.create(
            wXEntryPresenterProvider, getGreenDaoManagerProvider, getDataCacheProvider);
  }

  @Override
  public void inject(ChooseLoginActivity chooseLoginActivity) {
    // Every call injects fresh members into the given activity and creates a new presenter each
    // time.
    chooseLoginActivityMembersInjector.injectMembers(chooseLoginActivity);
  }

  public static final class Builder {
    private ActivityModule activityModule;

    private BaseModule baseModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * activityModule and appComponent must be supplied, or build fails. baseModule is optional and
     * falls back to a new BaseModule.
     */
    public WXEnptyComponent build() {
      if (activityModule == null) {
        throw new IllegalStateException(
            ActivityModule.class.getCanonicalName() + " must be set");
      }
      if (baseModule == null) {
        this.baseModule = new BaseModule();
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerWXEnptyComponent(this);
    }

    public Builder activityModule(ActivityModule activityModule) {
      // Passing null to any setter fails at once, rather than waiting until build.
      this.activityModule = Preconditions.checkNotNull(activityModule);
      return this;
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
   * The adapter providers below ask AppComponent again on every get and fail with an exception if
   * it returns null.
   */
  private static class RetrofitProvider implements Provider<Retrofit.Builder> {
    private final AppComponent appComponent;

    RetrofitProvider(AppComponent appComponent) {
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
          appComponent.getGreenDaoManager(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class ApplicationProvider implements Provider<MyApplication> {
    private final AppComponent appComponent;

    ApplicationProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public MyApplication get() {
      return Preconditions.checkNotNull(
          appComponent.providesApplication(),
          "Cannot return null from a non-@Nullable component method");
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
