/*
 * Runs the launch screen that decides where a user goes first. After a one-time protocol agreement
 * stored in SpHelper, requestDeviceInfo sends a first-time user to the guide and a user with no
 * cached login to the login choice. Otherwise it sets up MQTT and asks the injected presenter for
 * chat group members. The View callbacks getSuccess and getFail then open MainActivity or go back
 * to login. Back and home key presses are consumed here, and declining the protocol ends the app's
 * processes.
 */
package com.evdenix.watch.activities.splash;

import android.annotation.SuppressLint;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.text.format.DateFormat;
import android.util.Log;
import android.view.KeyEvent;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.lk.baselibrary.DataCache;
import com.lk.baselibrary.MyApplication;
import com.lk.baselibrary.base.RxBaseActivity;
import com.lk.baselibrary.mqtt.MqttConfig;
import com.lk.baselibrary.utils.DeviceUtils;
import com.lk.baselibrary.utils.LogUtil;
import com.lk.baselibrary.utils.PreferencesUtils;
import com.lk.baselibrary.utils.SpHelper;
import com.lk.baselibrary.utils.StatusBarUtil;
import com.lk.baselibrary.utils.dialog.UserProtocolDialog;
import com.evdenix.watch.R;
import com.evdenix.watch.activities.guide.GuideActivity;
import com.evdenix.watch.activities.main.MainActivity;
import com.evdenix.watch.wxapi.ChooseLoginActivity;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import javax.inject.Inject;

/**
 * App启动页面
 *
 */

public class SplashActivity extends RxBaseActivity implements SplashContract.View {

    public static final String TAG = "SplashActivity";

    private String deviceID;
    private static final int REQUEST_PERSSION_CODE = 201;
    /**
     * Bound to the main looper; onDestroy clears every pending callback and message posted to it.
     */
    private Handler handler = new Handler(Looper.getMainLooper());
    private Runnable mDelayRunnable;
    private SpHelper sp;
    @Inject
    DataCache dataCache;
    @Inject
    SplashPresenter presenter;

