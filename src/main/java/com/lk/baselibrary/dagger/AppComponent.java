/*
 * Declares the singleton-scoped Dagger component built from AppModule and NetModule. Its methods
 * expose the application, data cache, database manager, Retrofit builder and Picasso to whatever
 * depends on it.
 */
package com.lk.baselibrary.dagger;

import com.lk.baselibrary.DataCache;
import com.lk.baselibrary.MyApplication;
import com.lk.baselibrary.managers.GreenDaoManager;
import com.squareup.picasso.Picasso;

import javax.inject.Singleton;

import dagger.Component;
import retrofit2.Retrofit;

/**
 * The app-wide graph that every screen component depends on.
 */
@Singleton
@Component(modules = {AppModule.class, NetModule.class})
public interface AppComponent {

    MyApplication providesApplication();

    DataCache getDataCache();

    GreenDaoManager getGreenDaoManager();

    Retrofit.Builder provideRetrofit();

    Picasso getPicasso();
}
