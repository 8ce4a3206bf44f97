/*
 * Declares the per-activity component that injects DeviceContactActivity, drawing on the app
 * component and BaseModule.
 */
package com.midezo.deviceinfo.activity.contact;

import com.midezo.deviceinfo.base.dagger.BaseModule;
import com.lk.baselibrary.dagger.AppComponent;
import com.lk.baselibrary.dagger.PerActivity;

import dagger.Component;

@PerActivity
@Component(dependencies = AppComponent.class, modules = {BaseModule.class})
public interface DeviceContactComponent {
    void inject(DeviceContactActivity activity);
}