    @SuppressLint("MissingPermission")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setNotitlbar();
        setContentView(R.layout.activity_splash);
		ButterKnife.bind(this);
        // sp must be set before init, which reads and writes the agreement flag through it.
        sp = SpHelper.init(this);
        init();
        StatusBarUtil.immersiveOnlyStatus(this);
    }

    @Override
    public void titleInit() {

    }


    @Override
    public void daggerInit() {
        // Passes this activity as both the contract view and the ActivityEvent lifecycle provider,
        // plus sp as it stands when this runs; the built component then fills dataCache and
        // presenter.
        DaggerSplashComponent.builder().appComponent(MyApplication.getAppComponent()).splashModule(new SplashModule
                (this,this,sp)).build().inject(this);
    }

    private void init() {
        // The flag persists once the user taps sure, so later launches go straight to
        // requestDeviceInfo; cancel leaves it unset, and the dialog appears again on the next
        // launch.
        if (!sp.getBoolean("agree_protocol", false)) {
            final UserProtocolDialog userProtocolDialog = new UserProtocolDialog(this);
            userProtocolDialog.setCallback(new UserProtocolDialog.Callback() {
                @Override
                public void sure() {
                    userProtocolDialog.dismiss();
                    sp.putBoolean("agree_protocol", true);
                    requestDeviceInfo();
                }

                @Override
                public void cancel() {
                    exitApp();
                }
            });
            if (!userProtocolDialog.isShowing())
                userProtocolDialog.show();
        } else {
            requestDeviceInfo();
        }

    }


	/**
     * 获取设备信息
     */
    private void requestDeviceInfo() {
		//判断是否为第一次安装使用该APP
		if (PreferencesUtils.getBoolean("firstUse", true)){
			// Cleared before leaving, so the guide is shown only on the first launch that reaches
			// this point.
			PreferencesUtils.putBoolean("firstUse", false);
			Intent intent = new Intent(this, GuideActivity.class);
			startActivity(intent);
			finish();
		}else {
            if (dataCache.getUser() == null) {
                //未登录的界面
                startActivity(new Intent(this, ChooseLoginActivity.class));
                finish();
            } else {
                // MQTT is configured from the cached data before the presenter request starts; an
                // exception thrown synchronously by the request is only logged, and the screen
                // stays in place.
                MqttConfig.getInstance().init(dataCache);
                try {
                    presenter.getChatGroupMembers();
                    Log.d("retrofit", "开始查询当前关联设备======>" + System.currentTimeMillis());
                } catch (Exception e) {
                    LogUtil.d("retrofit","发生了错误："+e.getMessage());
                }
            }
		}
    }

    /**
     * Turns a clock time such as "08:30" into today's date plus " 08:30:00", parsed in the default
     * time zone to epoch milliseconds; a parse failure is logged and returns 0.
     */
    private long forTime(String value) {
        String time = DateFormat.format("yyy-MM-dd",new Date()).toString() + " " + value + ":00";
        LogUtil.d(TAG, "time:" + time);
        long millis = 0;
        try {
            Date date ;
            date = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(time);
            millis = date.getTime();
        }catch (ParseException e){
            e.printStackTrace();
            Log.w(TAG, "转换异常" + time + " " + e.getMessage());
        }
        return millis;
    }

    @SuppressLint("MissingPermission")
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Stays false for an empty result array, as when the request is interrupted, so that case
        // is handled like a denial.
        boolean isAllGranted = false;
        if (grantResults.length != 0) {
            isAllGranted = true;
            // 判断是否所用权限都已经授予
            for (int grantResult : grantResults) {
                if (grantResult != PackageManager.PERMISSION_GRANTED) {
                    isAllGranted = false;
                    break;
                }
            }
        }
        // Example: grantResults {GRANTED, DENIED} for code 201 breaks out of the loop with false
        // and lands in the else branch; only an all-granted 201 saves the device id under
        // "device_id" and retries the launch flow.
        if (requestCode == REQUEST_PERSSION_CODE && isAllGranted) {
            deviceID = DeviceUtils.getDeviceId(this);
            SpHelper.init(this).putString("device_id", deviceID);
            requestDeviceInfo();
        } else {
            // Any other outcome, including a different request code, shows the warning, opens this
            // app's system settings page and finishes.
            Toast.makeText(this, "缺少必要的权限！请打开所需要的权限。", Toast.LENGTH_LONG).show();
            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            Uri uri = Uri.parse("package:" + getPackageName());
            intent.setData(uri);
            startActivity(intent);
            finish();
        }
    }

    @Override
    public void getSuccess() {
        jumpToMain();
    }

    private void doJump() {
        MainActivity.launch(SplashActivity.this);
        finish();
    }

    private void jumpToMain() {
        doJump();
    }

    @Override
    public void getFail() {
        startActivity(new Intent(this,ChooseLoginActivity.class));
        finish();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true consumes the key, so back does not close the launch screen.
        if (keyCode == KeyEvent.KEYCODE_BACK || keyCode == KeyEvent.KEYCODE_HOME) {
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    @Override
    public void setPresenter(SplashPresenter presenter) {
        this.presenter = presenter;
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        handler.removeCallbacksAndMessages(null);
    }

    public void exitApp() {
        // Waits one second on a new main-thread Handler, then kills each process in the
        // running-process list other than this one, and this one last.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                ActivityManager activityManager = (ActivityManager)
                        getSystemService(ACTIVITY_SERVICE);
                List<ActivityManager.RunningAppProcessInfo> infoList = activityManager
                        .getRunningAppProcesses();
                for (ActivityManager.RunningAppProcessInfo appProcessInfo : infoList) {
                    if (appProcessInfo.pid != android.os.Process.myPid())
                        android.os.Process.killProcess(appProcessInfo.pid);
                }
                android.os.Process.killProcess(android.os.Process.myPid());
            }
        }, 1000);
    }



    @Override
    public Context getContext() {
        return this;
    }
}
