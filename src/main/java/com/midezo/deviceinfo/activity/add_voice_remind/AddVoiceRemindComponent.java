/*
 * Same wiring as the contact screen's component: it needs an AppComponent, uses BaseModule and
 * ActivityModule, and fills AddVoiceRemindActivity's injected fields.
 */
package com.midezo.deviceinfo.activity.add_voice_remind;

import com.midezo.deviceinfo.base.dagger.ActivityModule;
import com.midezo.deviceinfo.base.dagger.BaseModule;
import com.lk.baselibrary.dagger.AppComponent;
import com.lk.baselibrary.dagger.PerActivity;

import dagger.Component;

@PerActivity
@Component(dependencies = AppComponent.class, modules = {BaseModule.class, ActivityModule.class})
public interface AddVoiceRemindComponent {
    void inject(AddVoiceRemindActivity activity);
}
