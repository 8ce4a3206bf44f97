/*
 * Runs the app's main screen, a two-page pager with a home fragment and a mine fragment switched
 * by a radio group. It also acts as the hub for EventBus events from push, MQTT-style messages and
 * binding changes, which it answers by editing the local DeviceInfo table, asking the presenter to
 * reload the device list through checkDeviceCount and telling the home fragment to refresh.
 * onCreate relies on the injected cache, presenter, greenDaoManager and sp already being set. It
 * starts push, registers a connectivity receiver, builds the pager, handles a reset extra, then
 * runs the once-a-day ad and version checks and the optional background-start prompt. Many
 * handlers cast fragments.get(0) to TxNewHomeFragment, so index 0 must stay the home fragment.
 */
package com.evdenix.watch.activities.main;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.NotificationManager;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.support.annotation.IdRes;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.text.format.Formatter;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Toast;

import butterknife.BindView;

import cn.jpush.android.api.JPushInterface;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.dorrelix.mine.function.home.MineFragment;
import com.dorrelix.mine.utils.DateUtils;
import com.midezo.adddevice.utils.PhoneInfo;
import com.midezo.adddevice.utils.RxPermissionUtils;
import com.midezo.deviceinfo.Constants;
import com.lk.baselibrary.DataCache;
import com.lk.baselibrary.MyApplication;
import com.lk.baselibrary.base.BaseFragment;
import com.lk.baselibrary.base.RxBaseActivity;
import com.lk.baselibrary.bean.BindPhoneEvent;
import com.lk.baselibrary.bean.ChangeBindDeviceEvent;
import com.lk.baselibrary.bean.ChangeChatGroupDisbandEvent;
import com.lk.baselibrary.bean.ChangeUnBindEvent;
import com.lk.baselibrary.bean.GetCharNumber;
import com.lk.baselibrary.dao.ChatMessage;
import com.lk.baselibrary.dao.DeviceInfo;
import com.lk.baselibrary.dao.UserInfo;
import com.lk.baselibrary.managers.AppManager;
import com.lk.baselibrary.managers.GreenDaoManager;
import com.lk.baselibrary.mqtt.event.MqttEvent;
import com.lk.baselibrary.mqtt.event.MsgEvent;
import com.lk.baselibrary.mqtt.event.ResetEvent;
import com.lk.baselibrary.mqtt.event.ResetMessage;
import com.lk.baselibrary.utils.ApkUtils;
import com.lk.baselibrary.utils.DeviceUtils;
import com.lk.baselibrary.utils.LogUtil;
import com.lk.baselibrary.utils.SpHelper;
import com.lk.baselibrary.utils.StatusBarUtil;
import com.lk.baselibrary.utils.ToastUtil;
import com.lk.baselibrary.utils.dialog.DialogUtils;
import com.lk.baselibrary.utils.dialog.SimpleDialog;
import com.lk.baselibrary.utils.dialog.SimpleNewDialog;
import com.evdenix.watch.R;
import com.evdenix.watch.customview.MyViewPager;
import com.evdenix.watch.devicefunctions.VideoAnswerActivity;
import com.evdenix.watch.fragments.active_fragment.ActiveFragment;
import com.evdenix.watch.fragments.new_homefragment.TxNewHomeFragment;
import com.evdenix.watch.jpush.dialog.JpushDialog;
import com.evdenix.watch.jpush.jpushbean.JpushFenceBean;
import com.evdenix.watch.jpush.jpushbean.JpushLowbatBean;
import com.evdenix.watch.jpush.jpushbean.JpushSosBean;
import com.evdenix.watch.net.NetWorkStatusReceiver;
import com.evdenix.watch.net.NoNetReceiver;
import com.evdenix.watch.utils.Event;
import com.evdenix.watch.video.VideoBean;
import com.tsy.sdk.myokhttp.MyOkHttp;
import com.tsy.sdk.myokhttp.response.DownloadResponseHandler;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Besides the contract view callbacks, it is the radio group's change listener and a
 * RefreshDeviceListener whose refreshDevices goes to the home fragment.
 */
public class MainActivity extends RxBaseActivity implements MainContract.View, RadioGroup.OnCheckedChangeListener, NetWorkStatusReceiver.RefreshDeviceListener {
    /**
     * Holds the logged-in user and the selected device. onCreate and onResume read the user from
     * here, and msgEvent reads and changes the selected device.
     */
    @Inject
    DataCache cache;
    @Inject
    MainPresenter presenter;
    /**
     * Gives access to the greenDAO session for the DeviceInfo table. changeChatGroupDisband falls
     * back to GreenDaoManager.getInstance() if injection left this null.
     */
    @Inject
    GreenDaoManager greenDaoManager;

