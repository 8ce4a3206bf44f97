/*
 * Dagger component declaration for the QR code screen: it depends on AppComponent, uses BaseModule
 * and ActivityModule, and its inject method sets the activity's members.
 */
package com.midezo.adddevice.activity.qr_code;

import com.midezo.adddevice.base.dagger.ActivityModule;
import com.midezo.adddevice.base.dagger.BaseModule;
import com.lk.baselibrary.dagger.AppComponent;
import com.lk.baselibrary.dagger.PerActivity;

import dagger.Component;

@PerActivity
@Component(dependencies = AppComponent.class, modules = {BaseModule.class, ActivityModule.class})
public interface QrCodeComponent {
    void inject(QrCodeActivity activity);
}
