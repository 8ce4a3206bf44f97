/*
 * Builds the Retrofit service for MineNetApi from the injected builder and points it at
 * BaseUrl.getUrl(). @PerActivity keeps one instance per component that uses this module.
 */
package com.dorrelix.mine.retrofit;

import com.lk.baselibrary.base.BaseUrl;
import com.lk.baselibrary.dagger.PerActivity;

import dagger.Module;
import dagger.Provides;

import retrofit2.Retrofit;

/**
 * The mine screens' service of the app's server.
 */
@Module
public class MineNetModule {

    @Provides
    @PerActivity
    public MineNetApi provideNetApi(Retrofit.Builder builder) {
        return builder
                .baseUrl(BaseUrl.getUrl())
                .build()
                .create(MineNetApi.class);
    }
}
