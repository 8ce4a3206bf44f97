/*
 * Groups the two interfaces through which the video call home screen and its presenter talk.
 * VideoCallActivity implements IView and calls IPresenter through its injected presenter.
 */
package com.midezo.deviceinfo.activity.video_call;

import com.midezo.deviceinfo.base.mvp.IBasePresenter;
import com.midezo.deviceinfo.base.mvp.IBaseView;
import com.midezo.deviceinfo.bean.VideoCallResponse;
import com.midezo.deviceinfo.bean.VideoFamilyResponse;
import com.trello.rxlifecycle2.android.ActivityEvent;

public class VideoCallContract {

    public interface IView extends IBaseView {
        /** The screen's latest lifecycle event. */
        ActivityEvent getProvider();

        void requestVideoPermissionSuccess(VideoCallResponse response);

        void showPushTotalDuration(int duration, boolean forceHandDown);

        void showVideoFamilyList(VideoFamilyResponse response);
    }

    public interface IPresenter extends IBasePresenter {
        void renew();

        void requestVideoAccount();

        /**
         * VideoCallActivity passes the call screen's returned total and wait durations here in
         * seconds, along with the forced-hang-up flag and video id.
         */
        void submitTotalDuration(int duration, boolean forceHandDown, String videoId, int needWaitDuration, boolean isReCall);

        void getVideoFamilies();
    }
}
