/*
 * Declares the per-activity injector that VideoAnswerActivity builds in onCreate from the
 * application's AppComponent plus BaseModule and ActivityModule. Through it the activity receives
 * its presenter and DataCache.
 */
package com.evdenix.watch.devicefunctions;

import com.midezo.deviceinfo.base.dagger.ActivityModule;
import com.midezo.deviceinfo.base.dagger.BaseModule;
import com.lk.baselibrary.dagger.AppComponent;
import com.lk.baselibrary.dagger.PerActivity;

import dagger.Component;

@PerActivity
@Component(dependencies = AppComponent.class, modules = {BaseModule.class, ActivityModule.class})
public interface VideoAnswerComponent {
    void inject(VideoAnswerActivity activity);
}
