// Stand-in for the Agora RTC SDK 4.x (io.agora.rtc2), the video-call engine: it needs the device's camera
// and microphone and the vendor's servers, none of which are here. Plain: it keeps none of the settings
// it is given, renderer views are plain SurfaceViews / TextureViews, and it plays the channel server:
// joinChannel() reports onJoinChannelSuccess, leaveChannel() reports onLeaveChannel. The other side of
// the call (the watch) is played by the test-facing hooks simulateRemoteJoin / simulateRemoteLeave. State
// changes when a method is called; the callbacks are queued on the main looper in call order, each called
// on a thread of the engine's own, and destroy() drops those not yet delivered. Error codes returned by joinChannel are the published API's
// values (2 invalid argument, 17 rejected).
package io.agora.rtc2;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;
import android.view.SurfaceView;
import android.view.TextureView;

import io.agora.rtc2.video.VideoCanvas;
import io.agora.rtc2.video.VideoEncoderConfiguration;

import java.util.LinkedHashSet;
import java.util.Random;
import java.util.Set;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.FutureTask;

/**
 * Never reports onWarning, onRemoteAudioStateChanged or onRemoteVideoStateChanged, which the SDK
 * calls on warnings and when a remote user's audio or video starts or stops.
 */
public class RtcEngine {
    private static final String TAG = "RtcEngine";
    private static final int ERR_INVALID_ARGUMENT = 2;
    private static final int ERR_JOIN_CHANNEL_REJECTED = 17;

    /** The one engine of the process, as in the SDK. */
    private static RtcEngine sInstance;

    /**
     * The callbacks keep their order and time on the main looper, but each is called on a thread of
     * the engine's own, without a looper, as the SDK calls them; the main thread waits for it, and
     * what the callback throws is thrown again there (on a device, it ends the app).
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void dispatchMessage(Message msg) {
            FutureTask<Void> callback = new FutureTask<>(msg.getCallback(), null);
            new Thread(callback, "RtcEngine").start();
            try {
                callback.get();
            } catch (ExecutionException e) {
                throw new RuntimeException(e.getCause());
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
    };
    private final IRtcEngineEventHandler handler;

    /** The channel the local user is in; null when in none. */
    private String channel;
    private int localUid;
    private long joinTime;
    private final Set<Integer> remoteUids = new LinkedHashSet<>();

    private RtcEngine(RtcEngineConfig config) {
        this.handler = config.mEventHandler;
    }

    /** Makes the engine that reports to config.mEventHandler; an engine made earlier is dropped. */
    public static RtcEngine create(RtcEngineConfig config) throws Exception {
        if (config == null || config.mContext == null || TextUtils.isEmpty(config.mAppId)) {
            throw new IllegalArgumentException("context and app id are needed");
        }
        if (sInstance != null) {
            sInstance.release();
        }
        sInstance = new RtcEngine(config);
        return sInstance;
    }

    /** Drops the engine at once: callbacks not yet delivered are not. */
    public static void destroy() {
        if (sInstance != null) {
            sInstance.release();
            sInstance = null;
        }
    }

    public static SurfaceView CreateRendererView(Context context) {
        return new SurfaceView(context);
    }

    public static TextureView CreateTextureView(Context context) {
        return new TextureView(context);
    }

    /** For the codes joinChannel returns (as positive numbers). */
    public static String getErrorDescription(int error) {
        // The SDK returns a text describing the code, whereas this gives only the word "error" and
        // the number.
        return "error " + error;
    }

    public int setDefaultAudioRoutetoSpeakerphone(boolean defaultToSpeaker) {
        return 0;
    }

    public int setChannelProfile(int profile) {
        return 0;
    }

    public int setClientRole(int role) {
        return 0;
    }

    public int enableVideo() {
        return 0;
    }

    public int setParameters(String parameters) {
        return 0;
    }

    public int setVideoEncoderConfiguration(VideoEncoderConfiguration config) {
        return 0;
    }

    public int setAudioProfile(int profile, int scenario) {
        return 0;
    }

    /**
     * The canvas is ignored and nothing is drawn, whereas the SDK shows that user's video in the
     * canvas's view.
     */
    public int setupLocalVideo(VideoCanvas canvas) {
        return 0;
    }

    public int setupRemoteVideo(VideoCanvas canvas) {
        return 0;
    }

    /**
     * No camera is opened here, whereas the SDK starts the local preview.
     */
    public int startPreview() {
        return 0;
    }

    public int stopPreview() {
        return 0;
    }

    /** uid 0 lets the server pick one. Returns 0, or a negative error code. */
    public int joinChannel(String token, String channelName, String optionalInfo, int uid) {
        // The token and optionalInfo are neither checked nor used here, whereas in the SDK the
        // token is checked by the vendor's servers.
        if (TextUtils.isEmpty(channelName)) {
            return -ERR_INVALID_ARGUMENT;
        }
        if (channel != null) {
            return -ERR_JOIN_CHANNEL_REJECTED;
        }
        channel = channelName;
        localUid = uid != 0 ? uid : 1 + new Random().nextInt(Integer.MAX_VALUE - 1);
        joinTime = SystemClock.elapsedRealtime();
        Log.d(TAG, "joinChannel " + channel + " uid " + localUid);
        final String joined = channel;
        final int uidJoined = localUid;
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                handler.onJoinChannelSuccess(joined, uidJoined, elapsed());
            }
        });
        return 0;
    }

    public int leaveChannel() {
        if (channel == null) {
            return 0;
        }
        Log.d(TAG, "leaveChannel " + channel);
        final IRtcEngineEventHandler.RtcStats stats = new IRtcEngineEventHandler.RtcStats();
        stats.totalDuration = (int) ((SystemClock.elapsedRealtime() - joinTime) / 1000);
        channel = null;
        remoteUids.clear();
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                handler.onLeaveChannel(stats);
            }
        });
        return 0;
    }

    /** Test-facing: the remote user uid (the watch) joins the channel the engine is in; reports onUserJoined. */
    public static void simulateRemoteJoin(final int uid) {
        final RtcEngine engine = inChannel();
        if (!engine.remoteUids.add(uid)) {
            return;
        }
        engine.mainHandler.post(new Runnable() {
            @Override
            public void run() {
                engine.handler.onUserJoined(uid, engine.elapsed());
            }
        });
    }

    /** Test-facing: the remote user uid leaves the channel for reason; reports onUserOffline. */
    public static void simulateRemoteLeave(final int uid, final int reason) {
        final RtcEngine engine = inChannel();
        if (!engine.remoteUids.remove(uid)) {
            return;
        }
        engine.mainHandler.post(new Runnable() {
            @Override
            public void run() {
                engine.handler.onUserOffline(uid, reason);
            }
        });
    }

    private static RtcEngine inChannel() {
        if (sInstance == null || sInstance.channel == null) {
            throw new IllegalStateException("no engine in a channel");
        }
        return sInstance;
    }

    private int elapsed() {
        return (int) (SystemClock.elapsedRealtime() - joinTime);
    }

    private void release() {
        mainHandler.removeCallbacksAndMessages(null);
        channel = null;
        remoteUids.clear();
    }
}
