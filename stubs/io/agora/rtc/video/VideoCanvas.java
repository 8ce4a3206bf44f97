// Stand-in for the Agora RTC SDK 3.x (io.agora.rtc), the video-call engine: it needs the device's camera
// and the vendor's servers, none of which are here. Which view shows which user's video; it keeps
// none of it.
package io.agora.rtc.video;

import android.view.View;

public class VideoCanvas {
    /** The published API's render-mode values. */
    public static final int RENDER_MODE_HIDDEN = 1;
    public static final int RENDER_MODE_FIT = 2;

    /**
     * Keeps nothing, whereas the SDK's canvas holds view, renderMode and uid.
     */
    public VideoCanvas(View view, int renderMode, int uid) {
    }
}
