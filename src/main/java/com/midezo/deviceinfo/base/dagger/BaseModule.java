/*
 * Every method is @PerActivity, so a component with that scope keeps each result and builds it
 * once per component. provideNetApi depends on a Retrofit.Builder supplied from outside and sets
 * its base URL from BaseUrl.getUrl() before creating the API.
 */
package com.midezo.deviceinfo.base.dagger;

import com.midezo.deviceinfo.base.RxHelper;
import com.midezo.deviceinfo.rxretrofit.JokeNetApi;
import com.lk.baselibrary.base.BaseUrl;
import com.lk.baselibrary.dagger.PerActivity;
import com.lk.baselibrary.dao.gen.DaoSession;
import com.lk.baselibrary.managers.GreenDaoManager;
import com.trello.rxlifecycle2.android.ActivityEvent;

import dagger.Module;
import dagger.Provides;

import retrofit2.Retrofit;

/**
 * What every watch-settings screen uses: the Rx helper, the server API and a database session.
 */
@Module
public class BaseModule {

    @Provides
    @PerActivity
    public RxHelper<ActivityEvent> provideRxUtils() {
        return new RxHelper<>();
    }

    @Provides
    @PerActivity
    public JokeNetApi provideNetApi(Retrofit.Builder builder) {
        return builder
                .baseUrl(BaseUrl.getUrl())
                .build()
                .create(JokeNetApi.class);
    }

    @Provides
    @PerActivity
    public DaoSession provideDaoSession(GreenDaoManager manager) {
        return manager.getSession();
    }
}
