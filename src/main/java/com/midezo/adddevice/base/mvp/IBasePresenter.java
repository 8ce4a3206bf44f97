/*
 * BasePresenterActivity calls onStart after the activity starts and onStop before it stops.
 */
package com.midezo.adddevice.base.mvp;

/**
 * A screen's presenter, told when its screen starts and stops.
 */
public interface IBasePresenter {

    void onStart();

    void onStop();
}
