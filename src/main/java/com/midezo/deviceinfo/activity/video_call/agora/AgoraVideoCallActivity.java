/*
 * Runs a one-to-one video call over the Agora RTC engine, either answering an incoming call
 * (CALL_IN) or placing an outgoing one (CALL_OUT), with the channel, token, uid, limits and video
 * size taken from the launching intent. onCreate loads the other party's DeviceInfo, checks
 * permissions, then creates the engine, sets the encoder profile and shows the ringing or waiting
 * screen. Outgoing calls join at once, incoming ones join when picked up. Engine callbacks are
 * posted to the UI thread: the first decoded remote frame switches to the talking layout and
 * starts the timers. Leaving the channel reports the durations through the presenter (incoming) or
 * as the activity result (outgoing), and the shared fields noConnectedWatch, seconds and
 * reMarkTime separate waiting time from talk time.
 */
package com.midezo.deviceinfo.activity.video_call.agora;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.PorterDuff;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.util.Log;
import android.view.Gravity;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.midezo.deviceinfo.R;
import com.midezo.deviceinfo.base.dagger.ActivityModule;
import com.midezo.deviceinfo.base.dagger.BaseModule;
import com.midezo.deviceinfo.base.mvp.BasePresenterActivity;
import com.midezo.deviceinfo.customview.MyDragFrameLayout;
import com.midezo.deviceinfo.utils.DisplayUtil;
import com.midezo.deviceinfo.utils.ToastUtil;
import com.lk.baselibrary.DataCache;
import com.lk.baselibrary.MyApplication;
import com.lk.baselibrary.constants.ConfigConstants;
import com.lk.baselibrary.dao.DeviceInfo;
import com.lk.baselibrary.managers.GreenDaoManager;
import com.lk.baselibrary.mqtt.event.MsgEvent;
import com.lk.baselibrary.utils.LogUtil;
import com.makeramen.roundedimageview.RoundedImageView;
import com.squareup.picasso.Picasso;

