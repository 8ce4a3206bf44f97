/*
 * Interfaces between the in-call screen and its presenter. The presenter sends the hang-up and the
 * duration report, and the screen hears back through handUpApp, uploadSuccess or failed.
 */
package com.midezo.deviceinfo.activity.video_call.agora;

import com.midezo.deviceinfo.base.mvp.IBasePresenter;
import com.midezo.deviceinfo.base.mvp.IBaseView;

public class AgoraVideoCallContract {

    public interface IView extends IBaseView {
        /** The hang-up the user asked for has been sent. */
        void handUpApp();

        void uploadSuccess();

        void failed();
    }

    public interface IPresenter extends IBasePresenter {
        void handUpByApp(String imei, String videoId);

        void submitTotalDuration(String imei, int duration, String videoId, int waitDuration);
    }
}
