// Stand-in for the Agora RTC SDK 4.x (io.agora.rtc2), the video-call engine: it needs the device's camera
// and the vendor's servers, none of which are here. Which view shows which user's video; it keeps
// none of it.
package io.agora.rtc2.video;

import android.view.View;

/**
 * Drops view, mode and uid; Agora's class keeps them.
 */
public class VideoCanvas {
    public VideoCanvas(View view, int renderMode, int uid) {
    }
}
