/*
 * Two entry points into the library ToastUtil. The resource form first resolves its text through
 * MyApplication's context.
 */
package com.midezo.adddevice.utils;

import com.lk.baselibrary.MyApplication;

/**
 * Short toasts on the application context, callable from any thread.
 */
public class ToastUtil {

    public static void showShortToast(String msg) {
        com.lk.baselibrary.utils.ToastUtil.toastShort(msg);
    }

    public static void showShortToast(int resId) {
        showShortToast(MyApplication.getContext().getString(resId));
    }
}
