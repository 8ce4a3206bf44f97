/*
 * Opens the listening screen on the shared blank function layout; beyond that layout it only
 * reports its title string to the base activity.
 */
package com.midezo.deviceinfo.activity.monitor_watch;

import android.os.Bundle;

import com.midezo.deviceinfo.R;
import com.midezo.deviceinfo.base.mvp.BaseActivity;

/**
 * Listening in on the watch: its title and the way back.
 */
public class MonitorActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_function_blank);
    }

    @Override
    public int getTitleText() {
        return R.string.more_title_monitor;
    }
}
