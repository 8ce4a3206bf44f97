/*
 * Opens the SOS-number screen on the shared blank function layout; beyond that layout it only
 * reports its title string to the base activity.
 */
package com.midezo.deviceinfo.activity.sos_number;

import android.os.Bundle;

import com.midezo.deviceinfo.R;
import com.midezo.deviceinfo.base.mvp.BaseActivity;

/**
 * The watch's SOS numbers: its title and the way back.
 */
public class SosNumberActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_function_blank);
    }

    @Override
    public int getTitleText() {
        return R.string.more_title_sos_number;
    }
}
