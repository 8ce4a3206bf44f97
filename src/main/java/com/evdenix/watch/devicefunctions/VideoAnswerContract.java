/*
 * Pairs the screen's callbacks with the presenter's requests. The presenter drives IView after a
 * duration upload, and the activity calls IPresenter to hang up.
 */
package com.evdenix.watch.devicefunctions;

import com.midezo.deviceinfo.base.mvp.IBasePresenter;
import com.midezo.deviceinfo.base.mvp.IBaseView;

public class VideoAnswerContract {

    /**
     * Package-private, so only types in this package can implement it.
     */
    interface IView extends IBaseView {
        void handUpApp();
        void uploadSuccess();
        void failed();
    }

    public interface IPresenter extends IBasePresenter {
        void handUpByApp(String imei, String channel);
        void submitTotalDuration(String account_id, int totalDuration, String encryptToken, int appUid);
        void remarkVideoTime(String appId, int time);
    }
}
