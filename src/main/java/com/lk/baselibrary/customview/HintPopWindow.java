/*
 * Wraps the popup_hint layout in a popup sized to its content and bound to one anchor view given
 * at construction. showPosition drops the popup below that anchor, and a click on its content
 * dismisses it.
 */
package com.lk.baselibrary.customview;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.lk.baselibrary.R;

/**
 * A one-line tip ("tap here to set class times") that pops up under the view it points at. A tap
 * on the tip or anywhere outside it closes it.
 */
public class HintPopWindow extends PopupWindow {

    private final View anchor;

    public HintPopWindow(Activity activity, View anchor) {
        // The content is inflated with no parent, so the root's layout attributes are dropped and
        // the two WRAP_CONTENT sizes decide the popup size.
        super(LayoutInflater.from(activity).inflate(R.layout.popup_hint, null),
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        this.anchor = anchor;
        // A background is needed for touches outside to close the window on older systems.
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setOutsideTouchable(true);
        getContentView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    /**
     * Shows the tip under the anchor, right edges aligned. The anchor must be attached and laid out.
     */
    public void showPosition() {
        showAsDropDown(anchor, 0, 0, Gravity.END);
    }
}