    @BindView(R.id.rd_menu_home)
    RadioButton rdHome;
    @BindView(R.id.rd_menu_lession)
    RadioButton rdLesson;
    @BindView(R.id.rd_menu_active)
    RadioButton rdActive;
    @BindView(R.id.rd_menu_mine)
    RadioButton rdMine;

    /**
     * onCreate wires this group to onCheckedChanged. getRdGroup exposes it to other classes.
     */
    @BindView(R.id.main_rd_group)
    RadioGroup rd_group;
    private static final String TAG = "MainActivity";
    /**
     * Static counter passed to JPushInterface.setAlias as the sequence number. It is bumped on
     * each call, so every alias request in the process gets a new value, even after the activity
     * is recreated.
     */
    private static int sequence = 1;

    @BindView(R.id.main_viewpager)
    MyViewPager viewPager;
    /**
     * Index 0 is the home fragment and index 1 is MineFragment. The pager adapter serves these
     * same instances from getItem.
     */
    private List<BaseFragment> fragments;
    /**
     * Starts at 1, is replaced by the wxStatus extra and is forced back to 1 when the user has a
     * phone number. It is passed to TxNewHomeFragment.newInstance, so it must be final before
     * fragmentInit runs.
     */
    private int status = 1;
    private boolean refreshDeviceFromNotification = false;
    private FragmentManager fragmentManager;
    /**
     * A cached copy of the adapter's primary page. onKeyDown, onResume and
     * onRequestPermissionsResult refresh it, so it can lag behind the pager between those calls.
     */
    private Fragment currentFragment;
    private ViewPagerAdapter pagerAdapter;

