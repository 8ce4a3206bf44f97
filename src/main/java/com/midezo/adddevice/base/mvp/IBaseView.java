/*
 * BasePresenterActivity implements this, so presenters need only this interface.
 */
package com.midezo.adddevice.base.mvp;

import android.content.Intent;
import android.os.Parcelable;

/**
 * What a presenter may ask of its screen.
 */
public interface IBaseView {

    void showShortToast(String msg);

    void showLongToast(String msg);

    void jump2activity(Class activity);

    void jump2activity(Intent intent);

    /**
     * msg is the key under which data is stored.
     */
    void jump2activityWithData(String msg, Parcelable data, Class activity);
}
