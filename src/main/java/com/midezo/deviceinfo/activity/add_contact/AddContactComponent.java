/*
 * A per-activity component that needs an AppComponent and uses BaseModule and ActivityModule to
 * fill AddContactActivity's injected fields.
 */
package com.midezo.deviceinfo.activity.add_contact;

import com.midezo.deviceinfo.base.dagger.ActivityModule;
import com.midezo.deviceinfo.base.dagger.BaseModule;
import com.lk.baselibrary.dagger.AppComponent;
import com.lk.baselibrary.dagger.PerActivity;

import dagger.Component;

@PerActivity
@Component(dependencies = AppComponent.class, modules = {BaseModule.class, ActivityModule.class})
public interface AddContactComponent {
    void inject(AddContactActivity activity);
}
