/*
 * Declares the voice-reminder screen's graph. It draws app-wide objects from AppComponent and adds
 * BaseModule, whose @PerActivity providers its scope caches.
 */
package com.midezo.deviceinfo.activity.voice_remind;

import com.midezo.deviceinfo.base.dagger.BaseModule;
import com.lk.baselibrary.dagger.AppComponent;
import com.lk.baselibrary.dagger.PerActivity;

import dagger.Component;

@PerActivity
@Component(dependencies = AppComponent.class, modules = {BaseModule.class})
public interface VoiceRemindComponent {
    void inject(VoiceRemindActivity activity);
}
