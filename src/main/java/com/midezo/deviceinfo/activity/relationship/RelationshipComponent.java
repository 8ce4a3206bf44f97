/*
 * Per-activity Dagger component for the relationship screen. It reads app-wide objects from
 * AppComponent and adds BaseModule's network and Rx bindings.
 */
package com.midezo.deviceinfo.activity.relationship;

import com.midezo.deviceinfo.base.dagger.BaseModule;
import com.lk.baselibrary.dagger.AppComponent;
import com.lk.baselibrary.dagger.PerActivity;

import dagger.Component;

@PerActivity
@Component(dependencies = AppComponent.class, modules = {BaseModule.class})
public interface RelationshipComponent {
    void inject(RelationshipActivity activity);
}
