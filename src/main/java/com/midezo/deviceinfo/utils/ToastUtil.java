/*
 * Toast helpers: short toasts go through the base library, long ones are shown here.
 */
package com.midezo.deviceinfo.utils;

import android.content.Context;
import android.widget.Toast;

import com.lk.baselibrary.MyApplication;

public class ToastUtil {

    public static void showShortToast(String msg) {
        com.lk.baselibrary.utils.ToastUtil.toastShort(msg);
    }

    public static void showShortToast(int resId) {
        com.lk.baselibrary.utils.ToastUtil.toastShort(resId);
    }

    public static void showLongToast(String msg) {
        // Uses the application context, so it can be called where no activity is at hand.
        Toast.makeText(MyApplication.getContext(), msg, Toast.LENGTH_LONG).show();
    }

    public static void toastShort(Context context, String msg) {
        com.lk.baselibrary.utils.ToastUtil.toastShort(context, msg);
    }
}
