/*
 * Supplies the application-level bindings: the MyApplication passed in at construction, the
 * GreenDaoManager instance, and a DataCache built on that manager. Each is scoped @Singleton, so
 * the component calls each method at most once.
 */
package com.lk.baselibrary.dagger;

import com.lk.baselibrary.DataCache;
import com.lk.baselibrary.MyApplication;
import com.lk.baselibrary.managers.GreenDaoManager;

import javax.inject.Singleton;

import dagger.Module;
import dagger.Provides;

@Module
public class AppModule {

    private final MyApplication application;

    public AppModule(MyApplication application) {
        this.application = application;
    }

    @Singleton
    @Provides
    MyApplication providesApplication() {
        return application;
    }

    @Singleton
    @Provides
    GreenDaoManager provideGreenDaoManager() {
        return GreenDaoManager.getInstance();
    }

    @Singleton
    @Provides
    DataCache provideDataCache(GreenDaoManager manager) {
        return new DataCache(manager);
    }
}
