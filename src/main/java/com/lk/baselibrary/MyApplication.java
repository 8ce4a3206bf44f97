/*
 * Application subclass that keeps itself and the app-wide Dagger AppComponent in static fields, so
 * code without a Context can reach both after onCreate has run. Before that, getContext() and
 * getAppComponent() return null.
 */
package com.lk.baselibrary;

import android.app.Application;
import android.app.NotificationManager;
import android.content.Context;

import com.lk.baselibrary.dagger.AppComponent;
import com.lk.baselibrary.dagger.AppModule;
import com.lk.baselibrary.dagger.DaggerAppComponent;
import com.lk.baselibrary.dagger.NetModule;

/**
 * The application: holds the app-wide Dagger component and the application context.
 */
public class MyApplication extends Application {

    private static MyApplication instance;
    private static AppComponent appComponent;

    @Override
    public void onCreate() {
        super.onCreate();
        // Set before the component is built, so objects it creates (DataCache's constructor calls
        // getContext()) see the application.
        instance = this;
        appComponent = DaggerAppComponent.builder()
                .appModule(new AppModule(this))
                .netModule(new NetModule())
                .build();
    }

    public static AppComponent getAppComponent() {
        return appComponent;
    }

    public static Context getContext() {
        return instance;
    }

    /**
     * Removes every notification this app has shown.
     */
    public static void clearNotify() {
        // Uses the stored instance, so it must not be called before onCreate.
        NotificationManager manager = (NotificationManager) instance.getSystemService(Context.NOTIFICATION_SERVICE);
        manager.cancelAll();
    }
}
