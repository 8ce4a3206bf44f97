/*
 * The status only controls what is shown: setStatus changes the label, and a tap passes the
 * current state to the listener. The button never changes its own status, so its owner must call
 * setStatus or stop when playback really starts or ends.
 */
package com.midezo.deviceinfo.customview;

import android.content.Context;
import android.support.v7.widget.AppCompatTextView;
import android.view.Gravity;
import android.view.View;

import com.midezo.deviceinfo.R;

/**
 * Play/stop of a recording. The button only shows the state it is given (setStatus); a tap asks
 * the listener to play or to stop.
 */
public class VoicePlayButton extends AppCompatTextView implements View.OnClickListener {

    public static final int STATUS_STOP = 0;
    public static final int STATUS_PLAYING = 1;
    private int status = STATUS_STOP;
    private OnAudioBtnClickListener onAudioBtnClickListener;

    public VoicePlayButton(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
        // Converts 12 dp to pixels; at density 2.0 that gives 24 px on every side.
        int padding = (int) (12 * context.getResources().getDisplayMetrics().density);
        setPadding(padding, padding, padding, padding);
        setOnClickListener(this);
        setStatus(STATUS_STOP);
    }

    public void setOnAudioBtnClickListener(OnAudioBtnClickListener onAudioBtnClickListener) {
        this.onAudioBtnClickListener = onAudioBtnClickListener;
    }

    public void setStatus(int status) {
        this.status = status;
        // Any value other than STATUS_PLAYING shows the play label, but the raw value is still
        // stored and compared on the next tap.
        setText(status == STATUS_PLAYING ? R.string.voice_play_stop : R.string.voice_play_play);
    }

    public void stop() {
        setStatus(STATUS_STOP);
    }

    @Override
    public void onClick(View v) {
        // With no listener set, a tap does nothing.
        if (onAudioBtnClickListener != null) {
            onAudioBtnClickListener.onAudioPlayBtnClick(this, status == STATUS_PLAYING);
        }
    }

    public interface OnAudioBtnClickListener {
        void onAudioPlayBtnClick(VoicePlayButton view, boolean isPlaying);
    }
}
