/*
 * Wires the dependency graph that fills a TxMoreFragment. The builder collects two required parts
 * and one optional module, the constructor runs initialize once to chain the providers, and inject
 * hands the fragment to a members injector built from them. Values from AppComponent are fetched
 * through small adapter providers. The net API, Rx helper and DAO session are wrapped in
 * DoubleCheck, so each component instance creates them once, while the other providers do a fresh
 * lookup on every get.
 */
package com.evdenix.watch.fragments.new_more;

import com.midezo.deviceinfo.base.RxHelper;
import com.midezo.deviceinfo.base.mvp.IBaseView;
import com.midezo.deviceinfo.rxretrofit.JokeNetApi;
import com.lk.baselibrary.DataCache;
import com.lk.baselibrary.dagger.AppComponent;
import com.lk.baselibrary.dao.gen.DaoSession;
import com.lk.baselibrary.managers.GreenDaoManager;
import com.evdenix.watch.fragments.new_more.base.MyBaseModule;
import com.evdenix.watch.fragments.new_more.base.MyBaseModule_ProvideDaoSessionFactory;
import com.evdenix.watch.fragments.new_more.base.MyBaseModule_ProvideNetApiFactory;
import com.evdenix.watch.fragments.new_more.base.MyBaseModule_ProvideRxUtilsFactory;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.FragmentEvent;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class DaggerTxMoreCompoment implements TxMoreCompoment {
    private Provider<IBaseView> provideViewProvider;

    private Provider<LifecycleProvider<FragmentEvent>> providerLifecycleProvider;

    private Provider<Retrofit.Builder> provideRetrofitProvider;

    private Provider<JokeNetApi> provideNetApiProvider;

    private Provider<DataCache> getDataCacheProvider;

    private Provider<RxHelper<FragmentEvent>> provideRxUtilsProvider;

    private Provider<GreenDaoManager> getGreenDaoManagerProvider;

    private Provider<DaoSession> provideDaoSessionProvider;

    private Provider<TxMorePresenter> txMorePresenterProvider;

    private MembersInjector<TxMoreFragment> txMoreFragmentMembersInjector;

    private DaggerTxMoreCompoment(Builder builder) {
        initialize(builder);
    }
    public static Builder builder() {
        return new Builder();
    }

    /**
     * Order matters here: each create call captures the provider fields as they are at that
     * moment, so a provider must be assigned before any line that passes it on. Moving the
     * presenter or injector setup above its inputs would hand them null.
     */
    private void initialize(final Builder builder) {
        this.provideViewProvider = TxMoreModule_ProvideViewFactory.create(builder.txMoreModule);
        this.providerLifecycleProvider =
                TxMoreModule_ProviderLifecycleProviderFactory.create(builder.txMoreModule);
        this.provideRetrofitProvider =
                new RetrofitBuilderProvider(builder.appComponent);
        // DoubleCheck memoizes: the first get builds the API from the Retrofit builder, and later
        // gets on this component return that same object. Since this is the only use of
        // provideRetrofitProvider, AppComponent is asked for a Retrofit builder at most once
        // through this path.
        this.provideNetApiProvider =
                DoubleCheck.provider(
                        MyBaseModule_ProvideNetApiFactory.create(
                                builder.myBaseModule, provideRetrofitProvider));
        this.getDataCacheProvider =
                new DataCacheProvider(builder.appComponent);
        this.provideRxUtilsProvider =
                DoubleCheck.provider(MyBaseModule_ProvideRxUtilsFactory.create(builder.myBaseModule));
        this.getGreenDaoManagerProvider =
                new GreenDaoManagerProvider(builder.appComponent);
        this.provideDaoSessionProvider =
                DoubleCheck.provider(
                        MyBaseModule_ProvideDaoSessionFactory.create(
                                builder.myBaseModule, getGreenDaoManagerProvider));
        // The no-op members injector means the presenter receives everything through its factory
        // arguments and nothing by field. This provider is not memoized here, unlike the three
        // DoubleCheck ones.
        this.txMorePresenterProvider =
                TxMorePresenter_Factory.create(
                        MembersInjectors.<TxMorePresenter>noOp(),
                        provideViewProvider,
                        providerLifecycleProvider,
                        provideNetApiProvider,
                        getDataCacheProvider,
                        provideRxUtilsProvider,
                        provideDaoSessionProvider);
        // The fragment injector gets the presenter, DataCache and GreenDaoManager providers.
        // DataCache and GreenDaoManager come straight from AppComponent, so the fragment and the
        // presenter see whatever instances AppComponent returns.
        this.txMoreFragmentMembersInjector =
                TxMoreFragment_MembersInjector.create(
                        txMorePresenterProvider, getDataCacheProvider, getGreenDaoManagerProvider);
    }

    @Override
    public void inject(TxMoreFragment fragment) {
        txMoreFragmentMembersInjector.injectMembers(fragment);
    }


    public static final class Builder {
        private MyBaseModule myBaseModule;

        private AppComponent appComponent;

        private TxMoreModule txMoreModule;

        private Builder() {
        }

        /**
         * Validation happens only here: a missing TxMoreModule or AppComponent throws
         * IllegalStateException naming the class, while a missing MyBaseModule is filled with a
         * default one.
         */
        public TxMoreCompoment build() {
            if (txMoreModule == null) {
                throw new IllegalStateException(TxMoreModule.class.getCanonicalName() + " must be set");
            }
            if (myBaseModule == null) {
                this.myBaseModule = new MyBaseModule();
            }
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            return new DaggerTxMoreCompoment(this);
        }

        public Builder txMoreModule(TxMoreModule txMoreModule) {
            // Null is rejected at set time by checkNotNull, so build only ever sees null for parts
            // that were never set.
            this.txMoreModule = Preconditions.checkNotNull(txMoreModule);
            return this;
        }

        public Builder myBaseModule(MyBaseModule myBaseModule) {
            this.myBaseModule = Preconditions.checkNotNull(myBaseModule);
            return this;
        }

        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }
    }

    /**
     * Adapts an AppComponent method to a Provider. Every get calls AppComponent again and throws
     * NullPointerException with the given message if it returns null. The two classes below follow
     * the same pattern.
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
}
