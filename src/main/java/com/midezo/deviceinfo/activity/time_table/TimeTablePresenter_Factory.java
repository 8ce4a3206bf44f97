/*
 * Supplies TimeTablePresenter instances to the dependency graph. It keeps one provider for each
 * constructor argument plus a members injector. Each get call pulls a value from every provider,
 * constructs a new presenter, then runs member injection on it before returning it. create is a
 * static shortcut for the constructor.
 */
package com.midezo.deviceinfo.activity.time_table;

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
 * Nothing is cached here, so every get returns a fresh presenter and two calls never yield the
 * same object.
 */
public final class TimeTablePresenter_Factory implements Factory<TimeTablePresenter> {
    /**
     * Fills any injected fields or methods of the presenter once it has been constructed.
     */
    private final MembersInjector<TimeTablePresenter> timeTablePresenterMembersInjector;

    private final Provider<IBaseView> viewProvider;

    private final Provider<LifecycleProvider<ActivityEvent>> activityLifecycleProvider;

    private final Provider<RxHelper<ActivityEvent>> activityEventRxHelperProvider;

    private final Provider<JokeNetApi> netApiProvider;

    private final Provider<DataCache> dataCacheProvider;

    private final Provider<DaoSession> daoSessionProvider;

    /**
     * Only stores the providers; no dependency is resolved until get is called.
     */
    public TimeTablePresenter_Factory(
            MembersInjector<TimeTablePresenter> timeTablePresenterMembersInjector,
            Provider<IBaseView> viewProvider,
            Provider<LifecycleProvider<ActivityEvent>> activityLifecycleProvider,
            Provider<RxHelper<ActivityEvent>> activityEventRxHelperProvider,
            Provider<JokeNetApi> netApiProvider,
            Provider<DataCache> dataCacheProvider,
            Provider<DaoSession> daoSessionProvider) {
        this.timeTablePresenterMembersInjector = timeTablePresenterMembersInjector;
        this.viewProvider = viewProvider;
        this.activityLifecycleProvider = activityLifecycleProvider;
        this.activityEventRxHelperProvider = activityEventRxHelperProvider;
        this.netApiProvider = netApiProvider;
        this.dataCacheProvider = dataCacheProvider;
        this.daoSessionProvider = daoSessionProvider;
    }

    @Override
    public TimeTablePresenter get() {
        // Arguments are fetched in constructor order, from the view first to the DaoSession last,
        // and member injection runs after the constructor, so injected members can rely on
        // constructor state.
        return MembersInjectors.injectMembers(
                timeTablePresenterMembersInjector,
                new TimeTablePresenter(
                        viewProvider.get(),
                        activityLifecycleProvider.get(),
                        activityEventRxHelperProvider.get(),
                        netApiProvider.get(),
                        dataCacheProvider.get(),
                        daoSessionProvider.get()));
    }

    /**
     * Returns the Factory interface rather than the concrete class, so callers depend only on get.
     */
    public static Factory<TimeTablePresenter> create(
            MembersInjector<TimeTablePresenter> timeTablePresenterMembersInjector,
            Provider<IBaseView> viewProvider,
            Provider<LifecycleProvider<ActivityEvent>> activityLifecycleProvider,
            Provider<RxHelper<ActivityEvent>> activityEventRxHelperProvider,
            Provider<JokeNetApi> netApiProvider,
            Provider<DataCache> dataCacheProvider,
            Provider<DaoSession> daoSessionProvider) {
        return new TimeTablePresenter_Factory(
                timeTablePresenterMembersInjector,
                viewProvider,
                activityLifecycleProvider,
                activityEventRxHelperProvider,
                netApiProvider,
                dataCacheProvider,
                daoSessionProvider);
    }
}
