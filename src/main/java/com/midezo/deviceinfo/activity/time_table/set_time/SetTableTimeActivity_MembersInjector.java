/*
 * A Dagger members injector for the time-setting activity that holds one provider per injected
 * dependency. injectMembers rejects a null target and sets the presenter through the base
 * activity's injector. It then assigns picasso, dataCache and greenDaoManager from each provider's
 * get(). The static inject methods each set a single field the same way, for use outside
 * injectMembers.
 */
package com.midezo.deviceinfo.activity.time_table.set_time;

import com.midezo.deviceinfo.activity.time_table.TimeTablePresenter;
import com.midezo.deviceinfo.base.mvp.BasePresenterActivity_MembersInjector;
import com.lk.baselibrary.DataCache;
import com.lk.baselibrary.managers.GreenDaoManager;
import com.squareup.picasso.Picasso;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SetTableTimeActivity_MembersInjector implements MembersInjector<SetTableTimeActivity> {
  private final Provider<TimeTablePresenter> mPresenterProvider;
  private final Provider<Picasso> picassoProvider;
  private final Provider<DataCache> dataCacheProvider;
  private final Provider<GreenDaoManager> greenDaoManagerProvider;

  public SetTableTimeActivity_MembersInjector(Provider<TimeTablePresenter> mPresenterProvider,Provider<Picasso> picassoProvider,Provider<DataCache> dataCacheProvider,Provider<GreenDaoManager> greenDaoManagerProvider) {
    this.mPresenterProvider = mPresenterProvider;
      this.picassoProvider=picassoProvider;
      this.dataCacheProvider=dataCacheProvider;
      this.greenDaoManagerProvider=greenDaoManagerProvider;
  }

  public static MembersInjector<SetTableTimeActivity> create(
      Provider<TimeTablePresenter> mPresenterProvider,Provider<Picasso> picassoProvider,Provider<DataCache> dataCacheProvider,Provider<GreenDaoManager> greenDaoManagerProvider) {
    return new SetTableTimeActivity_MembersInjector(mPresenterProvider,picassoProvider, dataCacheProvider, greenDaoManagerProvider);
  }

  /**
   * The presenter is set first through the base activity's injector, and then the activity's own
   * three fields are set.
   */
  @Override
  public void injectMembers(SetTableTimeActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BasePresenterActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider);

      instance.picasso = picassoProvider.get();
      instance.dataCache = dataCacheProvider.get();
      instance.greenDaoManager = greenDaoManagerProvider.get();
  }

  /**
   * Sets only this field, calling get() on the given provider at the time of the call.
   */
  public static void injectPicasso(SetTableTimeActivity instance, Provider<Picasso> picassoProvider) {
    instance.picasso = picassoProvider.get();
  }

  public static void injectDataCache(SetTableTimeActivity instance, Provider<DataCache> dataCacheProvider) {
    instance.dataCache = dataCacheProvider.get();
  }

  public static void injectGreenDaoManager(SetTableTimeActivity instance, Provider<GreenDaoManager> greenDaoManagerProvider) {
    instance.greenDaoManager = greenDaoManagerProvider.get();
  }
}
