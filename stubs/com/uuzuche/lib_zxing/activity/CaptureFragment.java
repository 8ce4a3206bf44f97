// Stand-in for lib_zxing (com.uuzuche.lib_zxing), a QR-code scanning library that is not served on Maven
// Central. The real fragment shows the camera (a device, absent here) and decodes its frames. This one is
// a plain support Fragment that shows the layout it is given (CodeUtils.setFragmentArgs) and decodes the
// images handed to it through decodeImage(Bitmap), with zxing core via CodeUtils.
package com.uuzuche.lib_zxing.activity;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class CaptureFragment extends Fragment {
    private static final String TAG = "CaptureFragment";

    private CodeUtils.AnalyzeCallback analyzeCallback;
    /** As the camera's decoder: after one outcome no image is taken until restartScan(). */
    private boolean scanning = true;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Bundle args = getArguments();
        if (args != null && args.containsKey(CodeUtils.LAYOUT_ID)) {
            return inflater.inflate(args.getInt(CodeUtils.LAYOUT_ID), container, false);
        }
        return new FrameLayout(inflater.getContext());
    }

    public void setAnalyzeCallback(CodeUtils.AnalyzeCallback analyzeCallback) {
        this.analyzeCallback = analyzeCallback;
    }

    /** Takes images again after an outcome. */
    public void restartScan() {
        scanning = true;
    }

    /**
     * What the camera would see: the image is decoded and the outcome goes to the AnalyzeCallback. Returns
     * false, and does nothing, while scanning is stopped after an earlier outcome.
     */
    public boolean decodeImage(Bitmap image) {
        if (!scanning) {
            Log.d(TAG, "image dropped: scan not restarted");
            return false;
        }
        scanning = false;
        // The decode runs on the calling thread, and the callback is called before this returns,
        // whereas the library decodes camera frames on a thread of its own.
        CodeUtils.analyzeBitmap(image, analyzeCallback);
        return true;
    }
}
