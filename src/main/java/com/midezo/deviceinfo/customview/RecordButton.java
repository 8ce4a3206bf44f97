/*
 * Touch drives the recording: down calls startRecord, up or cancel calls stopRecord, and a
 * non-null recorder is the only sign that a take is running. startRecord builds and starts a
 * MediaRecorder, then notes the start time. stopRecord measures the duration, stops and releases
 * the recorder, restores the label, and reports either a finished path or a too-short take to the
 * listener.
 */
package com.midezo.deviceinfo.customview;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.media.MediaRecorder;
import android.os.SystemClock;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Gravity;
import android.view.MotionEvent;

import com.midezo.deviceinfo.R;

import java.io.File;
import java.io.IOException;

/**
 * Hold to record: pressing starts recording into a new file of the app's cache, releasing stops
 * it. A recording shorter than a second is thrown away. Recording needs the RECORD_AUDIO
 * permission; without it a press asks for it instead.
 */
public class RecordButton extends AppCompatTextView {

    /**
     * Milliseconds, compared with an elapsedRealtime difference: a 999 ms hold is thrown away and
     * a 1000 ms hold is kept.
     */
    private static final long MIN_DURATION = 1000;
    private MediaRecorder recorder;
    private File audioFile;
    private long startTime;
    private OnRecordStateListener onRecordStateListener;

    public RecordButton(Context context) {
        this(context, null);
    }

    public RecordButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        setText(R.string.record_button_press);
    }

    public void setOnRecordStateListener(OnRecordStateListener onRecordStateListener) {
        this.onRecordStateListener = onRecordStateListener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                startRecord();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                stopRecord();
                return true;
        }
        return super.onTouchEvent(event);
    }

    private void startRecord() {
        if (ContextCompat.checkSelfPermission(getContext(), Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
            if (getContext() instanceof Activity) {
                // Request code 0 goes to the hosting activity. This press records nothing, so the
                // user must press again once permission is granted.
                ActivityCompat.requestPermissions((Activity) getContext(), new String[]{Manifest.permission.RECORD_AUDIO}, 0);
            }
            // Leaves recorder null, so the release that follows is ignored by stopRecord.
            return;
        }
        try {
            // Each take gets a new timestamped file, so an earlier recording is never overwritten.
            audioFile = new File(getContext().getCacheDir(), "record_" + System.currentTimeMillis() + ".amr");
            audioFile.createNewFile();
            recorder = new MediaRecorder();
            // MediaRecorder needs source, format, encoder and output file set in this order before
            // prepare and start, or it throws IllegalStateException.
            recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            recorder.setOutputFormat(MediaRecorder.OutputFormat.AMR_NB);
            recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
            recorder.setOutputFile(audioFile.getAbsolutePath());
            recorder.prepare();
            recorder.start();
        } catch (IOException | RuntimeException e) {
            Log.e("RecordButton", "cannot record", e);
            release();
            return;
        }
        // Timing starts only after start() succeeds, so the setup time is not counted.
        startTime = SystemClock.elapsedRealtime();
        setText(R.string.record_button_release);
        if (onRecordStateListener != null) {
            onRecordStateListener.onStartRecord();
        }
    }

    private void stopRecord() {
        if (recorder == null) {
            return;
        }
        long duration = SystemClock.elapsedRealtime() - startTime;
        try {
            // stop() throws a RuntimeException when no valid audio was captured, as after a very
            // short press. The error is only logged, and the take still goes through the duration
            // check.
            recorder.stop();
        } catch (RuntimeException e) {
            Log.e("RecordButton", "recording ended badly", e);
        }
        // Released on every path, so the microphone is free before the listener runs.
        release();
        setText(R.string.record_button_press);
        if (duration < MIN_DURATION) {
            audioFile.delete();
            if (onRecordStateListener != null) {
                onRecordStateListener.onTooShortRecord();
            }
        } else if (onRecordStateListener != null) {
            onRecordStateListener.onFinishedRecord(audioFile.getAbsolutePath());
        }
    }

    /**
     * The field is nulled after release, so stopRecord and a second release find no recorder.
     */
    private void release() {
        if (recorder != null) {
            recorder.release();
            recorder = null;
        }
    }

    public interface OnRecordStateListener {
        void onFinishedRecord(String audioPath);

        void onTooShortRecord();

        void onStartRecord();
    }
}