import io.agora.rtc.IRtcEngineEventHandler;
import io.agora.rtc.RtcEngine;
import io.agora.rtc.video.VideoCanvas;
import io.agora.rtc.video.VideoEncoderConfiguration;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.Arrays;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AgoraVideoCallActivity extends BasePresenterActivity<AgoraVideoCallPresenter> implements AgoraVideoCallContract.IView, MyDragFrameLayout.OnSigleClick {

    private static final String LOG_TAG = AgoraVideoCallActivity.class.getSimpleName();
    /**
     * The order matters: onCreate and onRequestPermissionsResult address these by index 0 to 2,
     * and all three are requested together whenever any one is missing.
     */
    private static final String[] REQUESTED_PERMISSIONS = {
            Manifest.permission.RECORD_AUDIO,
            Manifest.permission.CAMERA,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };

    /**
     * Request code shared by every permission request here; onRequestPermissionsResult only acts
     * on this value.
     */
    private static final int PERMISSION_REQ_ID = 22;

    private String channelName = "";
    /**
     * Preferred encoder width and height from the intent; chooseConfiguation maps them to a fixed
     * engine size, and 0 means no preference.
     */
    private int disWidth = 0;
    private int disHeight = 0;
    /**
     * Uid this client joins with; it is also the uid on every local VideoCanvas.
     */
    private int appUid = 0;
    private String appId = "";
    /**
     * Stays null until initializeAgoraEngine succeeds, so the null checks in onDestroy cover
     * refused permissions and a missing app id.
     */
    private RtcEngine mRtcEngine;

    @BindView(R.id.largeWindow)
    FrameLayout largeWindow;
    @BindView(R.id.smallWindow)
    MyDragFrameLayout smallWindow;

    @BindView(R.id.call_connecting_layout)
    RelativeLayout callConnectingLayout;
    @BindView(R.id.ll_control_option)
    LinearLayout llControlOption;
    @BindView(R.id.tv_call_timer)
    TextView tvCallTimer;

    @BindView(R.id.call_in_layout)
    RelativeLayout callInLayout;
    @BindView(R.id.rtv_call_in_header)
    RoundedImageView rivCallInHeader;
    @BindView(R.id.iv_video_call_in_pick_up)
    ImageView ivCallInPickUp;
    @BindView(R.id.iv_video_call_in_hand_up)
    ImageView ivCallInHandUp;
    @BindView(R.id.tv_call_in_title)
    TextView tvCallInTitle;

    @BindView(R.id.call_out_layout)
    RelativeLayout callOutLayout;
    @BindView(R.id.rtv_call_out_header)
    RoundedImageView rivCallOutHeader;
    @BindView(R.id.iv_video_call_out_hand_out)
    ImageView ivCallOutHandUp;
    @BindView(R.id.tv_call_out_title)
    TextView tvCallOutTitle;

    @Inject
    GreenDaoManager greenDaoManager;
    DeviceInfo deviceInfo;

    @BindView(R.id.iv_video_hand_down)
    ImageView ivHandDown;

    @BindView(R.id.iv_video_mute_audio)
    ImageView ivMuteAudio;

    @BindView(R.id.iv_video_switch_camera)
    ImageView ivSwitvhCamera;
    String videoId;
    String videoImei;

    MediaPlayer mPlayer;
    private Disposable controlTimer;
    private Disposable calcTimer;
    /**
     * Holds ConfigConstants.CALL_IN or CALL_OUT; the default -1 matches neither, so every branch
     * on the call type is skipped.
     */
    int callType = -1;
    /**
     * Elapsed seconds since the counter started; callTimer adds one per tick and onRtcStats
     * overwrites it with the engine's total, and it is not reset when callTimer restarts.
     */
    int seconds = 0;
    private int remoteUid = 0;
    /**
     * Becomes true only when onRtcStats sees the talk limit reached; it is returned to the caller
     * as force_handdown.
     */
    boolean focreHandDown = false;
    /**
     * True from the moment the call UI is set up until the first remote frame is decoded; while
     * true, the counter measures waiting time and hang-up or reject events apply.
     */
    boolean noConnectedWatch = false;
    private int maxWaitTime = 0;
    int maxCallTime = 0;
    /**
     * Frozen at the last waiting second once connected, so seconds minus this value is always the
     * talk time shown and stored.
     */
    int reMarkTime = 0;     //无效接听前的等待时间
    private String agoraToken;
    @Inject
    DataCache mDataCache;
    /**
     * Window flags keep the screen on and show the call over the lock screen. Dagger injection
     * must come before the DeviceInfo lookups that use greenDaoManager and mDataCache, and
     * EventBus registration is paired with the unregister in onDestroy.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_agora_video_call);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // 保持屏幕长亮
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        getWindow().getDecorView().setSystemUiVisibility(8);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD
                | WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON
                | WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED
                | WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        titlebarView.setVisibility(View.GONE);
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        Log.d("video", "视频通话已接入声网视频");

        callType = getIntent().getIntExtra("call_type", -1);
        channelName = getIntent().getStringExtra("channel_id");
        disWidth = getIntent().getIntExtra("dis_width", 0);
        disHeight = getIntent().getIntExtra("dis_height", 0);
        appUid = getIntent().getIntExtra("user_uid", 0);
        appId = getIntent().getStringExtra("agora_app_id");
        maxWaitTime = getIntent().getIntExtra("wait_time", 0);
        maxCallTime = getIntent().getIntExtra("limit_time", 0);

        videoId = getIntent().getStringExtra("video_id");
        agoraToken = getIntent().getStringExtra("agora_token");
        videoImei = getIntent().getStringExtra("imei");

        DaggerAgoraVideoCallComponent.builder().appComponent(MyApplication.getAppComponent())
                .activityModule(new ActivityModule(this,this))
                .baseModule(new BaseModule())
                .build().inject(this);

        // An incoming call looks up the device by the IMEI in the intent, an outgoing call by the
        // currently selected device in the cache.
        if (callType == ConfigConstants.CALL_IN) {
            deviceInfo = greenDaoManager.getNewSession().getDeviceInfoDao().load(videoImei);
        } else if (callType == ConfigConstants.CALL_OUT) {
            deviceInfo = greenDaoManager.getNewSession().getDeviceInfoDao().load(mDataCache.getDevice().getImei());
        }

        // The && chain stops at the first missing permission, whose check has already requested
        // all three; the engine is then started from onRequestPermissionsResult instead.
        if (checkSelfPermission(REQUESTED_PERMISSIONS[0], PERMISSION_REQ_ID) &&
                checkSelfPermission(REQUESTED_PERMISSIONS[1], PERMISSION_REQ_ID) &&
                checkSelfPermission(REQUESTED_PERMISSIONS[2], PERMISSION_REQ_ID)) {
            initAgoraEngineAndJoinChannel();
        }
    }

    @Override
    public int getTitleText() {
        return R.string.video_call_title;
    }

    /**
     * Creates the engine, applies the encoder profile with a running preview, then builds the
     * ringing or waiting screen; only the outgoing path joins the channel from here.
     */
    private void initAgoraEngineAndJoinChannel() {
        initializeAgoraEngine();
        // initializeAgoraEngine leaves the engine null and finishes the activity when there is no
        // app id, so nothing below may run then.
        if (mRtcEngine == null) {
            return;
        }
        setupVideoProfile();
        setVideoView(callType);
    }

    /**
     * One-shot 10-second timer that hides the control bar and the call timer and sets hideControl.
     * Disposing the previous one first means every tap on the large window restarts the full
     * countdown.
     */
    final void initControlTimer() {
        if (controlTimer != null) {
            controlTimer.dispose();
        }
        controlTimer = Observable.timer(10, TimeUnit.SECONDS).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Exception {
                        llControlOption.setVisibility(View.GONE);
                        tvCallTimer.setVisibility(View.GONE);
                        hideControl = true;
                    }
                });
    }

    /**
     * Both types start with the connecting layout over a full-screen local preview. Incoming shows
     * the invitation and starts the ringtone without joining; outgoing shows the waiting text,
     * joins the channel and leaves the dial tone to onJoinChannelSuccess.
     */
    private void setVideoView(int type) {
        callConnectingLayout.setVisibility(View.VISIBLE);
        smallWindow.setVisibility(View.GONE);
        largeWindow.setVisibility(View.VISIBLE);
        llControlOption.setVisibility(View.GONE);
        if (type == ConfigConstants.CALL_IN) {
            noConnectedWatch = true;
            callOutLayout.setVisibility(View.GONE);
            callInLayout.setVisibility(View.VISIBLE);
            tvCallInTitle.setText(String.format("%s 邀请你视频通话...", deviceInfo.getName()));

            // Picasso shows this gendered placeholder when the avatar fails to load.
            int res = "girl".equals(deviceInfo.getSex()) ? R.mipmap.icon_girl_head_portrait : R.mipmap.icon_boy_head_portrait;

            Picasso.with(AgoraVideoCallActivity.this).load(deviceInfo.getAvator()).error(res).into(rivCallInHeader);
            setupLocalVideo();
            setRing();
        } else if (type == ConfigConstants.CALL_OUT) {
            callInLayout.setVisibility(View.GONE);
            callOutLayout.setVisibility(View.VISIBLE);

            int res = "girl".equals(deviceInfo.getSex()) ? R.mipmap.icon_girl_head_portrait : R.mipmap.icon_boy_head_portrait;
            Picasso.with(AgoraVideoCallActivity.this).load(deviceInfo.getAvator()).error(res).into(rivCallOutHeader);
            tvCallTimer.setVisibility(View.GONE);
            tvCallOutTitle.setText(String.format("正在等待 %s 接听...", deviceInfo.getName()));
            joinChannel();
            setupLocalVideo();
        }
    }

    /**
     * 闹铃
     */
    final void setRing() {
        // The tone depends on callType: basic_tones while dialling out, basic_ring while being
        // called. A player is created only when none exists, so once one has been made and
        // stopped, a later call does not restart it.
        int resId = -1; //播放文件的id
        if (callType == ConfigConstants.CALL_OUT) {
            resId = R.raw.basic_tones;
        } else if (callType == ConfigConstants.CALL_IN) {
            resId = R.raw.basic_ring;
        }

        if (null == mPlayer) {
            //播放音乐的方法
            try {
                mPlayer = MediaPlayer.create(this, resId);
                mPlayer.setLooping(true);
                mPlayer.start();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }

    /**
     * Returns true when the permission is already granted; otherwise it asks for all of
     * REQUESTED_PERMISSIONS at once and returns false, leaving the outcome to
     * onRequestPermissionsResult.
     */
    public boolean checkSelfPermission(String permission, int requestCode) {
        Log.i(LOG_TAG, "checkSelfPermission " + permission + " " + requestCode);
        if (ContextCompat.checkSelfPermission(this,
                permission)
                != PackageManager.PERMISSION_GRANTED) {

            ActivityCompat.requestPermissions(this,
                    REQUESTED_PERMISSIONS,
                    requestCode);
            return false;
        }
        return true;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        Log.i(LOG_TAG, "onRequestPermissionsResult " + Arrays.toString(grantResults) + " " + requestCode);

        switch (requestCode) {
            case PERMISSION_REQ_ID: {
                // Every one of the three must be granted; a cancelled dialog gives an empty array,
                // which fails the length check and ends the activity.
                if (grantResults.length == REQUESTED_PERMISSIONS.length && grantResults[0] == PackageManager.PERMISSION_GRANTED && grantResults[1] == PackageManager.PERMISSION_GRANTED && grantResults[2] == PackageManager.PERMISSION_GRANTED) {
                    initAgoraEngineAndJoinChannel();
                } else {
                    showLongToast("Need permissions " + Manifest.permission.RECORD_AUDIO + "/" + Manifest.permission.CAMERA + "/" + Manifest.permission.WRITE_EXTERNAL_STORAGE);
                    finish();
                }
                break;
            }
        }
    }

    /**
     * Posts to the UI thread, so engine callbacks may call it from the SDK's own thread.
     */
    @Override
    public final void showLongToast(final String msg) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(getApplicationContext(), msg, Toast.LENGTH_LONG).show();
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // The timers are disposed before the engine is destroyed, so no later tick reaches
        // leaveChannel on a null engine. No engine was made when a permission was refused or the
        // app id was missing.
        if (mRtcEngine != null) {
            mRtcEngine.stopPreview();
        }
        if (controlTimer != null) {
            controlTimer.dispose();
        }
        if (calcTimer != null) {
            calcTimer.dispose();
        }
        if (mRtcEngine != null) {
            leaveChannel();
        }
        // RtcEngine.destroy is static and runs even when no engine was created.
        RtcEngine.destroy();
        mRtcEngine = null;

        if (null != mPlayer && mPlayer.isPlaying()) {
            mPlayer.stop();
        }
        if (null != mPlayer) {
            mPlayer.release();
        }
        EventBus.getDefault().unregister(this);
    }

    /**
     * Toggles the button's selected state, where selected means the local video is muted and
     * tinted. It expects child 0 of smallWindow to be a SurfaceView, which holds only after
     * setupRemoteVideo has placed the local preview there.
     */
    public void onLocalVideoMuteClicked(View view) {
        ImageView iv = (ImageView) view;
        if (iv.isSelected()) {
            iv.setSelected(false);
            iv.clearColorFilter();
        } else {
            iv.setSelected(true);
            iv.setColorFilter(getResources().getColor(R.color.colorPrimary), PorterDuff.Mode.MULTIPLY);
        }

        mRtcEngine.muteLocalVideoStream(iv.isSelected());

        SurfaceView surfaceView = (SurfaceView) smallWindow.getChildAt(0);
        // A muted preview also leaves the media overlay layer and is hidden, so the large window
        // shows through.
        surfaceView.setZOrderMediaOverlay(!iv.isSelected());
        surfaceView.setVisibility(iv.isSelected() ? View.GONE : View.VISIBLE);
    }


    /**
     * A null app id finishes the activity and leaves mRtcEngine null; any exception from engine
     * creation is logged and rethrown as a RuntimeException, ending the app.
     */
    private void initializeAgoraEngine() {
        try {
            if (appId != null) {
                mRtcEngine = RtcEngine.create(getBaseContext(), appId, mRtcEventHandler);
            } else {
                finish();
            }
        } catch (Exception e) {
            Log.e(LOG_TAG, Log.getStackTraceString(e));
            throw new RuntimeException("NEED TO check rtc sdk init fatal error\n" + Log.getStackTraceString(e));
        }
    }

    /**
     * Video is enabled and the encoder set to the chosen size at 15 fps, standard bitrate and
     * fixed portrait; the preview starts here, so the camera runs before the channel is joined.
     */
    private void setupVideoProfile() {

        mRtcEngine.enableVideo();
        VideoEncoderConfiguration.VideoDimensions dimesions = chooseConfiguation(disWidth, disHeight);
        mRtcEngine.setVideoEncoderConfiguration(new VideoEncoderConfiguration(dimesions,
                VideoEncoderConfiguration.FRAME_RATE.FRAME_RATE_FPS_15,
                VideoEncoderConfiguration.STANDARD_BITRATE,
                VideoEncoderConfiguration.ORIENTATION_MODE.ORIENTATION_MODE_FIXED_PORTRAIT));
        mRtcEngine.startPreview();
    }

    /**
     * Maps an exact width and height pair to one of the engine's preset sizes; any pair not
     * listed, and any zero, falls back to 640x360. For example 320 by 240 gives VD_320x240, while
     * 300 by 200 gives VD_640x360.
     */
    private VideoEncoderConfiguration.VideoDimensions chooseConfiguation(int width, int heigt) {
        VideoEncoderConfiguration.VideoDimensions chooseDimensions = VideoEncoderConfiguration.VD_640x360;
        if (width == 0 || heigt == 0) {
            chooseDimensions = VideoEncoderConfiguration.VD_640x360;
        } else if (width == 120 && heigt == 120) {
            chooseDimensions = VideoEncoderConfiguration.VD_120x120;
        } else if (width == 160 && heigt == 120) {
            chooseDimensions = VideoEncoderConfiguration.VD_160x120;
        } else if (width == 180 && heigt == 180) {
            chooseDimensions = VideoEncoderConfiguration.VD_180x180;
        } else if (width == 240 && heigt == 180) {
            chooseDimensions = VideoEncoderConfiguration.VD_240x180;
        } else if (width == 320 && heigt == 180) {
            chooseDimensions = VideoEncoderConfiguration.VD_320x180;
        } else if (width == 240 && heigt == 240) {
            chooseDimensions = VideoEncoderConfiguration.VD_240x240;
        } else if (width == 320 && heigt == 240) {
            chooseDimensions = VideoEncoderConfiguration.VD_320x240;
        } else if (width == 424 && heigt == 240) {
            chooseDimensions = VideoEncoderConfiguration.VD_424x240;
        } else if (width == 360 && heigt == 360) {
            chooseDimensions = VideoEncoderConfiguration.VD_360x360;
        } else if (width == 480 && heigt == 360) {
            chooseDimensions = VideoEncoderConfiguration.VD_480x360;
        } else if (width == 480 && heigt == 360) {
            chooseDimensions = VideoEncoderConfiguration.VD_640x360;
        } else if (width == 480 && heigt == 480) {
            chooseDimensions = VideoEncoderConfiguration.VD_480x480;
        } else if (width == 640 && heigt == 480) {
            chooseDimensions = VideoEncoderConfiguration.VD_640x480;
        } else if (width == 840 && heigt == 480) {
            chooseDimensions = VideoEncoderConfiguration.VD_840x480;
        } else if (width == 960 && heigt == 720) {
            chooseDimensions = VideoEncoderConfiguration.VD_960x720;
        } else if (width == 1280 && heigt == 720) {
            chooseDimensions = VideoEncoderConfiguration.VD_1280x720;
        } else {
            chooseDimensions = VideoEncoderConfiguration.VD_640x360;
        }
        return chooseDimensions;
    }

    /**
     * Both call types bind the local camera to a new full-size surface in largeWindow and mark the
     * call as not yet connected; only the incoming path restarts the preview after binding.
     */
    private void setupLocalVideo() {
        if (callType == ConfigConstants.CALL_OUT) {
            noConnectedWatch = true;

            SurfaceView surface = RtcEngine.CreateRendererView(getBaseContext());
            largeWindow.addView(surface, new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            mRtcEngine.setupLocalVideo(new VideoCanvas(surface, VideoCanvas.RENDER_MODE_HIDDEN, appUid));

        } else if (callType == ConfigConstants.CALL_IN) {
            noConnectedWatch = true;
            SurfaceView surface = RtcEngine.CreateRendererView(getBaseContext());
            largeWindow.setVisibility(View.VISIBLE);
            largeWindow.addView(surface, new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            mRtcEngine.setupLocalVideo(new VideoCanvas(surface, VideoCanvas.RENDER_MODE_HIDDEN, appUid));
            mRtcEngine.startPreview();
        }
    }

    /**
     * For an incoming call this also swaps the invitation for the control bar. The token, channel
     * name and uid all come from the intent; success is reported by onJoinChannelSuccess.
     */
    private void joinChannel() {
        if (callType == ConfigConstants.CALL_IN) {
            callInLayout.setVisibility(View.GONE);
            callOutLayout.setVisibility(View.GONE);
            callConnectingLayout.setVisibility(View.VISIBLE);
            llControlOption.setVisibility(View.VISIBLE);
        }

        mRtcEngine.joinChannel(agoraToken, channelName, "Extra Optional Data", appUid);
    }

    /**
     * Called from onFirstRemoteVideoDecoded. It clears both windows and rebuilds them: local
     * camera in the draggable inset, remote stream full screen, with the inset surface in the
     * media overlay layer so it draws above the remote surface.
     */
    final void  setupRemoteVideo(int uid) {

        remoteUid = uid;
        if (callType == ConfigConstants.CALL_OUT) {
            smallWindow.setVisibility(View.VISIBLE);
            largeWindow.setVisibility(View.VISIBLE);
            callConnectingLayout.setVisibility(View.VISIBLE);
            callOutLayout.setVisibility(View.GONE);
            callInLayout.setVisibility(View.GONE);
            llControlOption.setVisibility(View.VISIBLE);
            tvCallTimer.setVisibility(View.VISIBLE);

            if (largeWindow!=null&&largeWindow.getChildCount()!=0){
                largeWindow.removeAllViewsInLayout();
            }
            if (smallWindow!=null&&smallWindow.getChildCount()!=0){
                smallWindow.removeAllViewsInLayout();
            }

            SurfaceView local = RtcEngine.CreateRendererView(getBaseContext());
            local.setZOrderMediaOverlay(true);
            SurfaceView remote = RtcEngine.CreateRendererView(getBaseContext());
            smallWindow.addView(local);
            mRtcEngine.setupLocalVideo(new VideoCanvas(local, VideoCanvas.RENDER_MODE_HIDDEN, appUid));

            largeWindow.addView(remote, new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            mRtcEngine.setupRemoteVideo(new VideoCanvas(remote, VideoCanvas.RENDER_MODE_HIDDEN, remoteUid));
            // The tag lets onRemoteUserVideoMuted check that the large surface belongs to the
            // muted uid.
            remote.setTag(remoteUid);

        } else if (callType == ConfigConstants.CALL_IN) {
            callOutLayout.setVisibility(View.GONE);
            callInLayout.setVisibility(View.GONE);
            llControlOption.setVisibility(View.VISIBLE);
            tvCallTimer.setVisibility(View.VISIBLE);

            if (largeWindow!=null&&largeWindow.getChildCount()!=0){
                largeWindow.removeAllViewsInLayout();
            }
            if (smallWindow!=null&&smallWindow.getChildCount()!=0){
                smallWindow.removeAllViewsInLayout();
            }

            SurfaceView surface = RtcEngine.CreateRendererView(getBaseContext());
            surface.setZOrderMediaOverlay(true);
            SurfaceView remote = RtcEngine.CreateRendererView(getBaseContext());
            smallWindow.addView(surface);
            mRtcEngine.setupLocalVideo(new VideoCanvas(surface, VideoCanvas.RENDER_MODE_HIDDEN, appUid));

            largeWindow.addView(remote, new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            mRtcEngine.setupRemoteVideo(new VideoCanvas(remote, VideoCanvas.RENDER_MODE_HIDDEN, remoteUid));
            remote.setTag(remoteUid);

            smallWindow.setVisibility(View.VISIBLE);
            largeWindow.setVisibility(View.VISIBLE);
            callConnectingLayout.setVisibility(View.VISIBLE);
        }

        // Any ringtone or dial tone stops once the remote video appears.
        if (null != mPlayer && mPlayer.isPlaying()) {
            mPlayer.stop();
        }
    }

    /**
     * Every hang-up path ends here; the engine then calls onLeaveChannel, which reports durations
     * and closes the screen.
     */
    final void leaveChannel() {
        mRtcEngine.leaveChannel();
    }

    //挂断
    final void onRemoteUserLeft() {
        // Runs when the engine reports the remote user offline: the remote view is dropped, the
        // channel left, the counter stopped and the preview halted before the hang-up toast.
        largeWindow.removeAllViews();
        mRtcEngine.leaveChannel();
        if (calcTimer != null) {
            calcTimer.dispose();
        }
        mRtcEngine.stopPreview();
        ToastUtil.showLongToast(String.format("%s 已挂断...", deviceInfo.getName()));
    }

    final void onRemoteUserVideoMuted(int uid, boolean muted) {

        // Only child 0 of largeWindow is checked; after onSigleClick swaps the windows that
        // surface carries no tag, and a mute event then leaves the views unchanged.
        SurfaceView surfaceView = (SurfaceView) largeWindow.getChildAt(0);
        Object tag = surfaceView.getTag();
        if (tag != null && (Integer) tag == uid) {
            surfaceView.setVisibility(muted ? View.GONE : View.VISIBLE);
        }
    }

    /**
     * 管理计时器
     */
    final void callTimer() {
        // Restarts the one-second counter on the UI thread without resetting seconds, so an
        // outgoing call keeps counting from its wait when the first remote frame restarts it. Each
        // tick also stores talk time, call id and wait time on the device row when the device
        // supports video calls.
        if (calcTimer != null) {
            calcTimer.dispose();
        }
        if (reMarkTime != 0) {
            calcTimer.dispose();
        }
        calcTimer = Observable.interval(1, TimeUnit.SECONDS).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Exception {
                        seconds++;
                        // While waiting, reMarkTime follows seconds, and the call is dropped once
                        // seconds reaches maxWaitTime. With maxWaitTime 30 the channel is left on
                        // tick 30; with 0 it is left on the first tick.
                        if (noConnectedWatch) {
                            reMarkTime = seconds;
                        }
                        if (noConnectedWatch && seconds >= maxWaitTime) {
                            leaveChannel();
                            ToastUtil.showShortToast(deviceInfo.getName() + "未接听");
                        } else if (noConnectedWatch) {
                            reMarkTime = seconds;
                            tvCallTimer.setVisibility(View.GONE);
                        } else {
                            // The warning compares the talk time, as the hard limit below does,
                            // against maxCallTime minus leaveTintTime, once. With maxCallTime 300
                            // and leaveTintTime 30, it fires at talk second 270.
                            if (timeFinishTint == null && seconds - reMarkTime >= maxCallTime -leaveTintTime){
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        if (callConnectingLayout!=null){
                                            timeFinishTint = showToastText("避免与宝贝长时间视频通话，服务将于"+leaveTintTime+"秒内自动挂断",callConnectingLayout);
                                            setHideToast(timeFinishTint);
                                        }
                                    }
                                });
                            }
                            // Talk time is seconds minus the frozen wait; after a 12-second wait,
                            // seconds 40 shows 00:28, and the channel is left when this difference
                            // reaches maxCallTime.
                            if ((seconds - reMarkTime) >= maxCallTime) {
                                leaveChannel();
                            }
                            // The text is updated even while hidden, so it is current when a tap
                            // shows the controls again.
                            if (hideControl) {
                                tvCallTimer.setVisibility(View.GONE);
                                tvCallTimer.setText(calctime(seconds - reMarkTime));
                            } else {
                                tvCallTimer.setVisibility(View.VISIBLE);
                                tvCallTimer.setText(calctime(seconds - reMarkTime));
                            }
                        }
                        LogUtil.d("callTime","有效接听前的等待时间："+reMarkTime+"  有效视频通话时间："+(seconds-reMarkTime)+"总时长："+seconds);
                        DeviceInfo device = greenDaoManager.getSession().getDeviceInfoDao().load(deviceInfo.getImei());
                        if (device != null && device.getSupportVideoCall() != 0) {
                            device.setVideoTime(seconds-reMarkTime);
                            device.setVideoId(videoId);
                            device.setWaitDuration(reMarkTime);
                            greenDaoManager.getSession().update(device);
                            LogUtil.d("selectDevice", "selectDevice:" + device.getSupportVideoCall() + " 记录通话时间：" + device.getVideoTime());
                        }
                    }
                });
    }

    /**
     * Formats a count of seconds as MM:SS below one hour and HH:MM:SS from one hour, padding each
     * part below 10 with a zero, while hours of 10 or more are printed as they are. Examples: 45
     * gives 00:45, 75 gives 01:15, 600 gives 10:00, 3725 gives hour 1, rest 125, so 01:02:05.
     */
    private String calctime(int secondS){

        int hour = secondS / 3600;
        // Without hours this minute value is below 60 already; with hours it is recomputed from
        // the remainder below.
        int minute = secondS / 60;
        int second = secondS % 60;
        if (hour > 0) {
            int rest = secondS % 3600;
            minute = rest / 60;
            second = rest % 60;

        }
        Log.d("timeCalc", "secondS: " + secondS + " hour：" + hour + " minute:" + minute + " second：" + second);
        if (hour < 10) {
            if (hour > 0) {
                if (minute < 10) {
                    if (second < 10) {
                        return "0" + hour + ":0" + minute + ":0" + second;
                    } else {
                        return "0" + hour + ":0" + minute + ":" + second;
                    }

                } else {
                    if (second < 10) {
                        return "0" + hour + ":" + minute + ":0" + second;
                    } else {
                        return "0" + hour + ":" + minute + ":" + second;
                    }
                }
            } else {
                if (minute < 10) {
                    if (minute == 0) {
                        if (second < 10) {
                            return "00:0" + second;
                        } else {
                            return "00:" + second;
                        }
                    } else {
                        if (second < 10) {
                            return "0" + minute + ":0" + second;
                        } else {
                            return "0" + minute + ":" + second;
                        }

                    }


                } else {
                    if (second < 10) {
                        return minute + ":0" + second;
                    } else {
                        return minute + ":" + second;
                    }
                }
            }
        } else {
            if (minute < 10) {
                if (second < 10) {
                    return hour + ":0" + minute + ":0" + second;
                } else {
                    return hour + ":0" + minute + ":" + second;
                }

            } else {
                if (second < 10) {
                    return hour + ":" + minute + ":0" + second;
                } else {
                    return hour + ":" + minute + ":" + second;
                }
            }
        }

    }

    /**
     * Each click on the inset swaps the two videos. When isExchangeLR is false, the local preview
     * is bound to the full-size surface and the remote stream to the inset; when true, the normal
     * layout is rebuilt with the remote shown in fit mode and tagged with its uid.
     */
    @Override
    public void onSigleClick() {

        if (isExchangeLR == true) {
            if (largeWindow!=null&&largeWindow.getChildCount()!=0){
                largeWindow.removeAllViewsInLayout();
            }
            if (smallWindow!=null&&smallWindow.getChildCount()!=0){
                smallWindow.removeAllViewsInLayout();
            }
            SurfaceView surface = RtcEngine.CreateRendererView(getBaseContext());
            surface.setZOrderMediaOverlay(true);
            SurfaceView remote = RtcEngine.CreateRendererView(getBaseContext());
            smallWindow.addView(surface);
            mRtcEngine.setupLocalVideo(new VideoCanvas(surface, VideoCanvas.RENDER_MODE_HIDDEN, appUid));

            largeWindow.addView(remote, new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            mRtcEngine.setupRemoteVideo(new VideoCanvas(remote, VideoCanvas.RENDER_MODE_FIT, remoteUid));
            remote.setTag(remoteUid);
            isExchangeLR = false;
        } else {
            if (largeWindow!=null&&largeWindow.getChildCount()!=0){
                largeWindow.removeAllViewsInLayout();
            }
            if (smallWindow!=null&&smallWindow.getChildCount()!=0){
                smallWindow.removeAllViewsInLayout();
            }
            SurfaceView surface = RtcEngine.CreateRendererView(getBaseContext());
            surface.setZOrderMediaOverlay(true);
            SurfaceView remote = RtcEngine.CreateRendererView(getBaseContext());
            smallWindow.addView(surface);

            mRtcEngine.setupLocalVideo(new VideoCanvas(remote, VideoCanvas.RENDER_MODE_HIDDEN, appUid));

            largeWindow.addView(remote, new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            mRtcEngine.setupRemoteVideo(new VideoCanvas(surface, VideoCanvas.RENDER_MODE_HIDDEN, remoteUid));
            isExchangeLR = true;
        }

    }

    /**
     * False while the remote video fills the large window, true while onSigleClick has swapped it
     * with the local preview.
     */
    boolean isExchangeLR = false;

    /**
     * Set by initControlTimer when the controls hide and cleared by a tap; callTimer reads it to
     * keep the timer text hidden.
     */
    private boolean hideControl = false;
    /**
     * The outgoing cancel button only acts while the call is still waiting; it asks the presenter
     * to report the hang-up for this device and call id.
     */
    @OnClick(R.id.iv_video_call_out_hand_out)
    public void onAppHandUp(){
        if (noConnectedWatch) {
            mPresenter.handUpByApp(deviceInfo.getImei(), videoId);
        }
    }
    /**
     * Selected means the microphone is muted; the icon is swapped to match and the engine is told
     * the new state.
     */
    @OnClick(R.id.iv_video_mute_audio)
    public void onLocalAudioMuteClicked(View view) {
        ImageView iv = (ImageView) view;
        if (iv.isSelected()) {
            iv.setSelected(false);
            iv.setImageResource(R.drawable.icon_video_mute);
        } else {
            iv.setSelected(true);
            iv.setImageResource(R.drawable.icon_video_mute_1);
        }
        mRtcEngine.muteLocalAudioStream(iv.isSelected());
    }
    @OnClick(R.id.iv_video_switch_camera)
    public void onSwitchCameraClicked(View view) {
        mRtcEngine.switchCamera();
    }
    /**
     * Ends the call by leaving the channel; onLeaveChannel then completes the teardown.
     */
    @OnClick(R.id.iv_video_hand_down)
    public void onEncCallClicked(View view) {
        leaveChannel();
    }
    /**
     * Taps on the large window show the controls only once connected, then restart the 10-second
     * hide timer.
     */
    @OnClick(R.id.largeWindow)
    public void onRemoteClick() {
        if (controlTimer != null) {
            controlTimer.dispose();
        }
        if (!noConnectedWatch && callType == ConfigConstants.CALL_OUT) {
            llControlOption.setVisibility(View.VISIBLE);
            tvCallTimer.setVisibility(View.VISIBLE);
        }
        if (!noConnectedWatch && callType == ConfigConstants.CALL_IN) {
            llControlOption.setVisibility(View.VISIBLE);
            tvCallTimer.setVisibility(View.VISIBLE);
        }
        initControlTimer();
        hideControl = false;

    }
    /**
     * Declining an incoming call stops the ringtone and asks the presenter to report the hang-up.
     */
    @OnClick(R.id.iv_video_call_in_hand_up)
    public void onCallInHandUp(){
        mPlayer.stop();
        mPresenter.handUpByApp(deviceInfo.getImei(),videoId);

    }
    /**
     * Picking up joins the channel; onJoinChannelSuccess then stops the ringtone and shows the
     * controls.
     */
    @OnClick(R.id.iv_video_call_in_pick_up)
    public void onCallInPickUp() {
        //接听并加入到频道
        joinChannel();

    }

    /**
     * 提示别人已拒绝视频通话
     * @param msgEvent
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWatchReject(MsgEvent msgEvent) {
        // The local deviceInfo is looked up by the event's IMEI, so the name in the toasts is the
        // sender's. An incoming call finishes at once; an outgoing call leaves the channel and is
        // closed by onLeaveChannel with its result.
        String imei = msgEvent.getImei();
        DeviceInfo deviceInfo = GreenDaoManager.getInstance().getNewSession().getDeviceInfoDao().load(imei);

        // This handler receives every MsgEvent; the watch's other messages (a request answered, the
        // admin role handed on, a low-power notice) are no answer to the call. It acts only while
        // waiting and only for an IMEI found in the local device table.
        String type = msgEvent.getType();
        boolean otherMessage = "checkedResults".equals(type) || "identityTransfered".equals(type) || "powerModel".equals(type);
        if (noConnectedWatch && !otherMessage && getInGroups(msgEvent.getImei())) {
            leaveChannel();
            if (callType == ConfigConstants.CALL_IN) {
                ToastUtil.showLongToast(String.format("%s 已挂断！", deviceInfo.getName()));
                finish();
            } else if (callType == ConfigConstants.CALL_OUT) {
                ToastUtil.showLongToast(String.format("%s 已拒绝视频通话！", deviceInfo.getName()));
                leaveChannel();
            }
        }
    }

    /**
     * True when the IMEI has a row in the local device table.
     */
    private boolean getInGroups(String imei) {
        DeviceInfo device = GreenDaoManager.getInstance().getNewSession().getDeviceInfoDao().load(imei);
        return device != null;
    }

    /**
     * Back closes a connected incoming call; an outgoing call, waiting or connected, is left
     * running while the home screen is brought forward; an incoming call still ringing or an
     * unknown type takes the default back action.
     */
    @Override
    public void onBackPressed() {
        if (callType == ConfigConstants.CALL_IN && !noConnectedWatch) {
            finish();
        } else if (callType == ConfigConstants.CALL_OUT && noConnectedWatch) {
            Intent home = new Intent();
            home.setAction(Intent.ACTION_MAIN);
            home.addCategory(Intent.CATEGORY_HOME);
            startActivity(home);
        } else if (callType == ConfigConstants.CALL_OUT && !noConnectedWatch) {
            Intent home = new Intent();
            home.setAction(Intent.ACTION_MAIN);
            home.addCategory(Intent.CATEGORY_HOME);
            startActivity(home);
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Presenter callback after a hang-up request: an outgoing call leaves the channel so its
     * result is set in onLeaveChannel, an incoming call simply finishes.
     */
    @Override
    public void handUpApp() {
        if (callType == ConfigConstants.CALL_OUT) {
            leaveChannel();
        } else if (callType == ConfigConstants.CALL_IN) {
            finish();
        }
    }
    /**
     * Builds a toast-like label at the bottom centre of root with 40 dp margins and a fade-in; the
     * caller owns its removal, which setHideToast handles.
     */
    public TextView showToastText(String text , ViewGroup root) {
        TextView toastTv = new TextView(this);
        toastTv.setText(text);
        toastTv.setBackground(getResources().getDrawable(R.drawable.shape_toast_bg));
        toastTv.setGravity(Gravity.CENTER);
        toastTv.setTextColor(getResources().getColor(R.color.white));
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,RelativeLayout.LayoutParams.WRAP_CONTENT);
        lp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        lp.bottomMargin = DisplayUtil.dip2px(this, 40);
        lp.leftMargin = DisplayUtil.dip2px(this, 40);
        lp.rightMargin = DisplayUtil.dip2px(this, 40);
        lp.addRule(RelativeLayout.CENTER_HORIZONTAL);
        root.addView(toastTv,lp);
        toastTv.setVisibility(View.VISIBLE);
        AlphaAnimation animation =new AlphaAnimation(0f, 1f);
        toastTv.startAnimation(animation);
        return toastTv;
    }
    /**
     * Seconds of warning given before the talk limit; the warning text quotes this number.
     */
    private int leaveTintTime = 30;
    private Disposable tintToastTimer;
    /**
     * Non-null once the limit warning has been shown; it is never cleared, so the warning appears
     * at most once per call.
     */
    private TextView timeFinishTint;
    /**
     * After 20 seconds the label fades out and is removed from callConnectingLayout; a newer call
     * disposes the pending one first.
     */
    private void setHideToast(TextView tv){
        if (tintToastTimer != null) {
            tintToastTimer.dispose();
        }
        tintToastTimer = Observable.timer(20, TimeUnit.SECONDS).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Long>() {
            @Override
            public void accept(Long aLong) throws Exception {
                if (tv != null) {
                    AlphaAnimation animation =new AlphaAnimation(1f, 0f);
                    tv.startAnimation(animation);
                    tv.setVisibility(View.GONE);
                    callConnectingLayout.removeView(tv);
                }
            }
        });
    }


    /**
     * Both presenter outcomes after an incoming call's duration upload close the screen; only
     * success shows the call-ended toast.
     */
    @Override
    public void uploadSuccess() {
        showShortToast("通话已结束");
        finishSelf();
    }

    @Override
    public void failed() {

        finishSelf();
    }
    /**
     * Engine events arrive off the UI thread, so each handler that touches views posts its work
     * with runOnUiThread.
     */
    private final IRtcEngineEventHandler mRtcEventHandler = new IRtcEngineEventHandler() {

        @Override
        public void onUserOffline(final int uid, int reason) {
            // The remote side going offline is treated as a hang-up by the other party.
            runOnUiThread(() -> onRemoteUserLeft());
        }

        @Override
        public void onJoinChannelSuccess(String channel, int uid, int elapsed) {
            super.onJoinChannelSuccess(channel, uid, elapsed);
            Log.d("ELAPSED", "elapsed:" + elapsed);
            // The outgoing side starts the waiting counter as soon as it joins, so the maxWaitTime
            // limit applies. The dial tone starts at the same point. The views are the UI thread's.
            runOnUiThread(() -> {
                if (callType == ConfigConstants.CALL_OUT) {
                    tvCallTimer.setVisibility(View.GONE);
                    callTimer();
                    setRing();
                } else if (callType == ConfigConstants.CALL_IN) {
                    tvCallTimer.setVisibility(View.VISIBLE);
                    callInLayout.setVisibility(View.GONE);
                    callOutLayout.setVisibility(View.GONE);
                    callConnectingLayout.setVisibility(View.VISIBLE);
                    llControlOption.setVisibility(View.VISIBLE);

                    // Once an incoming call is joined, the ringtone created in setVideoView is
                    // stopped.
                    if (mPlayer.isPlaying()) {
                        mPlayer.stop();
                    }
                }
            });
        }

        // The first decoded remote frame marks the call connected for both types: the videos are
        // rearranged, the controls get their auto-hide timer and callTimer restarts in talk mode.
        @Override
        public void onFirstRemoteVideoDecoded(final int uid, int width, int height,
            int elapsed) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (callType == ConfigConstants.CALL_OUT) {
                        noConnectedWatch = false;
                        setupRemoteVideo(uid);
                        initControlTimer();
                        callTimer();
                    } else if (callType == ConfigConstants.CALL_IN) {
                        noConnectedWatch = false;
                        setupRemoteVideo(uid);
                        initControlTimer();
                        callTimer();
                    }

                }
            });
        }

        @Override
        public void onUserMuteVideo(final int uid, final boolean muted) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    onRemoteUserVideoMuted(uid, muted);
                }
            });
        }

        // An incoming call submits the engine's total duration through the presenter, whose
        // callbacks then close the screen. An outgoing call stores and returns talk time as the
        // total minus the wait, or 0 if never connected; for example total 100 and wait 15 give
        // total_duration 85, all_duration 100, wait_duration 15.
        @Override
        public void onLeaveChannel(RtcStats stats) {
            super.onLeaveChannel(stats);
            if (callType == ConfigConstants.CALL_IN) {
                mPresenter.submitTotalDuration(videoImei,stats.totalDuration,videoId,0);
            } else {

                DeviceInfo device = greenDaoManager.getSession().getDeviceInfoDao().load(deviceInfo.getImei());
                if (device != null && device.getSupportVideoCall() != 0) {
                    if (noConnectedWatch) {
                        device.setVideoTime(0);
                    } else {
                        device.setVideoTime(stats.totalDuration-reMarkTime);
                    }
                    device.setVideoId(videoId);
                    device.setWaitDuration(reMarkTime);
                    greenDaoManager.getSession().update(device);
                    LogUtil.d("selectDevice", "selectDevice:" + device.getSupportVideoCall() + " 记录通话时间：" + device.getVideoTime());
                }
                Intent intent = new Intent();
                intent.putExtra("total_duration", noConnectedWatch ? 0 :stats.totalDuration-reMarkTime);
                intent.putExtra("all_duration", stats.totalDuration);
                intent.putExtra("wait_duration", reMarkTime);
                intent.putExtra("force_handdown", focreHandDown);
                intent.putExtra("video_id", videoId);
                setResult(RESULT_OK, intent);
                if (mPlayer.isPlaying()) {
                    mPlayer.stop();
                }
                AgoraVideoCallActivity.this.finish();
            }
        }

        @Override
        public void onRtcStats(RtcStats stats) {
            super.onRtcStats(stats);
            // The engine's running total overwrites the local counter, so seconds follows the
            // engine's count rather than only the one-second ticks. The counter is the UI
            // thread's, where the timer counts too.
            runOnUiThread(() -> {
                seconds = stats.totalDuration;
                // With maxCallTime 300 and a 10-second wait, an engine total of 310 marks the
                // hang-up as forced and leaves the channel.
                if ((seconds - reMarkTime) >= maxCallTime) {
                    focreHandDown = true;
                    leaveChannel();
                }
            });
        }

        @Override
        public void onError(int err) {
            // Error 109 is only logged; every other code is also passed to the base handler.
            if (err==109) {
                Log.d("err",err+"");
            }else{
                super.onError(err);
                Log.d("err",err+"");
            }
        }

        @Override
        public void onTokenPrivilegeWillExpire(String token) {
        }
        @Override
        public void onRequestToken() {
            super.onRequestToken();
        }
    };

    /**
     * Receives every MsgEvent as well; it only goes further for events whose IMEI is in the device
     * table and equals the IMEI of the device in this call.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWatchLowPower(MsgEvent message) {
        String imei = message.getImei();
        DeviceInfo device = GreenDaoManager.getInstance().getNewSession().getDeviceInfoDao().load(imei);
        if (device != null && deviceInfo != null && device.getImei().equals(deviceInfo.getImei())) {
            //判断手表是否是电量模式
            if (message.getType().equals("powerModel")) {
            }
        }
    }
}
