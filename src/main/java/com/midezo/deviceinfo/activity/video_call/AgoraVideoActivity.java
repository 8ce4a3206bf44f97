/*
 * Runs a video call screen on the RTC engine. startVideo packs the app id, channel, token, uid and
 * a display name into an Intent, and onCreate reads them back and sets Constants.isVideoRunning.
 * If the audio, camera and storage permissions are already granted, onCreate then creates the
 * engine and joins the channel. Engine callbacks post their view work to handler on the main
 * looper: the local preview goes into fl_local and remote video into fl_remote. A remote user
 * going offline, the hang-up button, or an EventBus Message with what 999 closes the screen, and
 * onDestroy then leaves the channel, clears the flag and releases the engine.
 */
package com.midezo.deviceinfo.activity.video_call;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.SurfaceView;
import android.view.TextureView;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.Toast;

import com.midezo.deviceinfo.Constants;
import com.midezo.deviceinfo.R;
import com.lk.baselibrary.utils.ToastUtil;

import io.agora.rtc2.ChannelMediaOptions;
import io.agora.rtc2.IRtcEngineEventHandler;
import io.agora.rtc2.RtcEngine;
import io.agora.rtc2.RtcEngineConfig;
import io.agora.rtc2.video.VideoCanvas;
import io.agora.rtc2.video.VideoEncoderConfiguration;

