/*
 * MVP contract for the WeChat entry screen. The view only has to expose a Context. The presenter
 * handles WeChat login for a given type and user, turns a code into WeChat info, and forwards new
 * intents to a WeChat event handler.
 */
package com.evdenix.watch.wxapi;

import android.content.Context;
import android.content.Intent;

import com.midezo.adddevice.base.mvp.IBasePresenter;
import com.midezo.adddevice.base.mvp.IBaseView;
import com.lk.baselibrary.dao.UserInfo;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

/**
 * This interface is package-private, so only classes in this package can implement the contract.
 */
interface WXEntryContract {

    interface IView extends IBaseView {

        Context getContext();
    }

    interface IPresenter extends IBasePresenter {

        void wxLogin(int type, UserInfo userInfo);

        void getWxInfo(String code);

        void onNewIntent(Intent intent, IWXAPIEventHandler api);

    }

}
