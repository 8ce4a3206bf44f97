/*
 * Declares the per-activity component that injects MainActivity. It draws on what AppComponent
 * exposes plus the bindings of HomeBaseModule and MainModule.
 */
package com.evdenix.watch.activities.main;

import com.evdenix.watch.net.HomeBaseModule;
import com.lk.baselibrary.dagger.AppComponent;
import com.lk.baselibrary.dagger.PerActivity;

import dagger.Component;

@PerActivity
@Component(dependencies = AppComponent.class, modules = {HomeBaseModule.class, MainModule.class})
interface MainComponent {
    void inject(MainActivity mainActivity);
}
