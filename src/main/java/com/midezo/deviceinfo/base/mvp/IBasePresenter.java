/*
 * Lifecycle hooks a screen calls on its presenter as the screen starts and stops.
 */
package com.midezo.deviceinfo.base.mvp;

public interface IBasePresenter {

    void onStart();

    void onStop();
}
