/*
 * Dagger module that builds a Retrofit client for the base URL and exposes HomeNetApi, one
 * instance per activity scope.
 */
package com.evdenix.watch.net;

import com.lk.baselibrary.base.BaseUrl;
import com.lk.baselibrary.dagger.PerActivity;

import dagger.Module;
import dagger.Provides;

import retrofit2.Retrofit;

@Module
public class HomeBaseModule {

    @PerActivity
    @Provides
    HomeNetApi providesChatNetApi(Retrofit.Builder builder){
        Retrofit retrofit = builder.baseUrl(BaseUrl.getUrl()).build();
        return retrofit.create(HomeNetApi.class);
    }
}
