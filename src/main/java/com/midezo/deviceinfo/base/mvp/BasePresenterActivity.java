/*
 * Forwards onStart and onStop to the injected presenter. The null checks let a screen whose
 * presenter has not been injected skip the calls.
 */
package com.midezo.deviceinfo.base.mvp;

import javax.inject.Inject;

/**
 * A watch-settings screen driven by a presenter, which the screen's Dagger component injects; the
 * presenter is told when the screen starts and stops.
 */
public abstract class BasePresenterActivity<P extends IBasePresenter> extends BaseActivity {

    @Inject
    protected P mPresenter;

    @Override
    protected void onStart() {
        super.onStart();
        if (mPresenter != null) {
            mPresenter.onStart();
        }
    }

    @Override
    protected void onStop() {
        // The presenter stops before the activity's own onStop, the reverse of the start order.
        if (mPresenter != null) {
            mPresenter.onStop();
        }
        super.onStop();
    }
}
