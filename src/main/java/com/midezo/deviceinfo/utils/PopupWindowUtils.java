/*
 * Shows a full-width popup at the bottom of the screen with camera, album and cancel rows. Each
 * tap closes the popup and, except for cancel, reports the row's index to the listener given at
 * construction. Callers switch on 1 and 2, and 0 never reaches them.
 */
package com.midezo.deviceinfo.utils;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.midezo.deviceinfo.R;

/**
 * A bottom popup offering the camera (index 1) or the album (index 2) for a picture.
 */
public class PopupWindowUtils {

    private final Activity activity;
    private final PopupWindowOnClickListener listener;

    public PopupWindowUtils(Activity activity, PopupWindowOnClickListener listener) {
        this.activity = activity;
        this.listener = listener;
    }

    /**
     * @param layoutRes the layout of the screen the popup is shown over
     */
    public void showPopWin(int layoutRes) {
        View content = LayoutInflater.from(activity).inflate(R.layout.popup_choose_photo, null);
        // The final true makes the popup focusable. Together with the background set next, this
        // lets back and outside touches close it.
        final PopupWindow popupWindow = new PopupWindow(content, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(0xFFFFFFFF));
        bind(content, R.id.popup_tv_camera, 1, popupWindow);
        bind(content, R.id.popup_tv_album, 2, popupWindow);
        bind(content, R.id.popup_tv_cancel, 0, popupWindow);
        View parent = LayoutInflater.from(activity).inflate(layoutRes, null);
        popupWindow.showAtLocation(parent, Gravity.BOTTOM, 0, 0);
    }

    private void bind(View content, int id, final int index, final PopupWindow popupWindow) {
        content.findViewById(id).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The popup is dismissed before the listener runs, so it is already gone if the
                // listener opens the camera or the album.
                popupWindow.dismiss();
                // Cancel carries index 0 and only closes the popup.
                if (index != 0) {
                    listener.onClick(index);
                }
            }
        });
    }

    public interface PopupWindowOnClickListener {
        void onClick(int index);
    }
}
