/*
 * Declares the per-activity Dagger component for LocationModeActivity. It depends on AppComponent
 * and uses BaseModule and ActivityModule; the builder requires ActivityModule but defaults
 * BaseModule.
 */
package com.midezo.deviceinfo.activity.locationmode;

import com.midezo.deviceinfo.base.dagger.ActivityModule;
import com.midezo.deviceinfo.base.dagger.BaseModule;
import com.lk.baselibrary.dagger.AppComponent;
import com.lk.baselibrary.dagger.PerActivity;

import dagger.Component;

@PerActivity
@Component(dependencies = AppComponent.class, modules = {BaseModule.class, ActivityModule.class})
public interface LocationModeComponent {
    void inject(LocationModeActivity activity);
}
