package com.midezo.deviceinfo.base.mvp;

import javax.inject.Inject;

/**
 * A watch-settings screen driven by a presenter, which the screen's Dagger component injects.
 */
public abstract class BasePresenterActivity<P extends IBasePresenter> extends BaseActivity {

    @Inject
    protected P mPresenter;
}
