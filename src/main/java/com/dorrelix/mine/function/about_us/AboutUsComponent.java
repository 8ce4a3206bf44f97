/*
 * Dagger component that serves AboutActivity and is scoped to a single activity.
 */
package com.dorrelix.mine.function.about_us;

import com.dorrelix.mine.retrofit.MineNetModule;
import com.lk.baselibrary.dagger.AppComponent;
import com.lk.baselibrary.dagger.PerActivity;

import dagger.Component;

/**
 * Lives as long as the About screen. DataCache and Retrofit.Builder come from AppComponent.
 */
@PerActivity
@Component(dependencies = AppComponent.class, modules = MineNetModule.class)
public interface AboutUsComponent {
    /**
     * Fills the activity's injected fields; call this before the activity uses netApi or
     * dataCache.
     */
    void inject(AboutActivity activity);
}
