/*
 * BaseActivity implements all of it, so presenters reach dialogs, toasts and navigation only
 * through this view.
 */
package com.midezo.deviceinfo.base.mvp;

import android.content.Intent;
import android.os.Parcelable;

/**
 * What a presenter may ask of any screen: loading state, toasts and opening another screen.
 */
public interface IBaseView {

    void showLoading(int msgId);

    void dismissLoadingDialog();

    void showShortToast(String msg);

    void showLongToast(String msg);

    void jump2activity(Class clz);

    void jump2activity(Intent intent);

    /**
     * The Parcelable is stored under key in the Intent that starts clz.
     */
    void jump2activityWithData(String key, Parcelable data, Class clz);
}
