/*
 * Wires MainActivity's dependencies. initialize builds a provider for each binding once, and
 * inject later uses them to fill the activity's fields. The AppComponent-backed providers call
 * through to AppComponent on every get, and HomeNetApi comes from HomeBaseModule. Only HomeNetApi
 * is wrapped in DoubleCheck, so it is created once per component. Every other provider produces or
 * fetches a value on each get, and since mainPresenterProvider is not cached, each injection
 * builds a new MainPresenter.
 */
package com.evdenix.watch.activities.main;

import com.evdenix.watch.net.HomeBaseModule;
import com.evdenix.watch.net.HomeBaseModule_ProvidesChatNetApiFactory;
import com.evdenix.watch.net.HomeNetApi;
import com.lk.baselibrary.DataCache;
import com.lk.baselibrary.dagger.AppComponent;
import com.lk.baselibrary.managers.GreenDaoManager;
import com.lk.baselibrary.utils.SpHelper;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

/**
 * Component for MainActivity. It takes DataCache, Retrofit.Builder and GreenDaoManager from
 * AppComponent, and the view, lifecycle and SpHelper from MainModule.
 */
public final class DaggerMainComponent implements MainComponent {
  private Provider<DataCache> getDataCacheProvider;

  private MembersInjector<MainPresenter> mainPresenterMembersInjector;

  private Provider<MainContract.View> providesViewProvider;

  private Provider<LifecycleProvider<ActivityEvent>> providerLifecycleProvider;

  private Provider<Retrofit.Builder> provideRetrofitProvider;

  private Provider<HomeNetApi> providesChatNetApiProvider;

  private Provider<GreenDaoManager> getGreenDaoManagerProvider;

  private Provider<SpHelper> providesSpHelperProvider;

  private Provider<MainPresenter> mainPresenterProvider;

  private MembersInjector<MainActivity> mainActivityMembersInjector;

  private DaggerMainComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters here. Each provider is built before any provider that takes it as an argument:
   * provideRetrofitProvider before providesChatNetApiProvider, and all presenter inputs before
   * mainPresenterProvider. A field read here before it is assigned would still be null.
   */
  private void initialize(final Builder builder) {
    this.getDataCacheProvider = new DataCacheProvider(builder.appComponent);
    this.mainPresenterMembersInjector = MainPresenter_MembersInjector.create();
    this.providesViewProvider = MainModule_ProvidesViewFactory.create(builder.mainModule);
    this.providerLifecycleProvider =
        MainModule_ProviderLifecycleProviderFactory.create(builder.mainModule);
    this.provideRetrofitProvider = new RetrofitBuilderProvider(builder.appComponent);
    // DoubleCheck makes the first get call the module and then returns that same HomeNetApi
    // afterwards. Every presenter this component builds therefore shares one service instance.
    this.providesChatNetApiProvider =
        DoubleCheck.provider(
            HomeBaseModule_ProvidesChatNetApiFactory.create(
                builder.homeBaseModule, provideRetrofitProvider));
    this.getGreenDaoManagerProvider = new GreenDaoManagerProvider(builder.appComponent);
    // Not cached, so each get calls SpHelper.init again. The activity and the presenter each get
    // the result of a separate call.
    this.providesSpHelperProvider = MainModule_ProvidesSpHelperFactory.create(builder.mainModule);
    this.mainPresenterProvider =
        MainPresenter_Factory.create(
            mainPresenterMembersInjector,
            providesViewProvider,
            providerLifecycleProvider,
            providesChatNetApiProvider,
            getDataCacheProvider,
            getGreenDaoManagerProvider,
            providesSpHelperProvider);
    // Shares the DataCache, GreenDaoManager and SpHelper providers with the presenter, but each
    // field still comes from its own get call.
    this.mainActivityMembersInjector =
        MainActivity_MembersInjector.create(
            getDataCacheProvider,
            mainPresenterProvider,
            getGreenDaoManagerProvider,
            providesSpHelperProvider);
  }

  @Override
  public void inject(MainActivity mainActivity) {
    // Fills cache, presenter, greenDaoManager and sp. Building the presenter registers a
    // connectivity receiver, so this should be called once per activity: a second call registers a
    // second receiver.
    mainActivityMembersInjector.injectMembers(mainActivity);
  }

  public static final class Builder {
    private HomeBaseModule homeBaseModule;

    private MainModule mainModule;

    private AppComponent appComponent;

    private Builder() {}

    public MainComponent build() {
      // HomeBaseModule has a no-argument constructor, so setting it is optional. MainModule and
      // AppComponent carry runtime objects and must be set, or build throws IllegalStateException.
      if (homeBaseModule == null) {
        this.homeBaseModule = new HomeBaseModule();
      }
      if (mainModule == null) {
        throw new IllegalStateException(MainModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerMainComponent(this);
    }

    public Builder homeBaseModule(HomeBaseModule homeBaseModule) {
      // checkNotNull rejects a null module at once with a NullPointerException, instead of letting
      // it fail later in build.
      this.homeBaseModule = Preconditions.checkNotNull(homeBaseModule);
      return this;
    }

    public Builder mainModule(MainModule mainModule) {
      this.mainModule = Preconditions.checkNotNull(mainModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * Calls AppComponent on every get, so the lifetime of the returned object is whatever
   * AppComponent gives. A null from AppComponent throws NullPointerException with the message
   * below.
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

  /**
   * Same pass-through as DataCacheProvider, here for the Retrofit builder that the HomeNetApi
   * factory uses.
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
   * Same pass-through again, for the database manager shared by the presenter and the activity.
   */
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
