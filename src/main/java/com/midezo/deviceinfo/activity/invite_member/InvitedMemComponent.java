/*
 * Declares the per-activity Dagger component for InvitedMemActivity. It depends on AppComponent
 * and lists BaseModule only, so no ActivityModule has to be supplied.
 */
package com.midezo.deviceinfo.activity.invite_member;

import com.midezo.deviceinfo.base.dagger.BaseModule;
import com.lk.baselibrary.dagger.AppComponent;
import com.lk.baselibrary.dagger.PerActivity;

import dagger.Component;

@PerActivity
@Component(dependencies = AppComponent.class, modules = {BaseModule.class})
public interface InvitedMemComponent {
    void inject(InvitedMemActivity activity);
}
