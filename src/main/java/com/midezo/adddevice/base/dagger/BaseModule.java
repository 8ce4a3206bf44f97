/*
 * Supplies the network API, RxHelper, database session and preferences helper. Each method is
 * @PerActivity, and the screen components honour that by wrapping its factory in DoubleCheck so it
 * runs at most once per component.
 */
package com.midezo.adddevice.base.dagger;

import com.midezo.adddevice.base.RxHelper;
import com.midezo.adddevice.rxretrofit.JokeNetApi;
import com.lk.baselibrary.MyApplication;
import com.lk.baselibrary.base.BaseUrl;
import com.lk.baselibrary.dagger.PerActivity;
import com.lk.baselibrary.dao.gen.DaoSession;
import com.lk.baselibrary.managers.GreenDaoManager;
import com.lk.baselibrary.utils.SpHelper;
import com.trello.rxlifecycle2.android.ActivityEvent;

import dagger.Module;
import dagger.Provides;

import retrofit2.Retrofit;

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
        // Sets the base URL on the builder it receives before building, then creates the
        // JokeNetApi implementation from the resulting Retrofit.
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

    @Provides
    @PerActivity
    public SpHelper provideSpHelper(MyApplication application) {
        return SpHelper.init(application);
    }
}
