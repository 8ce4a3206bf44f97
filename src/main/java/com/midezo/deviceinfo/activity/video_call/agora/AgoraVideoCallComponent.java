/*
 * Declares the per-activity Dagger component for AgoraVideoCallActivity, fed by BaseModule,
 * ActivityModule and objects exposed by AppComponent.
 */
package com.midezo.deviceinfo.activity.video_call.agora;

import com.midezo.deviceinfo.base.dagger.ActivityModule;
import com.midezo.deviceinfo.base.dagger.BaseModule;
import com.lk.baselibrary.dagger.AppComponent;
import com.lk.baselibrary.dagger.PerActivity;

import dagger.Component;

@PerActivity
@Component(dependencies = AppComponent.class, modules = {BaseModule.class, ActivityModule.class})
public interface AgoraVideoCallComponent {
    void inject(AgoraVideoCallActivity activity);
}
