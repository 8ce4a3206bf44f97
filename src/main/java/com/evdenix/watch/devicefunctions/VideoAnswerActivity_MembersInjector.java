/*
 * Fills the injected fields of VideoAnswerActivity from two providers. The presenter goes through
 * the base activity's injector, and the DataCache is written straight into the package-visible
 * field.
 */
package com.evdenix.watch.devicefunctions;

import com.midezo.deviceinfo.base.mvp.BasePresenterActivity_MembersInjector;
import com.lk.baselibrary.DataCache;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class VideoAnswerActivity_MembersInjector implements MembersInjector<VideoAnswerActivity> {
  private final Provider<VideoAnswerCallPresenter> mPresenterProvider;

  private final Provider<DataCache> dataCacheProvider;

  public VideoAnswerActivity_MembersInjector(
      Provider<VideoAnswerCallPresenter> mPresenterProvider,
      Provider<DataCache> dataCacheProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.dataCacheProvider = dataCacheProvider;
  }

  public static MembersInjector<VideoAnswerActivity> create(
      Provider<VideoAnswerCallPresenter> mPresenterProvider,
      Provider<DataCache> dataCacheProvider) {
    return new VideoAnswerActivity_MembersInjector(mPresenterProvider, dataCacheProvider);
  }

  @Override
  public void injectMembers(VideoAnswerActivity instance) {
    // Rejects a null target before any field is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BasePresenterActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider);
    // The provider is asked afresh on each injection. Whatever value onCreate had already stored
    // in this field is overwritten.
    instance.dataCache = dataCacheProvider.get();
  }

  /**
   * Sets only dataCache and leaves mPresenter untouched.
   */
  public static void injectDataCache(VideoAnswerActivity instance,
      Provider<DataCache> dataCacheProvider) {
    instance.dataCache = dataCacheProvider.get();
  }
}
