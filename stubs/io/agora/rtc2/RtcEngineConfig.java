// Stand-in for the Agora RTC SDK 4.x (io.agora.rtc2), the video-call engine: it needs the device's camera
// and microphone and the vendor's servers, none of which are here. What RtcEngine.create is given.
package io.agora.rtc2;

import android.content.Context;

/**
 * Bare public settings holder, without methods.
 */
public class RtcEngineConfig {
    public Context mContext;
    public String mAppId;
    public int mChannelProfile;
    public IRtcEngineEventHandler mEventHandler;
    public int mAudioScenario;
}
