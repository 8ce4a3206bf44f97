/*
 * Drags by adding the finger's screen movement since the last event to the frame's translated
 * position, kept inside the parent.
 */
package com.midezo.deviceinfo.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

/**
 * A frame the user can drag around inside its parent (the small video window).
 */
public class MyDragFrameLayout extends FrameLayout {

    public interface OnSigleClick {
        void onSigleClick();
    }

    /**
     * Raw screen coordinates, because local ones would shift under the finger as the frame itself
     * moves.
     */
    private float lastX;
    private float lastY;

    public MyDragFrameLayout(Context context) {
        super(context);
    }

    public MyDragFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** A touch on the frame moves the frame, not its content. */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return true;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastX = event.getRawX();
                lastY = event.getRawY();
                // Returning true on down claims the gesture, so the moves that follow arrive here.
                return true;
            case MotionEvent.ACTION_MOVE:
                View parent = (View) getParent();
                float x = getX() + event.getRawX() - lastX;
                float y = getY() + event.getRawY() - lastY;
                // Clamped to the range 0 to parent width minus frame width; for example, parent
                // 1080, frame 300 and x 900 give 780. A frame wider than its parent makes the
                // upper bound negative, and max pins it at 0.
                setX(Math.max(0, Math.min(x, parent.getWidth() - getWidth())));
                setY(Math.max(0, Math.min(y, parent.getHeight() - getHeight())));
                lastX = event.getRawX();
                lastY = event.getRawY();
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }
}
