/*
 * Opens a screen showing the blank function layout; getTitleText supplies the string resource used
 * for its title.
 */
package com.midezo.deviceinfo.activity.check_traffic;

import android.os.Bundle;

import com.midezo.deviceinfo.R;
import com.midezo.deviceinfo.base.mvp.BaseActivity;

/**
 * The watch's mobile data use: its title and the way back.
 */
public class CheckTrafficActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_function_blank);
    }

    @Override
    public int getTitleText() {
        // Returns a resource id, not text.
        return R.string.more_title_check_traffic;
    }
}
