// Stand-in for the Agora RTC SDK 3.x (io.agora.rtc), the video-call engine: it needs the device's camera
// and microphone and the vendor's servers, none of which are here. The callbacks its callers override,
// plus onUserJoined, which the stand-in engine reports.
package io.agora.rtc;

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

    public void onJoinChannelSuccess(String channel, int uid, int elapsed) {
    }

    public void onLeaveChannel(RtcStats stats) {
    }

    public void onRtcStats(RtcStats stats) {
    }

    public void onUserJoined(int uid, int elapsed) {
    }

    public void onUserOffline(int uid, int reason) {
    }

    public void onFirstRemoteVideoDecoded(int uid, int width, int height, int elapsed) {
    }

    public void onUserMuteVideo(int uid, boolean muted) {
    }

    public void onError(int err) {
    }

    public void onTokenPrivilegeWillExpire(String token) {
    }

    public void onRequestToken() {
    }
}
