/*
 * Activity-scoped Dagger component for the WeChat entry screen, taking app-wide objects from
 * AppComponent plus ActivityModule and BaseModule bindings.
 */
package com.evdenix.watch.wxapi;

import com.midezo.adddevice.base.dagger.ActivityModule;
import com.midezo.adddevice.base.dagger.BaseModule;
import com.lk.baselibrary.dagger.AppComponent;
import com.lk.baselibrary.dagger.PerActivity;

import dagger.Component;

@PerActivity
@Component(
  dependencies = {AppComponent.class},
  modules = {ActivityModule.class, BaseModule.class}
)
public interface WxComponent {

    void inject(WXEntryActivity wXEntryActivity);

}