    /**
     * Back is always consumed and never reaches super. On an ActiveFragment page whose web view
     * has history, back steps the web view back; every other case goes to exit().
     */
    @SuppressLint("WrongConstant")
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            currentFragment = pagerAdapter.getCurrentFragment();
            if (currentFragment instanceof ActiveFragment || currentFragment instanceof MineFragment) {
                if (currentFragment instanceof ActiveFragment) {
                    if (((ActiveFragment) currentFragment).getWbActive() != null) {
                        if (((ActiveFragment) currentFragment).getWbActive().canGoBack()) {
                            ((ActiveFragment) currentFragment).getWbActive().goBack();
                        } else {
                            exit();
                        }
                    } else {
                        exit();
                    }
                } else {
                    exit();
                }
            } else {
                exit();
            }
            return true;
        } else {
            // All keys other than back keep their default handling.
            return super.onKeyDown(keyCode, event);
        }
    }

    /**
     * Built in onCreate; exit() calls show and cancel on it, so it must exist before back is
     * pressed.
     */
    private Toast exit_toast;
    /**
     * Time of the last first back press. Starting at 0 makes the first press always count as more
     * than 2000 ms ago.
     */
    private long exitTime = 0L;

    /**
     * Needs two presses within 2000 ms. Example: a press at 10000 shows the toast and stores
     * 10000. A press at 11500 gives 1500, which is not over 2000, so the task is backgrounded. A
     * press at 12500 instead gives 2500, which shows the toast again and restarts the window.
     */
    private void exit() {
        if ((System.currentTimeMillis() - exitTime) > 2000) {
            exit_toast.show();
            exitTime = System.currentTimeMillis();
        } else {
            exit_toast.cancel();
            // Moves the whole task to the background instead of finishing, so this activity and
            // its fragments stay alive.
            moveTaskToBack(true);
        }
    }

    /**
     * Forwards the unread chat count to the home fragment at index 0.
     */
    @Override
    public void setChatNumber(int number) {
        ((TxNewHomeFragment) fragments.get(0)).setChatNumber(number);
    }

    @Override
    public void titleInit() {

    }

    private NoNetReceiver mNetListener;
    private NotificationManager mNotifiManager;

    /**
     * Only logs. super.onNewIntent does not replace the stored intent, so getIntent() still
     * returns the launching intent and new extras are ignored.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        LogUtil.d(TAG, "onNewIntent");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setNotitlbar();
        setContentView(R.layout.activity_main);
        /**
         *极光推送调试模式
         */
        JPushInterface.setDebugMode(true);
        // Push must be initialised here because setAlias at the end of onCreate uses it.
        JPushInterface.init(this);

        // Created once and reused by every downApk call; downApk shows it and its callbacks cancel
        // it.
        progressDialog = new ProgressDialog(this);
        progressDialog.setMax(100);
        progressDialog.setTitle("正在下载");

        // Dark status bar icons, so they stay visible on the white bar set next.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        StatusBarUtil.setColorNoTranslucent(this, getResources().getColor(R.color.white));

        mNotifiManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        // Clears all of this app's notifications whenever the main screen is created.
        mNotifiManager.cancelAll();
        LogUtil.d(TAG, ApkUtils.isApkInDebug(this) ? "debug模式" : "release模式");

        LogUtil.d(TAG, getClass().getSimpleName() + "onCreate");
        status = getIntent().getIntExtra("wxStatus", 1);
        // Registers every @Subscribe method below. All of them run on the main thread. onDestroy
        // unregisters to balance this.
        EventBus.getDefault().register(this);
        // Later handlers use this field directly for openid and access token. onResume reloads it
        // and finishes the activity if no user is cached.
        userInfo = cache.getUser();
        exit_toast = Toast.makeText(this, getString(R.string.press_again, getString(R.string.app_name_me)), Toast.LENGTH_SHORT);
        rd_group.setOnCheckedChangeListener(this);
        IntentFilter filter = new IntentFilter();
        filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        mNetListener = new NoNetReceiver();
        // Listens for connectivity changes until onDestroy unregisters it.
        registerReceiver(mNetListener, filter);
        /*
         * 网络检测
         */
        mNetListener.setOnNoNetListener(new NoNetReceiver.OnNoNetListener() {
            @Override
            public void doReNet() {
                Log.d("doReNet", "重连网络重新请求");
                // Checks the cache for a user, but the request itself uses the userInfo field read
                // earlier in onCreate.
                if (cache.getUser() != null) {
                    presenter.checkDeviceCount(userInfo.getOpenid(), userInfo.getAccesstoken(), null);
                }
            }

            @Override
            public void doOnNotNet() {
            }
        });
        // A phone number longer than one character overrides whatever wxStatus the intent carried.
        if (userInfo.getPhone() != null && userInfo.getPhone().length() > 1) {
            status = 1;
        }
        // Must run before the adapter is created, because the adapter reads fragments for getItem
        // and getCount.
        fragmentInit();
        fragmentManager = getSupportFragmentManager();
        pagerAdapter = new ViewPagerAdapter(fragmentManager);
        viewPager.setAdapter(pagerAdapter);
        // A limit of 3 is at least the page count minus one, so neither page is destroyed while
        // the other is shown.
        viewPager.setOffscreenPageLimit(3);
        viewPager.setCurrentItem(0, false);
        // setPrimaryItem may not have run yet right after setAdapter, so null falls back to the
        // home fragment.
        currentFragment = pagerAdapter.getCurrentFragment();
        if (currentFragment == null) {
            currentFragment = fragments.get(0);
        }
        // A non-empty resetMessage extra is treated as an IMEI. It is posted as a ResetMessage,
        // and this activity is already registered, so its own ResetMessage subscriber runs as
        // well. The loop below then deletes any stored device rows whose IMEI still matches.
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            LogUtil.i("resetMessage", "extras ！= null");
            String resetMessage = extras.getString("resetMessage", "");
            if (!TextUtils.isEmpty(resetMessage)) {
                LogUtil.i("resetMessage", "resetMessage :" + resetMessage);
                EventBus.getDefault().post(new ResetMessage(resetMessage));
                List<DeviceInfo> deviceInfos = greenDaoManager.getSession().getDeviceInfoDao().queryBuilder().list();
                for (int i = 0; i < deviceInfos.size(); i++) {
                    if (deviceInfos.get(i).getImei().equals(resetMessage)) {
                        DeviceInfo deviceInfo = deviceInfos.get(i);
                        greenDaoManager.getSession().getDeviceInfoDao().delete(deviceInfo);
                    }
                }
            }
        }
        // Both checks below read their dates from sp, so this must be set before they run.
        sp = SpHelper.init(this);
        // Runs before httpPostVerssion on purpose. That method writes today's date into
        // version_date, and getAdConfig compares the same key, so this order lets the ad check see
        // the value from the previous launch.
        getAdConfig();
        httpPostVerssion();

        // Set true once the user taps either button of the background-start dialog, so the prompt
        // appears at most once.
        aleardyRequestPermission = sp.getBoolean("request_white_info", false);

        // The prompt is shown only if some stored device supports video calls and the user has not
        // answered before.
        if (checkExistsDeviceWithVideo() && !aleardyRequestPermission) {
            checkSDKOBackStartPermission();
        }
        // The push alias is the stored openid, so pushes can be addressed to this user.
        String openid = sp.getString("openid", "");
        setAlias(openid);
    }

    @Override
    protected void onResume() {
        // On every resume: reload the user if it is missing, leave if none exists, check the radio
        // button that matches the visible page and refresh the device list.
        super.onResume();
        LogUtil.d(TAG, getClass().getSimpleName() + "onResume");
        if (userInfo == null) {
            userInfo = cache.getUser();
        }
        if (userInfo == null) {
            finish();
            return;
        }
        currentFragment = pagerAdapter.getCurrentFragment();
        if (currentFragment != null) {
            if (currentFragment instanceof TxNewHomeFragment) {
                // Checking an already-checked button does not fire onCheckedChanged, so this
                // usually only syncs the UI.
                rdHome.setChecked(true);
            }
            if (currentFragment instanceof ActiveFragment) {
                rdActive.setChecked(true);
            }
            if (currentFragment instanceof MineFragment) {
                rdMine.setChecked(true);
            }
        } else {
            rdHome.setChecked(true);
        }
        presenter.checkDeviceCount(userInfo.getOpenid(), userInfo.getAccesstoken(), null);
    }

    /**
     * 每天请求一次版本控制，更新app
     */

    public void httpPostVerssion() {
        // Requests the version when the stored version_date is not today, or on any launch while
        // forceUpdate is false. Example: stored yesterday, so the check runs. A second launch
        // today with forceUpdate true skips it. After a forced update is cancelled, forceUpdate is
        // false and every launch checks. Any exception is swallowed.
        try {
            String versionDate = sp.getString("version_date", "");
            long time = System.currentTimeMillis();
            String currDate = DateUtils.getCurrentDate();
            Boolean forceUpdate = sp.getBoolean("forceUpdate", true);

            LogUtil.i("httpPostVerssion", "time:" + time);
            LogUtil.i("httpPostVerssion", "str:" + versionDate);
            LogUtil.i("httpPostVerssion", "currDate:" + currDate);

            if (!versionDate.equals(currDate) || !forceUpdate) {
                RxPermissionUtils.requestrReadPhoneStatePermission(this, new RxPermissionUtils.OnPermisstionRejectListener() {
                    @Override
                    @SuppressLint("MissingPermission")
                    public void onPermissionReject(boolean isReject) {
                        String imei = null;
                        // When isReject is true the device id is read. Otherwise a toast asks for
                        // the permission and imei stays null. The version is posted either way if
                        // a user exists.
                        if (isReject) {
                            imei = DeviceUtils.getDeviceId(MainActivity.this);
                        } else {
                            ToastUtil.toastShort("请先允许权限");
                        }
                        if (userInfo != null) {
                            presenter.postVersion(userInfo.getOpenid(), PhoneInfo.getVerName(MainActivity.this), imei, ApkUtils.getChannelName(MainActivity.this));
                        }
                    }
                });
                // Written as soon as the request is started, not when the reply arrives, so a
                // failed request still counts as today's check.
                sp.putString("version_date", currDate);
            }
        } catch (Exception ex) {
        }
    }
    @Override
    public void daggerInit() {
        DaggerMainComponent.builder().appComponent(MyApplication.getAppComponent()).mainModule(new MainModule(this, this)).build().inject(this);
    }

    /**
     * Injected, but onCreate replaces it with SpHelper.init(this) before any use.
     */
    @Inject
    SpHelper sp;
    private UserInfo userInfo;
    private ProgressDialog progressDialog;

    /**
     * Records in the default SharedPreferences whether any device row exists, as hasBind 1 or 0.
     * It then creates the two pages. The local sp shadows the SpHelper field.
     */
    private void fragmentInit() {

        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(this);
        SharedPreferences.Editor editor = sp.edit();
        List<DeviceInfo> deviceInfoList = greenDaoManager.getSession().getDeviceInfoDao().queryBuilder().list();

        if (deviceInfoList != null && deviceInfoList.size() != 0) {
            editor.putInt("hasBind", 1);
        } else {
            editor.putInt("hasBind", 0);
        }
        editor.apply();
        fragments = new ArrayList<>();
        fragments.add(TxNewHomeFragment.newInstance(status));
        fragments.add(MineFragment.newInstance());
    }

    @Override
    public void setPresenter(MainPresenter presenter) {
        this.presenter = presenter;
    }

    /**
     * Tracks the page the pager currently shows through setPrimaryItem. Its currentFragment field
     * is separate from the activity's field of the same name.
     */
    private class ViewPagerAdapter extends FragmentStatePagerAdapter {
        private BaseFragment currentFragment;

        ViewPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public void setPrimaryItem(ViewGroup container, int position, Object object) {
            // Stored before super so getCurrentFragment reflects the newest primary page.
            currentFragment = (BaseFragment) object;
            super.setPrimaryItem(container, position, object);
        }

        public BaseFragment getCurrentFragment() {
            return currentFragment;
        }

    }

    /**
     * Shared with finishActivity, whose confirm button dismisses it before the process exits.
     */
    private SimpleNewDialog updateDialog;

    /**
     * 版本更新
     *
     * @param des               描述
     * @param durl              下载地址
     * @param ccode             强制更新标识
     * @param version_code_name 版本名称
     */
    @Override
    public void showUpdateDialog(String des, String durl, int ccode, String version_code_name) {
        // downloadUrl is kept in a field because downApk can run later, from
        // onRequestPermissionsResult, after the dialog callback has returned.
        hasNewVersion = true;
        downloadUrl = durl;
        updateDialog = new SimpleNewDialog(context);
        updateDialog.setTitleText("版本更新" + version_code_name);
        updateDialog.setText(des);
        updateDialog.setSureText("立即更新");
        updateDialog.setCompulsoryRenewalCode(ccode);
        updateDialog.setCanceledOnTouchOutside(false);
        updateDialog.setmCallback(new SimpleNewDialog.Callback() {
            @SuppressLint("CheckResult")
            @Override
            public void sure() {
                // From Android M on, both storage permissions must be granted before downloading.
                // Otherwise they are requested with code 999, and onRequestPermissionsResult
                // resumes the download when that code comes back.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    if (ActivityCompat.checkSelfPermission(MainActivity.this, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
                            && ContextCompat.checkSelfPermission(MainActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                        downApk();
                    } else {
                        ActivityCompat.requestPermissions(MainActivity.this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, 999);
                    }
                } else {
                    downApk();
                }
            }

            @SuppressLint("WrongConstant")
            @Override
            public void cancel(int action) {
                // Action 1 stores forceUpdate false, so httpPostVerssion checks again on the next
                // launch, then asks whether to quit. Any other action stores true and just closes
                // the dialog.
                if (action == 1) {
                    //取消更新，退出app
                    sp.putBoolean("forceUpdate", false);
                    finishActivity();
                } else {
                    sp.putBoolean("forceUpdate", true);
                    updateDialog.dismiss();
                }
            }
        });
        updateDialog.show();
        // Registered after show. Swallowing back means the dialog can only be closed through its
        // own buttons.
        updateDialog.setOnKeyListener((dialog, keyCode, event) -> {
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                return true;
            }
            return false;
        });

    }

    private String downloadUrl = "";

    private boolean hasNewVersion = false;

    private boolean isChangeDevices = false;

    /**
     * Downloads downloadUrl to a fixed file under external storage while the progress dialog shows
     * sizes formatted as current/total. Success passes the file to AppUtils.installApp, and
     * failure shows a toast; both close the dialog.
     */
    private void downApk() {
        progressDialog.show();
        MyOkHttp myOkHttp = new MyOkHttp();
        myOkHttp.download().url(downloadUrl).filePath(Environment.getExternalStorageDirectory() + "/zhb/ahb.apk").enqueue(new DownloadResponseHandler() {
            @Override
            public void onFinish(File downloadFile) {
                //apk下载完成，可以去安装了
                progressDialog.cancel();
                AppUtils.installApp(downloadFile);
            }

            @Override
            public void onProgress(long currentBytes, long totalBytes) {
                //apk下载进度
                String downloading = "下载进度：";
                downloading += Formatter.formatFileSize(MainActivity.this, currentBytes);
                downloading += "/";
                downloading += Formatter.formatFileSize(MainActivity.this, totalBytes);
                progressDialog.setMessage(downloading);
            }

            @Override
            public void onFailure(String error) {
                //apk下载失败
                progressDialog.cancel();
                ToastUtil.toastShort("下载失败，请重试！");
            }
        });
    }

    //  服务端去更新的设备对象
    @Override
    public void updataeLocalDevices() {
        // Refreshes devices and user messages only when the known current page is the home
        // fragment. Other pages are left as they are.
        if (currentFragment == null) currentFragment = pagerAdapter.getCurrentFragment();
        if (currentFragment instanceof TxNewHomeFragment) {
            ((TxNewHomeFragment) currentFragment).updateDevices();
            ((TxNewHomeFragment) currentFragment).requestUserMsg();
        }
    }

    private boolean aleardyRequestPermission = false;

    /**
     * Reads all stored devices through a new session and stops at the first one whose
     * supportVideoCall is non-zero.
     */
    private boolean checkExistsDeviceWithVideo() {
        boolean support = false;
        List<DeviceInfo> deviceInfos = greenDaoManager.getNewSession().getDeviceInfoDao().loadAll();
        for (DeviceInfo deviceInfo : deviceInfos) {
            if (deviceInfo.getSupportVideoCall() != 0) {
                support = true;
                break;
            }
        }
        return support;
    }


    /**
     * Confirms quitting after an update is cancelled. Back is swallowed here too.
     */
    private void finishActivity() {
        SimpleDialog simpleDialog = new SimpleDialog(context);
        simpleDialog.setText("取消更新将会退出应用,确认取消更新吗?");
        simpleDialog.setCancenText("取消");
        simpleDialog.setSureText("确定");
        simpleDialog.setCanceledOnTouchOutside(false);
        simpleDialog.setmCallback(new SimpleDialog.Callback() {
            @Override
            public void sure() {
                // Confirming opens the home screen, finishes every tracked activity, closes the
                // update dialog and ends the process with System.exit(0).
                Intent intent = new Intent(Intent.ACTION_MAIN);
                intent.addCategory(Intent.CATEGORY_HOME);
                startActivity(intent);
                AppManager.finishAllActivity();
                updateDialog.dismiss();
                System.exit(0);
            }

            @Override
            public void cancel(int action) {
                simpleDialog.dismiss();
            }
        });
        simpleDialog.show();
        simpleDialog.setOnKeyListener((dialog, keyCode, event) -> {
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                return true;
            }
            return false;
        });
    }


    public void getChatGroupMembers() {
        presenter.getChatGroupMembers();
    }

    /**
     * Same reload used elsewhere, exposed for other classes. It relies on userInfo already being
     * loaded.
     */
    public void queryAllBindDevices() {
        presenter.checkDeviceCount(userInfo.getOpenid(), userInfo.getAccesstoken(), null);
    }

    @Override
    public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {

        // Mine shows page 1 with a grey status bar. Home restores the white bar with dark icons
        // and goes back to page 0. Other ids change nothing.
        switch (checkedId) {
            case R.id.rd_menu_mine:
                StatusBarUtil.setColorNoTranslucent(this, getResources().getColor(R.color.c_f8f8f8));
                viewPager.setCurrentItem(1, false);
                break;
            case R.id.rd_menu_home:
                StatusBarUtil.setColorNoTranslucent(this, getResources().getColor(R.color.white));
                getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
                // Both branches return to page 0, whatever the current page is.
                if (pagerAdapter.getCurrentFragment() instanceof TxNewHomeFragment) {
                    onBackLastFragment();
                } else {
                    onBackLastFragment();
                }
                break;
        }
    }

    @Override
    public void refreshDevices() {
        // Guards against events that arrive before fragmentInit has built the list.
        if (fragments == null || fragments.size() == 0) return;
        ((TxNewHomeFragment) fragments.get(0)).refreshLocationMessage();
    }


    //此方法已过时
    @Deprecated
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void setReset(ResetEvent event) {
        LogUtil.i("getChatGroupMembers", "MainActivity收到消息");
        finish();
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetCharNumber(GetCharNumber getCharNumber) {
        getChatGroupMembers();
        LogUtil.i("onGetCharNumber", "MainActivity收到消息");
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMainEventBus(ChatMessage chatMessage) {
        getChatGroupMembers();
    }

    @Deprecated
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMainEventBus(ResetMessage resetMessage) {
        //去更新服务端的设备
        presenter.checkDeviceCount(userInfo.getOpenid(), userInfo.getAccesstoken(), null);
        //删除当前对应手表
        List<DeviceInfo> deviceInfos = greenDaoManager.getSession().getDeviceInfoDao().queryBuilder().list();
        for (int i = 0; i < deviceInfos.size(); i++) {
            if (deviceInfos.get(i).getImei().equals(resetMessage.getmImei())) {
                DeviceInfo deviceInfo = deviceInfos.get(i);
                greenDaoManager.getSession().getDeviceInfoDao().delete(deviceInfo);
            }
        }
        //刷新本地设备
        ((TxNewHomeFragment) fragments.get(0)).refreshDevices();
    }

    /**
     * mqtt事件推送
     *
     * @param msgEvent
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void msgEvent(MsgEvent msgEvent) {
        // checkedResults with action agree reloads the list and passes the event's IMEI as the
        // third argument. identityTransfered marks the selected device as admin in both the cache
        // and the database. unbind reloads the list.
        switch (msgEvent.getType()) {
            case "checkedResults":
                if ("agree".equals(msgEvent.getAction())) {
                    isChangeDevices = true;
                    presenter.checkDeviceCount(userInfo.getOpenid(), userInfo.getAccesstoken(), msgEvent.getImei());
                }
                break;
            case "identityTransfered":
                DeviceInfo deviceInfo = cache.getDevice();
                // With no selected device there is nothing to promote.
                if (deviceInfo == null) break;
                deviceInfo.setIdentity("admin");
                cache.updateDevice(deviceInfo);
                greenDaoManager.getSession().getDeviceInfoDao().update(deviceInfo);
                break;
            case "unbind":
                isChangeDevices = true;
                presenter.checkDeviceCount(userInfo.getOpenid(), userInfo.getAccesstoken(), null);

                //解绑然后去掉当前设备，重新请求设备列表，从而匹配当前设备
                DeviceInfo currentDevice = cache.getDevice();
                // Clears the cached selection only when it is the device named in the event; the
                // null checks keep the comparison from throwing.
                if (currentDevice != null && currentDevice.getImei() != null
                        && currentDevice.getImei().equals(msgEvent.getImei())) {
                    cache.setDevice(null);
                }
                break;
        }
    }

    /**
     * 删除群组、修改手表、连接设备
     *
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void changeChatGroupDisband(ChangeChatGroupDisbandEvent event) {
        // load is keyed by the home fragment's selected IMEI. A null result means the row was
        // removed, so the selection is cleared before the list is reloaded and the home fragment
        // updated.
        isChangeDevices = true;
        //从DB中通过当前选中设备里的IMEI查询该设备，如果查询不到，则清空当前选中设备
        if (greenDaoManager == null) {
            greenDaoManager = GreenDaoManager.getInstance();
        }
        DeviceInfo deviceInfo = null;
        TxNewHomeFragment txNewHomeFragment = (TxNewHomeFragment) fragments.get(0);
        if (txNewHomeFragment.getCurrentDeviceInfo() != null) {
            deviceInfo = greenDaoManager.getSession().getDeviceInfoDao().load(txNewHomeFragment.getCurrentDeviceInfo().getImei());
        }
        if (deviceInfo == null) {
            txNewHomeFragment.setCurrentDeviceInfo(null);
        }
        presenter.checkDeviceCount(userInfo.getOpenid(), userInfo.getAccesstoken(), null);
        ((TxNewHomeFragment) fragments.get(0)).updateDevices();
    }

    /*
     *跳转切换fragment的类型
     *
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleEvent(Event event) {
        // onBackPressed returns to page 0. ChooseMoreFragment asks the pager for index 2.
        switch (event.eventType) {
            case onBackPressed:
                onBackLastFragment();
                break;
            case ChooseMoreFragment:
                viewPager.setCurrentItem(2, false);
                break;
        }
    }

    /*
     *复位:主页，已绑定
     */
    public void onBackLastFragment() {
        // Shows page 0 and checks the home button. If that button was not yet checked,
        // onCheckedChanged calls this method once more, and in that nested call the button is
        // already checked, so the recursion stops there.
        viewPager.setCurrentItem(0, false);
        rdHome.setChecked(true);
        if (rd_group != null) {
            rd_group.setVisibility(View.VISIBLE);
        }
        LogUtil.d("mainBack", viewPager.getCurrentItem() + "");
    }

    //绑定手机号后更新状态
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateBindPhoneStatus(BindPhoneEvent event) {
        ((TxNewHomeFragment) fragments.get(0)).setBindPhoneStatus(1);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void changeBindDevice(ChangeBindDeviceEvent isChangeDevice) {
        // Reads the user from the cache, not from the userInfo field, and reloads the list only
        // when the event says the binding changed.
        if (isChangeDevice.isChange()) {
            isChangeDevices = true;
            presenter.checkDeviceCount(cache.getUser().getOpenid(), cache.getUser().getAccesstoken(), null);
        }
    }

    /**
     * 解绑设备时清除当前选中的设备信息
     *
     * @param changeUnBindEvent
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void isUnBind(ChangeUnBindEvent changeUnBindEvent) {
        // Clears the home fragment's selected device before reloading, so the refreshed list does
        // not keep a device that is no longer bound.
        if (changeUnBindEvent.isUnBind()) {
            isChangeDevices = true;
            ((TxNewHomeFragment) fragments.get(0)).unbindSelectDeviceInfo();
            presenter.checkDeviceCount(userInfo.getOpenid(), userInfo.getAccesstoken(), null);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void chatGroupDisbandOrOut(MqttEvent mqttEvent) {

        // Only chatGroupRemove is handled. Stored rows with the event's IMEI are deleted, then the
        // list is reloaded and the home fragment refreshed.
        switch (mqttEvent.getType()) {
            case "chatGroupRemove"://当前选择的手表被删除
                String imei = mqttEvent.getImei();
                List<DeviceInfo> deviceInfos = greenDaoManager.getSession().getDeviceInfoDao().queryBuilder().list();
                for (int i = 0; i < deviceInfos.size(); i++) {
                    if (deviceInfos.get(i).getImei().equals(imei)) {
                        DeviceInfo deviceInfo = deviceInfos.get(i);
                        greenDaoManager.getSession().getDeviceInfoDao().delete(deviceInfo);
                    }
                }
                //刷新本地设备后，重新请求设备信息
                isChangeDevices = true;
                presenter.checkDeviceCount(userInfo.getOpenid(), userInfo.getAccesstoken(), null);
                ((TxNewHomeFragment) fragments.get(0)).updateDevices();
                break;
        }
    }

    /**
     * 视频通话来电
     *
     * @param videoBean
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void video(VideoBean videoBean) {
        //仅在没有进行中的视频通话时接听
        if (!Constants.isVideoRunning && !Constants.isVideoAnswer) {
            // Wakes and unlocks the screen first so the answer screen is visible when it starts.
            ApkUtils.wakeUpAndUnlock(MyApplication.getContext());
            VideoAnswerActivity.startVideo(this, videoBean.appid, videoBean.channelID, videoBean.token, videoBean.name, videoBean.avatar, videoBean.app_uid);
        }
    }

    @Override
    protected void onDestroy() {
        // Undoes the receiver and EventBus registrations made in onCreate.
        super.onDestroy();
        LogUtil.i("getChatGroupMembers", "MainActivity -- onDestroy");
        unregisterReceiver(mNetListener);
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        currentFragment = pagerAdapter.getCurrentFragment();
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // An empty result array, as when the request is interrupted, is ignored.
        if (grantResults.length != 0) {
            // Code 1111 starts location on the current page, cast to ActiveFragment.
            if (requestCode == 1111) {
                if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    ((ActiveFragment) currentFragment).startActiveLocation();
                } else {
                    ToastUtil.toastShort("您拒绝定位我们将无法拿到当前位置");
                }
            } else if (requestCode == 999) {
                if (ActivityCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
                        && ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                    downApk();
                } else {
                    ToastUtils.showShort("存储权限获取失败");
                }
            }
        }
    }

    /**
     * FLAG_ACTIVITY_NEW_TASK lets this be started from a context that is not an activity.
     */
    public static void launch(Context context) {
        Intent intent = new Intent(context, MainActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * 启动ad广告图
     */

    private void getAdConfig() {
        // Ad config is fetched when version_date is not today, which is the first launch of the
        // day because onCreate runs this before the date is rewritten, or whenever
        // update_ad_config is true. Errors are only logged.
        try {
            String versionDate = sp.getString("version_date", "");
            String currDate = DateUtils.getCurrentDate();
            boolean updadeAd = sp.getBoolean("update_ad_config", false);
            if (!versionDate.equals(currDate) || updadeAd) {
                presenter.getAdConfig();
            }
        } catch (Exception e) {
            Log.e("qqqq", e.toString() + "");
        }
    }

    public RadioGroup getRdGroup() {
        return rd_group;
    }

    /**
     * Builds prompt text depending on the isEMUI, isLowEMUI9 and isMIUI checks and the SDK level.
     * If no branch sets text, as on isMIUI devices below M or others below O, no dialog is shown.
     */
    private void checkSDKOBackStartPermission() {
        if (!aleardyRequestPermission) {

            String description = "";
            if (DeviceUtils.isEMUI()) {
                if (DeviceUtils.isLowEMUI9()) {
                    description = "为方便视频通话，" + getResources().getString(R.string.app_name_me) + "申请开启自启动、后台弹出界面、锁屏显示权限。\n操作方式：应用信息—>通知—>锁屏通知";
                } else {
                    description = "为方便视频通话，" + getResources().getString(R.string.app_name_me) + "申请开启自启动、后台弹出界面、锁屏显示权限。\n操作方式：设置—>应用启动管理\n通知中心—>锁屏通知";
                }
            } else if (DeviceUtils.isMIUI()) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    description = "为方便视频通话，" + getResources().getString(R.string.app_name_me) + "申请开启自启动、后台弹出界面、锁屏显示权限。\n操作方式：权限相关—>自启动、权限管理";
                }
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                description = "为方便视频通话，" + getResources().getString(R.string.app_name_me) + "申请开启应用自启动、后台弹出界面、锁屏显示权限。\n权限 —>单项权限设置";
            }
            if (description != null && !description.equals("")) {
                DialogUtils.showNormalDialog(this
                        , "自启动申请"
                        , description
                        , "去开启"
                        , "忽略"
                        , new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                // Every branch replaces this intent. Only the isEMUI case without
                                // isLowEMUI9 opens general settings; the others open this
                                // package's app details page.
                                Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                                if (DeviceUtils.isEMUI()) {
                                    if (DeviceUtils.isLowEMUI9()) {
                                        intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                                        intent.setData(Uri.fromParts("package", context.getPackageName(), null));
                                    } else {
                                        intent = new Intent(Settings.ACTION_SETTINGS);
                                    }
                                } else {
                                    intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                                    intent.setData(Uri.fromParts("package", context.getPackageName(), null));
                                }
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                startActivity(intent);
                                // Both buttons store request_white_info, so onCreate does not show
                                // the prompt again.
                                sp.putBoolean("request_white_info", true);
                            }
                        }, (dialog, which) -> {
                            dialog.dismiss();
                            sp.putBoolean("request_white_info", true);
                        });

            }
        }
    }

    /**
     * 设置别名
     */
    private void setAlias(String alias) {
        // Each call uses and then increments the shared sequence counter.
        JPushInterface.setAlias(this, sequence++, alias);
    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = false)
    public void lowBat(JpushLowbatBean bean) {
        JpushDialog.lowBatWarning(this, bean);
    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = false)
    public void sos(JpushSosBean bean) {
        // Shows an SOS warning dialog on this activity.
        JpushDialog.sosWarning(this, bean);
    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = false)
    public void fence(JpushFenceBean bean) {
        // Shows a fence warning dialog on this activity.
        JpushDialog.fenceWarning(this, bean);
    }
}
