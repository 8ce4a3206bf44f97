// Stand-in for the Agora RTC SDK 4.x (io.agora.rtc2), the video-call engine: it needs the device's camera
// and microphone and the vendor's servers, none of which are here. The options its callers set.
package io.agora.rtc2;

/**
 * Only four of the SDK's many options.
 */
public class ChannelMediaOptions {
    public Boolean autoSubscribeAudio;
    public Boolean autoSubscribeVideo;
    public Boolean publishAudioTrack;
    public Boolean publishCameraTrack;
}
