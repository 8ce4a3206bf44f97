/*
 * Opens the take-photo screen on the shared blank function layout; beyond that layout it only
 * reports its title string to the base activity.
 */
package com.midezo.deviceinfo.activity.take_photo;

import android.os.Bundle;

import com.midezo.deviceinfo.R;
import com.midezo.deviceinfo.base.mvp.BaseActivity;

/**
 * Photos taken by the watch on request: its title and the way back.
 */
public class TakePhotoActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_function_blank);
    }

    @Override
    public int getTitleText() {
        return R.string.more_title_take_photo;
    }
}
