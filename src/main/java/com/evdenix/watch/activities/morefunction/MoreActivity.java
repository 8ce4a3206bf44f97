/*
 * Shows the "more services" screen by placing a TxMoreFragment into the fl_more_fun container and
 * sending the title bar's button clicks back to this activity. Two intent flags read at creation
 * decide how leaving works: if the screen was opened from the photo or traffic-check flow, leaving
 * first starts MainActivity, otherwise it only finishes. The title bar's left button and the
 * system back key share this logic.
 */
package com.evdenix.watch.activities.morefunction;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import com.lk.baselibrary.base.BaseActivity;
import com.lk.baselibrary.customview.TitlebarView;
import com.lk.baselibrary.managers.AppManager;
import com.evdenix.watch.R;
import com.evdenix.watch.activities.main.MainActivity;
import com.evdenix.watch.fragments.new_more.TxMoreFragment;

public class MoreActivity extends BaseActivity implements TitlebarView.BtnClickListener {
    private FragmentManager fragmentManager;
    private boolean isFromPhoto = false;
    private boolean isFromTraffic = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_more);
        titlebarView.setTitle(R.string.more_server);
        fragmentManager = getSupportFragmentManager();
        // Missing extras default to false, so a plain launch leaves by simply finishing.
        isFromPhoto = getIntent().getBooleanExtra("fromPhoto", false);
        isFromTraffic = getIntent().getBooleanExtra("fromCheckTraffic", false);
        TxMoreFragment fragment = TxMoreFragment.newInstance();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.replace(R.id.fl_more_fun, fragment);
        transaction.commit();
        titlebarView.setTitleBarClickListener(this);
    }

    @Override
    public void leftClick() {
        if (isFromPhoto || isFromTraffic) {
            startActivity(new Intent(this, MainActivity.class));
            finish();
        } else {
            finish();
        }
        // Runs after finish on either branch, so the activity is removed from AppManager's list
        // whichever way it leaves.
        AppManager.removeActivity(this);
    }

    @Override
    public void rightClick() {

    }

    @Override
    public void onBackPressed() {
        if (isFromPhoto||isFromTraffic) {
            startActivity(new Intent(this, MainActivity.class));
            finish();
        } else {
            finish();
        }
        AppManager.removeActivity(this);
    }
}
