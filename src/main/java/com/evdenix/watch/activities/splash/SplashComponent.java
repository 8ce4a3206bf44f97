/*
 * Declares the per-activity graph that injects SplashActivity, using AppComponent plus the
 * HomeBaseModule and SplashModule bindings.
 */
package com.evdenix.watch.activities.splash;

import com.lk.baselibrary.dagger.AppComponent;
import com.lk.baselibrary.dagger.PerActivity;
import com.evdenix.watch.net.HomeBaseModule;

import dagger.Component;

@PerActivity
@Component(dependencies = AppComponent.class, modules = {HomeBaseModule.class, SplashModule.class})
interface SplashComponent {
    void inject(SplashActivity splashActivity);
}