import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AgoraVideoActivity extends AppCompatActivity {
    /**
     * onCreate checks these in this order. The && stops at the first missing permission, and that
     * check asks for the whole array at once.
     */
    private static final String[] REQUESTED_PERMISSIONS = {
            "android.permission.RECORD_AUDIO",
            "android.permission.CAMERA",
            "android.permission.WRITE_EXTERNAL_STORAGE"
    };

    /**
     * Intent extra keys written by startVideo and read by onCreate. If only one side changes,
     * onCreate reads null, or -1 for the uid.
     */
    public static  String EXT_APPID = "EXT_APPID";
    public static  String EXT_CHANNELID = "EXT_CHANNELID";
    public static  String EXT_TOKEN = "EXT_TOKEN";
    public static  String EXT_APP_UID = "EXT_APP_UID";
    public static  String EXT_NAME = "EXT_NAME";

    private static final int PERMISSION_REQ_ID = 22;

    private String appid;
    private String channelID;
    private String token;
    private int app_uid;

    int myUid;
    String nameStr;

    /**
     * Values travel as Intent extras and are read back in onCreate.
     */
    public static void startVideo(Context context,String appid,String channelID,String token,int app_uid,String nameStr) {
        Intent mIntent = new Intent(context, AgoraVideoActivity.class);
        mIntent.putExtra(EXT_APPID, appid);
        mIntent.putExtra(EXT_CHANNELID, channelID);
        mIntent.putExtra(EXT_TOKEN, token);
        mIntent.putExtra(EXT_APP_UID, app_uid);
        mIntent.putExtra(EXT_NAME, nameStr);
        context.startActivity(mIntent);
    }


    RtcEngine engine;
    Handler handler;
    FrameLayout fl_remote;

    private FrameLayout fl_local;

    /**
     * Maps each remote uid to the container holding its TextureView. onUserJoined reads it outside
     * its posted runnable to skip duplicates and writes it inside the runnable, and onUserOffline
     * uses it to clear the right container.
     */
    Map<Integer, ViewGroup> remoteViews = new ConcurrentHashMap<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_agora_video);
        // Set true here and set back to false in onDestroy.
        Constants.isVideoRunning = true;
        appid = getIntent().getStringExtra(EXT_APPID);
        channelID = getIntent().getStringExtra(EXT_CHANNELID);
        token = getIntent().getStringExtra(EXT_TOKEN);
        // A missing extra gives -1, and that value goes straight into joinChannel as the uid.
        app_uid = getIntent().getIntExtra(EXT_APP_UID, -1);
        nameStr=getIntent().getStringExtra(EXT_NAME);

        initUI();
        // Created before the engine because the event handler posts UI work to it, and onDestroy
        // posts the engine release on it.
        handler=new Handler(Looper.getMainLooper());

        // If any permission is missing the engine is not created here and stays null, which is why
        // the hang-up button and onUserJoined check for null.
        if (checkSelfPermission(REQUESTED_PERMISSIONS[0], PERMISSION_REQ_ID) &&
                checkSelfPermission(REQUESTED_PERMISSIONS[1], PERMISSION_REQ_ID) &&
                checkSelfPermission(REQUESTED_PERMISSIONS[2], PERMISSION_REQ_ID)) {
            initEngineAndJoinChannel();

        }
        // Registered last and unregistered in onDestroy. While registered, video() receives
        // Message posts on the main thread.
        EventBus.getDefault().register(this);
    }

    private void initUI() {
        fl_local = findViewById(R.id.fl_local);
        fl_remote = findViewById(R.id.fl_remote);

        // Hang-up leaves the channel and stops the preview before finish. onDestroy repeats both
        // and then releases the engine.
        findViewById(R.id.btn_call).setOnClickListener(v -> {
            // the engine is not created while permissions are missing
            if (engine != null) {
                engine.leaveChannel();
                engine.stopPreview();
            }
            finish();
        });
    }

    /**
     * Returns true when the permission is granted. Otherwise it requests all REQUESTED_PERMISSIONS
     * with requestCode and returns false at once, without waiting for the answer.
     */
    private boolean checkSelfPermission(String permission, int requestCode) {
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

    /**
     * Builds the engine config from the extras and sets iRtcEngineEventHandler as its event sink.
     * joinChannel runs only after create succeeds.
     */
    private void initEngineAndJoinChannel() {
        try {
            RtcEngineConfig config = new RtcEngineConfig();
            config.mContext = getApplicationContext();
            config.mAppId = appid;
            config.mChannelProfile = 1;
            config.mEventHandler = iRtcEngineEventHandler;
            config.mAudioScenario = io.agora.rtc2.Constants.AudioScenario.getValue(io.agora.rtc2.Constants.AudioScenario.HIGH_DEFINITION);
            engine = RtcEngine.create(config);
        } catch (Exception e) {
            e.printStackTrace();
            onBackPressed();
            return;
        }

        joinChannel(channelID);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Constants.isVideoRunning = false;

        if (engine != null) {
            engine.leaveChannel();
            engine.stopPreview();
        }

        // RtcEngine::destroy is posted to the main looper, so the release runs after onDestroy
        // returns. engine is nulled at once, so remote-view runnables still queued skip
        // setupRemoteVideo.
        handler.post(RtcEngine::destroy);
        engine = null;

        EventBus.getDefault().unregister(this);
    }

    /**
     * The order is: local surface into fl_local, audio and video settings, preview, then join as
     * app_uid. A non-zero join result shows the engine's description for its absolute value (for
     * example, -17 shows the text for 17) and nothing is retried.
     */
    private void joinChannel(String channelName) {
        SurfaceView surface = RtcEngine.CreateRendererView(this);

        // Clears any earlier surface so a second call does not stack two previews in fl_local.
        if(fl_local.getChildCount()>0){
            fl_local.removeAllViews();
        }
        fl_local.addView(surface, new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        engine.setupLocalVideo(new VideoCanvas(surface, 1, 0));

        engine.setDefaultAudioRoutetoSpeakerphone(true);
        engine.setChannelProfile(1);
        engine.setClientRole(1);
        engine.enableVideo();
        engine.setParameters(String.format(Locale.US, "{\"engine.video.codec_type\": \"%d\"}", 20));

        // The encoder is fixed to a 240 by 240 frame at 7 fps, with 200000 as the bitrate argument
        // and portrait orientation locked.
        engine.setVideoEncoderConfiguration(new VideoEncoderConfiguration(new VideoEncoderConfiguration.VideoDimensions(240, 240),
                VideoEncoderConfiguration.FRAME_RATE.FRAME_RATE_FPS_7,
                200000,
                VideoEncoderConfiguration.ORIENTATION_MODE.ORIENTATION_MODE_FIXED_PORTRAIT));
        engine.setAudioProfile(6, 3);

        // An empty token, or one equal to the literal shown, is sent as null. Any other value is
        // sent as it is, including null from a missing extra.
        String accessToken = TextUtils.equals(this.token, "") || TextUtils.equals(this.token, "<#YOUR ACCESS TOKEN#>") ? null : token;

        engine.startPreview();

        ChannelMediaOptions mediaOptions = new ChannelMediaOptions();
        mediaOptions.autoSubscribeAudio = true;
        mediaOptions.autoSubscribeVideo = true;
        mediaOptions.publishAudioTrack = true;
        mediaOptions.publishCameraTrack = true;

        int res = engine.joinChannel(accessToken, channelName, "",app_uid);
         if(res != 0) {
            Toast.makeText(this, RtcEngine.getErrorDescription(Math.abs(res)), Toast.LENGTH_SHORT).show();
            return;
        }
    }

    /**
     * Every remote user shares fl_remote; this never returns another container.
     */
    final ViewGroup getAvailableView() {
        return fl_remote;
    }
    /**
     * Event sink set in the engine config. Callbacks that touch views post to handler so that work
     * runs on the main looper.
     */
    private final IRtcEngineEventHandler iRtcEngineEventHandler = new IRtcEngineEventHandler() {
        @Override
        public void onWarning(int warn) {
        }

        @Override
        public void onLeaveChannel(RtcStats stats) {
            super.onLeaveChannel(stats);

        }

        @Override
        public void onJoinChannelSuccess(String channel, int uid, int elapsed) {
            handler.post(() -> Toast.makeText(AgoraVideoActivity.this, String.format("onJoinChannelSuccess channel %s uid %d", channel, uid), Toast.LENGTH_SHORT).show());
            // Stored directly in the callback; only the toast is posted.
            myUid = uid;
        }

        @Override
        public void onRemoteAudioStateChanged(int uid,REMOTE_AUDIO_STATE state, REMOTE_AUDIO_STATE_REASON reason, int elapsed) {
            super.onRemoteAudioStateChanged(uid,state,reason,elapsed);
        }

        @Override
        public void onRemoteVideoStateChanged(int uid, int state, int reason, int elapsed) {
            super.onRemoteVideoStateChanged(uid, state, reason, elapsed);
        }

        @Override
        public void onUserJoined(int uid, int elapsed) {
            super.onUserJoined(uid, elapsed);

            if (AgoraVideoActivity.this == null) {
                return;
            }

            // A uid already in the map is ignored, so a repeated join event does not add a second
            // TextureView.
            if (remoteViews.containsKey(uid)) {
              return;
            }

            // The view is created, recorded in the map and attached on the main looper, and only
            // then bound to this uid's remote stream.
            handler.post(() -> {
            TextureView surface=RtcEngine.CreateTextureView(AgoraVideoActivity.this);
            ViewGroup availableView = getAvailableView();
            remoteViews.put(uid,availableView);
            availableView.addView(surface, new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
            // the screen may have been destroyed (engine let go) before this runs
            if (engine != null) {
                engine.setupRemoteVideo(new VideoCanvas(surface, 1, uid));
            }
            });
        }

        @Override
        public void onUserOffline(int uid, int reason) {
            // Unbinds the uid's stream with a null view, empties its container and drops the map
            // entry, then shows a hang-up toast with nameStr and finishes. Any one remote user
            // leaving ends the call.
            handler.post(() -> {
                if (engine != null) {
                    engine.setupRemoteVideo(new VideoCanvas(null, 1, uid));
                }

                remoteViews.get(uid).removeAllViews();
                remoteViews.remove(uid);
                fl_remote.removeAllViews();
                ToastUtil.toastShort(nameStr+" 已挂断,通话结束！");
                finish();
            });

        }
    };

    /**
     * Only what == 999 triggers anything: a refused-call toast with nameStr, then the screen
     * closes. Any other Message is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void video (Message message){
        if (message.what==999){
            ToastUtil.toastShort(nameStr+"拒绝视频通话！");
            finish();
        }
    }
}
