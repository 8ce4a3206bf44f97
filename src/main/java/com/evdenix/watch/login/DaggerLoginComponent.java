/*
 * Wires the objects LoginActivity needs: its Builder demands an ActivityModule and an AppComponent
 * and makes a default BaseModule when none is given. The constructor then runs initialize, which
 * builds a chain of Providers in which later ones take earlier ones as inputs. Some are wrapped in
 * DoubleCheck, while others read from the AppComponent on every get. inject hands a LoginPresenter
 * provider, a GreenDaoManager provider and a DataCache provider to the LoginActivity members
 * injector.
 */
package com.evdenix.watch.login;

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

public final class DaggerLoginComponent implements LoginComponent {
  /**
   * Each field is set once in initialize. Those wrapped in DoubleCheck hand out one shared
   * instance per component. The rest call their module or the AppComponent again on every get.
   */
  private Provider<LifecycleProvider<ActivityEvent>> providerLifecycleProvider;

  private Provider<IBaseView> provideViewProvider;

  private Provider<RxHelper<ActivityEvent>> provideRxUtilsProvider;

  private Provider<Retrofit.Builder> provideRetrofitProvider;

  private Provider<JokeNetApi> provideNetApiProvider;

  private Provider<GreenDaoManager> getGreenDaoManagerProvider;

  private Provider<DaoSession> provideDaoSessionProvider;

  private Provider<MyApplication> providesApplicationProvider;

  private Provider<SpHelper> provideSpHelperProvider;

  private Provider<DataCache> getDataCacheProvider;

  private Provider<LoginPresenter> loginPresenterProvider;

  /**
   * Assigned last, since it needs loginPresenterProvider, getGreenDaoManagerProvider and
   * getDataCacheProvider to be assigned already.
   */
  private MembersInjector<LoginActivity> loginActivityMembersInjector;

  /**
   * Only Builder.build calls this, after it has checked that the required modules are present.
   */
  private DaggerLoginComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // These two activity-module factories are not cached, so each get calls back into the
    // ActivityModule.
    this.provideViewProvider =
        ActivityModule_ProvideViewFactory.create(builder.activityModule);

    this.providerLifecycleProvider =
        ActivityModule_ProviderLifecycleProviderFactory.create(builder.activityModule);

    // DoubleCheck runs the factory on the first get and returns that same RxHelper for every later
    // get on this component.
    this.provideRxUtilsProvider =
        DoubleCheck.provider(
            BaseModule_ProvideRxUtilsFactory.create(builder.baseModule));

    // Must be assigned before provideNetApiProvider, because the net-api factory receives this
    // provider reference when it is created. Swapping the order would hand it a null provider.
    this.provideRetrofitProvider =
        new RetrofitBuilderProvider(builder.appComponent);

    // The cached JokeNetApi is built from the Retrofit.Builder the AppComponent returns on the
    // first get.
    this.provideNetApiProvider =
        DoubleCheck.provider(
            BaseModule_ProvideNetApiFactory.create(
                builder.baseModule, provideRetrofitProvider));

    // One adapter instance serves two consumers, the DaoSession factory below and the activity
    // injector.
    this.getGreenDaoManagerProvider =
        new GreenDaoManagerProvider(builder.appComponent);

    // The DaoSession is built from the GreenDaoManager once and then reused for this component.
    this.provideDaoSessionProvider =
        DoubleCheck.provider(
            BaseModule_ProvideDaoSessionFactory.create(
                builder.baseModule, getGreenDaoManagerProvider));

    // Feeds the SpHelper factory, so it has to exist before provideSpHelperProvider is created.
    this.providesApplicationProvider =
        new MyApplicationProvider(builder.appComponent);

    this.provideSpHelperProvider =
        DoubleCheck.provider(
            BaseModule_ProvideSpHelperFactory.create(
                builder.baseModule, providesApplicationProvider));

    // Not cached here, so each get asks the AppComponent for its DataCache again.
    this.getDataCacheProvider = new DataCacheProvider(builder.appComponent);

    // The presenter factory is unscoped, so every get builds a new LoginPresenter. The noOp
    // injector means no fields are injected into it. The provider arguments must follow the
    // factory's parameter order: view, lifecycle, RxHelper, net API, DaoSession, SpHelper,
    // DataCache.
    this.loginPresenterProvider =
        LoginPresenter_Factory.create(
            MembersInjectors.<LoginPresenter>noOp(),
            provideViewProvider,
            providerLifecycleProvider,
            provideRxUtilsProvider,
            provideNetApiProvider,
            provideDaoSessionProvider,
            provideSpHelperProvider,
            getDataCacheProvider);

    this.loginActivityMembersInjector =
        LoginActivity_MembersInjector.create(
            loginPresenterProvider, getGreenDaoManagerProvider, getDataCacheProvider);
  }

  /**
   * Fills the activity's injected members. Calling it again fetches a fresh LoginPresenter from
   * the unscoped factory.
   */
  @Override
  public void inject(LoginActivity activity) {
    loginActivityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private ActivityModule activityModule;

    private BaseModule baseModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * For example, builder().activityModule(m).appComponent(c).build() succeeds with a new
     * BaseModule. Leaving out appComponent throws IllegalStateException naming AppComponent. There
     * is no default for ActivityModule either.
     */
    public LoginComponent build() {
      if (activityModule == null) {
        throw new IllegalStateException(ActivityModule.class.getCanonicalName() + " must be set");
      }
      if (baseModule == null) {
        this.baseModule = new BaseModule();
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerLoginComponent(this);
    }

    /**
     * Preconditions.checkNotNull rejects null at once with a NullPointerException, rather than
     * waiting until build.
     */
    public Builder activityModule(ActivityModule activityModule) {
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
   * Adapts an AppComponent method into a Provider. The AppComponent is called only when get runs,
   * not at construction, and a null result raises NullPointerException with the message shown.
   */
  private static class RetrofitBuilderProvider implements Provider<Retrofit.Builder> {
    private final AppComponent appComponent;

    RetrofitBuilderProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Retrofit.Builder get() {
      return Preconditions.checkNotNull(
          appComponent.provideRetrofit(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Same adapter pattern for getGreenDaoManager. No result is cached, so each get calls the
   * AppComponent.
   */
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

  /**
   * Same adapter pattern, backing the SpHelper factory through providesApplication.
   */
  private static class MyApplicationProvider implements Provider<MyApplication> {
    private final AppComponent appComponent;

    MyApplicationProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public MyApplication get() {
      return Preconditions.checkNotNull(
          appComponent.providesApplication(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Same adapter pattern for getDataCache. It is used both by the presenter factory and by the
   * activity injector.
   */
  private static class DataCacheProvider implements Provider<DataCache> {
    private final AppComponent appComponent;

    DataCacheProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public DataCache get() {
      return Preconditions.checkNotNull(
          appComponent.getDataCache(),
          "Cannot return null from a non-@Nullable component method");
    }
  }
}
