/*
 * Builds a new VideoAnswerCallPresenter on each get call. It asks each of six providers for a
 * value and passes them to the constructor in the order view, lifecycle provider, RxHelper,
 * JokeNetApi, DataCache, DaoSession. It then runs the members injector on the new object before
 * returning it. Nothing is cached here, so two get calls yield two separate presenters. create is
 * a static shorthand for the constructor.
 */
package com.evdenix.watch.devicefunctions;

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

public final class VideoAnswerCallPresenter_Factory implements Factory<VideoAnswerCallPresenter> {
  /**
   * Applied after construction, for any field or method injection the presenter declares.
   */
  private final MembersInjector<VideoAnswerCallPresenter> videoAnswerCallPresenterMembersInjector;

  private final Provider<IBaseView> viewProvider;

  private final Provider<LifecycleProvider<ActivityEvent>> activityLifecycleProvider;

  private final Provider<RxHelper<ActivityEvent>> activityEventRxHelperProvider;

  private final Provider<JokeNetApi> netApiProvider;

  private final Provider<DataCache> dataCacheProvider;

  private final Provider<DaoSession> daoSessionProvider;

  /**
   * Only stores the providers; nothing is resolved until get runs. A failing provider therefore
   * surfaces at get, not here.
   */
  public VideoAnswerCallPresenter_Factory(
      MembersInjector<VideoAnswerCallPresenter> videoAnswerCallPresenterMembersInjector,
      Provider<IBaseView> viewProvider,
      Provider<LifecycleProvider<ActivityEvent>> activityLifecycleProvider,
      Provider<RxHelper<ActivityEvent>> activityEventRxHelperProvider,
      Provider<JokeNetApi> netApiProvider,
      Provider<DataCache> dataCacheProvider,
      Provider<DaoSession> daoSessionProvider) {
    this.videoAnswerCallPresenterMembersInjector = videoAnswerCallPresenterMembersInjector;
    this.viewProvider = viewProvider;
    this.activityLifecycleProvider = activityLifecycleProvider;
    this.activityEventRxHelperProvider = activityEventRxHelperProvider;
    this.netApiProvider = netApiProvider;
    this.dataCacheProvider = dataCacheProvider;
    this.daoSessionProvider = daoSessionProvider;
  }

  @Override
  public VideoAnswerCallPresenter get() {
    // Java evaluates the arguments left to right, so the providers are queried in constructor
    // order, starting with the view. Members injection runs only after the constructor has
    // returned.
    return MembersInjectors.injectMembers(
        videoAnswerCallPresenterMembersInjector,
        new VideoAnswerCallPresenter(
            viewProvider.get(),
            activityLifecycleProvider.get(),
            activityEventRxHelperProvider.get(),
            netApiProvider.get(),
            dataCacheProvider.get(),
            daoSessionProvider.get()));
  }

  /**
   * Same as calling the constructor with the same seven arguments.
   */
  public static Factory<VideoAnswerCallPresenter> create(
      MembersInjector<VideoAnswerCallPresenter> videoAnswerCallPresenterMembersInjector,
      Provider<IBaseView> viewProvider,
      Provider<LifecycleProvider<ActivityEvent>> activityLifecycleProvider,
      Provider<RxHelper<ActivityEvent>> activityEventRxHelperProvider,
      Provider<JokeNetApi> netApiProvider,
      Provider<DataCache> dataCacheProvider,
      Provider<DaoSession> daoSessionProvider) {
    return new VideoAnswerCallPresenter_Factory(
        videoAnswerCallPresenterMembersInjector,
        viewProvider,
        activityLifecycleProvider,
        activityEventRxHelperProvider,
        netApiProvider,
        dataCacheProvider,
        daoSessionProvider);
  }
}
