// Stand-in for AndroidUtilCode (com.blankj.utilcode.util): the only version served on Maven Central needs
// AndroidX, and this app uses the support library. The application context that AppUtils and ToastUtils
// need, since their callers hand them none.
//
// It is read from android.app.AppGlobals.getInitialApplication() by reflection (the class is not in the
// public SDK). That works on a device (the framework sets it when the process starts) and under
// Robolectric (which answers ActivityThread.currentApplication() with its application).
package com.blankj.utilcode.util;

import android.app.Application;

/**
 * Package-private here with no init(Application); the library's Utils is public and apps
 * initialize it with Utils.init.
 */
final class Utils {
    private Utils() {
    }

    /** Asked each time, not kept: under Robolectric each test has its own application. */
    static Application getApp() {
        Application app;
        try {
            app = (Application) Class.forName("android.app.AppGlobals")
                    .getMethod("getInitialApplication")
                    .invoke(null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("no application context", e);
        }
        if (app == null) {
            throw new IllegalStateException("no application context");
        }
        return app;
    }
}
