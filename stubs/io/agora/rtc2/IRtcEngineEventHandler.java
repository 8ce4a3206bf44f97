// Stand-in for the Agora RTC SDK 4.x (io.agora.rtc2), the video-call engine: it needs the device's camera
// and microphone and the vendor's servers, none of which are here. The callbacks its callers override,
// in the shapes they override them (an early 4.x: onWarning, and onRemoteAudioStateChanged with enum
// types). The enums are named only by that override and read by no one, so they hold no constants.
package io.agora.rtc2;

/**
 * The engine's events. The stand-in engine calls them on a thread of its own, as the SDK does.
 */
public abstract class IRtcEngineEventHandler {

    /**
     * Only totalDuration exists here, whereas the SDK's RtcStats also carries byte counts,
     * bitrates, the user count and more.
     */
    public static class RtcStats {
        /** Seconds since the local user joined the channel. */
        public int totalDuration;
    }

    public enum REMOTE_AUDIO_STATE {
    }

    public enum REMOTE_AUDIO_STATE_REASON {
    }

    public void onWarning(int warn) {
    }

    public void onJoinChannelSuccess(String channel, int uid, int elapsed) {
    }

    public void onLeaveChannel(RtcStats stats) {
    }

    public void onUserJoined(int uid, int elapsed) {
    }

    public void onUserOffline(int uid, int reason) {
    }

    public void onRemoteAudioStateChanged(int uid, REMOTE_AUDIO_STATE state, REMOTE_AUDIO_STATE_REASON reason, int elapsed) {
    }

    public void onRemoteVideoStateChanged(int uid, int state, int reason, int elapsed) {
    }
}
