/*
 * Pairs the splash screen's view callbacks, which report the result and give a Context, with the
 * presenter's ad-config and chat-group-member requests.
 */
package com.evdenix.watch.activities.splash;

import android.content.Context;

import com.lk.chatlibrary.base.BaseView;

public class SplashContract {

    public interface View extends BaseView<SplashPresenter> {

        void getSuccess();

        void getFail();

        Context getContext();

    }

    public interface Presenter {
        void getAdConfig();

        /*
        * 获取好友列表
        * */
        void getChatGroupMembers();
    }
}
