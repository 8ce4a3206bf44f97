// Stand-in for the JPush client (cn.jpush.android.api), the push service's SDK: the service (its servers
// and the device connection) is not here. Plain: it logs what it is told.
package cn.jpush.android.api;

import android.content.Context;
import android.util.Log;

public class JPushInterface {
    private static final String TAG = "JPushInterface";

    private static boolean sDebugMode;

    public static void setDebugMode(boolean debugMode) {
        sDebugMode = debugMode;
    }

    public static void init(Context context) {
        log("init " + context.getPackageName());
    }

    /** Logs the alias this device is pushed to; sequence only tags the request. */
    public static void setAlias(Context context, int sequence, String alias) {
        log("setAlias sequence=" + sequence + " alias=" + alias);
    }

    private static void log(String msg) {
        if (sDebugMode) {
            Log.d(TAG, msg);
        } else {
            Log.i(TAG, msg);
        }
    }
}
