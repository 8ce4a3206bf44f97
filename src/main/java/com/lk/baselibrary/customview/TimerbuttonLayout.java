/*
 * Switches off a layout and its direct children for a while. disButton disables them and posts a
 * runnable that re-enables them after DISABLED_MILLIS, three seconds.
 */
package com.lk.baselibrary.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * A button made of a layout (icon and text), which can be switched off for a few seconds so a
 * second tap does not repeat the action.
 */
public class TimerbuttonLayout extends LinearLayout {

    private static final long DISABLED_MILLIS = 3000;

    private final Runnable enableAgain = new Runnable() {
        @Override
        public void run() {
            setEnabled(true);
        }
    };

    public TimerbuttonLayout(Context context) {
        super(context);
    }

    public TimerbuttonLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Disables the button (and shows its children disabled) for three seconds.
     */
    public void disButton() {
        setEnabled(false);
        // Removing the pending runnable first means a repeated call restarts the three-second wait
        // rather than re-enabling at the earlier deadline.
        removeCallbacks(enableAgain);
        postDelayed(enableAgain, DISABLED_MILLIS);
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        for (int i = 0; i < getChildCount(); i++) {
            // Only direct children change state.
            getChildAt(i).setEnabled(enabled);
        }
    }
}
