/*
 * Shows short toasts and makes sure each one is built on the main thread. Every overload ends in
 * show. show either displays the toast at once or posts it through a Handler on the main looper.
 */
package com.lk.baselibrary.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.lk.baselibrary.MyApplication;

/**
 * Short toasts, on the application context unless a context is given. Callable from any thread:
 * off the main thread the toast is posted to it.
 */
public class ToastUtil {

    public static void toastShort(String msg) {
        show(MyApplication.getContext(), msg);
    }

    public static void toastShort(int resId) {
        Context context = MyApplication.getContext();
        // The string is resolved on the calling thread, before the hop to the main thread.
        show(context, context.getString(resId));
    }

    public static void toastShort(Context context, String msg) {
        show(context, msg);
    }

    private static void show(final Context context, final String msg) {
        // A thread with no looper gets null from myLooper, so it also takes the posting path.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
        } else {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
                }
            });
        }
    }
}
