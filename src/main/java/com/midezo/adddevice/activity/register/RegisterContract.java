/*
 * Package-private view and presenter interfaces for registration; the view reports success or
 * failure, and the presenter adds nothing to IBasePresenter.
 */
package com.midezo.adddevice.activity.register;

import com.midezo.adddevice.base.mvp.IBasePresenter;
import com.midezo.adddevice.base.mvp.IBaseView;

interface RegisterContract {

    interface IView extends IBaseView {

        void registSuccess();

        void registFailure();
    }

    interface IPresenter extends IBasePresenter {
    }

}
