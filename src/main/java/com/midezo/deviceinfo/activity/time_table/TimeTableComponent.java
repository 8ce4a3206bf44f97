/*
 * Per-activity Dagger component for the timetable screen, built on AppComponent with BaseModule
 * and ActivityModule bindings.
 */
package com.midezo.deviceinfo.activity.time_table;

import com.midezo.deviceinfo.base.dagger.ActivityModule;
import com.midezo.deviceinfo.base.dagger.BaseModule;
import com.lk.baselibrary.dagger.AppComponent;
import com.lk.baselibrary.dagger.PerActivity;

import dagger.Component;

@PerActivity
@Component(dependencies = AppComponent.class, modules = {BaseModule.class, ActivityModule.class})
public interface TimeTableComponent {
    void inject(TimeTableActivity activity);
}
