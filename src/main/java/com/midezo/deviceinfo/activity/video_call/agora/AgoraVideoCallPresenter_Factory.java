/*
 * Builds AgoraVideoCallPresenter objects for injection: six providers supply the constructor
 * arguments, and a members injector then finishes the new object. Providers are wired in once at
 * creation and pulled on every get(). Whether two presenters share a dependency therefore depends
 * only on whether the provider passed in caches its value.
 */
package com.midezo.deviceinfo.activity.video_call.agora;

import com.midezo.deviceinfo.base.RxHelper;
import com.midezo.deviceinfo.base.mvp.IBaseView;
import com.midezo.deviceinfo.rxretrofit.JokeNetApi;
import com.lk.baselibrary.DataCache;
import com.lk.baselibrary.dao.gen.DaoSession;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * Creates a new AgoraVideoCallPresenter on every get(); nothing is cached here, so any reuse of one
 * instance depends on how this factory is wrapped.
 */
public final class AgoraVideoCallPresenter_Factory implements Factory<AgoraVideoCallPresenter> {
    /**
     * Applied to every new presenter after construction. DaggerAgoraVideoCallComponent passes
     * MembersInjectors.noOp() here, so in that wiring this step leaves the presenter exactly as
     * its constructor built it.
     */
    private final MembersInjector<AgoraVideoCallPresenter> agoraVideoCallPresenterMembersInjector;

    /**
     * Supplies the screen that acts as the presenter's view. get() asks for it once per presenter,
     * with no caching of its own.
     */
    private final Provider<IBaseView> viewProvider;

    private final Provider<LifecycleProvider<ActivityEvent>> activityLifecycleProvider;

    /**
     * In DaggerAgoraVideoCallComponent this provider is wrapped in DoubleCheck. Every presenter
     * from one component therefore receives the same RxHelper, and with it any lifecycle event set
     * on that helper.
     */
    private final Provider<RxHelper<ActivityEvent>> activityEventRxHelperProvider;

    private final Provider<JokeNetApi> netApiProvider;

    private final Provider<DataCache> dataCacheProvider;

    private final Provider<DaoSession> daoSessionProvider;

    /**
     * Only stores the references and checks none of them. A null provider surfaces as a
     * NullPointerException on the first get(), not here.
     */
    public AgoraVideoCallPresenter_Factory(
            MembersInjector<AgoraVideoCallPresenter> agoraVideoCallPresenterMembersInjector,
            Provider<IBaseView> viewProvider,
            Provider<LifecycleProvider<ActivityEvent>> activityLifecycleProvider,
            Provider<RxHelper<ActivityEvent>> activityEventRxHelperProvider,
            Provider<JokeNetApi> netApiProvider,
            Provider<DataCache> dataCacheProvider,
            Provider<DaoSession> daoSessionProvider) {
        this.agoraVideoCallPresenterMembersInjector = agoraVideoCallPresenterMembersInjector;
        this.viewProvider = viewProvider;
        this.activityLifecycleProvider = activityLifecycleProvider;
        this.activityEventRxHelperProvider = activityEventRxHelperProvider;
        this.netApiProvider = netApiProvider;
        this.dataCacheProvider = dataCacheProvider;
        this.daoSessionProvider = daoSessionProvider;
    }

    @Override
    public AgoraVideoCallPresenter get() {
        // All six providers are resolved first, in constructor order, then member injection runs
        // on the finished object, so injected members are not yet set while the constructor runs.
        return MembersInjectors.injectMembers(
                agoraVideoCallPresenterMembersInjector,
                new AgoraVideoCallPresenter(
                        viewProvider.get(),
                        activityLifecycleProvider.get(),
                        activityEventRxHelperProvider.get(),
                        netApiProvider.get(),
                        dataCacheProvider.get(),
                        daoSessionProvider.get()));
    }

    /**
     * Same as calling the constructor; the providers are only stored, so no dependency is resolved
     * until get() is called.
     */
    public static Factory<AgoraVideoCallPresenter> create(
            MembersInjector<AgoraVideoCallPresenter> agoraVideoCallPresenterMembersInjector,
            Provider<IBaseView> viewProvider,
            Provider<LifecycleProvider<ActivityEvent>> activityLifecycleProvider,
            Provider<RxHelper<ActivityEvent>> activityEventRxHelperProvider,
            Provider<JokeNetApi> netApiProvider,
            Provider<DataCache> dataCacheProvider,
            Provider<DaoSession> daoSessionProvider) {
        return new AgoraVideoCallPresenter_Factory(
                agoraVideoCallPresenterMembersInjector,
                viewProvider,
                activityLifecycleProvider,
                activityEventRxHelperProvider,
                netApiProvider,
                dataCacheProvider,
                daoSessionProvider);
    }
}
