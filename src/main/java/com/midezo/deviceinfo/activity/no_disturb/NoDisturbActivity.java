/*
 * Opens the do-not-disturb screen on the shared blank function layout; beyond that layout it only
 * reports its title string to the base activity.
 */
package com.midezo.deviceinfo.activity.no_disturb;

import android.os.Bundle;

import com.midezo.deviceinfo.R;
import com.midezo.deviceinfo.base.mvp.BaseActivity;

/**
 * The watch's do-not-disturb (class) times: its title and the way back.
 */
public class NoDisturbActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_function_blank);
    }

    @Override
    public int getTitleText() {
        return R.string.more_title_no_disturb;
    }
}
