/*
 * Contract between the sign-in screen and its presenter: the presenter signs in, then calls
 * loginSuccess() on the view, which supplies the Context.
 */
package com.evdenix.watch.login;

import android.content.Context;

import com.midezo.adddevice.base.mvp.IBasePresenter;
import com.midezo.adddevice.base.mvp.IBaseView;

interface LoginContract {

    interface IView extends IBaseView {

        Context getContext();

        void loginSuccess();
    }

    interface IPresenter extends IBasePresenter {

        void login(String phone, String password, String countryCode, int loginType);
    }

}
