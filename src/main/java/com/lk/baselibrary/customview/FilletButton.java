/*
 * Gives a button a pill-shaped background that changes colour while pressed. refresh builds a
 * state list of two rounded fills from the stored colour resource ids and installs it as the
 * background. The constructors call refresh with the default colours. setBackgroundColor only
 * stores new ids, so refresh must follow it before they show.
 */
package com.lk.baselibrary.customview;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewCompat;
import android.support.v7.widget.AppCompatButton;
import android.util.AttributeSet;

import com.lk.baselibrary.R;

/**
 * A button with fully rounded ends, filled with one colour and with another while pressed.
 */
public class FilletButton extends AppCompatButton {

    private int normalColorResId = R.color.lk_fillet_normal;
    private int pressedColorResId = R.color.lk_fillet_pressed;

    public FilletButton(Context context) {
        this(context, null);
    }

    public FilletButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        refresh();
    }

    /**
     * Sets the two fill colours (colour resource ids); {@link #refresh()} applies them.
     */
    public void setBackgroundColor(int normalColorResId, int pressedColorResId) {
        this.normalColorResId = normalColorResId;
        this.pressedColorResId = pressedColorResId;
    }

    /**
     * Redraws the background with the current colours.
     */
    public void refresh() {
        StateListDrawable background = new StateListDrawable();
        background.addState(new int[]{android.R.attr.state_pressed}, fill(pressedColorResId));
        // The empty state set matches every state, so it must come after the pressed entry. A
        // state list uses the first entry that matches, so if this one were added first it would
        // hide the pressed colour.
        background.addState(new int[]{}, fill(normalColorResId));
        ViewCompat.setBackground(this, background);
    }

    private GradientDrawable fill(int colorResId) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(ContextCompat.getColor(getContext(), colorResId));
        // GradientDrawable caps the radius at half the shorter side, which rounds the ends fully.
        drawable.setCornerRadius(getResources().getDisplayMetrics().density * 100);
        return drawable;
    }
}
